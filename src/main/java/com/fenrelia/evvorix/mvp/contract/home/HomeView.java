package com.fenrelia.evvorix.mvp.contract.home;


/**
 * The home page.
 */
public interface HomeView {
}
