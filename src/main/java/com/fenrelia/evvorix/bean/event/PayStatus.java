/*
 * Three payment outcomes, declared in the order NONE, FAILED, SUCCESS.
 */
package com.fenrelia.evvorix.bean.event;

public enum PayStatus {
    /** * 支付状态：*/
    NONE, FAILED, SUCCESS
}
