/*
 * Stateless event class declaring no fields, constructors or methods beyond the defaults.
 */
package com.fenrelia.evvorix.bean.event;

public final class UpdateInfoEvent {
}
