/*
 * Maps a VOD recommends response to its recommend list, yielding null when the response has no
 * data, so the following filter can drop it.
 */
package com.fenrelia.evvorix.presenter2

import rx.functions.Func1
import swl.com.requestframe.cyhd.response.Recommend
import swl.com.requestframe.cyhd.response.VodRecommendsRespone

object RecommendMapper : Func1<VodRecommendsRespone, List<Recommend>?> {
    override fun call(result: VodRecommendsRespone): List<Recommend>? {
        return result.data?.recommendList
    }
}
