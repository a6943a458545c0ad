/*
 * Shows favourited albums with a cover, a title and, in edit mode, a check box. The selection
 * flags live in checkedStates, a list supplied by the caller and indexed by adapter position,
 * which this adapter only reads. Edit mode and the item-action listener come from
 * CollectionFragment.CollectionAdapter. A click either opens the album or asks the listener to
 * flip its check state.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.mine.album.CollectionFragment;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.image.ImageLoader;

import java.util.List;

public final class FavoriteAlbumAdapter extends CollectionFragment.CollectionAdapter {

    /**
     * Must hold one entry for every adapter position, because both binding and clicks call get
     * with the holder's position.
     */
    private final List<Boolean> checkedStates;
    public final List<Boolean> getCheckedStates() {
        return this.checkedStates;
    }

    /**
     * The list is kept by reference, so the caller's later changes to it are seen on the next bind
     * or click.
     */
    public FavoriteAlbumAdapter(List listCheck) {
        super(R.layout.item_hot_fav, null);
        this.checkedStates = listCheck;
    }

    protected void bindAlbum(final BaseViewHolder helper, final Album item) {
        helper.setText(R.id.itemVideoTitle, NavigationUtils.firstNonEmpty(item.getAlias(), item.getName()));
        ImageView imgCover = (ImageView) helper.getView(R.id.itemVideoPoster);
        // The check box is an ImageView, so its checked look is driven by setSelected, not by a
        // checkable state.
        ImageView checkBox = (ImageView) helper.getView(com.fenrelia.evvorix.R.id.itemCheckbox);
        // VISIBLE with the stored check state in edit mode, GONE otherwise.
        if (isEditMode()) {
            checkBox.setVisibility(View.VISIBLE);
            // The stored flag is read at bind time; if the flag changes, the row shows it only
            // after it is bound again.
            checkBox.setSelected(checkedStates.get(helper.getAdapterPosition()).booleanValue());
        } else {
            checkBox.setVisibility(View.GONE);
        }
        View convertView = helper.getConvertView();
        Context context = convertView.getContext();
        String posterUrl = item.getPosterUrl();
        ImageLoader.INSTANCE.loadImage(context, posterUrl, imgCover, R.drawable.bg_banner_default);
        // A fresh listener is set on every bind so that it captures the current item and holder.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Outside edit mode the click means "open": only onItemClick is reported.
                if (!isEditMode()) {
                    CollectionFragment.OnItemActionListener onItemActionListener = getOnItemActionListener();
                    if (onItemActionListener != null) {
                        onItemActionListener.onItemClick(item);
                    }
                } else if (getCheckedStates().get(helper.getAdapterPosition()).booleanValue()) {
                    CollectionFragment.OnItemActionListener onItemActionListener2 = getOnItemActionListener();
                    if (onItemActionListener2 != null) {
                        onItemActionListener2.onItemCheckChanged(helper.getAdapterPosition(), false);
                    }
                } else {
                    CollectionFragment.OnItemActionListener onItemActionListener3 = getOnItemActionListener();
                    if (onItemActionListener3 != null) {
                        onItemActionListener3.onItemCheckChanged(helper.getAdapterPosition(), true);
                    }
                }
            }
        });
    }

    /**
     * The parent adapter passes untyped items, so each one is cast to Album; any other type throws
     * ClassCastException.
     */
    @Override
    public void convert(BaseViewHolder bvh, Object album) {
        bindAlbum(bvh, (Album) album);
    }
}
