/*
 * Loads the contents of one child column and passes the resulting list to a ChildColumnView.
 * loadColumnContents() shows loading and builds a request from the repository's user id, auth
 * token and device id, plus the column's id and the MAC address. It sends the request, maps the
 * response to a list and drops empty lists. Any remaining list goes to the view, which then hides
 * loading. Error codes reported through ErrorSubscriber go straight to the view.
 */
package com.fenrelia.evvorix.presenter;

import java.util.List;

import javax.inject.Inject;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.childcolumn.ChildColumnPresenterContract;
import com.fenrelia.evvorix.mvp.contract.childcolumn.ChildColumnView;
import com.fenrelia.evvorix.remote.EvvorixRepository;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import swl.com.requestframe.device.MacAddressUtil;
import swl.com.requestframe.cyhd.bean.GetColumnContentsBean;
import swl.com.requestframe.cyhd.bean.NormalColumnBean;
import swl.com.requestframe.cyhd.response.ChildColumnList;
import swl.com.requestframe.subscriber.ErrorSubscriber;

public final class ChildColumnPresenter2 implements ChildColumnPresenterContract {
  private final BaseActivity context;
  private final ChildColumnView view;

  @Inject
  public ChildColumnPresenter2(BaseActivity context, ChildColumnView view) {
    this.context = context;
    this.view = view;
  }

  public void loadColumnContents(ChildColumnList columnData) {
    this.view.showLoading();
    // The request is composed with the transformer from the activity's bindToLifecycle().
    // ColumnListMapper then turns the response into a list, and NonEmptyColumnFilter keeps only
    // non-empty results.
    EvvorixRepository.Companion.getOtherModelApi()
        .getColumnContents((GetColumnContentsBean) new NormalColumnBean(EvvorixRepository.Companion.getUserId(),
              EvvorixRepository.Companion.getAuthToken(),
                                                EvvorixRepository.Companion.getDeviceId(),
                        columnData.getId(),
                                                MacAddressUtil.getMacAddress()))
              .compose((Observable.Transformer) this.context.bindToLifecycle())
              .map((Func1) ColumnListMapper.INSTANCE)
        .filter((Func1) NonEmptyColumnFilter.INSTANCE)
              .subscribe((Subscriber) new ErrorSubscriber() {
    @Override
    public void onNext(Object t) {
      // Only non-empty lists reach this point, because the filter discards empty ones.
      showColumns((List) t );
    }

    @Override
    public void onErrorCode(String code) {
      // The code string is passed to the view unchanged.
      getView().showError(code);
    }

    public void showColumns(List t) {
      ChildColumnPresenter2.this.getView().showColumns(t );
      // Loading is hidden only after the columns have been handed to the view.
      ChildColumnPresenter2.this.getView().hideLoading();
    }
  });
  }

  @Override
  public void start() {
  }

  @Override
  public void stop() {
  }

  public final ChildColumnView getView() {
    return this.view;
  }
}
