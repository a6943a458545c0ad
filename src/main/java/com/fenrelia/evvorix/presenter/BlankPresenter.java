/*
 * Presenter for the follow-user contract that only links itself to its view; start() and stop() do
 * nothing.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Inject;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.follow.FollowUserPresenterContract;
import com.fenrelia.evvorix.mvp.contract.follow.FollowUserView;

public final class BlankPresenter implements FollowUserPresenterContract {
  private final BaseActivity context;
  private final FollowUserView view;

  @Inject
  public BlankPresenter(BaseActivity context, FollowUserView view) {
    this.context = context;
    this.view = view;

    // The view gets its presenter during construction, so it is set as soon as injection finishes.
    this.view.setPresenter(this);
  }

  @Override
  public void start() {
  }

  @Override
  public void stop() {
  }
}
