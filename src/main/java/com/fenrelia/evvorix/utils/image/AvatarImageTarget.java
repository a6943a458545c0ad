/*
 * Glide bitmap target that shows a loaded avatar in an ImageView. On success it shows the bitmap
 * and clears the temporary avatar held by MemberInfo.INSTANCE. On failure it shows that temporary
 * avatar if one is set, and otherwise the placeholder resource.
 */
package com.fenrelia.evvorix.utils.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fenrelia.evvorix.bean.MemberInfo;

public final class AvatarImageTarget extends SimpleTarget<Bitmap> {

    final ImageView imageView;
    final int placeholderRes;

    /**
     * The width and height are handed to SimpleTarget as the size Glide loads at; ImageLoader
     * passes 50 by 50.
     */
    AvatarImageTarget(ImageView iv, int placeHolder, int width, int height) {
        super(width, height);
        this.imageView = iv;
        this.placeholderRes = placeHolder;
    }

    public void showBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        // Both checks throw when their argument is null, so this must only be called with a real
        // bitmap and animation.
        Intrinsics.checkParameterIsNotNull(glideAnimation, "glideAnimation");
        this.imageView.setImageBitmap(resource);
        // Once a real bitmap is shown, the temporary avatar is dropped, so later failures fall
        // back to the placeholder.
        MemberInfo.INSTANCE.setTempAvatar((Drawable) null);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        if (MemberInfo.INSTANCE.getTempAvatar() != null)
            this.imageView.setImageDrawable(MemberInfo.INSTANCE.getTempAvatar());
        else
            this.imageView.setImageResource(placeholderRes);
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        showBitmap(resource, glideAnimation);
    }

}
