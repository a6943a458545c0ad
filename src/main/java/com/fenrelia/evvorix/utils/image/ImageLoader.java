/*
 * Singleton that starts Glide loads into ImageViews, each with full disk caching. loadCircleAvatar
 * crops a bitmap to a circle and hands it to AvatarImageTarget at 50 by 50, with the default
 * avatar as placeholder and error image. loadImage loads directly into the view without animation.
 * loadImageWithPlaceholder hands a bitmap to ResourceImageTarget, which sets the placeholder
 * itself on failure.
 */
package com.fenrelia.evvorix.utils.image;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.utils.transform.CircleCropTransformation;

public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public final void loadCircleAvatar(Context context, String imagePath, ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");

        int placeholderId = R.drawable.icon_default_avatar;

        Glide.with(context).load(imagePath).asBitmap()
                .transform(new CircleCropTransformation(context))
                .error(placeholderId).placeholder(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new AvatarImageTarget(imageView, placeholderId, 50, 50));
    }

    public final void loadImage(Context context, String imagePath, ImageView imageView, int placeholderId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        RequestManager mRequestManager = Glide.with(context);
        DrawableRequestBuilder<String> builder;
        // -1 means no placeholder or error image
        if (placeholderId == -1) {
            // skipMemoryCache(false) keeps the memory cache in use alongside the disk cache set
            // below.
            builder = mRequestManager.load(imagePath).dontAnimate().skipMemoryCache(false);
        } else {
            builder = mRequestManager.load(imagePath).error(placeholderId).dontAnimate().skipMemoryCache(false).placeholder(placeholderId);
        }
        // Disk caching is added after the branch, so it applies to both builders.
        builder.diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public final void loadImageWithPlaceholder(Context context, String imagePath, ImageView imageView, int placeholderId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        RequestManager mRequestManager = Glide.with(context);
        // Here placeholderId is used as given, with no -1 case as in loadImage.
        mRequestManager.load(imagePath).asBitmap()
                .error(placeholderId).placeholder(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new ResourceImageTarget(imageView, placeholderId));

    }
}
