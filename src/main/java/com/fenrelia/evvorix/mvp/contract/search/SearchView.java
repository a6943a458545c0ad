package com.fenrelia.evvorix.mvp.contract.search;


/**
 * The search page.
 */
public interface SearchView {
}
