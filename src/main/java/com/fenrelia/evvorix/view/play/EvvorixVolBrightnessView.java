/*
 * A gesture feedback overlay built from the evvorix_vol_brightness layout. setBackground chooses
 * one of four backgrounds for the contentVIew container, shows or hides the operationTip text, and
 * makes the whole view visible. setProgress and setProgressText then fill in the bar and the tip,
 * and hideView takes the overlay away. No child is cached, so each call finds its views by id
 * again. Among the shown methods only setBackground makes the view visible.
 */
package com.fenrelia.evvorix.view.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.SCCustomTextView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 用户拖动时，提示用户当前调节的值
 */
public final class EvvorixVolBrightnessView extends AutoLinearLayout  {

    /**
     * The four kinds of adjustment setBackground can show: volume and brightness hide the tip
     * text, while forward and speed show it.
     */
    public enum Type {
        volume, brightness, forward, speed
    }

    public EvvorixVolBrightnessView(Context context) {
        this(context, null);
    }

    public EvvorixVolBrightnessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvvorixVolBrightnessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's children directly, so later
        // findViewById calls resolve inside this view.
        LayoutInflater.from(context).inflate(R.layout.evvorix_vol_brightness, this);
    }

    /**
     * 隐藏视图
     */
    public final void hideView() {
        // GONE rather than INVISIBLE, so the hidden overlay also gives up its layout space.
        setVisibility(View.GONE);
    }

    /**
     * 设置显示的提示类型（音量、亮度、快进或速度）
     * @param source 提示类型
     */
    public final void setBackground(Type source) {
        // A null source throws a NullPointerException here, because a switch on an enum reads its
        // ordinal.
        switch (source){
            case volume:
                ((AutoRelativeLayout) findViewById(R.id.contentVIew)).setBackgroundResource(R.drawable.bg_video_volumn);
                SCCustomTextView volumn = (SCCustomTextView) findViewById(R.id.operationTip);
                // Volume is shown by the bar alone, so the seek-time tip stays hidden.
                volumn.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                break;
            case brightness:
                ((AutoRelativeLayout) findViewById(R.id.contentVIew)).setBackgroundResource(R.drawable.bg_video_brightness);
                SCCustomTextView brightness = (SCCustomTextView) findViewById(R.id.operationTip);
                brightness.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                break;
            case forward:
                ((AutoRelativeLayout) findViewById(R.id.contentVIew)).setBackgroundResource(R.drawable.bg_video_foward);
                SCCustomTextView tip_forward = (SCCustomTextView) findViewById(R.id.operationTip);
                // Seeking shows the tip, so text set through setProgressText becomes visible.
                tip_forward.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
                break;
            case speed:
                ((AutoRelativeLayout) findViewById(R.id.contentVIew)).setBackgroundResource(R.drawable.bg_video_speed);
                SCCustomTextView speed = (SCCustomTextView) findViewById(R.id.operationTip);
                speed.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
                break;
            // None of the four current constants reaches this branch; a constant added later would
            // only make the view visible and keep the previous background and tip state.
            default:
                setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * 设置进度条进度
     * @param current 当前进度
     * @param total 最大进度
     */
    public final void setProgress(int current, int total) {
        // Both values go straight to the bar without scaling, so callers pass them in the same
        // unit, for example 30 and 100 for a bar three tenths full.
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setProgress(current);
        progressBar.setMax(total);
    }

    /**
     * 提示用户拖动快进或后退的时间
     * @param seekTime 快进或快退到的时间点
     */

    public final void setProgressText(String seekTime) {
        // This is the same operationTip view that setBackground toggles, so the text is seen only
        // after forward or speed was chosen.
        SCCustomTextView progressText = (SCCustomTextView) findViewById(R.id.operationTip);
        progressText.setText(seekTime);
    }
}
