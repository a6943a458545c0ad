/*
 * Unchecked exception that carries only a detail message, passed straight to RuntimeException.
 */
package com.fenrelia.bean;

public class ApiException extends RuntimeException {

    public ApiException(String detailMessage) {
        super(detailMessage);
    }
}
