package com.fenrelia.evvorix.mvp.contract.detail;


/**
 * An asset's detail.
 */
public interface DetailView {
}
