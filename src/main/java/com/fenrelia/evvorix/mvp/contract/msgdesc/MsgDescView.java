package com.fenrelia.evvorix.mvp.contract.msgdesc;

import com.fenrelia.evvorix.mvp.contract.MsgDescContract;

/**
 * A message's detail page.
 */
public interface MsgDescView extends MsgDescContract.View {
}
