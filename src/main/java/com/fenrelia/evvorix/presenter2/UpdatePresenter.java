/*
 * Checks for an app update from a PlayStateContract view and reports the outcome in dialogs. start
 * shows the letter V followed by the version name. checkForUpdate marks the view busy with
 * setPlaying(true) and asks the UpdateDownloader to check. Its callback clears that flag and opens
 * either an OptionDialog with the result or, for an ApiException, a no-update dialog. The
 * downloader is created lazily through CheckUpdateProvider and is shared by checkForUpdate and
 * stop, which cancels it.
 */
package com.fenrelia.evvorix.presenter2;

import android.content.Context;

import com.fenrelia.autoupdate.UpdateDownloader;
import com.fenrelia.bean.ApiException;
import com.fenrelia.bean.UpdateBean;
import com.fenrelia.callback.DefaultCallback;
import com.fenrelia.callback.ResultCallback;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.PlayStateContract;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.PreferenceUtils;
import com.fenrelia.evvorix.view.OptionDialog;
import com.fenrelia.evvorix.view.dialog.SimpleDialog;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdatePresenter implements PlayStateContract.PlayStatePresenter {
    /**
     * Kotlin Lazy holding the UpdateDownloader. CheckUpdateProvider creates the value on the first
     * getValue, and later reads reuse it.
     */
    private final Lazy checkUpdate;

    private final UpdateDownloader getCheckUpdate() {
        // Each call goes through the Lazy, so the first call from either stop or checkForUpdate
        // creates the downloader.
        return (UpdateDownloader)this.checkUpdate.getValue();
    }

    @Override
    public  void start() {
        // The version name comes from PreferenceUtils for the fragment's context, with the letter
        // V in front.
        this.view.showMessage("V" + PreferenceUtils.getVersionName(this.fragment.getContext()));
    }

    @Override
    public  void stop() {
        // The playing state is cleared first, then the check is cancelled. Because getCheckUpdate
        // creates the downloader if it does not yet exist, cancel always has a target.
        this.view.setPlaying(false);
        this.getCheckUpdate().cancel();
    }

    @NotNull
    private final BaseFragment fragment;

    @NotNull
    private final PlayStateContract.PlayStateView view;

    @Inject
    public UpdatePresenter(@NotNull BaseFragment frag, @NotNull PlayStateContract.PlayStateView view) {
        Intrinsics.checkParameterIsNotNull(frag, "frag");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.fragment = frag;
        this.view = view;
        this.checkUpdate = LazyKt.lazy((Function0)CheckUpdateProvider.INSTANCE);
    }

    public void checkForUpdate() {
        // Set before the check starts. onResult and onError reset it to false, while onStart and
        // onComplete leave it as it is.
        this.view.setPlaying(true);
        UpdateDownloader downloader = this.getCheckUpdate();
        Context context = this.fragment.getContext();
        downloader.checkUpdate(context, (ResultCallback)(new DefaultCallback<UpdateBean>() {
            public void onResult(@NotNull UpdateBean result) {
                Intrinsics.checkParameterIsNotNull(result, "result");
                // The busy flag is cleared before the OptionDialog opens with the fragment's
                // context and the UpdateBean.
                view.setPlaying(false);
                App.Companion.getInstance().setDebugEnabled(true);
                (new OptionDialog(UpdatePresenter.this.fragment.getContext(), result)).show();
            }

            public void onStart() {
            }

            public void onError(@Nullable Throwable e) {
                view.setPlaying(false);
                // The localized message, or null when no throwable is given, goes to
                // NavigationUtils.consume before any dialog is chosen.
                NavigationUtils.consume(this, e != null ? e.getLocalizedMessage() : null);
                // Only an ApiException means that no newer version is available
                if (e instanceof ApiException) {
                    Context dialogContext = fragment.getContext();
                    // If the fragment returns no context, this check throws before the dialog is
                    // built.
                    Intrinsics.checkExpressionValueIsNotNull(dialogContext, "frag.context");
                    SimpleDialog dialog = new SimpleDialog(dialogContext);
                    dialog.setMessage(R.string.no_update);
                    dialog.show();
                }

            }

            public void onComplete() {
            }
        }));
    }

    @NotNull
    public final BaseFragment getFragment() {
        return this.fragment;
    }

    @NotNull
    public final PlayStateContract.PlayStateView getView() {
        return this.view;
    }

    // Property metadata for the lazily created update checker
    static final KProperty[] delegates;

    static {
        KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1((PropertyReference1)(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UpdatePresenter.class), "mCheckUpdate", "getMCheckUpdate()Lcom/fenrelia/autoupdate/CheckUpdate;")))};
        delegates = properties;
    }
}
