/*
 * Loads the user's interest list, shows it on the interest view, and saves the interests the user
 * picked. start() fetches interests for the current user with a language code chosen from the app
 * language, stores them and passes them to the view. Selections arrive as a set of indexes into
 * that list through setSelectedTags(). submit() maps each index to its interest's dictionary key,
 * sends the key set to the repository and finishes the activity once the save succeeds. The
 * enter-activity extra and the app language are read lazily on first access.
 */
package com.fenrelia.evvorix.presenter;

import android.app.FragmentManager;
import android.text.TextUtils;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.mvp.contract.InterestContract;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import rx.Subscriber;

import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.memberSystem.response.InterestInfo;
import swl.com.requestframe.memberSystem.response.InterestResponse;
import swl.com.requestframe.ugcSystem.response.GetUpTagsResponse;

public final class InterestPresenter2 implements InterestContract.Presenter {

    /**
     * Each Lazy runs its provider on the first getValue() and returns the stored result
     * afterwards.
     */
    private final Lazy enterActivity$delegate;
    private final Lazy appLang$delegate;
    private final BaseActivity context;

    private final InterestContract.UserInterestView view;

    @Inject
    public InterestPresenter2(BaseActivity context, InterestContract.UserInterestView view) {

        InterestPresenter2 userInterestPresenter = this;

        // The provider calls getContext() only when the lazy value is first read, and by then the
        // context field assigned below is set.
        final class EnterActivityProvider extends Lambda implements Function0 {
            EnterActivityProvider() {
                super(0);
            }

            public String getValue() {
                return getContext().getIntent().getStringExtra(AppConstants.INSTANCE.getEnterActivityKey());
            }

            @Override
            public Object invoke() {
                return getValue();
            }
        }

        this.enterActivity$delegate = LazyKt.lazy((Function0) new EnterActivityProvider());
        // Empty lists mean submit() returns early when called before any load succeeds.
        this.interests = new ArrayList();
        this.tags = new ArrayList();

        this.context = context;
        this.view = view;

        view.setPresenter(userInterestPresenter);

        final class AppLangProvider extends Lambda implements Function0 {
            AppLangProvider() {
                super(0);
            }

            public String getValue() {
                return getContext().getPref().getLanguage();
            }

            @Override
            public Object invoke() {
                return getValue();
            }
        }

        this.appLang$delegate = LazyKt.lazy((Function0) new AppLangProvider());
    }

    /**
     * Indexes into interests; while this is null, submit() saves nothing and only closes the
     * screen.
     */
    private Set<Integer> selectedTags;

    /**
     * Kotlin property metadata for the two lazy delegates, giving each property's name and getter
     * signature.
     */
    static final KProperty[] lazyProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InterestPresenter2.class), "enterActivity", "getEnterActivity()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InterestPresenter2.class), "appLang", "getAppLang()Ljava/lang/String;"))
    };

    private List<? extends InterestInfo> interests;
    private List<? extends GetUpTagsResponse.GetUpTagsData> tags;

    @Override
    public void start() {
        // Only an app language of exactly "en" sends "3"; any other value, such as "fr", sends
        // "1".
        String local = "1";
        if (TextUtils.equals(getAppLang(), "en")) {
            local = "3";
        }
        PortalRepository.Companion.getInstance().getInterests(MemberInfo.INSTANCE.getUserInfo().getUid(), local)
                .compose(context.<InterestResponse>bindToLifecycle()).subscribe(new Subscriber<InterestResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the stored list keeps its previous value and the view shows its error
                // state.
                NavigationUtils.consume(this, "onError");
                view.showError();
            }

            @Override
            public void onNext(InterestResponse response) {
                NavigationUtils.consume(this, "ok");
                // The list is stored before it is shown, so indexes later passed to submit() refer
                // to the list the view displays.
                setInterests(response.getData().getInterest());
                view.showInterests(getInterests());
            }
        });
    }

    public final void setInterests(List<? extends InterestInfo> interests) {
        this.interests = interests;
    }


    public void setSelectedTags(Set<Integer> selectedTags) {
        this.selectedTags = selectedTags;
    }

    @Override
    public void stop() {

    }

    public void submit() {
        // With no interests loaded, the selected indexes cannot be mapped, so submit neither saves
        // nor finishes.
        if (interests.isEmpty()) {
            return;
        }

        Set<String> keys = new HashSet<>();

        // A null selection yields no iterator, so the key set stays empty.
        Iterator<Integer> iterator = getSelectedTags() != null ? getSelectedTags().iterator() : null;
        while (iterator != null && iterator.hasNext()) {
            int index = iterator.next();
            System.out.println(index);
            // Each index must lie within 0 to size-1, because an out-of-range index throws. For
            // example, {0, 2} over three interests adds the first and third keys, and duplicate
            // keys collapse in the set.
            keys.add(interests.get(index).getDictKey());
        }
        NavigationUtils.consume(this, "result" + keys.toString());
        // A non-null but empty selection still sends an empty key set.
        if (getSelectedTags() != null) {
            saveInterests(keys);
        } else {
            context.finish();
        }
    }

    public Set<Integer> getSelectedTags() {
        return selectedTags;
    }

    public final List<InterestInfo> getInterests() {
        return (List<InterestInfo>) interests;
    }

    public final String getAppLang() {
        return (String) this.appLang$delegate.getValue();
    }

    public final BaseActivity getContext() {
        return context;
    }

    public final InterestContract.UserInterestView getView() {
        return view;
    }


    /**
     * The activity finishes only in onNext; on error the dialog is hidden and the screen stays
     * open.
     */
    private void saveInterests(Set<String> keys) {
        PortalRepository.Companion.getInstance().updateInterests(MemberInfo.INSTANCE.getUserInfo().getUid(), keys)
                .compose(context.<BaseResponse>bindToLifecycle()).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
                LoadingDialog.Companion.hidden();
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.Companion.hidden();
            }

            @Override
            public void onNext(BaseResponse response) {
                NavigationUtils.consume(this, "ok");
                context.finish();
            }

            @Override
            public void onStart() {
                // onStart runs when the subscription begins, so the loading dialog is visible
                // while the update is in flight.
                FragmentManager fragmentManager = context.getFragmentManager();
                LoadingDialog.Companion.show(fragmentManager);
            }
        });
    }

}
