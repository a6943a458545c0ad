/*
 * Wraps SearchResultItem.Companion.transformItem as a Kotlin one-argument function. Shelve-item
 * lists can then become result items by a direct transformItems call or through invoke.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.bean.SearchResultItem;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import swl.com.requestframe.entity.SearchShelveItem;

final class SearchItemTransformer extends Lambda<List<? extends SearchResultItem>> implements Function1<List<? extends SearchShelveItem>, List<? extends SearchResultItem>> {
    public static final SearchItemTransformer INSTANCE = new SearchItemTransformer();

    SearchItemTransformer() {
        // The 1 passed to Lambda is the function's arity, matching the single list parameter of
        // Function1.
        super(1);
    }

    @org.jetbrains.annotations.NotNull
    public final List<SearchResultItem> transformItems(@org.jetbrains.annotations.NotNull List<? extends SearchShelveItem> itemList) {
        return SearchResultItem.Companion.transformItem(itemList);
    }

    @Override
    public List<? extends SearchResultItem> invoke(List<? extends SearchShelveItem> list) {
        return this.transformItems(list);
    }
}
