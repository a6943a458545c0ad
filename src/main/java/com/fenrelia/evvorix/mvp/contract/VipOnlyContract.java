/*
 * Pairs a presenter marker with the VIP page's view, which supplies the VIP id and takes tabs as
 * TabPagerAdapter items, a banner of assets, empty, offline and message states, pay button text,
 * and the avatar with an SVIP, VIP or no flag.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.adapter.TabPagerAdapter;
import com.fenrelia.evvorix.base.mvp.BaseContract;
import java.util.ArrayList;
import java.util.List;
import swl.com.requestframe.entity.ShelveAsset;

/**
 * The VIP-only column page.
 */
public final class VipOnlyContract {

    public interface VipOnlyPresenterContract extends BaseContract.Presenter {
    }

    public interface VipOnlyView {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object presenter) {
        }
        int getVipId();
        void showTabs(ArrayList<TabPagerAdapter.TabItem> datas);
        void showBanner(List<? extends ShelveAsset> assetList);
        void showEmpty();
        void showNoWifi();
        void showMessage(String message);
        void setPayButtonText(String text);
        void showSvipFlag();
        void showVipFlag();
        void hideAvatarFlag();
        void showAvatar(String userAvatar);
    }

    private VipOnlyContract() {
    }
}
