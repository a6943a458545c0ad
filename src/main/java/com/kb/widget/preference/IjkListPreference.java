/*
 * Keeps the summary in step with the selected value. After each setValue, the value's position
 * among the entry values picks a text from entrySummaries, or else the entry text.
 */
package com.kb.widget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.preference.ListPreference;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.kb.R;

public class IjkListPreference extends ListPreference {
	private CharSequence[] entrySummaries;

	public IjkListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		loadAttributes(context, attrs);
	}

	private void loadAttributes(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IjkListPreference, 0, 0);
		if (ta == null)
			return;

		// getTextArray returns null when the attribute is absent, and updateSummary handles that
		// null.
		entrySummaries = ta.getTextArray(R.styleable.IjkListPreference_entrySummaries);
		ta.recycle();
	}

	private void updateSummary() {
		// If the value is not among the entry values, the index is -1 and the previous summary
		// stays.
		int index = findSelectedIndex();
		if (index < 0)
			return;

		// 没有对应的 entrySummaries 项时退回到条目文本
		CharSequence summary;
		if (entrySummaries == null || index >= entrySummaries.length)
			summary = getEntries()[index];
		else
			summary = entrySummaries[index];

		setSummary(summary);
	}

	@Override
	public void setValue(String value) {
		super.setValue(value);
		updateSummary();
	}

	public int findSelectedIndex() {
		final CharSequence[] values = getEntryValues();
		final String selected = getValue();
		// With no entry values or no value set, the result is -1. Matching uses TextUtils.equals,
		// so with duplicate values the first match wins.
		if (values == null || selected == null)
			return -1;

	    for (int i = 0; i < values.length; i++) {
	    	if (TextUtils.equals(selected, values[i]))
	    		return i;
	    }

	    return -1;
	}

}
