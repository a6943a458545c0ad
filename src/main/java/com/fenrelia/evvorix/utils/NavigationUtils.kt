/*
 * Top-level and extension helpers that open the app's screens (playback, web pages, column pages,
 * login) by building an Intent whose extras the target screen reads. Fragment variants cast their
 * host activity to BaseActivity and delegate to the activity versions. openContentList and
 * openColumn route home-page entries by their type or specialFlag string to a screen, to a
 * live-tab event, or to a web page whose query may carry encrypted user parameters. Text helpers
 * choose between a localized value and a fallback, and the CDN helpers pick the main or spare
 * address, add a scheme, and append service paths.
 */
@file:JvmName("NavigationUtils")

package com.fenrelia.evvorix.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.fenrelia.evvorix.activity.ActFilterAty
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.activity.ColumnListAty
import com.fenrelia.evvorix.activity.DisPlayAty
import com.fenrelia.evvorix.activity.MalaysiaAty
import com.fenrelia.evvorix.activity.PlayAty
import com.fenrelia.evvorix.activity.RankAty
import com.fenrelia.evvorix.activity.Special1Aty
import com.fenrelia.evvorix.activity.SpecialDescAty
import com.fenrelia.evvorix.activity.SpecialListAty
import com.fenrelia.evvorix.activity.SpecialPlayAty
import com.fenrelia.evvorix.activity.VipOnlyAty
import com.fenrelia.evvorix.activity.WebViewAty
import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.constants.CachePaths
import com.fenrelia.evvorix.constants.AppConstants
import com.fenrelia.evvorix.bean.EnterType
import com.fenrelia.evvorix.bean.MemberInfo
import com.fenrelia.evvorix.bean.SearchResultItem
import com.fenrelia.evvorix.bean.event.ActionEvent
import com.fenrelia.evvorix.bean.event.ActionType
import com.fenrelia.evvorix.db.Album
import com.fenrelia.evvorix.db.LoadTask
import com.fenrelia.evvorix.db.UmengPush
import com.fenrelia.evvorix.fragment.BaseFragment
import com.fenrelia.evvorix.fragment.HomeFrag
import com.fenrelia.evvorix.mine.activity.LoginAty
import com.fenrelia.evvorix.mine.activity.VipAty
import com.fenrelia.evvorix.mvp.contract.Special1Contract.SpecialPager
import com.fenrelia.evvorix.mvp.contract.VodPlayContract.VodPlayView
import com.fenrelia.evvorix.remote.PortalRepository
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import swl.com.requestframe.cyhd.response.CdnListBeanResult
import swl.com.requestframe.cyhd.response.ChildColumnList
import swl.com.requestframe.cyhd.response.SearchShelveItem
import swl.com.requestframe.entity.BookMarkBean
import swl.com.requestframe.entity.ChildColumn
import swl.com.requestframe.entity.ShelveAsset
import swl.com.requestframe.entity.home.Asset
import swl.com.requestframe.entity.home.AssetList
import swl.com.requestframe.entity.home.ContentList
import swl.com.requestframe.log.CipherUtil

/**
 * Alias of startIntentSafely. The lambda is only evaluated inside the try, so the Intent is built
 * at launch time.
 */
fun BaseActivity.startIntent(intent: () -> Intent) = startIntentSafely(intent)

/**
 * Catches only ActivityNotFoundException, which startActivity throws when nothing can handle the
 * intent, and shows a toast instead of crashing. Any other exception thrown while building or
 * starting the intent still propagates.
 */
fun BaseActivity.startIntentSafely(intent: () -> Intent) {
    try {
        startActivity(intent())
    } catch (e: ActivityNotFoundException) {
        ToastUtils.show("no found this app!")
    }

}

/**
 * Both extras are nullable. Special1Aty reads them back under the SpecialPager key constants.
 */
fun BaseActivity.startSpecialActivity(type: EnterType?, titleName: String?) {
    val intent = Intent(this, Special1Aty::class.java)
    intent.putExtra(SpecialPager.IntentKeys.enterTypeKey, type)
    intent.putExtra(SpecialPager.IntentKeys.titleNameKey, titleName)
    startActivity(intent)
}


/**
 * Starts a screen with no extras, going through startIntentSafely.
 */
fun BaseActivity.startActivityByClass(clazz: Class<*>) {
    startIntentSafely {
        Intent(this, clazz)
    }
}

fun BaseActivity.startPlayFromSearch(item: SearchResultItem) {
    val intent = Intent(this, PlayAty::class.java)
    intent.putExtra(VodPlayView.keys.typeKey, item.type)
    intent.putExtra(VodPlayView.keys.contentIdKey, item.contentId)
    intent.putExtra(VodPlayView.keys.programTypeKey, item.programType)
    startActivity(intent)
}

