/*
 * Declares the user-centre presenter and three views. View hands the profile text fields and
 * avatar image to callers as widgets and takes showAvatar and showNoChanges; View2 extends it with
 * handleBack and a second set of user getters, and AccountView adds nothing.
 */
package com.fenrelia.evvorix.mvp.contract;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * The user centre: profile fields, avatar and saving.
 */
public final class AccountContract {

    public interface Presenter extends BaseContract.Presenter {
        void loadProfile();
        void onDestroy();
    }

    public interface View {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object presenter) {
        }
        TextView getMainAccountView();
        TextView getNicknameView();
        TextView getSexView();
        TextView getAreaView();
        TextView getBirthView();
        TextView getSignedView();
        ImageView getAvatarView();
        void showAvatar(Uri uri);
        void showNoChanges();
    }

    /**
     * View2 and AccountView both inherit View's getters and its no-op setPresenter default.
     */
    public interface View2 extends View {
        void handleBack();
        TextView getUserNickname();
        TextView getUserUsername();
        TextView getUserSex();
        TextView getUserArea();
        TextView getUserBirth();
        ImageView getUserAvatar();
        TextView getUserSigned();
    }

    public interface AccountView extends View {
    }

    private AccountContract() {
    }
}
