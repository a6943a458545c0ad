/*
 * Shows a bottom-anchored dialog listing one channel's upcoming programs for booking.
 * Companion.newInstance packs the channel and layout values into the arguments, and the lazy
 * fields read them on first use. On creation the window is sized, lifted above the tab area and
 * slid in, and touches outside it pass through to the screen behind. onViewCreated then wires the
 * close button and requests today's program guide. The first channel's remaining programs fill a
 * RecyclerView through LiveOrderAdapter; otherwise the loading view switches to its empty state.
 * The request sits in a CompositeSubscription that dismiss, dismissAllowingStateLoss and
 * onDestroyView all clear.
 */
package com.fenrelia.evvorix.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.LiveOrderAdapter;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.date.Clock;
import com.fenrelia.evvorix.utils.NavigationUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import swl.com.requestframe.entity.ProgramGuide;
import swl.com.requestframe.entity.TodayProgramBean;
import swl.com.requestframe.entity.TodayProgramChannel;
import swl.com.requestframe.entity.TodayProgramData;

/**
 * 直播预约对话框
 */

public final class LiveOrderView extends DialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Set by the first back press, so later back key events are swallowed instead of restarting
     * the exit animation.
     */
    private boolean isBack;
    View mRootView;
    private LiveOrderAdapter mAdapter;
    /**
     * Created on the first getMSubscriptions call. clear() unsubscribes its members but leaves it
     * usable, so the teardown paths may each call it, in any order.
     */
    private final Lazy<CompositeSubscription> mSubscriptionsLazy = LazyKt.lazy(new Function0<CompositeSubscription>() {
        @Override
        public CompositeSubscription invoke() {
            return new CompositeSubscription();
        }
    });
    /**
     * Argument-backed values are read from the Bundle on first access and then cached. They need
     * setArguments to have run, which newInstance does, and Bundle.getInt yields 0 for a missing
     * key.
     */
    private final Lazy<Integer> heightLazy = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return getArguments().getInt("height");
        }
    });
    private final Lazy<Integer> tabHeightLazy = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return getArguments().getInt("tabHeight");
        }
    });
    private final Lazy<Integer> categoryCodeLazy = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return getArguments().getInt("categoryCode");
        }
    });
    /**
     * Built from getContext() on first use, which happens in initData while the fragment is
     * attached.
     */
    private final Lazy<VodDao> vodDaoLazy = LazyKt.lazy(new Function0<VodDao>() {
        @Override
        public VodDao invoke() {
            Context context = getContext();
            return new VodDao(context);
        }
    });
    private final Lazy<String> channelCodeLazy = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            return getArguments().getString("channelCode");
        }
    });
    private final Lazy<String> channelNameLazy = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            return getArguments().getString("channelName");
        }
    });
    private final Lazy<String> liveTypeLazy = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            return getArguments().getString("liveType");
        }
    });
    private final Lazy<String> aliasLazy = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            return getArguments().getString("alias");
        }
    });
    public static final Companion Companion = new Companion();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, so it belongs here rather than in a
        // later callback.
        setStyle(STYLE_NO_TITLE, R.style.dialog_fragment);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_order_dialog, container, false);
        mRootView = view;
        Animation animation = AnimationUtils.loadAnimation((Context)getActivity(), R.anim.dialog_in_bottom);
        mRootView.startAnimation(animation);
        // Relies on getDialog() already being non-null; DialogFragment builds its dialog before it
        // asks for the view.
        configDialog();
        return mRootView;
    }

    private void configClickOut() {
        // Posted, so it runs on a later UI-thread pass than the setup around it.
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the window behind it, and
        // clearing FLAG_DIM_BEHIND keeps that screen undimmed.
        mRootView.post(new Runnable(){

            public final void run() {
                Dialog dialog = getDialog();
                Window window = dialog.getWindow();
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mRootView.invalidate();
            }
        });
    }

    private void configDialog() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Outside touches must not cancel the dialog; with the flag set in configClickOut they
        // pass through instead.
        getDialog().setCanceledOnTouchOutside(false);
        View view = window.getDecorView();
        // Removes the decor's default padding, so MATCH_PARENT spans the full width.
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = getHeight();
        // With BOTTOM gravity, y is the gap from the screen bottom. Height 600 and tabHeight 120
        // put the window's bottom edge 120 px up and its top 720 px up, leaving that bottom strip
        // uncovered.
        lp.y = getTabHeight();
        window.setAttributes(lp);
        getDialog().setOnKeyListener((DialogInterface.OnKeyListener)this);
    }

    /**
     * One back press delivers both ACTION_DOWN and ACTION_UP here. Both are consumed, and isBack
     * stops the second from starting the animation again. Returning true also keeps the dialog
     * from being cancelled at once, so dismissal waits for onAnimationEnd. Other keys return false
     * and get default handling.
     */
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBack) {
                return true;
            }
            isBack = true;
            Animation animation = AnimationUtils.loadAnimation((Context)getActivity(), R.anim.dialog_out_bottom);
            mRootView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener(){

                public void onAnimationEnd(Animation animation) {
                    // Resolves to this fragment's overridden dismiss, which clears subscriptions
                    // first.
                    dismiss();
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }
            });
            return true;
        }
        return false;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each of these needs mRootView from onCreateView. The request starts last, so its
        // callbacks find the click setup and views already in place.
        configClickOut();
        initView();
        loadingData();
    }

    private void initView() {
        ((ImageView)mRootView.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View v) {
                // Same slide-out as back, but it ends in dismissAllowingStateLoss. Unlike dismiss,
                // that call does not throw if the activity state has already been saved.
                Animation animation = AnimationUtils.loadAnimation((Context)getActivity(), R.anim.dialog_out_bottom);
                mRootView.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener(){

                    public void onAnimationEnd(Animation animation) {
                        dismissAllowingStateLoss();
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationStart(Animation animation) {
                    }
                });
            }
        });
    }

    private void loadingData() {
        // Fetches today's guide for the category and channel and unwraps the data payload.
        final Subscription subscription = PortalRepository.Companion.getSharedInstance().getTodayProgram(getCategoryCode(), getChannelCode()).map(new Func1<TodayProgramBean, TodayProgramData>(){

            public final TodayProgramData call(TodayProgramBean todayProgramBean) {
                return todayProgramBean.getData();
            }
        }).subscribe(new Subscriber<TodayProgramData>(){

            public void onCompleted() {
                NavigationUtils.consume(this, "onCompleted");
            }

            // Any failure shows the NO_LIVE_ORDER state on the loading view instead of a list.
            public void onError(Throwable e) {
                NavigationUtils.consume(this, new StringBuilder().append("onError").append(e.getMessage()).toString());
                ((EvvorixEmptyView)getView().findViewById(R.id.loading)).changeType(EvvorixEmptyView.Type.NO_LIVE_ORDER);
            }

            public void onNext(TodayProgramData todayProgramData) {
                // Null data, a null channel list and an empty channel list all end in the empty
                // state.
                if (todayProgramData == null || todayProgramData.getChannelList() == null || todayProgramData.getChannelList().size() == 0) {
                    ((EvvorixEmptyView)getView().findViewById(R.id.loading)).changeType(EvvorixEmptyView.Type.NO_LIVE_ORDER);
                } else {
                    // Only the first channel is used; with two channels returned, only index 0's
                    // programs appear.
                    TodayProgramChannel todayProgramChannel = todayProgramData.getChannelList().get(0);
                    List<ProgramGuide> programGuideList = Clock.removeExpiredPrograms(todayProgramChannel.getPreProgramList());
                    // The filtered list may be null or empty, and either case shows the empty
                    // state. Otherwise the list is filled and the loading view is hidden.
                    if (programGuideList != null && programGuideList.size() > 0) {
                        initData(programGuideList);
                        EvvorixEmptyView evvorixEmptyView = (EvvorixEmptyView)getView().findViewById(R.id.loading);
                        evvorixEmptyView.setVisibility(View.GONE);
                    } else {
                        ((EvvorixEmptyView)getView().findViewById(R.id.loading)).changeType(EvvorixEmptyView.Type.NO_LIVE_ORDER);
                    }
                }
            }
        });
        // Registered so that each teardown path unsubscribes it, which stops callbacks that call
        // getView().
        getMSubscriptions().add(subscription);
    }

    /**
     * Sets the channel header, then builds a RecyclerView whose LiveOrderAdapter gets the programs
     * plus the channel name, VodDao, live type and alias from the arguments.
     */
    private void initData(List<? extends ProgramGuide> programGuideList) {
        TextView textView = (TextView)getView().findViewById(R.id.orderChannelName);
        textView.setText((CharSequence)getChannelName());
        RecyclerView recyclerView = (RecyclerView)mRootView.findViewById(R.id.orderChannelList);
        Context context = (Context)getActivity();
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManagerWrapper(context, 1, false));
        FragmentActivity activity = getActivity();
        Context c = activity;
        String channelName = getChannelName();
        VodDao vodDao = getVodDao();
        String liveType = getLiveType();
        String alias = getAlias();
        mAdapter = new LiveOrderAdapter(c, programGuideList, channelName, vodDao, liveType, alias);
        RecyclerView recyclerView2 = (RecyclerView)mRootView.findViewById(R.id.orderChannelList);
        LiveOrderAdapter liveOrderAdapter = mAdapter;
        recyclerView2.setAdapter(liveOrderAdapter);
    }

    /**
     * Closes at once, without the slide-out animation used by back and the close button.
     */
    public final void fastClose() {
        dismiss();
    }

    /**
     * Clears subscriptions before removal, so no pending result reaches a dismissed dialog.
     */
    public void dismiss() {
        NavigationUtils.consume(this, "Dismiss");
        getMSubscriptions().clear();
        super.dismiss();
    }

    public void dismissAllowingStateLoss() {
        getMSubscriptions().clear();
        super.dismissAllowingStateLoss();
    }

    /**
     * Also clears here to cover the view being destroyed without either dismiss call; getView()
     * returns null afterwards.
     */
    @Override
    public void onDestroyView() {
        getMSubscriptions().clear();
        super.onDestroyView();
    }

    private final int getHeight() {
        return heightLazy.getValue();
    }

    private final int getTabHeight() {
        return tabHeightLazy.getValue();
    }

    private final int getCategoryCode() {
        return categoryCodeLazy.getValue();
    }

    private final VodDao getVodDao() {
        return vodDaoLazy.getValue();
    }

    private final String getChannelCode() {
        return channelCodeLazy.getValue();
    }

    private final String getChannelName() {
        return channelNameLazy.getValue();
    }

    private final String getLiveType() {
        return liveTypeLazy.getValue();
    }

    private final String getAlias() {
        return aliasLazy.getValue();
    }

    /**
     * Shared by loadingData and the three teardown paths; the first call creates the composite.
     */
    public final CompositeSubscription getMSubscriptions() {
        return mSubscriptionsLazy.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Use this instead of the constructor, because the lazy fields read these keys. A null
         * channelName or alias is stored as an empty string, while channelCode and liveType are
         * stored as given.
         */
        public final LiveOrderView newInstance(int categoryCode, String channelCode, String channelName, String liveType, String alias, int height, int tabHeight) {
            LiveOrderView liveOrderView = new LiveOrderView();
            Bundle args = new Bundle();
            args.putInt("categoryCode", categoryCode);
            args.putString("channelCode", channelCode);
            args.putString("channelName", channelName == null ? "" : channelName);
            args.putString("liveType", liveType);
            args.putString("alias", alias == null ? "" : alias);
            args.putInt("height", height);
            args.putInt("tabHeight", tabHeight);
            liveOrderView.setArguments(args);
            return liveOrderView;
        }
    }

}
