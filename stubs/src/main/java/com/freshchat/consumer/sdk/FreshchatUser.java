// Stand-in for the Freshchat SDK's FreshchatUser: the support user's name, contact and ids.
package com.freshchat.consumer.sdk;

/**
 * Support user's details with chained setters; the two ids can be set only inside this package
 * through setIds, and copy duplicates every field.
 */
public class FreshchatUser {
    private String firstName;
    private String lastName;
    private String email;
    private String phoneCountryCode;
    private String phone;
    private String externalId;
    private String restoreId;

    public String getFirstName() { return firstName; }

    public FreshchatUser setFirstName(String firstName) { this.firstName = firstName; return this; }

    public String getLastName() { return lastName; }

    public FreshchatUser setLastName(String lastName) { this.lastName = lastName; return this; }

    public String getEmail() { return email; }

    public FreshchatUser setEmail(String email) { this.email = email; return this; }

    public String getPhoneCountryCode() { return phoneCountryCode; }

    public String getPhone() { return phone; }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }

    public String getExternalId() { return externalId; }

    public String getRestoreId() { return restoreId; }

    void setIds(String externalId, String restoreId) {
        this.externalId = externalId;
        this.restoreId = restoreId;
    }

    FreshchatUser copy() {
        FreshchatUser copy = new FreshchatUser();
        copy.firstName = firstName;
        copy.lastName = lastName;
        copy.email = email;
        copy.phoneCountryCode = phoneCountryCode;
        copy.phone = phone;
        copy.externalId = externalId;
        copy.restoreId = restoreId;
        return copy;
    }
}
