/*
 * A score text view that reformats the incoming text before passing it on. Text containing a dot
 * has its fractional digits shrunk and the text size fixed at 17, the exact string "0.0" is
 * blanked, and any other text is shown unchanged. The requested buffer type is ignored and NORMAL
 * is always used.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 评分
 * 可设置字体大小的 TextView
 */
public final class ScoreTextView extends TextView {

    @Override
    public void setText(final CharSequence text, BufferType type) {
        CharSequence title = text;
        // Only text with a decimal point gets special handling; for example, "8" skips both
        // branches and is shown as is.
        if (StringsKt.contains((CharSequence) String.valueOf(text), (CharSequence) ".", false)) {
            if (Intrinsics.areEqual((Object) String.valueOf(text), (Object) "0.0")) {
                title = "";
            } else {
                // This size persists, so later text without a dot still shows at 17.
                setTextSize(17f);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
                // The span runs from just after the first dot to the end; for "8.5" that is index
                // 2 to 3, so "5" is drawn at 0.7 times the size. A trailing dot gives an empty
                // span.
                spannableString.setSpan(new RelativeSizeSpan(0.7f), StringsKt.indexOf(text, ".", 0, false) + 1, String.valueOf(text).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                super.setText(spannableString, BufferType.NORMAL);
                return;
            }
        }
        super.setText(title, BufferType.NORMAL);
    }

    public ScoreTextView(Context context) {
        super(context);
    }

    public ScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
