/*
 * Shows a list of UmengPush messages in a recycler and passes user actions to a
 * MsgCenterPresenter: item child clicks, checkbox toggles, select-all, edit mode, deleting checked
 * items and marking all read. The presenter writes back through the view methods showMessages,
 * showEmpty, clearMessages and getMessage. The adapter and the Dagger UserComponent are built
 * lazily on first use, and the component comes from the host activity's MsgCenterComponent.
 * inject() must run before any method reaches the presenter, because the presenter getter throws
 * until injectPresenter has set it. View lookups go through a cache that onDestroyView clears.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.UserInfoAdapter;
import com.fenrelia.evvorix.activity.MsgCenterAty;
import com.fenrelia.evvorix.base.view.BaseView;
import com.fenrelia.evvorix.di.component.MsgCenterComponent;
import com.fenrelia.evvorix.di.component.UserComponent;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.UserInfoItemFragModule;
import com.fenrelia.evvorix.db.UmengPush;
import com.fenrelia.evvorix.mvp.contract.page.MsgCenterContract;
import com.fenrelia.evvorix.mvp.presenter.page.MsgCenterPresenter;
import com.fenrelia.evvorix.view.EvvorixEmptyView;
import com.fenrelia.evvorix.view.EvvorixRecyclerView;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class UserInfoFragment extends BaseMvpFragment implements MsgCenterContract.MsgCenterView {

    /**
     * Maps a view id to the View found for it; it is created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * Property references naming the two lazily built values, adapter and mComponent.
     */
    static final kotlin.reflect.KProperty[] delegates = {(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserInfoFragment.class), "adapter", "getAdapter()Lcom/fenrelia/evvorix/adapter/UserInfoAdapter;")), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserInfoFragment.class), "mComponent", "getMComponent()Lcom/fenrelia/evvorix/di/component/UserComponent;"))};

    /**
     * Returns the injected presenter; before inject() has run it throws
     * UninitializedPropertyAccessException naming "mPresenter".
     */
    public MsgCenterPresenter getMsgCenterPresenter() {
        MsgCenterPresenter p = presenter;
        if (p == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return p;
    }

    /**
     * kotlin.lazy builds the adapter once, on the first getUserInfoAdapter call, and every later
     * call reuses that same instance.
     */
    private final kotlin.Lazy adapterLazy;
    public final UserInfoAdapter getUserInfoAdapter() {
        return (UserInfoAdapter) this.adapterLazy.getValue();
    }

    private MsgCenterAty.ItemActions listener;

    /**
     * Holds the fragment's UserComponent, built on first access and reused afterwards.
     */
    private final kotlin.Lazy componentLazy;
    public UserComponent getUserInfoComponent() {
        return (UserComponent) this.componentLazy.getValue();
    }

    /**
     * Set only by injectPresenter; it stays null until the injector runs.
     */
    public MsgCenterPresenter presenter;

    
    public UserInfoFragment() {
        class AdapterInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            AdapterInitializer() {
                super(0);
            }

            public final UserInfoAdapter create() {
                Context context = UserInfoFragment.this.getContext();
                // Throws if the fragment has no Context, so the adapter must first be requested
                // while the fragment is attached.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
                return new UserInfoAdapter(context);
            }

            @Override
            public Object invoke() {
                return create();
            }
        }


        adapterLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new AdapterInitializer());


        class ComponentInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ComponentInitializer() {
                super(0);
            }

            public final UserComponent create() {
                // Takes the host activity's MsgCenterComponent and builds the user subcomponent.
                // BaseFragmentModule gets this fragment, and UserInfoItemFragModule gets it as the
                // MsgCenterView.
                return getActivityComponent(MsgCenterComponent.class).getUserSubcomponent().setExtraModule(new BaseFragmentModule((BaseFragment) UserInfoFragment.this)).module(new UserInfoItemFragModule((MsgCenterContract.MsgCenterView) UserInfoFragment.this)).build();
            }

            @Override
            public Object invoke() {
                return create();
            }
        }


         componentLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new ComponentInitializer());
    }

    /**
     * Returns the injected presenter cast to BaseView; like every presenter access, it throws
     * before injection.
     */
    @Override
    public BaseView getPresenter() {
        return (BaseView) getMsgCenterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_user_info;
    }



    @Override
    public void initViews() {
        // A vertical layout that is not reversed, so the first message appears at the top.
        LinearLayoutManagerWrapper wrapper = new LinearLayoutManagerWrapper(getContext(), LinearLayoutManager.VERTICAL, false);

        EvvorixRecyclerView recycler = (EvvorixRecyclerView) findCachedView(R.id.recycler);
        // Throws if the recycler is not found, for example when the view hierarchy does not exist
        // yet.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler");
        recycler.setLayoutManager(wrapper);

        //绑定adapter
        getUserInfoAdapter().bindToRecyclerView((EvvorixRecyclerView)findCachedView(R.id.recycler));

        // Only the row position reaches the presenter; the clicked child view is ignored.
        getUserInfoAdapter().setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            getMsgCenterPresenter().onItemClick(position);
        });


        getUserInfoAdapter().setCheckListener(new UserInfoAdapter.CheckListener() {
            @Override
            public void onItemChecked(CompoundButton buttonView, boolean isChecked, int position) {
                // Records the new state on the UmengPush item itself, then reports it to the
                // presenter with the total item count (for example true and 5 for a five-row
                // list).
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(buttonView, "buttonView");
                UmengPush item = getUserInfoAdapter().getItem(position);
                item.setCheck(isChecked);

                getMsgCenterPresenter().onItemChecked(isChecked, getUserInfoAdapter().getData().size());
            }
        });
    }

    @Override
    public void inject() {
        // The first call here builds the component lazily; the component's inject then fills the
        // presenter through injectPresenter.
        getUserInfoComponent().inject(this);
    }

    @Override
    protected void lazyLoad() {
        if (isFragmentVisible() && !isLoaded()) {
        }
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * The first lookup of an id calls findViewById on the root and caches the result, and later
     * lookups of that id return the cached View. Without a root view it returns null and caches
     * nothing.
     */
    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return (View) null;
            }

            view = root.findViewById(id);
            // A null result is also stored, but the next get sees null and searches again.
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public UserInfoAdapter getMessageAdapter() {
        return getUserInfoAdapter();
    }

    @Override
    public MsgCenterAty.ItemActions getListener() {
        return listener;
    }


    public final void setAllChecked(boolean checked) {
       getMsgCenterPresenter().selectAll(checked);
    }

    public final void setEditMode(boolean edit) {
        getMsgCenterPresenter().setEditMode(edit);
    }

    @Override
    public Object getComponent() {
        return getUserInfoComponent();
    }

    @Override
    public void showEmpty() {
        // The adapter shows this NO_MSG empty view when its data is empty; it uses the activity as
        // its Context.
        getUserInfoAdapter().setEmptyView((View) (new EvvorixEmptyView((Context) getActivity(), EvvorixEmptyView.Type.NO_MSG)));
    }

    public void bindPresenter(MsgCenterContract.MsgCenterPresenter presenter) {
       kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    }

    @Override
    public void setPresenter(MsgCenterContract.MsgCenterPresenter presenter) {
        bindPresenter(presenter);
    }

    /**
     * Entry point for UserInfoFragment_MembersInjector; the null check rejects a missing presenter
     * before it is stored.
     */
    @Inject
    public void injectPresenter(MsgCenterPresenter presenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    public void setListener(MsgCenterAty.ItemActions itemActions) {
        listener = itemActions;
    }

    @Override
    public void showMessages(List<? extends UmengPush> list) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "list");
        // Replaces the adapter's whole list with the new messages.
        getUserInfoAdapter().setNewData((List<UmengPush>) list);
    }

    @Override
    public void clearMessages() {
        // Only redraws the rows from the adapter's current data; it does not empty the list
        // itself.
        getUserInfoAdapter().notifyDataSetChanged();
    }

    @Override
    public UmengPush getMessage(int position) {
        Object item = getUserInfoAdapter().getItem(position);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(item, "adapter.getItem(position)");
        return (UmengPush) item;
    }

    @Override
    public int getMessageCount() {
        List<UmengPush> data = getUserInfoAdapter().getData();
        // Returns 0 when the adapter holds no list.
        return data != null ? data.size() : 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the hierarchy is destroyed, so a recreated view never gets Views from the
        // old one.
        clearViewCache();
    }


    @Override
    public void onPause() {
        // onPageEnd runs before super.onPause and onPageStart runs after super.onResume, so the
        // two calls enclose the time the page is in the foreground.
        getMsgCenterPresenter().onPageEnd();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMsgCenterPresenter().onPageStart();
    }

    public final void reload() {
        // Asks the presenter to delete the checked messages.
        getMsgCenterPresenter().deleteChecked();
    }

    public final void loadUserInfo() {
        // Asks the presenter to mark every message read.
        getMsgCenterPresenter().markAllRead();
    }

}
