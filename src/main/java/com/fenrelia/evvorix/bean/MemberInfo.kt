/*
 * Holds the current session's user in one singleton and saves login details to the app's
 * preference store. A login response goes through saveUserInfo, which builds a fresh User and
 * assigns it to userInfo; the observable delegate then passes the new userCode and userToken to
 * PortalRepository. A later member-info refresh changes the existing User in place, which does not
 * fire that delegate. The login and membership checks read userInfo and the stored login type, and
 * the navigation helpers use them to choose between the login page, the VIP page and the payment
 * dialogs.
 */
package com.fenrelia.evvorix.bean

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.mine.activity.LoginAty
import com.fenrelia.evvorix.mine.activity.VipAty
import com.fenrelia.evvorix.mine.dialog.PerfectInfoDialog
import com.fenrelia.evvorix.player.pay.PayBehaviorDialog
import com.fenrelia.evvorix.player.pay.PaymentDialog
import com.fenrelia.evvorix.player.pay.SimpleOpenDialog
import com.fenrelia.evvorix.remote.PortalRepository
import com.fenrelia.evvorix.utils.consume
import kotlin.properties.Delegates
import swl.com.requestframe.entity.ItemAssetSimpleProgram
import swl.com.requestframe.entity.PortalCodeList
import swl.com.requestframe.memberSystem.response.LoginInfoResponse
import swl.com.requestframe.memberSystem.response.MemberInfoData
import swl.com.requestframe.log.Md5Util

object MemberInfo {
    /**
     * Mutable snapshot of the signed-in account; the defaults (uid -1, returnCode "-1") describe
     * nobody logged in, so isLogin is false until a response with returnCode "0" is saved.
     */
    class User {
        var portalCodeList: List<PortalCodeList>? = null
        var svipTime: Int = 0
        var vipTime: Int = 0
        var uid: Int = -1
        var account: String = ""
        /**
         * The value "0" is what isLogin and isTouristLogin test for; any other value counts as not
         * signed in.
         */
        var returnCode: String = "-1"
        var userCode: String = ""
        var accountType: Int = -1
        var vipExpiredTime: Int = -1
        var svipExpiredTime: Int = -1
        var emailChecked: String = ""
        var phoneChecked: String = ""
        var phone: String = ""
        var email: String = ""
        var inviteCode: String = ""
        var pilotFlag: Int = -1
        var userToken: String = ""
        var payFlag: String = ""
        /**
         * The default is a single space rather than empty, but both saveUserInfo overloads write
         * "" when the server omits the value, so callers may see either.
         */
        var iconUrl: String = " "
        var nickName: String = " "
        var isoCode: String = ""
    }

    object Config {
        val SHARED_USERNAME = "user_name"
        val SHARED_PWD = "user_pwd"
        val SHARED_USER_TYPE = "user_type"
        val SHARED_CHECKED_ACCOUNT = "user_checked_account"
        val SHARED_USER_CODE = "user_code"
        val SHARED_NICK_NAME = "user_nickname"
    }

    /*用户兴趣*/
    var userInterest: Set<String>? = null

    /*
   * 保存临时头像数据
   * 使用时需要先判断是否空
   * @param tempAvatar
   * */
    var tempAvatar: Drawable? = null

    /*
    * 保存用户信息
    * @param userInfo */
    var userInfo: User by Delegates.observable(User()) { prop, old, new ->
        consume("old userCode is ${old.userCode} , new userCode is ${new.userCode}")
        // Runs only when userInfo itself is reassigned, not when fields inside it change, so
        // PortalRepository receives credentials only through saveUserInfo(LoginInfoResponse).
        PortalRepository.setUser(new.userCode, new.userToken)
    }

    /*
    * 保存用户信息
    * @param info */
    fun saveUserInfo(userName: String, pwd: String, loginType: String, useEncryption: Boolean, info: LoginInfoResponse?) {
        // Preferences are written only when the response carries data, but the call below runs
        // regardless; a null response therefore replaces userInfo with a default User whose
        // returnCode is "-10000", which logs the session out in memory.
        if (info != null && info.data != null) {
            MemberInfo.putUserName(userName)
            MemberInfo.putLoginType(loginType)
            // Stores the Md5Util hash when useEncryption is true and the plain text otherwise, so
            // getLastPassword returns whichever form was saved.
            MemberInfo.putPassword(pwd, useEncryption)
            MemberInfo.putCheckedAccount(info)
            var userCode = info.data?.userCode ?: ""
            putLastUserCode(userCode)
            val nickName = info.data?.nickName ?: ""
            putNickName(nickName)
        }
        saveUserInfo(info)
    }

