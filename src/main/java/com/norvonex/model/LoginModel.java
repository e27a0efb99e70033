/*
 * Login reply. LoginActivity treats an isSuccess containing "true" as success and stores the
 * result's fields; otherwise it shows the message.
 */
package com.norvonex.model;

public class LoginModel {
    private String isSuccess;
    private String message;
    private LoginResultRes loginResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public LoginResultRes getLoginResultRes() {
        return loginResultRes;
    }
}
