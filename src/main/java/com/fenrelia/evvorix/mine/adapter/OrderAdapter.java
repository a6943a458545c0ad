/*
 * Binds OrderInfo records into rows built from the adapter_order layout. convert hands each row to
 * bindOrder. bindOrder shows the header block on the first row only and fills the order code,
 * name, formatted time, price and a paid-or-failed status. onCreateViewHolder scales each new row
 * with AutoUtils.
 */
package com.fenrelia.evvorix.mine.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.date.Clock;
import com.zhy.autolayout.utils.AutoUtils;

import swl.com.requestframe.entity.orderResponse.OrderInfo;

/**
 *
 * 明细适配器
 */
public final class OrderAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {
    protected void bindOrder(BaseViewHolder helper, OrderInfo item) {
        View topLayout;
        // The header shows at layout position 0 and is explicitly hidden elsewhere, because a
        // recycled holder may still carry VISIBLE from an earlier first row.
        if (helper.getLayoutPosition() == 0) {
            topLayout = helper.getView(R.id.layout_top);
            topLayout.setVisibility(View.VISIBLE);
        } else {
            topLayout = helper.getView(R.id.layout_top);
            topLayout.setVisibility(View.GONE);
        }

        helper.setText(R.id.text_order_value, (CharSequence)item.getOrderCode())
                .setText(R.id.text_order_name, (CharSequence)NavigationUtils.firstNonEmpty(item.getAlias(), item.getName()))
                .setText(R.id.text_order_time_value, (CharSequence)Clock.formatUtcTimestamp(item.getSubTime(), "yyyy-MM-dd HH:mm:ss"));
        // The price is compared as text, so a value printing as "0.0" leaves the amount blank. A
        // price of 12.5 with symbol "$" shows "$12.5".
        helper.setText(R.id.text_order_money, (CharSequence)(!String.valueOf(item.getPrice()).equals("0.0") ? item.getCurrencySymbol() + String.valueOf(item.getPrice()) : ""));
        // Only payStatus "4" counts as paid; any other value, including null, shows the failure
        // text.
        if ("4".equals(item.getPayStatus())) {
            helper.setText(R.id.text_order_status, (CharSequence)NavigationUtils.getStringById( R.string.order_pay_ok));
        } else {
            helper.setText(R.id.text_order_status, (CharSequence)NavigationUtils.getStringById( R.string.order_pay_fail));
        }
    }

    @Override
    public void convert(BaseViewHolder holder, OrderInfo data) {
        this.bindOrder(holder, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Scales the row's design-size dimensions to the current screen.
        AutoUtils.autoSize(holder.itemView);
        return holder;
    }

    public OrderAdapter() {
        super(R.layout.adapter_order);
    }
}
