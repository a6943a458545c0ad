/*
 * Presenter for the choose-video contract: it keeps the activity and the view and registers itself
 * with the view when constructed, while start and stop do nothing.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Inject;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.choosevideo.ChooseVideoPresenterContract;
import com.fenrelia.evvorix.mvp.contract.choosevideo.ChooseVideoView;

public final class ProfilePresenter
  implements ChooseVideoPresenterContract
{
  private final BaseActivity context;
  private final ChooseVideoView view;
  
  @Inject
  public ProfilePresenter(BaseActivity paramBaseActivity, ChooseVideoView paramChooseVideoView)
  {
    this.context = paramBaseActivity;
    this.view = paramChooseVideoView;
    this.view.setPresenter(this);
  }
  
  @Override
  public void start() {}
  
  @Override
  public void stop() {}
}
