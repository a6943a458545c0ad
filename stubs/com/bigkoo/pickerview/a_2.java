// Stand-in for Android-PickerView 3.x TimePickerView (com.bigkoo.pickerview, here under its obfuscated names:
// a_2 = TimePickerView, a_2.a_3 = its Builder, a_2.b_2 = OnTimeSelectListener), not served by Maven Central:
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

public class a_2 {
    /** OnTimeSelectListener: the picked date and the view that confirmed it. */
    public interface b_2 {
        void a(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final a_3 builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    private a_2(a_3 builder) {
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
                if (a_2.this.builder.listener != null) {
                    a_2.this.builder.listener.a(selectedDate().getTime(), v);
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

    /** show */
    public void e() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Builder: a(boolean[]) = setType, a(6×String) = setLabel, a(boolean) = isCenterLabel,
     *  e(int) = setDividerColor, d(int) = setContentSize, b(int) = setSubmitColor, a(int) = setCancelColor,
     *  c(int) = setBgColor, a(Calendar) = setDate, a(Calendar, Calendar) = setRangDate,
     *  f(int) = setOutSideColor, a(ViewGroup) = setDecorView, a() = build. */
    public static class a_3 {
        final Context context;
        final b_2 listener;
        boolean[] type = {true, true, true, true, true, true};
        String[] labels = new String[6];
        int submitColor = 0xFF057DFF;
        int cancelColor = 0xFF057DFF;
        int bgColor = 0xFFFFFFFF;
        int outSideColor = 0;
        Calendar date;
        Calendar startDate;
        Calendar endDate;

        public a_3(Context context, b_2 listener) {
            this.context = context;
            this.listener = listener;
        }

        public a_3 a(boolean[] type) {
            this.type = type;
            return this;
        }

        public a_3 a(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public a_3 a(boolean isCenterLabel) {
            return this;
        }

        public a_3 e(int dividerColor) {
            return this;
        }

        public a_3 d(int contentSize) {
            return this;
        }

        public a_3 b(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public a_3 a(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public a_3 c(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public a_3 a(Calendar date) {
            this.date = date;
            return this;
        }

        public a_3 a(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public a_3 f(int outSideColor) {
            this.outSideColor = outSideColor;
            return this;
        }

        public a_3 a(ViewGroup decorView) {
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
