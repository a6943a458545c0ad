package com.fenrelia.evvorix.activity;

/**
 * Base of the MVP screens; the page template (layout, injection, view set-up, presenter start and
 * stop) is BaseActivity's.
 */
public abstract class BaseActivity2 extends BaseActivity {
}
