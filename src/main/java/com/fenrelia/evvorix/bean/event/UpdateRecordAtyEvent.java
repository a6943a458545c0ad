/*
 * Marker event with no state; it relies on the implicit no-argument constructor.
 */
package com.fenrelia.evvorix.bean.event;

public final class UpdateRecordAtyEvent {
}
