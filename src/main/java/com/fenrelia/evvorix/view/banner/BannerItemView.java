/*
 * Builds one banner page by inflating the item layout into itself. The image, title and
 * description views are exposed as public fields for callers to fill. Both constructors end in the
 * two-argument one, so inflation and the side padding happen exactly once whichever constructor is
 * used.
 */
package com.fenrelia.evvorix.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.EvvorixDescView;
import com.fenrelia.evvorix.view.EvvorixMultifunImageView;
import com.fenrelia.evvorix.view.EvvorixTitleView;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class BannerItemView extends AutoRelativeLayout {

    public EvvorixMultifunImageView mImg;
    public EvvorixTitleView mTextTitle;
    public EvvorixDescView mTextDescribe;

    public BannerItemView(Context context) {
        this(context, null);
    }

    public BannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this layout makes the inflated children its own, so the lookups below
        // search inside this view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_banner_item, this, true);
        this.mImg = (EvvorixMultifunImageView) view.findViewById(R.id.evvorixMultifunImageView);
        this.mTextTitle = (EvvorixTitleView) view.findViewById(R.id.item_title);
        this.mTextDescribe = (EvvorixDescView) view.findViewById(R.id.item_describe);
        // 16 is a design-width unit that AutoUtils scales to the screen width. It is applied to
        // the left and right sides only.
        int padding = AutoUtils.getPercentWidthSize(16);
        setPadding(padding, 0, padding, 0);
    }

}
