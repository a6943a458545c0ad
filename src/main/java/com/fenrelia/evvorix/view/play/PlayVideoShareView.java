/*
 * A share panel built from the play_video_share layout. show stores six pieces of share data in
 * fields and makes the panel visible. dismiss hides it with GONE, and the cancel button calls
 * dismiss. The constructor inflates the layout before calling initView, because the listeners are
 * attached to children looked up by id inside that layout.
 */
package com.fenrelia.evvorix.view.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 点播界面分享视图
 */
public final class PlayVideoShareView extends AutoLinearLayout {
    /**
     * Share data written only by show, with values kept as passed; the constructor first sets each
     * field to an empty string.
     */
    private String pictureUrl;
    private String contentId;
    private String type;
    private String shareType;
    private String setInfoId;
    private String title;


    /**
     * 构造函数，初始化控件
     */
    public PlayVideoShareView(Context context) {
        this(context, null, 0);
    }


    public PlayVideoShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayVideoShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.play_video_share, this);
        // Must follow the inflate call: before it the share buttons are not children of this view,
        // so findViewById would return null and attaching a listener would throw.
        initView();
        // Set after initView without effect on it, since initView reads none of these fields.
        pictureUrl = "";
        contentId = "";
        type = "";
        shareType = "";
        setInfoId = "";
        title = "";
    }

    /**
     * 初始化视图，绑定事件监听器
     */
    private void initView() {
        ((AutoLinearLayout) findViewById(R.id.shareWeChat)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ((AutoLinearLayout) findViewById(R.id.shareWeFriends)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ((AutoLinearLayout) findViewById(R.id.shareWeBo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ((AutoLinearLayout) findViewById(R.id.shareFacebook)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ((AutoLinearLayout) findViewById(R.id.shareTwitter)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ((TextView) findViewById(R.id.shareCancel)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel only hides the panel; the stored share data stays until the next show
                // call overwrites it.
                dismiss();
            }
        });
    }


    /**
     * 隐藏视图
     */
    public final void dismiss() {
        // GONE, so the closed panel also frees its layout space.
        this.setVisibility(GONE);
    }

    /**
     * 展示视图
     * @param pictureUrl    图片地址
     * @param contentId     分享内容的id
     * @param type        分享业务类型
     * @param shareType   分享类型
     * @param setInfoId   子集id
     * @param title       标题
     */
    public final void show(String pictureUrl, String contentId, String type, String shareType, String setInfoId, String title) {
        // Stored without null checks, replacing the values from any earlier show call.
        this.pictureUrl = pictureUrl;
        this.contentId = contentId;
        this.type = type;
        this.shareType = shareType;
        this.setInfoId = setInfoId;
        this.title = title;
        // Visibility changes last, after every field has been filled.
        this.setVisibility(VISIBLE);
    }
}
