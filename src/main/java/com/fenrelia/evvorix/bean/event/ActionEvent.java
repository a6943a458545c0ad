/*
 * Immutable event holding one ActionType, set by the constructor and returned by getType.
 */
package com.fenrelia.evvorix.bean.event;

public final class ActionEvent {

    private final ActionType type;

    public ActionEvent(ActionType type) {
        this.type = type;
    }

    public final ActionType getType() {
        return this.type;
    }
}
