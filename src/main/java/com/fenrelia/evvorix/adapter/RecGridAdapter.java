/*
 * Binds ContentList items into grid cells that show a title and a poster. bindContent sets
 * text_title to the value NavigationUtils.firstNonEmpty picks from the column's alias and name. It
 * then subscribes to the item's shelve posters from PosterRepository, using ImageLoadAction to
 * draw each poster into img_title and ErrorImageAction to fall back to the default drawable.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.adapter.BaseListAdapter;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.image.PosterRepository;
import com.zhy.autolayout.utils.AutoUtils;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.home.ContentList;

public final class RecGridAdapter extends BaseListAdapter {
    public RecGridAdapter() {
        super(R.layout.adapter_rec_grid, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Items must be ContentList instances; any other type fails this cast.
        bindContent(baseViewHolder, (ContentList) obj);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // Scales the new cell's views with AutoLayout once, at creation, before any item is bound.
        AutoUtils.autoSize(baseViewHolder.convertView);
        Intrinsics.checkExpressionValueIsNotNull(baseViewHolder, "holder");
        return baseViewHolder;
    }

    protected void bindContent(BaseViewHolder baseViewHolder, ContentList contentList) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        Intrinsics.checkParameterIsNotNull(contentList, "item");
        ChildColumn column = contentList.getColumn();
        // When the item has no column, text_title is left as it was, so a recycled cell keeps its
        // previous title text.
        if (column != null) {
            baseViewHolder.setText(R.id.text_title, (CharSequence) NavigationUtils.firstNonEmpty(column.getAlias(), column.getName()));
        }
        View view = baseViewHolder.getView(R.id.img_title);
        Intrinsics.checkExpressionValueIsNotNull(view, "helper.getView(R.id.img_title)");
        // The same ImageView goes to both the success and the error action, so either outcome
        // lands in this cell.
        final ImageView imageView = (ImageView) view;
        PosterRepository.INSTANCE.getShelvePosters(contentList.getPosterList(), PosterRepository.INSTANCE.getPosterType())
                .subscribe(new ImageLoadAction( baseViewHolder,imageView), new ErrorImageAction( imageView));
    }



}