    /*
    * 保存用户信息
    * @param info */
    fun saveUserInfo(info: LoginInfoResponse?) {
        // Builds a new User instead of changing the current one so that assigning it fires the
        // delegate; missing fields fall back to fixed values such as accountType 1 and
        // emailChecked "no".
        val userInfo: User = User().apply {
            MemberInfo.putNickName(info?.data?.nickName ?: "")
            uid = info?.data?.id ?: -1
            account = info?.data?.mainAccount ?: ""
            returnCode = info?.returnCode ?: "-10000"
            userCode = info?.data?.userCode ?: ""
            accountType = info?.data?.accoutType ?: 1
            vipTime = info?.data?.vipTime ?: 0
            svipTime = info?.data?.svipTime ?: 0
            emailChecked = info?.data?.emailChecked ?: "no"
            phoneChecked = info?.data?.phoneChecked ?: "no"
            phone = info?.data?.phone ?: ""
            email = info?.data?.email ?: ""
            pilotFlag = info?.data?.pilotFlag ?: -1
            userToken = info?.data?.userToken ?: ""
            portalCodeList = info?.data?.portalCodeList ?: ArrayList()
            inviteCode = info?.data?.inviteCode ?: ""
            payFlag = info?.data?.payFlag ?: ""
            iconUrl = info?.data?.iconUrl ?: ""
            nickName = info?.data?.nickName ?: ""
            vipExpiredTime = info?.data?.vipExpiredTime ?: -1
            svipExpiredTime = info?.data?.svipExpiredTime ?: -1
            // Unlike the other strings, isoCode falls back to a single space.
            isoCode = info?.data?.isoCode ?: " "
        }
        this.userInfo = userInfo
    }

    fun saveUserInfo(memberInfo: MemberInfoData?) {
        //保存用户信息
        //保存用户昵称到sp
        val nickName = memberInfo?.nickName ?: ""
        MemberInfo.putNickName(nickName)

        // Updates the existing object in place: userCode, userToken and returnCode stay as they
        // were, and PortalRepository is not notified.
        this.userInfo.apply {
            this.nickName = memberInfo?.nickName ?: ""
            vipTime = memberInfo?.vipTime ?: 0
            svipTime = memberInfo?.svipTime ?: 0
            accountType = memberInfo?.accoutType ?: 1
            emailChecked = memberInfo?.emailChecked ?: "no"
            phoneChecked = memberInfo?.phoneChecked ?: "no"
            phone = memberInfo?.phone ?: ""
            email = memberInfo?.email ?: ""
            iconUrl = memberInfo?.iconUrl ?: ""
        }
    }

    /**
     * These accessors read and write App's pref object, which holds the copy that persists across
     * launches; they do not touch the in-memory userInfo.
     */
    fun getLastUserCode(): String {
        return App.getInstance().pref.userCode
    }

    fun putLastUserCode(code: String) {
        App.getInstance().pref.userCode = code
    }

    fun getLastUserName(): String {
        return App.getInstance().pref.userName
    }

    fun putUserName(name: String) {
        App.getInstance().pref.userName = name
    }

    fun getLastLoginType(): String {
        return App.getInstance().pref.loginType
    }

    fun putLoginType(type: String) {
        App.getInstance().pref.loginType = type
    }

    fun putPassword(password: String, useEncryption: Boolean) {
        App.getInstance().pref.apply {
            if (useEncryption){
                this.password = Md5Util.md5(password)
            } else {
                this.password = password
            }
        }
    }

    fun getLastPassword(): String {
        return App.getInstance().pref.password
    }

    fun getLastNickName(): String {
        return App.getInstance().pref.nickName
    }

    fun putNickName(nickName: String) {
        App.getInstance().pref.nickName = nickName
    }

    fun putCheckedAccount(info: LoginInfoResponse?) {
        App.getInstance().pref.checkedAccount = getCheckedAccount(info)
    }

    fun getCheckedAccount(): String {
        return App.getInstance().pref.checkedAccount
    }

