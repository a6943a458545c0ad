package com.fenrelia.evvorix.mvp.contract.fans;

import com.fenrelia.evvorix.mvp.contract.FansContract;

/**
 * The fans list.
 */
public interface FansContractView extends FansContract.View {
}
