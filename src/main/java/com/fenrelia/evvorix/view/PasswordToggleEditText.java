/*
 * Single-line password field with an eye icon on the right that appears only while the field has
 * text, and after a focus change only while it is focused. A tap on the left half of the icon
 * clears the field; a tap on the right half switches between masked and plain text and swaps the
 * eye drawable. isShow is true while the text is masked: showPwd sets it to false and hidePwd sets
 * it to true. Hiding the icon always masks the text again, so clearing the field or losing focus
 * returns it to masked.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.fenrelia.evvorix.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 密码框，带明文显示和清空图标
 */
public class PasswordToggleEditText extends AppCompatEditText implements TextWatcher,
        View.OnFocusChangeListener {
    /**
     * Holds the eye drawable loaded most recently. setToggleIconVisible(true) installs this one,
     * and onTouchEvent uses its width to find the tap area.
     */
    private Drawable mToggleDrawable;
    private boolean isShow;

    // 构造方法初始化
    public PasswordToggleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordToggleEditText(Context context) {
        this(context, null);
    }

    public PasswordToggleEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Set before init; init also ends with it true, because setToggleIconVisible(false) runs
        // hidePwd.
        isShow = true;
        init();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus hides the icon and, through hidePwd, masks the text. Gaining focus shows
        // the icon only if there is text.
        this.setToggleIconVisible(hasFocus && getText().length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit whatever the focus, so typing the first character shows the icon, and
        // deleting the last one hides it and masks the text.
        this.setToggleIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void hidePwd() {
        mToggleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.register_icon_eyes_empty);
        mToggleDrawable.setBounds(0, 0, mToggleDrawable.getIntrinsicWidth(),
                mToggleDrawable.getIntrinsicHeight());
        // 暗文显示
        this.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // 重新绘制
        this.postInvalidate();
        // 光标移到末尾
        Editable etext = this.getText();
        // Puts the cursor back at the end of the text after the transformation changes.
        this.setSelection(etext.length());
        isShow = true;
    }

    private void init() {
        // 设置输入框字体颜色
        this.setTextColor(getResources().getColor(R.color.color_ff333333));
        // 设置输入框提示文字颜色
        this.setHintTextColor(getResources().getColor(R.color.color_98757575));
        // The size is in sp, the default unit of setTextSize(float).
        this.setTextSize(14);
        this.setSingleLine();
        // 设置输入框背景
        if (getBackground() != null) {
            // The underline selector replaces the background only when the view already has one,
            // so a null background stays null.
            this.setBackgroundResource(R.drawable.et_underline_selector);
        }
        //设置输入框左边距
        this.setPadding(AutoUtils.getPercentWidthSize(24), 0, 0, 0);

        // 获取EditText的DrawableRight
        mToggleDrawable = this.getCompoundDrawables()[2];
        if (mToggleDrawable == null) {
            mToggleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.register_icon_eyes_empty);
        }

        mToggleDrawable.setBounds(0, 0, mToggleDrawable.getIntrinsicWidth(),
                mToggleDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setToggleIconVisible(false);
        /**
         * 设置焦点改变的监听
         */
        this.setOnFocusChangeListener(this);
        /**
         * 设置输入框里面内容发生改变的监听
         */
        this.addTextChangedListener(this);
    }

    private void showPwd() {
        mToggleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.register_icon_open_eyes);
        mToggleDrawable.setBounds(0, 0, mToggleDrawable.getIntrinsicWidth(),
                mToggleDrawable.getIntrinsicHeight());

        // 明文显示
        this.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // 重新绘制
        this.postInvalidate();
        // 光标移到末尾
        CharSequence charSequence = this.getText();
        if (charSequence != null) {
            // The cast holds because an EditText's text is Editable, which extends Spannable.
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
        isShow = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The tap area spans the icon's width and ends at the right padding edge. Example:
                // width 600, right padding 0 (set by init), icon 40 wide: x from 560 to 600
                // counts, and the midpoint below is 580.
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - mToggleDrawable
                        .getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                //单击
                if (touchable) {
                    // 图标中线的横坐标：左半边清空，右半边切换明暗文
                    int right = getWidth() - getPaddingRight() - mToggleDrawable.getIntrinsicWidth() / 2;
                    // Left of the midpoint the text is cleared and the event still goes to super.
                    // At or past the midpoint the mode flips, the icon is refreshed and the event
                    // is consumed.
                    if (event.getX() < right) {
                        this.setText("");
                    } else {
                        if (isShow) {
                            showPwd();
                        } else {
                            hidePwd();
                        }
                        // Reinstalls the icon so that the drawable just loaded by showPwd or
                        // hidePwd is the one shown.
                        setToggleIconVisible(getText().length() > 0);
                        return true;
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(3));
    }

    public void setToggleIconVisible(boolean visible) {
        if (!visible) {
            // Hiding the icon also masks the text and resets isShow, so a hidden icon never leaves
            // the password in plain view.
            hidePwd();
        }
        Drawable hiddenPasswordDrawable = null;
        if (visible) {
            hiddenPasswordDrawable = mToggleDrawable;
        }
        // Keeps the left, top and bottom drawables and replaces only the right one.
        this.setCompoundDrawables(this.getCompoundDrawables()[0],
                this.getCompoundDrawables()[1],
                hiddenPasswordDrawable,
                this.getCompoundDrawables()[3]);
    }

    public Animation shakeAnimation(int CycleTimes) {
        // CycleInterpolator follows a sine, so the 10 px translation swings both ways, reaching
        // about 10 px left and right of the start, CycleTimes times within 500 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(500);
        return translateAnimation;
    }
}
