/*
 * Merges the order-status reply with the order data. Return code "0" passes the data through
 * unchanged, while any other code, including null, overwrites the order code with "-10000", which
 * the order subscriber treats as a failure.
 */
package com.fenrelia.evvorix.presenter;

import android.text.TextUtils;

import rx.functions.Func2;

import swl.com.requestframe.entity.orderResponse.OnlineOrderData;
import swl.com.requestframe.memberSystem.response.BaseResponse;

final class OrderZipFunc<T1, T2, R> implements Func2<BaseResponse, OnlineOrderData, OnlineOrderData> {
    public static final OrderZipFunc INSTANCE = new OrderZipFunc();

    @Override
    public OnlineOrderData call(BaseResponse onOrderStatus, OnlineOrderData orderData) {
        return checkReturnCode(onOrderStatus, orderData);
    }

    private final OnlineOrderData checkReturnCode(BaseResponse onOrderStatus, OnlineOrderData orderData) {
        if (TextUtils.equals(onOrderStatus.getReturnCode(), "0")) {
            return orderData;
        } else {
            // The order object is changed in place, so the marked code travels downstream with it.
            orderData.setOrderCode("-10000");
        }
        return orderData;
    }
}
