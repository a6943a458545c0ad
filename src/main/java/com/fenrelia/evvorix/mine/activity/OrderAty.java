/*
 * Shows the order list from the portal's order-track request in a RecyclerView backed by a lazily
 * created OrderAdapter. onCreate binds the adapter, shows a loading placeholder and calls
 * loadOrders, which subscribes to the request. The adapter's empty view follows the request's
 * state. It shows loading at the start and the order list when returnCode is "0" and the list has
 * items. It shows a NO_ORDER view otherwise and a NO_WIFI view on any error.
 */
package com.fenrelia.evvorix.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mine.adapter.OrderAdapter;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.view.EvvorixEmptyView;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import rx.Observable;
import rx.Subscriber;

import swl.com.requestframe.entity.orderResponse.OrderInfo;
import swl.com.requestframe.entity.orderResponse.OrderTrackData;
import swl.com.requestframe.entity.orderResponse.OrderTrackResponse;

public final class OrderAty extends BaseActivity {

    /**
     * Map from view id to View, filled by findViewCached.
     */
    private HashMap _$_findViewCache;
    /**
     * Built by OrderAdapterFactory on the first getAdapter call and reused afterwards; onCreate
     * makes that first call.
     */
    private final Lazy adapterLazy;
    // Metadata of the lazily initialized adapter property
    static final KProperty[] delegates;

    /**
     * Static accessor that lets the anonymous subscriber in loadOrders reach the private
     * getAdapter.
     */
    public static final OrderAdapter adapterOf(OrderAty orderaty) {
        return orderaty.getAdapter();
    }

    private final OrderAdapter getAdapter() {
        return (OrderAdapter)adapterLazy.getValue();
    }

    /**
     * Each call starts a new subscription, and its onStart shows the loading view again.
     */
    private final void loadOrders() {
        Observable request = PortalRepository.Companion.getInstance().getOrderTrack();
        Observable observable = request.compose((Observable.Transformer) bindToLifecycle());
        observable.subscribe(new Subscriber() {
            @Override
            public void onStart() {
                showLoading();
            }

            public void onResponse(OrderTrackResponse ordertrackresponse) {
                Intrinsics.checkParameterIsNotNull(ordertrackresponse, "orderTrackResponse");
                // Intrinsics.areEqual is null-safe, so a missing returnCode leads to showNoOrder.
                // For example, "0" with three orders fills the adapter, while "0" with an empty
                // list, or any other code, shows the no-order view.
                if (Intrinsics.areEqual((Object) ordertrackresponse.returnCode, (Object) "0")) {
                    OrderTrackData data = ordertrackresponse.getData();
                    // When returnCode is "0", a null data or a null orderInfoList makes these
                    // checks throw.
                    Intrinsics.checkExpressionValueIsNotNull(data, "orderTrackResponse.data");
                    List<OrderInfo> list = data.getOrderInfoList();
                    Intrinsics.checkExpressionValueIsNotNull(list, "orderTrackResponse.data.orderInfoList");
                    // XOR with true negates isEmpty, so flag means the list holds at least one
                    // order.
                    boolean flag = ((Collection)list).isEmpty() ^ true;
                    if (flag) {
                        OrderAdapter orderadapter = adapterOf(OrderAty.this);
                        OrderTrackData data1 = ordertrackresponse.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data1, "orderTrackResponse.data");
                        List<OrderInfo> list1 = data1.getOrderInfoList();
                        orderadapter.setNewData(list1);
                        return;
                    }
                }
                showNoOrder();
            }

            @Override
            public void onError(Throwable throwable) {
                Intrinsics.checkParameterIsNotNull(throwable, "e");
                showNoWifi();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object obj) {
                onResponse((OrderTrackResponse)obj);
            }

        });
    }

    @Override
    public View findViewCached(int id) {
        if (_$_findViewCache == null)
            _$_findViewCache = new HashMap();
        View rv = (View) _$_findViewCache.get(Integer.valueOf(id));
        if (rv == null) {
            rv = findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), rv);
        }
        return rv;
    }

    /**
     * Each show method builds a new EvvorixEmptyView of one type and passes it to the adapter's
     * setEmptyView.
     */
    public final void showLoading() {
        EvvorixEmptyView koocanemptyview = new EvvorixEmptyView(((Context) (this)), EvvorixEmptyView.Type.LOADING);
        getAdapter().setEmptyView(((View) (koocanemptyview)));
    }

    public final void showNoWifi() {
        EvvorixEmptyView koocanemptyview = new EvvorixEmptyView(((Context) (this)), EvvorixEmptyView.Type.NO_WIFI);
        getAdapter().setEmptyView(((View) (koocanemptyview)));
    }

    public final void showNoOrder() {
        EvvorixEmptyView koocanemptyview = new EvvorixEmptyView(((Context) (this)), EvvorixEmptyView.Type.NO_ORDER);
        getAdapter().setEmptyView(((View) (koocanemptyview)));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.aty_order);
        RecyclerView recyclerview = (RecyclerView)findViewCached(R.id.recyclerOrder);
        Intrinsics.checkExpressionValueIsNotNull(recyclerview, "recyclerOrder");
        LinearLayoutManagerWrapper linearlayoutmanagerwrapper = new LinearLayoutManagerWrapper(((Context) (this)));
        recyclerview.setLayoutManager(((RecyclerView.LayoutManager) (linearlayoutmanagerwrapper)));
        // The adapter is created here and bound to the list before showLoading and loadOrders set
        // empty views on it.
        OrderAdapter adapter = getAdapter();
        recyclerview = (RecyclerView)findViewCached(R.id.recyclerOrder);
        adapter.bindToRecyclerView(recyclerview);
        showLoading();
        loadOrders();
    }

    static  {
        KProperty properties[] = new KProperty[1];
        properties[0] = ((KProperty) (Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OrderAty.class), "adapter", "getAdapter()Lcom/fenrelia/evvorix/mine/adapter/OrderAdapter;"))));
        delegates = properties;
    }

    public OrderAty() {
        // Only the factory is stored; no adapter exists until getAdapter is first called.
        adapterLazy = LazyKt.lazy((Function0)OrderAdapterFactory.INSTANCE);
    }
}
