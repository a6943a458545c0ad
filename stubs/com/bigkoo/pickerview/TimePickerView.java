// Stand-in for Android-PickerView 3.x TimePickerView (com.bigkoo.pickerview), not served by Maven Central:
// a small date-picker dialog with year / month / day / hour / minute / second wheels.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    /** The picked date and the view that confirmed it. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);

        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setTextColor(builder.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button submit = new Button(context);
        submit.setText(android.R.string.ok);
        submit.setTextColor(builder.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimePickerView.this.builder.listener != null) {
                    TimePickerView.this.builder.listener.onTimeSelect(selectedDate().getTime(), v);
                }
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateRanges();
                }
            });
            if (FIELDS[i] == Calendar.MONTH) {
                // Calendar months count from 0; the wheel shows them from 1.
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return String.valueOf(value + 1);
                    }
                });
            }
            wheels[i] = wheel;
            if (builder.type[i]) {
                row.addView(wheel);
                if (builder.labels[i] != null && !builder.labels[i].isEmpty()) {
                    TextView label = new TextView(context);
                    label.setText(builder.labels[i]);
                    row.addView(label);
                }
            }
        }
        root.addView(row);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(builder.outSideColor));
        }

        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(Integer.MAX_VALUE);
            wheels[i].setValue(date.get(FIELDS[i]));
        }
        updateRanges();
    }

    /** Keeps every wheel within the builder's range and the days within the month. */
    private void updateRanges() {
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        Calendar current = selectedDate();
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = current.getActualMinimum(field);
            int max = current.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = start != null ? start.get(Calendar.YEAR) : 1900;
                max = end != null ? end.get(Calendar.YEAR) : 2100;
            }
            int value = Math.max(min, Math.min(max, wheels[i].getValue()));
            wheels[i].setMinValue(min);
            wheels[i].setMaxValue(max);
            wheels[i].setValue(value);
        }
    }

    private Calendar selectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            int value = wheels[i].getValue();
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                value = Math.min(value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            calendar.set(FIELDS[i], value);
        }
        return calendar;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static class Builder {
        final Context context;
        final OnTimeSelectListener listener;
        boolean[] type = {true, true, true, true, true, true};
        String[] labels = new String[6];
        int submitColor = 0xFF057DFF;
        int cancelColor = 0xFF057DFF;
        int bgColor = 0xFFFFFFFF;
        int outSideColor = 0;
        Calendar date;
        Calendar startDate;
        Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * This stub ignores the flag and always puts a label beside its wheel; the library uses it
         * to choose whether a label shows only beside the selected item.
         */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        /**
         * This stub ignores the colour, while the library draws the wheels' divider lines with it.
         */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /**
         * This stub ignores the size, while the library sets the wheels' text size from it.
         */
        public Builder setContentSize(int contentSize) {
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setBackgroundId(int outSideColor) {
            this.outSideColor = outSideColor;
            return this;
        }

        /**
         * This stub ignores the view and always shows the picker in its own Dialog, while the
         * library adds the picker to the given decor view.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
