/*
 * Drives edit mode for a three-tab favorites screen. toggleEditMode() flips one tab between
 * editing and not editing, using the clicked label's current text to decide the direction and then
 * swapping that text. While registered with the default EventBus between start() and stop(), the
 * presenter receives sticky FavDeleteBtnHideEvent events, shows or hides the delete button and
 * leaves edit mode on the current tab.
 */
package com.fenrelia.evvorix.presenter;

import android.annotation.TargetApi;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.bean.event.FavDeleteBtnHideEvent;
import com.fenrelia.evvorix.mvp.contract.favorite.FavoriteEditPresenterContract;
import com.fenrelia.evvorix.mvp.contract.favorite.FavoriteEditView;
import com.fenrelia.evvorix.utils.NavigationUtils;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class FavoriteEditPresenter implements FavoriteEditPresenterContract {
  private final BaseActivity context;
  private final FavoriteEditView view;

  @Inject
  public FavoriteEditPresenter(BaseActivity context, FavoriteEditView view) {
    this.context = context;
    this.view = view;

    this.view.setPresenter(this);
  }

  @Override
  public void start() {
    EventBus.getDefault().register(this);
  }

  /**
   * If the view reports the tab cannot toggle, nothing changes. An index outside 0 to 2 changes no
   * tab, but the label still flips.
   */
  public void toggleEditMode(TextView textView, int index) {
    if (!view.canToggle(index))
      return;

    String str;
    // The label's text is the state: showing the cancel string means editing. For example, index 1
    // with text "cancel" calls exitEditTab1() and sets the label to the edit string.
    if (Intrinsics.areEqual((Object)textView.getText(), (Object)NavigationUtils.getStringById(R.string.mine_cancel))) {
      switch(index) {
        case 0:
          view.exitEditTab0();
          break;
        case 1:
          view.exitEditTab1();
          break;
        case 2:
          view.exitEditTab2();
          break;
        default:
          break;
      }
      str = NavigationUtils.getStringById(R.string.edit);
    }
    else {
      switch(index) {
        case 0:
          view.editTab0();
          break;
        case 1:
          view.editTab1();
          break;
        case 2:
          view.editTab2();
          break;
        default:
          break;
      }
      str = NavigationUtils.getStringById(R.string.mine_cancel);
    }

    textView.setText((CharSequence)str);
  }

  @TargetApi(value = 16)
  @Subscribe(sticky = true)
  public final void exitEditModel(FavDeleteBtnHideEvent favDeleteBtnHideEvent) {
    String msg = "hideShowDeleteBtn:" + favDeleteBtnHideEvent.getFlag();
    com.orhanobut.logger.Logger.d(msg, new Object[0]);
    // Events of any other type are ignored and are not removed, so they stay sticky.
    if(Intrinsics.areEqual("fav_hide_show_btn", (Object)favDeleteBtnHideEvent.getType())) {
      int currentTab = this.view.currentTab();
      // Any nonzero flag shows the delete button for the current tab. Only a flag of 0 hides it
      // and leaves edit mode.
      if(favDeleteBtnHideEvent.getFlag() == 1 || favDeleteBtnHideEvent.getFlag() != 0) {
        view.showDeleteButton(currentTab);
      } else {
        view.hideDeleteButton();
        switch(currentTab) {
          case 0:
            view.exitEditTab0();
            break;
          case 1:
            view.exitEditTab1();
            break;
          // Every tab index other than 0 or 1, including out-of-range values, exits edit mode on
          // tab 2.
          default:
            view.exitEditTab2();
        }
      }

      // Removing the handled event keeps it from being delivered again on the next register().
      EventBus.getDefault().removeStickyEvent((Object)favDeleteBtnHideEvent);
    }
  }

  @Override
  public void stop() {
    // The presenter is unregistered only if start() registered it, so calling stop() on its own
    // does not reach unregister().
    if(EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }
}
