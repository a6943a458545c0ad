/*
 * Lists purchasable PackagePrice options and tracks one selected entry. select marks the new item,
 * unmarks the previous one and notifies both rows, so bindItem redraws their backgrounds from
 * isSelected. getSelectedItem reads the item at the last position passed to select. bindItem shows
 * the name, an optional recommendation label, the price with two decimals and a struck-through
 * original price.
 */
package com.fenrelia.evvorix.mine.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.adapter.BaseListAdapter;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;

import swl.com.requestframe.memberSystem.response.PackagePriceData.PackagePrice;

/**
 *
 * 支付界面适配器
 */
public final class PackagePriceAdapter extends BaseListAdapter<PackagePrice, BaseViewHolder> {
    /**
     * -1 means no item has been selected yet, so the first select call has nothing to clear.
     */
    private int lastSelectedPosition = -1;
    /**
     * Defaults to 0, so getSelectedItem returns the first item before any select call and throws
     * on an empty list.
     */
    private int selectedPosition;


    public PackagePrice getSelectedItem() {
        Object item = this.getData().get(this.selectedPosition);
        return (PackagePrice)item;
    }

    /**
     * The new item is flagged before the old one is cleared, and each changed row is notified so
     * its background is rebound.
     */
    public void select(int position) {
        this.selectedPosition = position;
        PackagePrice item = this.getItem(position);
        item.setSelected(true);
        this.notifyItemChanged(position);
        // Example: select(2) then select(5) sets item 5 and clears item 2. Calling select(5) again
        // skips clearing, so item 5 stays selected.
        if (-1 != this.lastSelectedPosition && position != this.lastSelectedPosition) {
            item = this.getItem(this.lastSelectedPosition);
            item.setSelected(false);
            this.notifyItemChanged(this.lastSelectedPosition);
        }
        this.lastSelectedPosition = position;
    }

    protected void bindItem(BaseViewHolder helper, PackagePrice item) {
        helper.setText(R.id.item_name, (CharSequence) NavigationUtils.firstNonEmpty(item.getPackageNameAlias(), item.getPackageName()));
        // Flag "0" hides the recommendation label; any other flag, null included, shows the
        // package description in it.
        if ("0".equals(item.getFlag())) {
            helper.setVisible(R.id.item_recommend, false);
        } else {
            helper.setVisible(R.id.item_recommend, true);
            helper.setText(R.id.item_recommend, (CharSequence) NavigationUtils.
                    firstNonEmpty(item.getPackageDescribeAlias(), item.getPackageDescribe()));
        }

        // The "0.00" pattern always prints two decimals, so 9.9 becomes "9.90".
        DecimalFormat priceFormat = new DecimalFormat("0.00");
        helper.setText(R.id.item_price, (CharSequence)(item.getCurrencySymbol() + priceFormat.format(Float.valueOf(item.getPrice())) ));

        TextView textPriceNormal = (TextView)helper.getView(R.id.item_price_normal);
        textPriceNormal.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textPriceNormal.setText((CharSequence)(item.getCurrencySymbol() + priceFormat.format(Float.valueOf(item.getOriginalPrice()))));
        // An original price of exactly 0 hides the struck-through text, even though it has already
        // been set.
        if(item.getOriginalPrice()==0.0f){
            textPriceNormal.setVisibility(View.GONE);
        }else{
            textPriceNormal.setVisibility(View.VISIBLE);
        }

        // The background follows the isSelected flag that select maintains.
        int bgResource = item.isSelected() ? R.drawable.inc_bg_photo : R.drawable.inc_bg_photo_normal;
        helper.setBackgroundRes(R.id.item_bg, bgResource);
    }

    @Override
    public void convert(BaseViewHolder holder, PackagePrice data) {
        this.bindItem(holder, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        AutoUtils.autoSize(holder.itemView);
        return holder;
    }

    public PackagePriceAdapter() {
        super(R.layout.adapter_pay_item, null);
    }
}
