/*
 * List adapter for search suggestions that writes each String item into tv_search_key. Once
 * setKeyword has stored a keyword, that text is replaced with a SpannableString whose first match
 * of the keyword is coloured with the theme colour. The keyword is state shared by every bind, so
 * it takes effect only on rows bound after setKeyword is called.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.adapter.BaseListAdapter;

public final class SearchKeyAdapter extends BaseListAdapter {
    private final Context context;
    /**
     * Null until setKeyword is called; while it is null, rows show plain text with no highlight.
     */
    private String keyword;

    public SearchKeyAdapter(Context context) {
        super(R.layout.adapter_search_key_item, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        bindKey(baseViewHolder, (String) obj);
    }

    protected void bindKey(BaseViewHolder baseViewHolder, String str) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        Intrinsics.checkParameterIsNotNull(str, "item");
        baseViewHolder.setText(R.id.tv_search_key, (CharSequence) str);
        if (this.keyword != null) {
            String str2 = this.keyword;
            if (str2 == null) {
                Intrinsics.throwNpe();
            }
            baseViewHolder.setText(R.id.tv_search_key, (CharSequence) highlightKeyword(str, str2));
            return;
        }
        baseViewHolder.setText(R.id.tv_search_key, (CharSequence) str);
    }

    /**
     * Only stores the keyword; rows already on screen change only when they are bound again.
     */
    public final void setKeyword(String str) {
        this.keyword = str;
    }

    // Colours the first occurrence of the keyword with the theme colour
    private final SpannableString highlightKeyword(String str, String str2) {
        SpannableString spannableString = new SpannableString(str);
        // The match is case-sensitive because ignoreCase is false, and an absent keyword leaves
        // the text unstyled. For example, text "hello world" with keyword "wor" gives start 6 and
        // a span from 6 to 9.
        if (StringsKt.contains((CharSequence) str, (CharSequence) str2, false)) {
            int start = StringsKt.indexOf((CharSequence) str, str2, 0, false);
            spannableString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.evvorix_theme_color)), start, str2.length() + start, 33);
        }
        return spannableString;
    }
}
