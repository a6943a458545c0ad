/*
 * Binds package records into adapter_package_item rows, each showing a name and an expiry text
 * built from invalidTime and string resources.
 */
package com.fenrelia.evvorix.adapter;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.adapter.BaseListAdapter;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.NavigationUtils;

import swl.com.requestframe.memberSystem.response.AuthInfoData;

@SuppressWarnings("WeakerAccess")
public final class PackageAdapter extends BaseListAdapter<AuthInfoData.PackageInfo, BaseViewHolder> {
    public PackageAdapter() {
        super(R.layout.adapter_package_item, null);
    }

    protected void bindPackageItem(BaseViewHolder helper, AuthInfoData.PackageInfo item) {
        int time;
        String date;
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Uses packageName when CommonUtils reports a network, and packageAlias otherwise.
        helper.setText(R.id.name, CommonUtils.isNetworkAvailable() ? item.getPackageName() : item.getPackageAlias());
        if (item.isSingle()) {
            // For single packages, invalidTime must be an integer string of hours, or parseInt
            // throws NumberFormatException. A value of 5 shows "5" followed by the hour, after and
            // out strings. A value of 0 or -3 goes to the expired text with the sign dropped, so
            // -3 shows expired, "3", hour.
            time = Integer.parseInt(item.getInvalidTime());
            if (time > 0) {
                date = String.valueOf(time) + NavigationUtils.getStringById(R.string.hour) + NavigationUtils.getStringById(R.string.after) + NavigationUtils.getStringById(R.string.out);
            } else {
                date = NavigationUtils.getStringById(R.string.expired) + -time + NavigationUtils.getStringById(R.string.hour);
            }
        } else {
            // Other packages show invalidTime unchanged with the out string appended.
            date =  item.getInvalidTime() + NavigationUtils.getStringById(R.string.out);
        }
        helper.setText(R.id.date, date);
    }

    @Override
    public void convert(BaseViewHolder helper, AuthInfoData.PackageInfo item) {
        bindPackageItem(helper, item);
    }
}
