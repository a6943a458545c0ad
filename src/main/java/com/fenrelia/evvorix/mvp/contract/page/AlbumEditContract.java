/*
 * Defines the view and presenter interfaces for an album editing screen. Besides showing albums,
 * loading and empty states, the view exposes its list contents, per-position cover views and
 * selection states, and can toggle edit mode, remove an item and show how many items are selected.
 */
package com.fenrelia.evvorix.mvp.contract.page;

import android.widget.ImageView;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;
import com.fenrelia.evvorix.db.Album;

import java.util.ArrayList;
import java.util.List;

public final class AlbumEditContract {

    public interface AlbumEditView extends PresenterAware<AlbumEditPresenter>{
        void showEmpty();

        void showEmptyView();

        void setEditBarVisibility(int visibility);

        void refreshView();

        void setEditable(boolean state);

        void hideEmptyView();

        void selectAll2();

        /**
         * Positions refer to the same index space as getAlbum and removeItem.
         */
        ImageView getCoverView(int position);

        void removeItem(int position);

        void showSelectedCount(int count);

        /**
         * Returns one Boolean per shown item, matched to album positions by index.
         */
        ArrayList<Boolean> getSelectionStates();

        void showAlbums(List<? extends Album> mAlbums);

        void showLoading();

        Album getAlbum(int position);

        List<Album> getAlbums();

        String getLabel();

    }

    public interface AlbumEditPresenter extends BaseView{
    }
}
