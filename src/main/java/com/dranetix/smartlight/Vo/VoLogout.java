package com.dranetix.smartlight.Vo;

/**
 * The server's answer to a session check, read by Gson: response is "true" while the stored
 * user id and password are still valid.
 */
public class VoLogout {

    private String response;

    public String getResponse() {
        return response;
    }
}
