/*
 * Carries a string resource id for the failure text, such as R.string.error_server.
 */
package com.weldaren.gamemachine.rest.api;

public class ApiError {

    private final int message;

    public ApiError(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
