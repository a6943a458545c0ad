/*
 * Activity that shows a list in a RecyclerView and wires itself into dependency injection. Its
 * component is built lazily from the app component, with a module that wraps this activity as the
 * contract view. initPresenter injects through that component, and the @Inject method
 * injectPresenter receives the presenter into mPresenter. initView sets up the layout manager and
 * divider, binds the lazily created adapter and loads its rows. getBasePresenter and getComponent
 * hand the presenter and component to the base class, so injection must have run before
 * getBasePresenter is called.
 */
package com.fenrelia.evvorix.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.SelectTopicAdapter;
import com.fenrelia.evvorix.base.mvp.contract.BasePresenter;
import com.fenrelia.evvorix.di.component.SelectTopicComponent;
import com.fenrelia.evvorix.di2.SelectTopicModule;
import com.fenrelia.evvorix.mvp.contract.SelectTopicContract;
import com.fenrelia.evvorix.presenter.SelectTopicPresenter;
import com.fenrelia.evvorix.view.BlackDecoration;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class SelectTopicAty extends BaseActivity2 implements SelectTopicContract.View {

    /**
     * Kotlin reflection descriptors for the two lazily delegated properties, adapter and
     * mComponent, each given by name and getter signature.
     */
    static final kotlin.reflect.KProperty[] properties = {(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SelectTopicAty.class), "adapter", "getAdapter()Lcom/fenrelia/evvorix/adapter/SelectTopicAdapter;")), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SelectTopicAty.class), "mComponent", "getMComponent()Lcom/fenrelia/evvorix/di/component/SelectTopicComponent;"))};
    /**
     * Map from view id to view used by findViewCached; it is created on the first lookup.
     */
    private HashMap _$_findViewCache;

    /**
     * Set only by injectPresenter; stays null until the component has injected this activity.
     */
    public SelectTopicPresenter mPresenter;
    /**
     * The adapter is created on the first getAdapter call and reused afterwards; kotlin lazy
     * synchronizes that first creation by default.
     */
    private final kotlin.Lazy adapter$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) AdapterFactory.INSTANCE);

    private final SelectTopicAdapter getAdapter() {
        return (SelectTopicAdapter) this.adapter$delegate.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when injection has not
     * yet run.
     */
    public SelectTopicPresenter getPresenter() {
        SelectTopicPresenter presenter2 = this.mPresenter;
        if (presenter2 == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        return presenter2;
    }

    /**
     * Only checks that the argument is non-null; the passed presenter is not stored, so mPresenter
     * keeps the injected instance.
     */
    public void attachPresenter(SelectTopicContract.Presenter presenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    }

    @Inject
    public void injectPresenter(SelectTopicPresenter presenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.mPresenter = presenter;
    }

    @Override
    public View findViewCached(int identifier) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view = (View) _$_findViewCache.get(identifier);
        if (view == null) {
            view = this.findViewById(identifier);
            _$_findViewCache.put(identifier, view);
        }

        return view;
    }

    /**
     * The component is built on the first getMComponent call, so getAppComponent must be usable by
     * then.
     */
    private final kotlin.Lazy mComponent$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new ComponentFactory());


    /**
     * Zero-argument function for lazy that builds the screen's subcomponent, passing this activity
     * as the view into SelectTopicModule.
     */
    private final class ComponentFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        ComponentFactory() {
            super(0);
        }

        public final SelectTopicComponent createComponent() {
            return SelectTopicAty.this.getAppComponent().getSelectTopicSubcomponent()
                    .module(new SelectTopicModule((SelectTopicContract.View) SelectTopicAty.this))
                    .build();
        }

        @Override
        public Object invoke() {
            return this.createComponent();
        }
    }

    public SelectTopicComponent getMComponent() {
        return (SelectTopicComponent) this.mComponent$delegate.getValue();
    }

    @Override
    public void initPresenter() {
        // Triggers the lazy component build, then member injection, which fills mPresenter.
        this.getMComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_select_topic;
    }

    @Override
    public void initView() {
        // The three recyclerView lookups in this method go through findViewCached, so only the
        // first one reaches findViewById.
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.recyclerView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper((Context) this));
        RecyclerView recyclerView1 = (RecyclerView) this.findViewCached(R.id.recyclerView);
        BlackDecoration blackDecoration = new BlackDecoration((Context) this);
        recyclerView1.addItemDecoration((RecyclerView.ItemDecoration) blackDecoration);
        this.getAdapter().bindToRecyclerView((RecyclerView) this.findViewCached(R.id.recyclerView));
        // Loads twelve identical rows, each the string "1", as a new mutable list.
        this.getAdapter().setNewData((List) kotlin.collections.CollectionsKt.mutableListOf(new String[]{"1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1"}));
    }

    @Override
    public BasePresenter getBasePresenter() {
        // Exposes the injected presenter to the base class; throws if injection has not happened
        // yet.
        return (BasePresenter) this.getPresenter();
    }

    @Override
    public Object getComponent() {
        return this.getMComponent();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts the raw presenter to the contract type, so a presenter of any other type fails
        // with ClassCastException.
        this.attachPresenter((SelectTopicContract.Presenter) presenter);
    }
}
