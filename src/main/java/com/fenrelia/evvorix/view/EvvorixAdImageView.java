/*
 * A frame layout that stays hidden until showAd is given a bitmap, then shows it in an inflated
 * image view. The inflated close icon hides the whole view again, and each later showAd call makes
 * it visible with the new image.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fenrelia.evvorix.R;
import com.zhy.autolayout.AutoFrameLayout;

public final class EvvorixAdImageView extends AutoFrameLayout {

    public EvvorixAdImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Starts hidden so that nothing, not even the close icon, shows before an image is
        // supplied.
        setVisibility(View.GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_evvorix_ad_image, this);
        ((ImageView) findViewById(R.id.mImageClose)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                setVisibility(View.GONE);
            }
        });
    }

    public final void showAd(Bitmap bitmap) {
        setVisibility(View.VISIBLE);
        ImageView mImgAd = (ImageView) findViewById(R.id.mImgAd);
        mImgAd.setImageBitmap(bitmap);
    }
}
