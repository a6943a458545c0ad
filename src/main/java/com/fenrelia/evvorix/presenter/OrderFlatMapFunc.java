/*
 * Turns a created-order response into a second request that sets that order's status to "2",
 * paired with the order data. The zip waits for the status reply and passes both to OrderZipFunc,
 * which decides whether the order code is kept or replaced.
 */
package com.fenrelia.evvorix.presenter;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

import swl.com.requestframe.entity.orderResponse.OnlineOrderData;
import swl.com.requestframe.entity.orderResponse.OnlineOrderResponse;

import com.fenrelia.evvorix.remote.PortalRepository;

final class OrderFlatMapFunc<T, R> implements Func1<OnlineOrderResponse, Observable<OnlineOrderData>> {
    public static final OrderFlatMapFunc INSTANCE = new OrderFlatMapFunc();

    public final Observable<OnlineOrderData> toOrderData(OnlineOrderResponse response) {
        // For a null response, this returns null instead of an observable.
        if (response == null) {
            return null;
        }
        OnlineOrderData orderData = response.getData();
        PortalRepository repository = PortalRepository.Companion.getInstance();
        String orderCode = orderData.getOrderCode();
        // Because the zip pairs with a single-item just, at most one result is emitted, after the
        // status call replies. An error from that call flows downstream to the order subscriber's
        // onError.
        return repository.updateOrderStatus(orderCode, "2").zipWith(Observable.just(orderData), (Func2) OrderZipFunc.INSTANCE);
    }

    @Override
    public Observable<OnlineOrderData> call(OnlineOrderResponse onlineOrderResponse) {
        return toOrderData(onlineOrderResponse);
    }
}
