/*
 * Binds one coupon entry per row of the history_adapter_coupon layout. convert hands each row to
 * bindCoupon, which fills price, currency, title, validity period, description and a status label
 * from the coupon's fields. Title and description each pass the alias and then the plain value to
 * NavigationUtils.firstNonEmpty.
 */
package com.fenrelia.evvorix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.utils.NavigationUtils;

import swl.com.requestframe.memberSystem.response.GetCouponResponse;

public final class CouponAdapter3 extends BaseQuickAdapter<GetCouponResponse.DataEntity.CouponListEntity, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder bvh, GetCouponResponse.DataEntity.CouponListEntity cle) {
        bindCoupon(bvh, cle);
    }

    public CouponAdapter3() {
        super(R.layout.history_adapter_coupon);
    }

    protected void bindCoupon(BaseViewHolder helper, GetCouponResponse.DataEntity.CouponListEntity item) {
        helper.setText(R.id.itemCouponPrice, String.valueOf(item.getSum()));
        String it = item.getCurrencySymbol();
        // A null currency symbol shows as "$"; any non-null value, even an empty string, is shown
        // as given.
        helper.setText(R.id.currencySymbol, it != null ? it : "$");
        helper.setText(R.id.itemCouponTitle, NavigationUtils.firstNonEmpty(item.getTitleAlias(), item.getTitle()));
        // The period reads as effect time, the localized R.string.to word, then invalid time,
        // joined by single spaces; a null time is printed as "null" by string concatenation.
        helper.setText(R.id.itemCouponDate,
                item.getEffecTime() + " " + NavigationUtils.getStringById(R.string.to) + " " + item.getInvalidTime()
        );
        helper.setText(R.id.itemCouponDesc, NavigationUtils.firstNonEmpty(item.getDetailAlias(), item.getDetail()));

        // Only status codes "1" to "4" map to tip1 to tip4; for example "3" shows tip3. A null or
        // unknown code returns without touching itemCouponStatus, so that view keeps whatever text
        // it already had.
        String status = item.getStatus();
        if (status != null) {
            int stringId;
            switch (status) {
                case "1":
                    stringId = R.string.tip1;
                    break;
                case "2":
                    stringId = R.string.tip2;
                    break;
                case "3":
                    stringId = R.string.tip3;
                    break;
                case "4":
                    stringId = R.string.tip4;
                    break;
                default:
                    return;
            }
            helper.setText(R.id.itemCouponStatus, NavigationUtils.getStringById(stringId));
        }
    }

}
