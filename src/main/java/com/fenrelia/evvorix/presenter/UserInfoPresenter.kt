/*
 * Shows and edits the signed-in member's profile on a user-center screen, and replaces the avatar
 * with a camera or gallery crop. start() loads the avatar and member record, and showMemberInfo
 * fills the view's fields and remembers the loaded nickname. saveChanges compares that nickname
 * with the field, validates it, maps the sex label to a gender code and sends the update, and the
 * activity then finishes. For the avatar, showPhotoChoiceDialog starts a crop into a lazily
 * created temp file. TakePhoto then calls takeSuccess, which uploads that file, shows it and
 * deletes it.
 */
package com.fenrelia.evvorix.presenter

import android.app.AlertDialog
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import com.jph.takephoto.app.TakePhoto
import com.jph.takephoto.app.TakePhotoImpl
import com.jph.takephoto.compress.CompressConfig
import com.jph.takephoto.model.CropOptions
import com.jph.takephoto.model.TResult
import com.jph.takephoto.permission.TakePhotoInvocationHandler
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.bean.MemberInfo
import com.fenrelia.evvorix.bean.event.UpdateInfoEvent
import com.fenrelia.evvorix.mine.activity.UserCenterAty
import com.fenrelia.evvorix.mvp.contract.AccountContract
import com.fenrelia.evvorix.remote.PortalRepository
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.LoadingSubscriber
import com.fenrelia.evvorix.utils.consume
import com.fenrelia.evvorix.utils.getStringById
import com.fenrelia.evvorix.utils.image.ImageLoader
import com.fenrelia.evvorix.utils.image.PosterRepository
import com.fenrelia.evvorix.view.LoadingDialog
import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import rx.Subscriber
import rx.functions.Action1
import swl.com.requestframe.entity.UploadAvatarBean
import swl.com.requestframe.memberSystem.response.BaseResponse
import swl.com.requestframe.memberSystem.response.LoginInfoResponse
import swl.com.requestframe.memberSystem.response.MemberInfoResponse

/**
 * Constructed by injection; the init block registers this instance with the view, so the view can
 * call back into it.
 */
