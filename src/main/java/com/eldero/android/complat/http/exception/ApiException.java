package com.eldero.android.complat.http.exception;

/**
 * An error that reached an ApiCallback.
 */
public class ApiException extends Exception {

    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