    /**
     * A verified phone takes priority over a verified email; for example, phoneChecked "no" with
     * emailChecked "yes" returns the email, and with neither verified the result is empty.
     */
    private fun getCheckedAccount(info: LoginInfoResponse?): String {
        var accountStr = ""
        if ("yes" == info?.data?.phoneChecked) {
            info?.run { accountStr = info.data!!.phone }
        } else if ("yes" == info?.data?.emailChecked) {
            info?.run { accountStr = info.data!!.email }
        }
        return accountStr
    }

    /*
    * 判断用户是否已登录*/
    fun isLogin() :Boolean{
        // Both conditions must hold: a session saved with login type "tourist" and returnCode "0"
        // gives false here but true from isTouristLogin.
        return "tourist" != getLastLoginType() && "0" == userInfo?.returnCode
    }

    /*
    * 判断用户是否为游客*/
    fun isTouristLogin(): Boolean {
        // Checks returnCode alone, so it also returns true for non-tourist users who are logged
        // in.
        return "0" == userInfo.returnCode
    }

    /*
    * 判断用户是否为会员*/
    fun isMemberUser() :Boolean{
        // Times above zero count as membership; the defaults of 0 make a user a non-member.
        return userInfo.vipTime > 0 || userInfo.svipTime > 0
    }

    /*
    * 判断用户是否为vip*/
    fun isVip():Boolean{
        return userInfo.vipTime > 0
    }

    /*
    * 判断用户是否为svip*/
    fun isVVip():Boolean{
        return userInfo.svipTime > 0
    }

    /*
    * 获取登录类型*/
    fun getLoginType():String{
        // The svip check comes before the vip check, so a user with both times above zero is
        // reported as "svip"; a logged-in user with neither is "register".
        return when{
            !isLogin() -> "tourist"
            userInfo.svipTime > 0 -> "svip"
            userInfo.vipTime > 0 -> "vip"
            else -> "register"
        }
    }

    /*
    * 检查用户资料是否完善
    * @return 电话为空且邮箱未验证为不完善，即为true */
    fun checkUserInfoPerfect(context: Context): Boolean {
        val phone = userInfo.phone
        val emailChecked: String = userInfo.emailChecked
        // The profile counts as complete when a phone number exists or the email is verified; when
        // it is incomplete, the dialog is shown as a side effect and the method returns true.
        val isPerfect = !TextUtils.isEmpty(phone) || "yes" == emailChecked
        if (!isPerfect) PerfectInfoDialog(context).show()
        return !isPerfect
    }

    /*
    * 用于用户点击升级跳转vip购买页
    * @param isVVip 是否为vvip vvip为true*/
    fun toVip(context: Context, isVVip: Boolean = false) {
        context.startActivity(Intent(context, VipAty::class.java)
                .apply {
                    putExtra("isvvip", isVVip)
                })
    }

    /*
    * 用于用户点击升级跳转登陆页
    * @param isVVip 是否为vvip vvip为true*/
    fun toLogin(context: Context, isVVip: Boolean = false) {
        context.startActivity(Intent(context, LoginAty::class.java)
                .apply {
                    // The isVVip flag is sent under the key that LoginAty.getFromWhereKey()
                    // supplies.
                    putExtra(LoginAty.getFromWhereKey(), isVVip)
                })
    }

    /*
    * 支付或解锁影片时用
    * @param activity
    * @param data 影片对象 */
    fun payForVideo(activity:Activity,data: ItemAssetSimpleProgram){
        // Payment needs a logged-in session; anyone else is sent to the login page and no dialog
        // is opened.
        if(!isLogin()){
            toLogin(activity)
        } else {
            PaymentDialog(activity).showForProgram(activity, data)
        }
    }

    /*
    * 开通VIP或VVIP时用
    * @param context
    * @param isVVip 是否为VVIP true为VVIP*/
    fun openVip(context: Context, isVVip: Boolean = false){
        // Users who are not logged in are sent to the login page rather than to the purchase page.
        if(!isLogin()){
            toLogin(context)
        } else {
            toVip(context, false)
        }
    }

    /*
    * 播放或解锁商品时使用
    * @param activity
    * @param needBuy 是否需要购买 true为需要购买
    * @param data 商品信息 */
    fun openDialog(activity: Activity,needBuy : Boolean,data : ItemAssetSimpleProgram){
        if(!isLogin()){
            toLogin(activity)
        } else if("4" == data.vipType){
            SimpleOpenDialog(activity).showNotice(activity, data, needBuy)
        } else {
            PayBehaviorDialog(activity).showPayDialog(activity, data, needBuy)
        }
    }
}