class UserInfoPresenter @Inject
constructor(context: BaseActivity, val view: AccountContract.View) : TakePhoto.TakeResultListener,AccountContract.Presenter {


    // Holds the nickname from the last load, or an empty string if none was loaded; saveChanges
    // compares the trimmed field against it to detect an edit.
    private var nickName: String = ""
    val activity: BaseActivity = context
    // Created on first access and reused after that. It is null when the file cannot be created,
    // and both crop methods then return without doing anything.
    val cropImageFile: File? by lazy {
        createTempImageFile()
    }

    // Returns without a request when no member is logged in. The activity finishes on an error
    // code as well as on success; success first posts UpdateInfoEvent to the default EventBus.
    private fun saveUserInfo(nickname: String, gender: String, birthday: String, area: String, signature: String) {
        if (!MemberInfo.isLogin()) {
            return
        }
        PortalRepository.getInstance().getMemberModel().updateMemberInfo(MemberInfo.userInfo.uid, nickname, gender, birthday, area).compose(activity.bindToLifecycle()).subscribe(object : LoadingSubscriber<BaseResponse>(activity) {

            override fun onErrorCode(returnCode: String) {
                super.onErrorCode(returnCode)
                activity!!.showToast(getStringById(R.string.user_center_info_save_fail))
                activity!!.finish()
            }

            override fun onSuccess(response: BaseResponse) {
                activity!!.showToast(getStringById(R.string.user_center_info_save_ok))
                EventBus.getDefault().post(UpdateInfoEvent())
                activity!!.finish()
            }
        })
    }

    // A blank main account is shown as a single space. Gender "1" shows the man label, and any
    // other value, empty included, shows the woman label. An empty nickname, area or birthday
    // leaves that field unchanged.
    private fun showMemberInfo(response: MemberInfoResponse) {
        val data = response.data
        view.getMainAccountView().text = if (!TextUtils.isEmpty(data.mainAccount)) data.mainAccount else " "
        if (!TextUtils.isEmpty(data.nickName)) {
            nickName = data.nickName
            view.getNicknameView().text =(data.nickName)
        }
        view.getSexView().text=(getStringById(if ("1" == data.gender) R.string.user_center_sex_man else R.string.user_center_sex_woman))
        if (!TextUtils.isEmpty(data.area)) {
            view.getAreaView().text =(data.area)
        }
        if (!TextUtils.isEmpty(data.birthday)) {
            view.getBirthView().text =(data.birthday)
        }

        // fixed signature text
        val signStr ="簽名"
        if (!TextUtils.isEmpty(signStr)) {
            view.getSignedView().text=("我的簽名")
            view.getSignedView().setTextColor(activity.resources.getColor(R.color.color_ff4a4a4a))
        }
    }

    // Validation runs on the trimmed text, but saveChanges sends the untrimmed field text.
    private fun validateNickName(): Boolean {
        val name = view!!.getNicknameView().text.toString()
        if (CommonUtils.isValidNickname(name.trim())) {
            return true
        }
        activity.showToast(getStringById(R.string.user_center_name_error))
        return false
    }

    private fun uploadAvatar() {

        // Wraps the crop file as the multipart part named "file", using the file's own name.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), cropImageFile)
        val part = MultipartBody.Part.createFormData("file", cropImageFile?.name, requestBody)
        // onStart shows the loading dialog before the request. onNext stores the returned icon URL
        // on the member, and onCompleted caches a drawable, shows the local file, then deletes it.
        // The file must be read before deleteFileIfExists runs.
        PortalRepository.getInstance().uploadAvatar(MemberInfo.userInfo.uid.toString() + "", part).compose(activity!!.bindToLifecycle()).subscribe(object : Subscriber<UploadAvatarBean>() {
            override fun onCompleted() {
                try {
                    val drawable = CommonUtils.loadDrawableFromFile(activity, cropImageFile)
                    MemberInfo.tempAvatar = drawable
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                LoadingDialog.hidden()
                view.showAvatar(Uri.fromFile(cropImageFile))
                CommonUtils.deleteFileIfExists(cropImageFile)
            }

            override fun onError(e: Throwable) {
                LoadingDialog.hidden()
                CommonUtils.deleteFileIfExists(cropImageFile)
                activity.showToast(getStringById(R.string.avatar_upload_fail))
            }

            override fun onNext(uploadAvatarBean: UploadAvatarBean?) {
                if (uploadAvatarBean != null && uploadAvatarBean.data != null) {
                    val data = uploadAvatarBean.data
                    val iconUrl = data.iconUrl
                    MemberInfo.userInfo.iconUrl=(iconUrl)
                }
            }

            override fun onStart() {
                LoadingDialog.show(activity.getFragmentManager())
            }
        })

    }


    // Asks for a 1:1 crop compressed to a max size of 50 * 1024 = 51200 and at most 800 pixels,
    // written to the temp file's URI.
    private fun cropFromCamera() {
        if (cropImageFile == null) {
            return
        }
        val IMG_SIZE = 800//图片裁剪大小
        val MAX_SIZE = 50 * 1024//图片压缩最大大小
        val options = CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create()
        val config = CompressConfig.Builder().setMaxSize(MAX_SIZE).setMaxPixel(IMG_SIZE).create()
        takePhoto.onEnableCompress(config, false)
        takePhoto.onPickFromCaptureWithCrop(Uri.fromFile(cropImageFile), options)
    }


    // Same crop and compression settings as cropFromCamera, but the source image is picked from
    // the gallery.
    private fun cropFromGallery() {
        if (cropImageFile == null) {
            return
        }
        val IMG_SIZE = 800//图片裁剪大小
        val MAX_SIZE = 50 * 1024//图片压缩最大大小
        val cropOptions = CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create()
        val config = CompressConfig.Builder().setMaxSize(MAX_SIZE).setMaxPixel(IMG_SIZE).create()
        takePhoto.onEnableCompress(config, false)
        takePhoto.onPickFromGalleryWithCrop(Uri.fromFile(cropImageFile), cropOptions)
    }

    // Names the file after the current time in milliseconds, in the external storage root. It
    // returns null if createNewFile reports false or throws IOException.
    private fun createTempImageFile(): File? {
        val image = File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis().toString() + ".jpg")
        try {
            val res = image.createNewFile()
            this.consume(res.toString())

            if (res && image.exists()) {
                return image
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }


        return null
    }



    // LoadingSubscriber only routes success here; failures go to its own handlers.
    private fun loadMemberInfo() {
        PortalRepository.getInstance().memberInfo.compose(activity.bindToLifecycle()).subscribe(object : LoadingSubscriber<MemberInfoResponse>(activity) {
            override fun onSuccess(response: MemberInfoResponse) {
                showMemberInfo(response)
            }
        })
    }

    // The screen's base class starts its presenter with start(): the profile loads then.
    override fun start() = loadProfile()

    // The avatar URL resolves through PosterRepository into a circular image. On any error the
    // default ic_user_head drawable is shown instead.
    override fun loadProfile() {
        val avatarUrl = MemberInfo.userInfo.iconUrl
        PosterRepository.INSTANCE.loadAvatar(avatarUrl).subscribe(Action1<String> { url -> ImageLoader.INSTANCE.loadCircleAvatar(activity, url, view!!.getAvatarView()) }, Action1<Throwable> { throwable -> view!!.getAvatarView().setImageResource(R.drawable.ic_user_head) })
        loadMemberInfo()
    }

    // Marks unsaved edits. Code outside this class can set it, and saveChanges also sets it when
    // the nickname differs and clears it after sending.
    private var dirty = false

    fun setDirty(dirty: Boolean) {
        this.dirty = dirty
    }



    fun isDirty(): Boolean {
        return dirty
    }




    // Wraps a TakePhotoImpl whose result listener is this presenter in the library's invocation
    // handler. The cast makes first access throw ClassCastException unless the activity is a
    // UserCenterAty.
    val takePhoto: TakePhoto by lazy {
        val invocationHandler = TakePhotoInvocationHandler.of(activity as UserCenterAty)
        invocationHandler.bind(TakePhotoImpl(activity, this))
                as TakePhoto
    }



    init {
        view.setPresenter(this)
    }


    // Holds no resources to release; subscriptions are already bound to the activity lifecycle.
    override fun onDestroy() {
    }

    // Logging out means logging in again as a tourist; the toast and finish happen only on
    // success.
    fun logout() {
        PortalRepository.getInstance().loginAsTourist(activity).compose(activity!!.bindToLifecycle()).subscribe(object : LoadingSubscriber<LoginInfoResponse>(activity) {
            override fun onSuccess(response: LoginInfoResponse) {
                activity!!.showToast(getStringById(R.string.user_center_exit_success))
                activity!!.finish()
            }
        })
    }

    // Item 0 starts the camera crop and any other index starts the gallery crop.
    fun showPhotoChoiceDialog() {
        AlertDialog.Builder(activity).setItems(arrayOf<CharSequence>(getStringById(R.string.take_photo),
                getStringById(R.string.select_album))
        ) { dialog, which ->
            if (which == 0) {
                cropFromCamera()
            } else {
                cropFromGallery()
            }
        }.create().show()
    }




    // Cancellation only passes a message to consume; the view gets no feedback.
    override fun takeCancel() {
        this.consume(getStringById(R.string.msg_operation_canceled))

    }

    // Failure likewise only passes the message to consume.
    override fun takeFail(result: TResult?, msg: String?) {
        this.consume("takeFail:" + msg)

    }

    // Uploads the file held by cropImageFile rather than the path in result. Exceptions thrown
    // while starting the upload are printed, not shown.
    override fun takeSuccess(result: TResult?) {
        this.consume("takeSuccess：" + result?.image?.compressPath)
        try {
            uploadAvatar()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Example: loaded "Alice" and field "Alice " trim to equal strings, so they do not mark the
    // form dirty. With nothing dirty, the view shows its no-changes message.
    fun saveChanges() {
        if (!TextUtils.equals(nickName, view.getNicknameView().text.toString().trim())) {
            setDirty(true)
        }

        if (isDirty()) {
            if (!validateNickName()) {
                return
            }

            // Only an exact match with the woman label gives "2"; any other label text gives "1".
            var gender = "1"
            if (getStringById(R.string.user_center_sex_woman) == view.getSexView().text.toString()) {
                gender = "2"
            }
            saveUserInfo(
                    view.getNicknameView().text.toString(),
                    gender,
                    view.getBirthView().text.toString(),
                    view.getAreaView().text.toString(),
                    view.getSignedView().text.toString())
            // Cleared as soon as the request is sent, before its result arrives, so a failed save
            // leaves the flag false.
            setDirty(false)
        } else {
            view.showNoChanges()
        }
    }
}
