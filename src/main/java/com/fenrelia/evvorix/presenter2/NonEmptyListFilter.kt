/*
 * Lets a column list through an Rx filter only when isNotEmpty accepts it, keeping empty responses
 * away from loadColumnContents.
 */
package com.fenrelia.evvorix.presenter2

import com.fenrelia.evvorix.utils.isNotEmpty
import rx.functions.Func1
import swl.com.requestframe.cyhd.response.ChildColumnList

object NonEmptyListFilter : Func1<List<ChildColumnList>?, Boolean> {
    override fun call(t: List<ChildColumnList>?): Boolean {
        return isNotEmpty(t)
    }
}
