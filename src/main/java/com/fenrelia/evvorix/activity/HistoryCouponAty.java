/*
 * Shows the coupon list that CouponPresenter loads, in a RecyclerView with CouponAdapter3; one
 * text serves as either the empty notice or the error notice.
 */
package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.CouponAdapter3;
import com.fenrelia.evvorix.di.module.OrderViewModule;
import com.fenrelia.evvorix.mvp.contract.CouponContract;
import com.fenrelia.evvorix.mvp.contract.OrderContract;
import com.fenrelia.evvorix.presenter.CouponPresenter;

import java.util.List;

import swl.com.requestframe.memberSystem.response.GetCouponResponse;

/**
 * The member's used and expired coupons (coupon type "2"), opened from the foot of the coupon
 * lists.
 */
public final class HistoryCouponAty extends BaseActivity implements CouponContract.View, OrderContract.OrderView {
    private CouponPresenter presenter;

    private CouponAdapter3 adapter;
    /**
     * Shared by showCoupons and showError, so each sets its own text before showing it.
     */
    private TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_history_coupon);
        empty = (TextView) findViewById(R.id.historyCouponEmpty);
        RecyclerView list = (RecyclerView) findViewById(R.id.historyCouponList);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponAdapter3();
        list.setAdapter(adapter);
        findViewById(R.id.historyCouponBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This subcomponent's builder takes its module through setModule, unlike the others, which
        // use module.
        getAppComponent().getHistoryCouponSubcomponent().setModule(new OrderViewModule(this)).build().inject(this);
        // Started here and stopped in onDestroy; BaseActivity's hooks return no presenter for this
        // screen, so its own start and stop do nothing.
        presenter = new CouponPresenter(this, this);
        presenter.start();
    }

    @Override
    public void setPresenter(CouponContract.Presenter presenter) {
    }

    @Override
    public void showCoupons(List<GetCouponResponse.DataEntity.CouponListEntity> coupons) {
        adapter.setNewData(coupons);
        empty.setText(R.string.history_coupon_empty);
        // A null or empty list shows the empty text; any items hide it.
        empty.setVisibility(coupons == null || coupons.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError() {
        // Replaces the empty text with the error text; the list keeps what it held.
        empty.setText(R.string.default_error);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter before the activity is torn down.
        presenter.stop();
        super.onDestroy();
    }
}
