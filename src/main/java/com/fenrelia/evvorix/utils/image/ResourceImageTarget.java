/*
 * Glide bitmap target that shows a loaded bitmap in an ImageView and falls back to a placeholder
 * resource when loading fails. Unlike AvatarImageTarget, it reads and clears no shared state.
 */
package com.fenrelia.evvorix.utils.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public final class ResourceImageTarget extends SimpleTarget<Bitmap> {

   final ImageView imageView;
   final int placeholderRes;

   /**
    * No size is passed to SimpleTarget here, unlike AvatarImageTarget, which passes an explicit
    * width and height.
    */
   ResourceImageTarget(ImageView iv, int placeHolder) {
      this.imageView = iv;
      this.placeholderRes = placeHolder;
   }

   public void showBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
      Intrinsics.checkParameterIsNotNull(resource, "resource");
      Intrinsics.checkParameterIsNotNull(glideAnimation, "glideAnimation");
      this.imageView.setImageBitmap(resource);
   }

   @Override
   public void onLoadFailed(Exception e, Drawable errorDrawable) {
      super.onLoadFailed(e, errorDrawable);
      // The placeholder is set after the superclass has handled the failure, so this image is what
      // the view is left showing.
      this.imageView.setImageResource(placeholderRes);
   }

   @Override
   public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
      showBitmap(resource, glideAnimation);
   }

}
