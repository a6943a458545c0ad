/*
 * Empty event type whose instances are identical in content, so only its class matters.
 */
package com.fenrelia.evvorix.bean.event;

public final class UpdateMainUmengEvent {
}
