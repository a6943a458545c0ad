/*
 * Loads the user's favourite albums of one type from VodDao and drives their edit mode: per-item
 * checks, select-all and deletion of the checked albums. Selection state lives in the view's
 * Boolean list, whose indexes match the shown albums, while this class keeps selectedCount
 * alongside it. Every method that changes the list also updates the count. loadFavorites must run
 * first so initCheckList sizes the selection list to the loaded albums, and delete-button changes
 * are announced through EventBus with FavDeleteBtnHideEvent.
 */
package com.fenrelia.evvorix.presenter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fenrelia.evvorix.bean.event.FavDeleteBtnHideEvent;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mine.album.CollectionFragment;
import com.fenrelia.evvorix.mvp.contract.page.AlbumEditContract;
import com.fenrelia.rx.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public final class FavoritePresenter implements AlbumEditContract.AlbumEditPresenter {
    private final AlbumEditContract.AlbumEditView view;
    private final BaseFragment fragment;
    private final VodDao vodDao;
    /**
     * Number of true entries in the view's selection list, kept by hand: reset by initCheckList,
     * toggleSelectAll and deleteSelected, and stepped by setItemChecked.
     */
    private int selectedCount;

    @Inject
    public FavoritePresenter(BaseFragment frag, AlbumEditContract.AlbumEditView view, VodDao vodDao) {
        this.fragment = frag;
        this.view = view;
        this.vodDao = vodDao;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Callers must pass a state that differs from the current one, since the count is stepped
     * rather than recounted. Afterwards showLoading is called when no entry is false and showEmpty
     * otherwise; with three albums and two already checked, checking the third gives count 3 and
     * showLoading. When the cover lookup returns null, only the list and count change.
     */
    public void setItemChecked(int position, boolean isChecked) {
        selectedCount = isChecked ? selectedCount + 1 : selectedCount - 1;
        view.getSelectionStates().set(position, isChecked);
        if (!view.getSelectionStates().contains(false)) {
            view.showLoading();
        } else {
            view.showEmpty();
        }
        view.showSelectedCount(selectedCount);
        ImageView cover = view.getCoverView(position);
        if (cover != null) {
            cover.setSelected(isChecked);
        }
    }

    /**
     * enterType picks the album type: the video and topic types map to their Album constants,
     * while the other type or any unmatched value leaves 0.
     */
    public void loadFavorites(String enterType) {
        // holds the album type read by the query below
        class AlbumType {
            int value = 0;
        }

        // A holder object is used because the anonymous Callable can only capture an effectively
        // final local, while the value is set in the branches below.
        AlbumType dbType = new AlbumType();

        if (TextUtils.equals(enterType, CollectionFragment.Companion.getFavVideoType())) {
            dbType.value = Album.Companion.getDB_FAV_VIDEO();
        } else if (TextUtils.equals(enterType, CollectionFragment.Companion.getFavTopicType())) {
            dbType.value = Album.Companion.getDB_FAV_TOPIC();
        } else if (TextUtils.equals(enterType, CollectionFragment.Companion.getFavOtherType())) {
            // album type stays 0
        }

        // The query, sorted by saveTime descending, runs through RxSchedulers' computation
        // transformer; query errors go to ErrorLogAction and only print a stack trace.
        Observable
                .fromCallable(new Callable<List<? extends Album>>() {
                    @Override
                    public List<Album> call() {
                        return getVodDao().queryAllAlbumByType(dbType.value, "saveTime", "DESC");
                    }
                })
                .compose(RxSchedulers.computationTransformer())
                .subscribe(new Action1<List<? extends Album>>() {
                    @Override
                    public void call(List<? extends Album> list) {
                        // The delete-button event is posted only while the fragment's user-visible
                        // hint is true. An empty result leaves the existing selection list
                        // untouched and shows the empty view.
                        BaseFragment fragment1 = getFragment();

                        if (fragment1.getUserVisibleHint()) {
                            postDeleteBtnEvent(list);
                        }
                        if (!list.isEmpty()) {
                            getView().showAlbums(list);
                            // The selection list is rebuilt to the new list size, so the indexes
                            // match the shown albums.
                            initCheckListFor(FavoritePresenter.this, list);
                            getView().hideEmptyView();
                        } else {
                            getView().showEmptyView();
                        }
                    }
                }, ErrorLogAction.INSTANCE);
    }

    /**
     * Static entry used from the subscriber in loadFavorites to rebuild the selection list.
     */
    public static final void initCheckListFor(FavoritePresenter presenter, List<? extends Album> list) {
        presenter.initCheckList(list);
    }

    /**
     * Replaces the selection list with one false per album and zeroes the count; for 4 albums the
     * list becomes false, false, false, false.
     */
    private final void initCheckList(List<? extends Album> list) {
        view.getSelectionStates().clear();

        int itemSize = list.size();
        for (int i = 0; i < itemSize; i++) {
            view.getSelectionStates().add(false);
        }
        selectedCount = 0;
    }

    /**
     * Posts the tag fav_hide_show_btn with 0 for an empty list and 1 otherwise; deleteSelected
     * posts 0 or 2 with the same tag.
     */
    public void postDeleteBtnEvent(List<? extends Album> list) {
        if (list.isEmpty()) {
            EventBus.getDefault().post(new FavDeleteBtnHideEvent("fav_hide_show_btn", 0));
        } else {
            EventBus.getDefault().post(new FavDeleteBtnHideEvent("fav_hide_show_btn", 1));
        }
    }

    /**
     * Any unchecked entry makes this a select-all: every entry becomes true, showLoading is called
     * and the count becomes the list size. Otherwise every entry becomes false, showEmpty is
     * called and the count is 0. An empty list has no false entry, so it takes the clear branch
     * and shows 0.
     */
    public void toggleSelectAll() {
        if (view.getSelectionStates().contains(false)) {
            view.showLoading();
            int size = view.getSelectionStates().size();
            for (int i = 0; i < size; i++) {
                view.getSelectionStates().set(i, true);
            }
            selectedCount = view.getSelectionStates().size();
        } else {
            view.showEmpty();
            int size = view.getSelectionStates().size();
            for (int i = 0; i < size; i++) {
                view.getSelectionStates().set(i, false);
            }
            selectedCount = 0;
        }
        view.refreshView();
        view.showSelectedCount(selectedCount);
    }

    /**
     * Walks the selection list from the end so removing an entry does not shift the indexes still
     * to visit; for checks true, false, true, index 2 goes first, then index 0. Each checked
     * album's content id is read before removeItem, because the album at that index changes after
     * removal.
     */
    public void deleteSelected() {
        for (int position = view.getSelectionStates().size() - 1; position >= 0; position--) {
            boolean checked = view.getSelectionStates().get(position);
            if (checked) {
                String contentId;
                int albumType;
                String label = view.getLabel();
                // Video and topic albums are deleted from VodDao with their album type; other-type
                // albums are only removed from the view.
                if (TextUtils.equals(label, CollectionFragment.Companion.getFavVideoType())) {
                    VodDao vodDao2 = this.vodDao;
                    contentId = view.getAlbum(position).getContentId();
                    albumType = Album.Companion.getDB_FAV_VIDEO();
                    vodDao2.deleteByAlbum(contentId, albumType);
                } else if (TextUtils.equals(label, CollectionFragment.Companion.getFavTopicType())) {
                    VodDao vodDao3 = this.vodDao;
                    contentId = view.getAlbum(position).getContentId();
                    albumType = Album.Companion.getDB_FAV_TOPIC();
                    vodDao3.deleteByAlbum(contentId, albumType);
                } else if (TextUtils.equals(label, CollectionFragment.Companion.getFavOtherType())) {
                    // nothing stored for this type
                }
                view.removeItem(position);
                view.getSelectionStates().remove(position);
                view.refreshView();
            }
        }
        // The empty view is toggled from the albums that remain after the loop.
        if (!view.getAlbums().isEmpty()) {
            view.hideEmptyView();
        } else {
            view.showEmptyView();
        }

        // Only when albums remain are the edit bar hidden, editing turned off and the count reset;
        // when none remain, only the event with 0 is posted.
        if (view.getAlbums().isEmpty()) {
            EventBus.getDefault().post(new FavDeleteBtnHideEvent("fav_hide_show_btn", 0));
        } else {
            EventBus.getDefault().post(new FavDeleteBtnHideEvent("fav_hide_show_btn", 2));
            view.setEditBarVisibility(View.GONE);
            view.setEditable(false);
            selectedCount = 0;
            view.showSelectedCount(selectedCount);
        }
    }

    /**
     * Accessors used by the anonymous callbacks in loadFavorites.
     */
    public final BaseFragment getFragment() {
        return fragment;
    }

    public final AlbumEditContract.AlbumEditView getView() {
        return view;
    }

    public final VodDao getVodDao() {
        return vodDao;
    }
}
