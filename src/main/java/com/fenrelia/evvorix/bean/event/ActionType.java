/*
 * Two action kinds, LIVE and LIVE_HALL, that an ActionEvent carries.
 */
package com.fenrelia.evvorix.bean.event;

public enum ActionType {
    LIVE,
    LIVE_HALL
}
