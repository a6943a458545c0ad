package com.fenrelia.evvorix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 包名： com.fenrelia.evvorix.view
 * 描述： 消息布局
 */

public final class MsgItemView extends AutoLinearLayout {

    private int mode = -1;

    public void setUnReadNum(int num){
        if(num>0){
            if(mode==0){
                TextView userFlagView = (TextView) findViewById(R.id.userFlagView);
                userFlagView.setVisibility(View.VISIBLE);
                View systemFlagView = findViewById(R.id.systemFlagView);
                systemFlagView.setVisibility(View.GONE);
                TextView userFlagView2 = (TextView) findViewById(R.id.userFlagView);
                userFlagView2.setText("+" + num);
            }else {
                TextView userFlagView = (TextView) findViewById(R.id.userFlagView);
                userFlagView.setVisibility(View.GONE);
                View systemFlagView = findViewById(R.id.systemFlagView);
                systemFlagView.setVisibility(View.VISIBLE);

            }
        }else {
            TextView userFlagView = (TextView) findViewById(R.id.userFlagView);
            userFlagView.setVisibility(View.GONE);
            View systemFlagView = findViewById(R.id.systemFlagView);
            systemFlagView.setVisibility(View.GONE);
        }
    }

    public MsgItemView(Context context) {
        this(context, null, 0);
    }

    public MsgItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_msg_view, (ViewGroup) this);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MsgItem, 0, 0);
        String title = a.getString(2);
        Drawable drawable = a.getDrawable(0);
        mode = a.getInt(1,0);
        a.recycle();
        //设置消息标题
        TextView titleView = (TextView) findViewById(R.id.titleView);
        titleView.setText(title);

        RoundedImageView msgImgView = (RoundedImageView) findViewById(R.id.msgImgView);
        msgImgView.setImageDrawable(drawable);

        //判断消息类型
        if (mode == 0) {
            //用户消息
            TextView userFlagView = (TextView) findViewById(R.id.userFlagView);
            userFlagView.setVisibility(View.VISIBLE);
            View systemFlag = findViewById(R.id.systemFlagView);
            systemFlag.setVisibility(View.GONE);
        } else {
            //系统消息
            TextView userFlagView = (TextView) findViewById(R.id.userFlagView);
            userFlagView.setVisibility(View.GONE);
            View userFlag = findViewById(R.id.systemFlagView);
            userFlag.setVisibility(View.VISIBLE);
        }
    }
}
