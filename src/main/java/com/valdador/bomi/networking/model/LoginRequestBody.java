/*
 * Holds the email and password for a login request. The fields have no serialized-name annotation
 * and start with capitals, so Gson's default naming writes them as "Email" and "Password".
 */
package com.valdador.bomi.networking.model;

public class LoginRequestBody {
    public String getEmail() {
        return Email;
    }

    public String getPassword() {
        return Password;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    private String Email;
    private String Password;

    public LoginRequestBody(String Email, String Password) {
        this.Email = Email;
        this.Password = Password;
    }

    public LoginRequestBody() {
    }
}
