/*
 * Holds a user's account state: email, access token, refresh token and its expiration text, plus
 * login and premium flags. It can be filled field by field, built from explicit values, or copied
 * from a UserSession, and it has no logic of its own.
 */
package com.valdador.bomi.persistance.db.entity;

import app.di.UserSession;

import java.io.Serializable;

public class UserEntity implements Serializable {
    public int id;
    private String email;
    private String token;
    /**
     * Kept as a String, so any parsing or comparison with the current time happens outside this
     * class.
     */
    private String refreshTokenExpiration;
    private String refreshToken;
    private boolean isLoggedIn;
    private boolean hasPremium;

    public UserEntity() {
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRefreshTokenExpiration() {
        return refreshTokenExpiration;
    }

    public String getToken() {
        return token;
    }

    public boolean isHasPremium() {
        return hasPremium;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHasPremium(boolean hasPremium) {
        this.hasPremium = hasPremium;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRefreshTokenExpiration(String refreshTokenExpiration) {
        this.refreshTokenExpiration = refreshTokenExpiration;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Leaves id at 0 and stores the arguments as given, with no null checks.
     */
    public UserEntity(String email, String token,
                      String refreshTokenExpiration, String refreshToken, boolean isLoggedIn,
                      boolean hasPremium) {
        this.email = email;
        this.token = token;
        this.refreshTokenExpiration = refreshTokenExpiration;
        this.refreshToken = refreshToken;
        this.isLoggedIn = isLoggedIn;
        this.hasPremium = hasPremium;
    }

    /**
     * Copies the six session fields one to one, with loggedIn going into isLoggedIn. id stays 0
     * until setId is called.
     */
    public UserEntity(UserSession session) {

        this.email = session.email;
        this.token = session.token;
        this.refreshTokenExpiration = session.refreshTokenExpiration;

        this.isLoggedIn = session.loggedIn;
        this.refreshToken = session.refreshToken;

        this.hasPremium = session.hasPremium;
    }
}
