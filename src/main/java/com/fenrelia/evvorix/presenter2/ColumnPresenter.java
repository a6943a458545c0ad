/*
 * Loads the child columns of the TV root column and shows the first one in a ChildColumnContract
 * view. loadTvColumn reads the user id, auth token and device id from EvvorixRepository.settings
 * and requests the column contents. The reply goes through ColumnContentsMapper and
 * NonEmptyColumnFilter before the subscriber shows it. The request is bound to the fragment's
 * lifecycle. start and stop do nothing, so columns load only when loadTvColumn is called.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.bean.RootColumnId;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Subscriber;
import rx.functions.Func1;

import swl.com.requestframe.cyhd.bean.GetColumnContentsBean;
import swl.com.requestframe.cyhd.bean.NormalColumnBean;
import swl.com.requestframe.cyhd.response.ChildColumnList;
import swl.com.requestframe.subscriber.ErrorSubscriber;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.ChildColumnContract;
import com.fenrelia.evvorix.remote.EvvorixRepository;
import com.fenrelia.evvorix.utils.NavigationUtils;

public final class ColumnPresenter implements ChildColumnContract.ChildColumnPresenter {
    private final BaseFragment fragment;
    private final ChildColumnContract.ChildColumnView view;

    @Override
    public  void start() {
    }

    @Inject
    public ColumnPresenter(@NotNull BaseFragment frag, @NotNull ChildColumnContract.ChildColumnView view) {
        Intrinsics.checkParameterIsNotNull(frag, "frag");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.fragment = frag;
        this.view = view;
    }

    @Override
    public  void stop() {
    }

    public void loadTvColumn() {
        // Only tvColumn is tested for null here, while the request below is built from tvId.
        if (RootColumnId.tvColumn == null) {
            NavigationUtils.consume(this, "tv column id == null");
            // The mask 1 tells Kotlin's default-argument helper to use the first parameter's
            // default, so the null passed for the message is replaced by the view's default.
            ChildColumnContract.ChildColumnView.ViewDefaults.showError(this.view, (String)null, 1, (Object)null);
        } else {
            EvvorixRepository.Settings repository = EvvorixRepository.settings;
            String userId = repository.getUserId();
            // Each credential must be present. Intrinsics.throwNpe throws NullPointerException, so
            // a missing user id, token or device id ends the call before any request is built.
            if (userId == null) {
                Intrinsics.throwNpe();
            }

            String authToken = repository.getAuthToken();
            if (authToken == null) {
                Intrinsics.throwNpe();
            }

            String deviceId = repository.getDeviceId();
            if (deviceId == null) {
                Intrinsics.throwNpe();
            }

            int tvId = RootColumnId.tvId;

            // The last argument is a fixed string and is passed as it stands.
            NormalColumnBean bean = new NormalColumnBean(userId, authToken, deviceId, tvId, "84d931bec62c");
            // bindToLifecycle is applied first, so the whole chain ends with the fragment. The
            // filter drops empty child lists, so such a reply reaches neither showColumns nor
            // showError.
            repository.getApi().getColumnContents((GetColumnContentsBean) bean)
                    .compose(this.fragment.bindToLifecycle())
                    .map(ColumnContentsMapper.INSTANCE)
                    .filter((Func1) NonEmptyColumnFilter.INSTANCE)
                    .subscribe((Subscriber) (new ErrorSubscriber() {
                    // The loading indicator appears as soon as the subscription starts, before any
                    // reply arrives.
                    public void onStart() {
                        view.showLoading();
                    }

                    // The error code string is handed to the view unchanged.
                    public void onErrorCode(@NotNull String code) {
                        Intrinsics.checkParameterIsNotNull(code, "code");
                        view.showError(code);
                    }

                    public void onNext(@Nullable Object value) {
                        this.onColumns((List)value);
                    }

                    public void onColumns(@NotNull List it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // get(0) never meets an empty list, because the filter upstream removes
                        // those. Only the first child column is shown and any others are ignored.
                        view.showColumns((ChildColumnList)it.get(0));
                    }
                }));
        }
    }

    @NotNull
    public final ChildColumnContract.ChildColumnView getView() {
        return this.view;
    }

}
