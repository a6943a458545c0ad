/*
 * Defines the view and presenter interfaces for an album list screen. The view is typed to its
 * presenter through PresenterAware and is asked either to show a loading state or to show a list
 * of albums.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;
import com.fenrelia.evvorix.db.Album;

import java.util.List;

public final class AlbumListContract {

    public interface AlbumListView extends PresenterAware<AlbumListPresenter>{

        /**
         * The wildcard lets a presenter pass a list of any Album subtype without copying it into a
         * List<Album>.
         */
        void showAlbums(List<? extends Album> mAlbums);

        void showLoading();

    }

    public interface AlbumListPresenter extends BaseView{

    }
}
