package com.fenrelia.evvorix.activity;

/**
 * Base of the screens that hand their component over through getDaggerComponent.
 */
public abstract class BaseMvpActivity extends BaseActivity2 {
}
