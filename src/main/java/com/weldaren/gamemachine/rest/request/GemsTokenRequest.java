/*
 * Body for popup/get; Gson keeps the field names, so the JSON keys are token and device_id.
 */
package com.weldaren.gamemachine.rest.request;

public class GemsTokenRequest {
    public final String token;
    public final String device_id;

    public GemsTokenRequest(String token, String device_id) {
        this.token = token;
        this.device_id = device_id;
    }
}
