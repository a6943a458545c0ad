/*
 * Pulls the child column list out of a column-contents response, so an Rx map step passes only
 * that list downstream.
 */
package com.fenrelia.evvorix.presenter2

import rx.functions.Func1
import swl.com.requestframe.cyhd.response.ChildColumnList
import swl.com.requestframe.cyhd.response.GetColumnContentsResult

object ChildColumnMapper : Func1<GetColumnContentsResult, List<ChildColumnList>> {
    override fun call(result: GetColumnContentsResult): List<ChildColumnList> {
        return result.data.childColumnList
    }
}
