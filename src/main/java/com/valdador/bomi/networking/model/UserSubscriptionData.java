/*
 * Describes a subscription as a type, a status and an expiration string, bound to the JSON keys
 * type, status and expiration. The String overload of setType maps product identifiers onto
 * SubscriptionType, while the enum overload stores the value directly. ApplicationData.serialize
 * writes this object into the session payload when it is set.
 */
package com.valdador.bomi.networking.model;

import com.valdador.bomi.utils.SubscriptionStatus;
import com.valdador.bomi.utils.SubscriptionType;

import com.google.gson.annotations.SerializedName;

public class UserSubscriptionData {
    @SerializedName("type")
    private SubscriptionType type;
    @SerializedName("status")
    private SubscriptionStatus status;
    @SerializedName("expiration")
    private String expiration;

    public UserSubscriptionData() {
    }


    public String getExpiration() {
        return expiration;
    }

    public SubscriptionStatus getStatus() {
        return status;
    }

    public SubscriptionType getType() {
        return type;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setStatus(SubscriptionStatus status) {
        this.status = status;
    }

    /**
     * A null or unrecognised identifier returns without change, so the previous type is kept. For
     * example, "yearly_license_pro" sets Yearly, while "weekly" leaves type as it was. Gson fills
     * the field directly and does not call this method.
     */
    public void setType(String type) {
        if (type == null) return;
        if (type.equals("monthly_license_pro")) {
            this.setType(SubscriptionType.Monthly);
        } else if (type.equals("yearly_license_pro")) {
            this.setType(SubscriptionType.Yearly);
        } else if (type.equals("lifetime_license_pro")) {
            this.setType(SubscriptionType.Lifetime);
        }
    }

    public void setType(SubscriptionType type) {
        this.type = type;
    }

    public UserSubscriptionData(SubscriptionType type, SubscriptionStatus status, String expiration) {
        this.type = type;
        this.status = status;
        this.expiration = expiration;
    }
}
