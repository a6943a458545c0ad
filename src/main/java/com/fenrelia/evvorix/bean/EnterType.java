/*
 * Six serializable constants naming entry sources, with no fields or behaviour.
 */
package com.fenrelia.evvorix.bean;

import java.io.Serializable;

public enum EnterType implements Serializable {
    RECOMMEND, TOPIC, CATEGORY, BANNER, HISTORY, SEARCH
}