/**
 * Same three extras as startPlayFromSearch, plus an entry type of HISTORY so the player knows
 * where it was opened from.
 */
fun BaseActivity.startPlayFromHistory(item: Album) {
    val intent = Intent(this, PlayAty::class.java)
    intent.putExtra(VodPlayView.keys.typeKey, item.type)
    intent.putExtra(VodPlayView.keys.contentIdKey, item.contentId)
    intent.putExtra(VodPlayView.keys.programTypeKey, item.programType)
    intent.putExtra(VodPlayView.keys.entryTypeKey, EnterType.HISTORY)
    startActivity(intent)
}

/**
 * The push record names its fields contentType and contentID, and they are mapped onto the
 * player's type and contentId keys.
 */
fun BaseActivity.startPlayFromPush(item: UmengPush) {
    val intent = Intent(this, PlayAty::class.java)
    intent.putExtra(VodPlayView.keys.typeKey, item.contentType)
    intent.putExtra(VodPlayView.keys.programTypeKey, item.programType)
    intent.putExtra(VodPlayView.keys.contentIdKey, item.contentID)
    startActivity(intent)
}

/**
 * Uses the fragment's activity as the Intent context rather than delegating through
 * asBaseActivity.
 */
fun BaseFragment.startPlayFromPush(item: UmengPush) {
    val intent = Intent(activity, PlayAty::class.java)
    intent.putExtra(VodPlayView.keys.typeKey, item.contentType)
    intent.putExtra(VodPlayView.keys.programTypeKey, item.programType)
    intent.putExtra(VodPlayView.keys.contentIdKey, item.contentID)
    startActivity(intent)
}


fun BaseFragment.startPlayFromHistory(item: Album) = asBaseActivity().startPlayFromHistory(item)

/**
 * When no member is logged in, LoginAty opens instead. The requested class is not passed on to it,
 * so the target screen is not opened after login by this code.
 */
fun BaseActivity.startActivityIfLoggedIn(clazz: Class<*>) {
    if (MemberInfo.isLogin()) {
        startActivity(Intent(context, clazz))
    } else {
        startActivity(Intent(context, LoginAty::class.java))
    }
}

fun BaseFragment.startActivityIfLoggedIn(clazz: Class<*>) = asBaseActivity().startActivityIfLoggedIn(clazz)

/**
 * addExtra must return the Intent to launch. Intent.putExtra returns the same Intent, so a lambda
 * ending in a putExtra chain satisfies this.
 */
fun BaseActivity.startActivityForResult(clazz: Class<*>, requestCode: Int, addExtra: (Intent) -> Intent) {
    startActivityForResult(addExtra(Intent(this, clazz)), requestCode)
}


/**
 * Same contract as startActivityForResult's addExtra, but the launch goes through
 * startIntentSafely.
 */
fun BaseActivity.startActivityWithExtras(clazz: Class<*>, addExtra: (Intent) -> Intent) =
        startIntentSafely { addExtra(Intent(this, clazz)) }

/**
 * A null url is ignored. Any exception from parsing or launching is printed and swallowed.
 */
