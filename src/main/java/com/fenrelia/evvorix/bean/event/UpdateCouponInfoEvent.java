/*
 * Marker event with no fields, so only its type carries information.
 */
package com.fenrelia.evvorix.bean.event;

public final class UpdateCouponInfoEvent {
}
