/*
 * Holds name, email and password for a registration request; as in LoginRequestBody, the
 * capitalized field names become the JSON keys under Gson's default naming.
 */
package com.valdador.bomi.networking.model;

public class RegisterRequestBody {
    public String getEmail() {
        return Email;
    }

    public String getName() {
        return Name;
    }

    public String getPassword() {
        return Password;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    private String Name;
    private String Email;
    private String Password;

    /**
     * Arguments come in the order name, email, password; all three are Strings, so swapping two at
     * a call site still compiles.
     */
    public RegisterRequestBody(String Name, String Email, String Password) {
        this.Email = Email;
        this.Password = Password;
        this.Name = Name;
    }

    public RegisterRequestBody() {
    }
}
