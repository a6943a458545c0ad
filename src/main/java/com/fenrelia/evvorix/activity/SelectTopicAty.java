package com.fenrelia.evvorix.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.SelectTopicAdapter;
import com.fenrelia.evvorix.base.mvp.contract.BasePresenter;
import com.fenrelia.evvorix.dagger.component.SelectTopicAtyComponent;
import com.fenrelia.evvorix.di2.SelectTopicModule;
import com.fenrelia.evvorix.mvp.contract.SelectTopicContract;
import com.fenrelia.evvorix.mvp.presenter.SelectTopicPresenter;
import com.fenrelia.evvorix.view.BlackDecoration;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class SelectTopicAty extends BaseActivity2 implements SelectTopicContract.View {

    /**
     * Order matters: entry 0 describes adapter and entry 1 mComponent, matching the indices read
     * in getAdapter and getMComponent.
     */
    static final b.f.g[] properties = {(b.f.g) b.c.b.r.a(new b.c.b.p(b.c.b.r.a(SelectTopicAty.class), "adapter", "getAdapter()Lcom/fenrelia/evvorix/adapter/SelectTopicAdapter;")), (b.f.g) b.c.b.r.a(new b.c.b.p(b.c.b.r.a(SelectTopicAty.class), "mComponent", "getMComponent()Lcom/fenrelia/evvorix/dagger/component/SelectTopicAtyComponent;"))};
    private HashMap _$_findViewCache;

    public SelectTopicPresenter mPresenter;
    /**
     * Every activity shares AdapterFactory.INSTANCE. Read the adapter through getAdapter rather
     * than calling the factory, which builds a new adapter on each invoke.
     */
    private final b.b_2 adapter$delegate = b.c_2.a((b.c.a.a_2) AdapterFactory.INSTANCE);

    private final SelectTopicAdapter getAdapter() {
        b.b_2 adapterLazy = this.adapter$delegate;
        b.f.g adapterProperty = properties[0];
        return (SelectTopicAdapter) adapterLazy.a();
    }

    public SelectTopicPresenter getPresenter() {
        // mPresenter is set only by injectPresenter, which runs when initPresenter injects this
        // activity. Before that it is null.
        SelectTopicPresenter presenter2 = this.mPresenter;
        if (presenter2 == null) b.c.b.i.b("mPresenter");
        return presenter2;
    }

    public void attachPresenter(SelectTopicContract.Presenter presenter) {
        b.c.b.i.b(presenter, "presenter");
    }

    @Inject
    public void injectPresenter(SelectTopicPresenter presenter) {
        b.c.b.i.b(presenter, "<set-?>");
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

    private final b.b_2 mComponent$delegate = b.c_2.a((b.c.a.a_2) new ComponentFactory());


    /**
     * This is an inner class because the component needs this activity, both for getAppComponent
     * and as the contract view handed to SelectTopicModule.
     */
    private final class ComponentFactory extends b.c.b.j implements b.c.a.a_2 {
        ComponentFactory() {
            super(0);
        }

        public final SelectTopicAtyComponent createComponent() {
            return SelectTopicAty.this.getAppComponent().selectTopicComponentBuilder()
                    .selectTopicModule(new SelectTopicModule((SelectTopicContract.View) SelectTopicAty.this))
                    .build();
        }

        @Override
        public Object invoke() {
            return this.createComponent();
        }
    }

    public SelectTopicAtyComponent getMComponent() {
        b.b_2 mComponentLazy = this.mComponent$delegate;
        b.f.g mComponentProperty = properties[1];
        return (SelectTopicAtyComponent) mComponentLazy.a();
    }

    @Override
    public void initPresenter() {
        // Filling the @Inject members calls injectPresenter. This has to run before getPresenter
        // or getBasePresenter are used.
        this.getMComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_select_topic;
    }

    @Override
    public void initView() {
        // The three lookups of recyclerView below return the same cached view. Layout manager and
        // decoration are set before the adapter is bound.
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.recyclerView);
        b.c.b.i.a(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper((Context) this));
        RecyclerView recyclerView1 = (RecyclerView) this.findViewCached(R.id.recyclerView);
        BlackDecoration blackDecoration = new BlackDecoration((Context) this);
        recyclerView1.addItemDecoration((RecyclerView.ItemDecoration) blackDecoration);
        this.getAdapter().bindToRecyclerView((RecyclerView) this.findViewCached(R.id.recyclerView));
        this.getAdapter().setNewData((List) b.a.g.b(new String[]{"1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1"}));
    }

    @Override
    public BasePresenter getBasePresenter() {
        return (BasePresenter) this.getPresenter();
    }

    @Override
    public Object getComponent() {
        return this.getMComponent();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.attachPresenter((SelectTopicContract.Presenter) presenter);
    }
}