fun BaseActivity.openUrl(url: String?) {
    if(url==null){
        return
    }
    try {
        val link = if (!url.contains("http://") && !url.contains("https://")) "http://$url" else url
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val uri = Uri.parse(link)
        intent.data = uri
        this.startActivity(intent)

    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Every argument is nullable and is stored as-is, so a null value travels as a null extra.
 */
fun BaseActivity.startPlayActivity(type: String?, programType: String?, contentId: String?, enterType: EnterType?, fromId: String?) {
    val intent = Intent(this, PlayAty::class.java)
    intent.putExtra(VodPlayView.keys.typeKey, type)
    intent.putExtra(VodPlayView.keys.contentIdKey, contentId)
    intent.putExtra(VodPlayView.keys.programTypeKey, programType)
    intent.putExtra(VodPlayView.keys.entryTypeKey, enterType)
    intent.putExtra(VodPlayView.keys.sourceIdKey, fromId)
    this.startActivity(intent)
}

/**
 * Does nothing for a null url. Otherwise it applies the same scheme rule as openUrl and opens the
 * page in WebViewAty with the share-button and title flags.
 */
fun BaseActivity.startWebView(url: String?, isShowShare: Boolean, isShowTitle: Boolean) {
    url?.let {
        val intent = Intent(context, WebViewAty::class.java)
        var web: String = it
        if (!web.contains("http://") && !web.contains("https://")) {
            web = "http://" + web
        }
        intent.putExtra(WebViewAty.IntentKeys.urlKey, web)
        intent.putExtra(WebViewAty.IntentKeys.isShowShareBtn, isShowShare)
        intent.putExtra(WebViewAty.IntentKeys.isShowTitle, isShowTitle)
        this.startActivity(intent)
    }
}

/**
 * True only for a non-null, non-empty string. The second overload applies the same rule to
 * collections.
 */
fun isNotEmpty(value: String?) = !value.isNullOrEmpty()
fun <T>isNotEmpty(value: Collection<T>?) = !value.isNullOrEmpty()



/**
 * The column is passed under the literal key "columnData", not a constant.
 */
fun BaseActivity.startColumnList(childColumnList: ChildColumnList?) {

    childColumnList ?: return
    val intent = Intent(this, ColumnListAty::class.java)
    intent.putExtra("columnData", childColumnList)
    startActivity(intent)


}

/**
 * Like startPlayFromSearch, but tags the entry type as SEARCH.
 */
fun BaseActivity.startPlayFromSearchShelve(item: SearchShelveItem) {
    val intent = Intent(this, PlayAty::class.java)
    intent.putExtra(VodPlayView.keys.typeKey, item.type)
    intent.putExtra(VodPlayView.keys.contentIdKey, item.contentId)
    intent.putExtra(VodPlayView.keys.programTypeKey, item.programType)
    intent.putExtra(VodPlayView.keys.entryTypeKey, EnterType.SEARCH)
    startActivity(intent)
}

/**
 * The bookmark's seriesContentId, not an episode id, is sent as the content id.
 */
fun BaseActivity.startPlayFromBookmark(item: BookMarkBean) {
    val intent = Intent(this, PlayAty::class.java)
    intent.putExtra(VodPlayView.keys.typeKey, item.type)
    intent.putExtra(VodPlayView.keys.contentIdKey, item.seriesContentId)
    intent.putExtra(VodPlayView.keys.programTypeKey, item.programType)
    startActivity(intent)
}

fun BaseFragment.startPlayFromBookmark(item: BookMarkBean) = asBaseActivity().startPlayFromBookmark(item)

fun BaseFragment.startPlayFromShelfAsset(item: ShelveAsset) = asBaseActivity().startPlayFromShelfAsset(item)

/**
 * Dispatches on the column's specialFlag string. A null or unlisted flag, such as "10", matches no
 * branch, so nothing happens. Flags "3" and "4" start no screen; they hand LIVE or LIVE_HALL to
 * the caller's callback.
 */
fun BaseActivity.openColumn(column: ChildColumn?, addExtra: (ActionType) -> Unit) {
    column ?: return
    // Local launcher used by flag "11". It opens SpecialPlayAty but stores the column under
    // SpecialDescAty's key.
    val startSpecPlayer = { column: ChildColumn ->
        startActivityWithExtras(SpecialPlayAty::class.java) { intent ->
            intent.putExtra(SpecialDescAty.columnDataKey, column)
        }
    }
    // Each putExtra chain ends by returning the Intent, which startActivityWithExtras requires.
    when (column.specialFlag) {
        "0" -> startActivityWithExtras(ActFilterAty::class.java) { intent ->
            intent.putExtra(AppConstants.INSTANCE.columnIdKey, column.id)
                    .putExtra(ActFilterAty.getShowTab1Key(), false)
                    .putExtra(ActFilterAty.getTitleShowKey(), firstNonEmpty(column.alias, column.name))
        }
        "1" -> startActivityWithExtras(SpecialListAty::class.java) { intent ->
            intent.putExtra(AppConstants.INSTANCE.columnIdKey, column.id)
        }
        "2" -> startActivityWithExtras(MalaysiaAty::class.java) { intent ->
            intent.putExtra(AppConstants.INSTANCE.columnIdKey, column.id)
            // The title uses firstNonEmpty, so in a Chinese locale it is always the column name;
            // otherwise the alias wins when it is non-empty.
            intent.putExtra(MalaysiaAty.keys.titleNameKey(), firstNonEmpty(column.alias, column.name))
        }
        "3" -> addExtra(ActionType.LIVE)
        "4" -> addExtra(ActionType.LIVE_HALL)
        "5" -> startActivityWithExtras(RankAty::class.java) { intent ->
            intent.putExtra(AppConstants.INSTANCE.columnIdKey, column.id)
        }
        "6" -> startActivityWithExtras(VipOnlyAty::class.java) { intent ->
            intent.putExtra(AppConstants.INSTANCE.columnIdKey, column.id)
        }
        "7" -> startActivityWithExtras(DisPlayAty::class.java) { intent ->
            intent.putExtra(AppConstants.INSTANCE.columnIdKey, column.parentId)
            // Flag "7" passes the parent column's id as the column id and this column's own id as
            // the item id.
            intent.putExtra(AppConstants.INSTANCE.itemIdKey, column.id)
        }
        "8" -> startActivityWithExtras(SpecialDescAty::class.java) { intent ->
            intent.putExtra(SpecialDescAty.columnDataKey, column)
        }
        "9" -> startActivityWithExtras(MalaysiaAty::class.java) { intent ->
            intent.putExtra(AppConstants.INSTANCE.columnIdKey, column.id)
            // Same screen as flag "2", with an extra enter type of 1.
            intent.putExtra(MalaysiaAty.keys.enterTypeKey(), 1)
            intent.putExtra(MalaysiaAty.keys.titleNameKey(), firstNonEmpty(column.alias, column.name))
        }
        "11" -> startSpecPlayer(column)
    }
}

/**
 * Routes one home-page entry by its type. Types that match no branch do nothing.
 */
fun BaseActivity.openContentList(info: ContentList) {
    when (info.type) {
        HomeFrag.typeBanner,
        HomeFrag.typeVod -> info.asset?.let { asset -> startPlayFromAsset(asset) }
        // The channel id is stored in preferences before the LIVE event is posted, so the id is
        // already saved by the time the event is delivered.
        HomeFrag.typeChannel -> {

            App.instance.pref.liveContentId = info.channel.contentId
            EventBus.getDefault().post(ActionEvent(ActionType.LIVE))
        }

        HomeFrag.typeSpecial -> startActivityWithExtras(SpecialDescAty::class.java) { intent ->
            intent.putExtra(SpecialDescAty.columnDataKey, info.column)
        }
        // Unlike the banner/vod branch, the asset is passed without a null check.
        HomeFrag.typeAsset -> startPlayFromAsset(info.asset)
        // The empty callback means columns with flag "3" or "4" do nothing when opened from here.
        HomeFrag.typeColumn -> openColumn(info.column, {})
        // A few fixed URLs are handled in-app; any other URL is opened in the web view with a
        // title and no share button.
        HomeFrag.typeUrl -> when (info.url) {

            "http://feedback.evvorix" -> {
                // The query adds the encrypted uid and the language code. If encryption or the
                // language lookup throws, the exception is printed and the bare helpUrl opens
                // without a query.
                var url = AppConstants.INSTANCE.helpUrl
                try {
                    url += "?data=${CipherUtil.encrypt(MemberInfo.userInfo.uid.toString())}&" +
                            "lang=${PortalRepository.instance.getLanguageCode()}"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startWebView(url, false, false)
            }

            "http://member_center.evvorix" -> startActivityIfLoggedIn(VipAty::class.java)

            "http://invite_prizes.evvorix" -> if (MemberInfo.isLogin()) {

                // The plain query is built first and then encrypted as a whole. Its encrypted form
                // is appended directly to appShareUrl, and the page opens with share and title
                // enabled.
                val param = "uid=${MemberInfo.userInfo.uid}&" +
                        "inviteCode=${MemberInfo.userInfo.inviteCode}&" +
                        "lang=${PortalRepository.instance.getLanguageCode()}"
                val url = AppConstants.INSTANCE.appShareUrl + CipherUtil.encrypt(param)
                startWebView(url, true, true)
            } else {
                // Not logged in: open the login screen instead of the invite page.
                startActivityByClass(LoginAty::class.java)
            }

            else -> info.url.let { url -> startWebView(url, false, true) }
        }

    }

}

fun BaseActivity.startPlayFromShelfAsset(item: ShelveAsset) {
    val intent = Intent(this, PlayAty::class.java)
    intent.putExtra(VodPlayView.keys.typeKey, item.type)
    intent.putExtra(VodPlayView.keys.contentIdKey, item.contentId)
    intent.putExtra(VodPlayView.keys.programTypeKey, item.programType)
    startActivity(intent)
}

fun BaseActivity.startPlayFromAsset(item: Asset) {
    val intent = Intent(this, PlayAty::class.java)
    intent.putExtra(VodPlayView.keys.typeKey, item.type)
    intent.putExtra(VodPlayView.keys.contentIdKey, item.contentId)
    intent.putExtra(VodPlayView.keys.programTypeKey, item.programType)
    startActivity(intent)
}

fun BaseActivity.startPlayFromAssetList(item: AssetList) {
    val intent = Intent(this, PlayAty::class.java)
    intent.putExtra(VodPlayView.keys.typeKey, item.type)
    intent.putExtra(VodPlayView.keys.contentIdKey, item.contentId)
    intent.putExtra(VodPlayView.keys.programTypeKey, item.programType)
    startActivity(intent)
}


/**
 * Resolves the string through the application instance, so no activity is needed.
 */
fun getStringById(resId: Int): String = App.instance.getString(resId)

/**
 * No-op receivers that accept a string and discard it.
 */
fun Any.consume(ignored: String?){}
fun Any.ignore(ignored: String?){}

/**
 * Throws if the fragment has no activity or its activity is not a BaseActivity. Every BaseFragment
 * helper that delegates through this shares that precondition.
 */
fun BaseFragment.asBaseActivity() = activity as BaseActivity

fun BaseActivity.getApp() = App.instance

fun BaseFragment.startActivityByClass(clazz: Class<*>) = asBaseActivity().startActivityByClass(clazz)

fun BaseFragment.startActivityWithExtras(clazz: Class<*>,addExtra: (Intent)->Intent) = asBaseActivity().startActivityWithExtras(clazz,addExtra)

/**
 * The task's dir is joined under the offline data path with a slash.
 */
fun getDownloadPath(task: LoadTask?):String{
    return CachePaths.offDataPath + "/" + task?.dir
}


// In Chinese locale the default text is always used
fun firstNonEmpty(text:String?, default:String?):String{

    // Outside a Chinese locale the text wins only when non-empty. For example, ("Alias", "Name")
    // gives "Alias", and ("", "Name") gives "Name". If the chosen value is null, the result is "".
    val t = if(LocaleUtils.isChinese()){
        default
    }else{
        if(text?.isNotEmpty() == true) text else default
    }

    return t ?: ""
}
/**
 * Same choice rule as firstNonEmpty, but it writes the result into the TextView, using "" for
 * null.
 */
fun setTextOrDefault(view:TextView, content:String?, default:String?){
    val currentText:String? = if(LocaleUtils.isChinese()){
        default
    }else{
        if(content?.isNotEmpty() == true) content else default
    }
    view.text = currentText ?: ""
}

/**
 * Returns false for null or empty input.
 */
fun String?.isValidIp(): Boolean {
    if (TextUtils.isEmpty(this)) {
        return false
    }

    // The first octet must be 1–255 with no leading zero; the other three octets allow 0–255.
    var regex = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])"
    regex += "(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}"

    var linkAddress = this!!
    if (linkAddress.indexOf(":") != -1) {
        val arr = linkAddress.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (arr.isNotEmpty()) {
            linkAddress = arr[0]
        }
    }
    return if (linkAddress.length < 7 || linkAddress.length > 15 || "" == linkAddress) {
        false
    } else Pattern.compile("$regex(/.*)?").matcher(linkAddress).matches()
}

/**
 * Prefers the requested address and falls back to the other; if both are empty the address stays
 * "".
 */
fun CdnListBeanResult.getCdnAddress(useMainAddr:Boolean):String{
    var address = ""
    if(useMainAddr){
        if (isNotEmpty(this.main_addr)) {
            address = this.main_addr
        } else if (isNotEmpty(this.spared_addr)) {
            address = this.spared_addr
        }
    }else {
        if (isNotEmpty(this.spared_addr)) {
            address = this.spared_addr
        } else if (isNotEmpty(this.main_addr)) {
            address = this.main_addr
        }
    }
    val protocol:String

    if(address.startsWith("http://") || address.startsWith("https://")){
        protocol = ""
    }else{
        protocol = if(address.isValidIp()) "http://" else "https://"
    }
    return protocol + address
}

fun CdnListBeanResult.getVodUrl(useMainAddr: Boolean) = getCdnAddress(useMainAddr) + "/slb/v5/vod"

fun CdnListBeanResult.getLiveUrl(useMainAddr: Boolean) = getCdnAddress(useMainAddr) + "/slb/v5/live"

fun CdnListBeanResult.getCdnBaseUrl(useMainAddr: Boolean):String{

    // getCdnAddress always returns at least a scheme, so the string is never empty and indexing
    // its last character is in range.
    var addr = getCdnAddress(useMainAddr)
    return if(addr[addr.length - 1] != '/'){
        "$addr/"
    }else{
        addr
    }
}


/**
 * Uses the decor view's window token, so the keyboard is hidden whichever view in the window holds
 * focus.
 */
fun BaseActivity.hideSoftKeyboard(){
    val inputMethodManager: InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val decorView= window.decorView
    inputMethodManager.hideSoftInputFromWindow(decorView.windowToken,0)
}
