/*
 * Holds one message field, filled when the body is parsed and only read from code.
 */
package com.valdador.bomi.networking.model;

/**
 * Error body the backend returns with a failed call.
 */
public class ApiError {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
