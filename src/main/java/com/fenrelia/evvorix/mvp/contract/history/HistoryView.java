package com.fenrelia.evvorix.mvp.contract.history;


/**
 * The play history.
 */
public interface HistoryView {
}
