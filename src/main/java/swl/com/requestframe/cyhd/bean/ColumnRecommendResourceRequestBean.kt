/*
 * Holds the user's token and name, the portal code and a column's id and type for one request.
 */
package swl.com.requestframe.cyhd.bean

data class ColumnRecommendResourceRequestBean(
        var userToken: String,
        var userName: String,
        var portalCode: String,
        var columnId: Int,
        var columnType: String
)
