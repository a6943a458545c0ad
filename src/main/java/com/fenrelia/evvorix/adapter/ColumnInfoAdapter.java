/*
 * Binds ChildColumnList items into list rows that show only the column image. For each row,
 * bindColumn hides the score and name labels, then asks PosterRepository for the column's posters
 * of the current poster type and subscribes. Each emitted poster's file URL is loaded into
 * iv_columnImage through ImageLoader, and an error puts the placeholder in place through
 * ErrorColumnImageAction. The context given to the constructor is kept for those image loads, and
 * the anonymous subscriber reads it through contextOf.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.adapter.BaseListAdapter;
import com.fenrelia.evvorix.utils.image.ImageLoader;
import com.fenrelia.evvorix.utils.image.PosterRepository;
import com.zhy.autolayout.utils.AutoUtils;

import rx.functions.Action1;

import swl.com.requestframe.cyhd.response.ChildColumnList;
import swl.com.requestframe.cyhd.response.PosterList;

public final class ColumnInfoAdapter extends BaseListAdapter{
 /**
  * Context passed to ImageLoader for every poster load; the constructor rejects null through the
  * Kotlin intrinsic check before storing it.
  */
 private final Context context;

    public ColumnInfoAdapter(Context context) {
        super(R.layout.adapter_column_info_item, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Static accessor that lets the anonymous Action1 in bindColumn reach the private context
     * field.
     */
    public static final Context contextOf(ColumnInfoAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Every item is cast to ChildColumnList, so an item of any other type throws
        // ClassCastException here.
        bindColumn(baseViewHolder, (ChildColumnList) obj);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder=super.onCreateViewHolder(parent,viewType);
        // Scales the new row's views with AutoLayout once, when the holder is created, before any
        // item is bound to it.
        AutoUtils.autoSize(baseViewHolder.convertView);
        Intrinsics.checkExpressionValueIsNotNull(baseViewHolder, "holder");
        return baseViewHolder;
    }

    protected void bindColumn(final BaseViewHolder baseViewHolder, ChildColumnList subColumn) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        Intrinsics.checkParameterIsNotNull(subColumn, "item");
        // Both text labels are set to GONE on every bind, so a recycled row never shows them and
        // only the image remains.
        View view = baseViewHolder.getView(R.id.tv_columnScore);
        Intrinsics.checkExpressionValueIsNotNull(view, "helper.getView<TextView>(R.id.tv_columnScore)");
        ((TextView) view).setVisibility(View.GONE);
        View view2 = baseViewHolder.getView(R.id.tv_columnName);
        Intrinsics.checkExpressionValueIsNotNull(view2, "helper.getView<TextView>(R.id.tv_columnName)");
        ((TextView) view2).setVisibility(View.GONE);
        // No scheduler is applied here, so the subscriber runs on whatever thread the repository's
        // Observable emits on.
        PosterRepository.INSTANCE.getPosterList(subColumn.getPosterList(), PosterRepository.INSTANCE.getPosterType())
                .subscribe(new Action1<PosterList>() {
                    @Override
                    public void call(PosterList poster) {
                        Context mContext = contextOf(ColumnInfoAdapter.this);
                        Intrinsics.checkExpressionValueIsNotNull(poster, "poster");
                        String fileUrl = poster.getFileUrl();
                        View imageView = baseViewHolder.getView(R.id.iv_columnImage);
                        Intrinsics.checkExpressionValueIsNotNull(imageView, "helper.getView(R.id.iv_columnImage)");
                        ImageLoader.INSTANCE.loadImage(mContext, fileUrl, (ImageView) imageView, R.drawable.column_image_placeholder);
                    }
                },new ErrorColumnImageAction(baseViewHolder));
    }
}
