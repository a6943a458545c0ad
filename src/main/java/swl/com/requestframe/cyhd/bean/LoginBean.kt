package swl.com.requestframe.cyhd.bean

/**
 * 登录请求; MemberService passes the arguments by position.
 */
data class LoginBean(
        var loginType: String?,
        var singleLoginToken: String?,
        var platform: String?,
        var provider: String?,
        var deviceId: String?,
        var info: String?,
        var userName: String?,
        var password: String?,
        var userToken: String?,
        var requestHash: String?,
        var serverCode: String?
)
