/*
 * Binds home-page content items: a title view and a cover image that loads without blocking. The
 * cover comes from an Rx stream from PosterRepository. PosterLoadAction draws each poster the
 * stream emits, and PosterErrorAction puts a default picture in place on error.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.adapter.BaseListAdapter;
import com.fenrelia.evvorix.utils.image.PosterRepository;
import com.fenrelia.evvorix.view.EvvorixTitleView;

import kotlin.collections.CollectionsKt;
import rx.functions.Action1;

import swl.com.requestframe.entity.home.ContentList;

public final class HomeContentAdapter extends BaseListAdapter<ContentList, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, ContentList item) {
        bindContent(helper, item);
    }

    public HomeContentAdapter() {
        // Starts with an empty list; the data is supplied later through the base adapter.
        super(R.layout.item_home_frag_5_item, CollectionsKt.emptyList());
    }

    protected void bindContent(BaseViewHolder helper, ContentList item) {
        ((EvvorixTitleView) helper.getView(R.id.itemHomeTitle)).setText(item, false, true);
        View view = helper.getView(R.id.itemHomeCover);
        final ImageView cover = (ImageView) view;
        // The poster list is filtered by the repository's current poster type. Each emitted poster
        // is loaded into the same cover view, so if several are emitted, the last one loaded is
        // what stays visible.
        PosterRepository.INSTANCE.getShelvePosters(item.getPosterList(), PosterRepository.INSTANCE.getPosterType()).subscribe((Action1) new PosterLoadAction(helper, cover), (Action1) new PosterErrorAction(cover));
    }
}
