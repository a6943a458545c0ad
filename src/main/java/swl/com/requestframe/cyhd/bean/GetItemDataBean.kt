/*
 * Carries the item-detail request fields. reserve1 sits in the class body, so it is left out of
 * the data class's equals, hashCode, toString and copy.
 */
package swl.com.requestframe.cyhd.bean

/**
 * 节目详情请求；reserve1 carries the MAC address.
 */
data class GetItemDataBean(
        var userId: String?,
        var authToken: String?,
        var deviceId: String?,
        var contentId: String?,
        var type: String?,
        var sortType: String?,
        var language: String?
) {
    var reserve1: String? = null
}
