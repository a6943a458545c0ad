/*
 * Binds portal records into adapter_portal_code_item rows, each a single text view whose label and
 * style reflect the item.
 */
package com.fenrelia.evvorix.adapter;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.adapter.BaseListAdapter;
import com.fenrelia.evvorix.utils.CommonUtils;

import swl.com.requestframe.memberSystem.response.PortalListData;

@SuppressWarnings("WeakerAccess")
public final class PortalCodeAdapter extends BaseListAdapter<PortalListData.PortalInfo, BaseViewHolder> {
    public PortalCodeAdapter() {
        super(R.layout.adapter_portal_code_item, null);
    }

    protected void bindPortalItem(BaseViewHolder helper, PortalListData.PortalInfo item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Shows portalName while a network is available and portalAlias otherwise.
        helper.setText(R.id.text, CommonUtils.isNetworkAvailable() ? item.getPortalName() : item.getPortalAlias());
        // Both branches set the text color and the background, so a recycled row never keeps the
        // selected style. Selected items use color_fc9005 on border_evvorix, and the others use
        // color_000000 on border_gray.
        if (item.isSelected()) {
            helper.setTextColor(R.id.text, helper.itemView.getResources().getColor(R.color.color_fc9005)).
                    setBackgroundRes(R.id.text, R.drawable.border_evvorix);
        } else {
            helper.setTextColor(R.id.text, helper.itemView.getResources().getColor(R.color.color_000000)).setBackgroundRes(R.id.text, R.drawable.border_gray);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, PortalListData.PortalInfo item) {
        bindPortalItem(helper, item);
    }
}
