package com.fenrelia.evvorix.fragment;

import android.view.View;

import com.fenrelia.evvorix.dagger.HasComponent;

/**
 * Fragment基类: lazy loading (see the base module's BaseFragment) with a loaded-once flag, and the
 * hosting activity's component.
 */
public abstract class BaseFragment extends com.fenrelia.evvorix.base.fragment.BaseFragment {

    private boolean loaded;

    @Override
    protected void lazyLoad() {
        onLazyLoad();
    }

    protected void onLazyLoad() {
        loadData();
    }

    protected void loadData() {
    }

    /** Whether the first lazy load has run. */
    public boolean hasData() {
        return loaded;
    }

    public boolean isRefreshing() {
        return false;
    }

    public void stopRefreshing() {
    }

    public Object getComponentBase() {
        return null;
    }

    /**
     * The first lazy load sees isLoaded() false; every later one sees true.
     */
    @Override
    protected void loadIfReady() {
        super.loadIfReady();
        if (isViewCreated() && isUserVisible()) {
            loaded = true;
            refreshIfNotEmpty();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        pauseRefresh();
    }

    /** Whether the page is in front of the user, so its content may start at once. */
    public final boolean getRefreshImmediately() {
        return isUserVisible();
    }

    /** Runs each time the page is hidden from the user. */
    public void pauseRefresh() {
    }

    /** Runs each time the page is shown to the user, after its lazy load. */
    public void refreshIfNotEmpty() {
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final boolean isPrepared() {
        return isViewCreated();
    }

    public final boolean isFragmentVisible() {
        return isUserVisible();
    }

    /**
     * The fragment's root view; throws IllegalStateException before onCreateView or when it
     * returned null.
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    private java.util.HashMap<Integer, View> viewCache;

    /** A view of the fragment's root, looked up once. */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new java.util.HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final <C> C activityComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<?>) getActivity()).getComponent());
    }

    public final <C> C getComponent(Class<C> componentType) {
        return activityComponent(componentType);
    }
}
