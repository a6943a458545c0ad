package com.fenrelia.evvorix.mvp.contract.paystatus;

import com.fenrelia.evvorix.mvp.contract.PayStatusContract;

/**
 * The payment result page.
 */
public interface PayStatusView extends PayStatusContract.View {
}
