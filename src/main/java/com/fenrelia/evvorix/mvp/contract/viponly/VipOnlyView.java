package com.fenrelia.evvorix.mvp.contract.viponly;

import com.fenrelia.evvorix.mvp.contract.VipOnlyContract;

/**
 * The VIP-only page.
 */
public interface VipOnlyView extends VipOnlyContract.VipOnlyView {
}
