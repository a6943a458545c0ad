/*
 * Builds one tab per qualifying child column of a main column. start() requests the column
 * contents for the view's column id and maps the response to its child column list. flatMap then
 * emits each ChildColumn separately, and only those whose special flag equals "7" are kept. Each
 * kept column becomes a DisplayItemFragment wrapped in an IndexedTabItem and is added to the
 * shared children list. On completion the view shows those tabs, or an empty state if none were
 * added.
 */
package com.fenrelia.evvorix.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import javax.inject.Inject;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.adapter.TabPagerAdapter;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.fragment.DisplayItemFragment;
import com.fenrelia.evvorix.mvp.contract.columntab.ColumnTabPresenterContract;
import com.fenrelia.evvorix.mvp.contract.columntab.ColumnTabView;
import com.fenrelia.evvorix.remote.PortalRepository;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import swl.com.requestframe.entity.ChildColumn;

public final class ColumnTabPresenter2 implements ColumnTabPresenterContract {
  private final BaseActivity context;
  /**
   * Created once in the constructor and only appended to in start(), so tabs from repeated start()
   * calls accumulate in the same list.
   */
  private final ArrayList<TabPagerAdapter.IndexedTabItem> children;
  private final ColumnTabView view;

  @Inject
  public ColumnTabPresenter2(BaseActivity context, ColumnTabView view) {
    this.context = context;
    this.view = view;

    this.view.setPresenter(this);

    this.children = new ArrayList<TabPagerAdapter.IndexedTabItem>();
  }

  @Override
  public void start() {
      PortalRepository.Companion.getSharedInstance().getMainColumnContents(view.getColumnId())
              .compose((Observable.Transformer) this.context.bindToLifecycle())
              .map((Func1) ColumnBeanMapper.INSTANCE)
              .flatMap((Func1) ChildColumnFlattener.INSTANCE)
              .filter((Func1) SpecialFlagFilter.INSTANCE)
              .subscribe((Subscriber) new Subscriber() {
    public void onCompleted() {
        // Tabs are shown only after the stream completes. For example, two child columns flagged
        // "7" give two tabs, and zero give showEmpty().
        if(!(children.isEmpty())) {
            view.showTabs(children);
        } else {
          view.showEmpty();
        }
    }

    // Under the Rx contract, onCompleted is not called after onError, so a failed request shows an
    // error and never reaches showTabs or showEmpty.
    public void onError(Throwable e) {
      e.printStackTrace();
      view.showError();
    }

    @Override
    public void onNext(Object t) {
      addTab((ChildColumn) t);
    }
    public void addTab(ChildColumn child) {
      DisplayItemFragment fragment = new DisplayItemFragment();
      Bundle bundle = new Bundle();
      // The fragment receives the column's id under the shared column-id key, so it can load that
      // column's items.
      bundle.putInt(AppConstants.INSTANCE.getColumnIdKey(), child.getId());
      fragment.setArguments(bundle);

        // The tab stores the column's name, fragment, alias and id in that order.
        ColumnTabPresenter2.this.getChildren().add(new TabPagerAdapter.IndexedTabItem(child.getName(),
              (Fragment) fragment,
              child.getAlias(),
              child.getId()));
    }
  });
  }

  @Override
  public void stop() {
  }

  public final ArrayList<TabPagerAdapter.IndexedTabItem> getChildren() {
    return this.children;
  }

  public final ColumnTabView getView() {
    return this.view;
  }
}
