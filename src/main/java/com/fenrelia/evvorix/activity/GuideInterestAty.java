/*
 * Fetches the interest list from PortalRepository for the signed-in member and shows it as a
 * multiple-choice list. The interests field keeps the fetched items in list order, so a checked
 * position maps back to an item's dict key. Save hands those keys to InterestPresenter; skip hands
 * nothing.
 */
package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.di.module.GuideInterestModule;
import com.fenrelia.evvorix.mvp.contract.GuideInterestContract;
import com.fenrelia.evvorix.presenter.InterestPresenter;
import com.fenrelia.evvorix.remote.PortalRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscriber;
import swl.com.requestframe.memberSystem.response.InterestInfo;
import swl.com.requestframe.memberSystem.response.InterestResponse;

/**
 * Interest guide: the member ticks the interests the server offers, then saves or skips; both go
 * on to the video chooser (InterestPresenter).
 */
public final class GuideInterestAty extends BaseActivity implements GuideInterestContract.View {
    private InterestPresenter presenter;

    /**
     * Positions here match the adapter's rows, which is what checkedInterests relies on.
     */
    private final List<InterestInfo> interests = new ArrayList<>();
    private ListView list;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_guide_interest);
        list = (ListView) findViewById(R.id.guideInterestList);
        status = (TextView) findViewById(R.id.guideInterestStatus);
        // Multiple choice makes the ListView track checked rows, which are read back through
        // getCheckedItemPositions.
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        status.setText(R.string.loading);
        // The loading text shows until showInterests hides it, or until the error text replaces
        // it.
        status.setVisibility(View.VISIBLE);
        getAppComponent().getGuideInterestSubcomponent().module(new GuideInterestModule(this)).build().inject(this);
        findViewById(R.id.guideInterestSkip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.skipInterests();
            }
        });
        findViewById(R.id.guideInterestSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If pressed before the list loads, the set is empty.
                presenter.saveInterests(checkedInterests());
            }
        });
        // Runs after injection, so getPref is set for the language check.
        loadInterests();
    }

    /**
     * The same request the interest page of the user centre makes: locale "3" for English, else "1".
     */
    private void loadInterests() {
        String local = TextUtils.equals(getPref().getLanguage(), "en") ? "3" : "1";
        // The uid comes from the member held in MemberInfo.
        PortalRepository.companion.getRepository().getInterests(MemberInfo.INSTANCE.getUserInfo().getUid(), local)
                .compose(this.<InterestResponse>bindToLifecycle())
                .subscribe(new Subscriber<InterestResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text stays; nothing on this page requests the list again.
                        status.setText(R.string.default_error);
                        status.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(InterestResponse response) {
                        showInterests(response.getData().getInterest());
                    }
                });
    }

    private void showInterests(List<InterestInfo> data) {
        // Replaced, not appended, so positions always match the new adapter.
        interests.clear();
        interests.addAll(data);
        List<String> names = new ArrayList<>();
        for (InterestInfo info : interests) {
            // Each row shows the dict value; the dict key is what gets saved.
            names.add(info.getDictValue());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        status.setVisibility(View.GONE);
    }

    private Set<String> checkedInterests() {
        Set<String> keys = new HashSet<>();
        // Maps positions to checked flags; unchecked or missing positions read false.
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < interests.size(); i++) {
            // The null guard yields an empty set if the list reports no checked positions.
            if (checked != null && checked.get(i)) {
                // A set, so two rows with the same key save it only once.
                keys.add(interests.get(i).getDictKey());
            }
        }
        return keys;
    }

    @Override
    public void setPresenter(GuideInterestContract.Presenter presenter) {
    }

    public void injectPresenter(InterestPresenter presenter) {
        this.presenter = presenter;
    }
}
