/*
 * Records the root columns found in a child-column list, then re-emits the list item by item; it
 * is the flatMap step of EvvorixRepository.getChildColumns. The ids and columns are kept in static
 * fields of RootColumnId, so each processed list overwrites what earlier lists stored for the same
 * code.
 */
package com.fenrelia.evvorix.remote;

import kotlin.jvm.internal.Intrinsics;

import com.fenrelia.evvorix.bean.RootColumnId;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import swl.com.requestframe.cyhd.response.ChildColumnList;

/**
 * 记录各个根栏目对象及其id
 * @return 一个子栏目事件流
 */
final class RootColumnSelector<T, R> implements Func1 {
    public static final RootColumnSelector INSTANCE = new RootColumnSelector();

    public final Observable<ChildColumnList> selectRootColumns(List<ChildColumnList> list) {
        Intrinsics.checkExpressionValueIsNotNull((Object)list, "list");
        Iterable<ChildColumnList> iterable = list;
        Iterator<ChildColumnList> iterator = iterable.iterator();

        while (iterator.hasNext()) {
            ChildColumnList childColumn = iterator.next();
            String code = childColumn.getCode();
            // Entries without a code are skipped here but still emitted below.
            if (code == null) {
                continue;
            }

            int hashCode = code.hashCode();
            // The switch narrows by hash code and equals confirms the match, so a different code
            // sharing a hash is ignored; when two entries carry the same code, the later one wins.
            switch (hashCode) {
                case 296339716:
                    if (code.equals("brasiltvvod")) {
                        RootColumnId.mainId = childColumn.getId();
                        RootColumnId.mainColumn = childColumn;
                    }
                    break;
                case 596293587:
                    if (code.equals("brasiltvlive")) {
                        RootColumnId.tvId = childColumn.getId();
                        RootColumnId.tvColumn = childColumn;
                    }
                    break;
                case -1995146126:
                    if (code.equals("brasiltvspecial")) {
                        RootColumnId.specialId = childColumn.getId();
                        RootColumnId.specialColumn = childColumn;
                    }
            }
        }

        // Emits every entry of the original list in order, matched or not; an empty list completes
        // with no items.
        return Observable.from(iterable);
    }

    @Override
    public Object call(Object o) {
        return this.selectRootColumns((List)o);
    }
}
