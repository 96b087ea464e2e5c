/*
 * Read-only holder of what the server returns after login or a token refresh. Code reads these
 * fields only through the getters.
 */
package com.valdador.bomi.networking.model;

/**
 * Body of the login and refresh-token responses. Gson fills the fields by name.
 */
public class AuthResponseBody {
    private String email;
    private String name;
    /**
     * If the JSON leaves this flag out, it stays false.
     */
    private boolean isAuthenticated;
    private String token;
    /**
     * Kept exactly as the text received; no date parsing happens here.
     */
    private String refreshTokenExpiration;
    private UserSubscriptionData subscriptionData;
    /**
     * Stays null when the response carries no application data, as do the other object and string
     * fields that are absent.
     */
    private ApplicationData applicationData;

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public boolean isAuthenticated() {
        return isAuthenticated;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshTokenExpiration() {
        return refreshTokenExpiration;
    }

    public UserSubscriptionData getSubscriptionData() {
        return subscriptionData;
    }

    public ApplicationData getApplicationData() {
        return applicationData;
    }
}
