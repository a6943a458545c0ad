/*
 * Shows the album history as a three-column grid. A lazily built per-screen component, created
 * from the application component with this activity as the AlbumListView, injects HistoryPresenter
 * through injectPresenter. initView then wires the RecyclerView to its RecordAdapter and asks the
 * presenter to load history; album lists are pushed into the adapter through showAlbums. Tapping
 * an album starts playback from history, and an UpdateRecordAtyEvent from EventBus triggers
 * another load.
 */
package com.fenrelia.evvorix.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.RecordAdapter;
import com.fenrelia.evvorix.base.view.BaseView;
import com.fenrelia.evvorix.bean.event.UpdateRecordAtyEvent;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.di.component.RecordsComponent;
import com.fenrelia.evvorix.di.module.RecordsModule;
import com.fenrelia.evvorix.mvp.contract.AlbumListContract;
import com.fenrelia.evvorix.presenter.HistoryPresenter;
import com.fenrelia.evvorix.utils.NavigationUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * desc   : 历史记录
 */
public final class RecordsAty extends BaseActivity2 implements AlbumListContract.AlbumListView {
    
    static final kotlin.reflect.KProperty[] delegates = {(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecordsAty.class), "mComponent", "getMComponent()Lcom/fenrelia/evvorix/dagger/component/RecordsAtyComponent;"))};
    /**
     * Map from view id to View, filled by findCachedViewById and created on the first lookup.
     */
    private HashMap viewCache;
    /**
     * desc   : 控制器层
     */
    public HistoryPresenter presenter;
    
    /**
     * Lazy holder for the screen's component, built on the first getComponent call and reused
     * afterwards.
     */
    private final kotlin.Lazy componentHolder;
    /**
     * Starts with an empty list so the grid has an adapter before any history arrives; showAlbums
     * later replaces its albums.
     */
    private RecordAdapter adapter = new RecordAdapter((Context) this, new ArrayList<>());
    
    public void attachPresenterView(AlbumListContract.AlbumListPresenter albumListPresenter) {
        // Only rejects a null argument and stores nothing; the presenter used here comes from
        // injectPresenter.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(albumListPresenter, "presenter");
    }
    
    public HistoryPresenter getPresenter() {
        HistoryPresenter historyPresenter = this.presenter;
        // Throws UninitializedPropertyAccessException if called before initInjection has run the
        // component.
        if (historyPresenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return historyPresenter;
    }
    
    public RecordsComponent getComponent() {
        return (RecordsComponent) this.componentHolder.getValue();
    }
    
    @Inject
    public void injectPresenter(HistoryPresenter historyPresenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(historyPresenter, "<set-?>");
        presenter = historyPresenter;
    }
    
    /**
     * Sticky subscription: when this object registers, EventBus hands over the latest posted
     * UpdateRecordAtyEvent even if it was posted earlier, so a change made while the screen was
     * not registered still causes a reload.
     */
    @Subscribe(sticky = true)
    public final void updateRecord(UpdateRecordAtyEvent updateRecordAtyEvent) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(updateRecordAtyEvent, "event");
        // Goes through getPresenter, so an event handled before injection throws instead of
        // loading.
        getPresenter().loadHistory();
    }
    
    @Override
    public void initInjection() {
        getComponent().inject(this);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.aty_records;
    }
    
    @Override
    public void initView() {
        // No span-size lookup is set, so each record fills one of three columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.mRecyclerRecord);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mRecyclerRecord");
        recyclerView.setLayoutManager(layoutManager);
        recyclerView = (RecyclerView) findCachedViewById(R.id.mRecyclerRecord);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mRecyclerRecord");
        recyclerView.setAdapter(adapter);
        RecordAdapter.RecordClickListener clickListener = new RecordAdapter.RecordClickListener() {
            @Override
            public void onItemClick(Album album, int i) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(album, "album");
                // Opens playback for the tapped album through the history route; the position
                // argument is not used.
                NavigationUtils.startPlayFromHistory(RecordsAty.this, album);
            }
        };
        adapter.setListener(clickListener);
        // The adapter and listener are already in place before history is requested; this needs
        // injection to have run, because getPresenter throws otherwise.
        getPresenter().loadHistory();
    }
    
    /**
     * Only registers the lazy component loader; it does not run until getComponent is first
     * called.
     */
    public RecordsAty() {
        class RecordsComponentLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            RecordsComponentLoader() {
                super(0);
            }
            
            public final RecordsComponent a() {
                // Passes this activity into RecordsModule as the AlbumListView, so the
                // subcomponent can supply this screen wherever that view type is needed.
                return getAppComponent().getRecordsSubcomponent().module(new RecordsModule((AlbumListContract.AlbumListView) RecordsAty.this)).build();
            }
            
            @Override
            public Object invoke() {
                return a();
            }
        }
        componentHolder = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new RecordsComponentLoader());
    }
    
    @Override
    public Object getComponentObject() {
        return getComponent();
    }
    
    @Override
    public void setPresenter(AlbumListContract.AlbumListPresenter obj) {
        attachPresenterView(obj);
    }
    
    @Override
    public BaseView getBasePresenter() {
        // Goes through getPresenter, so it throws in the same way before injection has run.
        return (BaseView) getPresenter();
    }
    
    @Override
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
    
    public void reloadData() {
        reload();
    }
    
    @Override
    public void showAlbums(List<? extends Album> list) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "list");
        // Hands the whole list to the adapter through an unchecked cast to List<Album>, replacing
        // what the grid showed.
        adapter.setAlbums((List<Album>) list);
    }
    
    @Override
    public void showLoading() {
    }
}
