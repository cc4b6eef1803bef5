package com.dranetix.smartlight.Vo;

/**
 * The account server's answer to a login: response "true" with the user's id and name, or
 * "false" with a message.
 */
public class VoLogin {

    private String response;
    private String message;
    private String user_id;
    private String user_name;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }
}
