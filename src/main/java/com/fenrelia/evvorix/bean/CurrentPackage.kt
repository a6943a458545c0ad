package com.fenrelia.evvorix.bean

/**
 * 当前套餐实体
 *
 */

data class CurrentPackage(
    val producePrice: String,
    val produceDesc: String,
    val produceName: String,
    val packageCode: String,
    var payType: Int,
    var couponCode: String,
    var counponType: String,
    var payCount: Int = 1,
    val currencyCode: String,
    val remark: String,
)
