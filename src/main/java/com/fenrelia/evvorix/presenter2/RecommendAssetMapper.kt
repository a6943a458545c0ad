/*
 * Reduces a column recommend response to its asset list, the shelves that loadRecommendResources
 * hands to the view.
 */
package com.fenrelia.evvorix.presenter2

import rx.functions.Func1
import swl.com.requestframe.entity.ColumnRecommendBean
import swl.com.requestframe.entity.ShelveAsset

object RecommendAssetMapper : Func1<ColumnRecommendBean, List<ShelveAsset>> {
    override fun call(result: ColumnRecommendBean): List<ShelveAsset> {
        return result.data.assetList
    }
}
