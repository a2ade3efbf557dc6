/*
 * A mutable holder for sign-up and login details that matches UserLoginData field for field and
 * adds a nested ExternalAuth for provider credentials. Most strings start null, but campaign code
 * starts as "", signup location as "App", campaign type as "Registration Campaign", mailing
 * subscriptions as an empty list, flag id as 1 and the ExternalAuth as a fresh empty instance.
 * getName is the only getter that changes its value; every other getter returns the field as
 * stored.
 */
package com.bribemex.data.model;

import android.text.TextUtils;

import java.util.ArrayList;

public final class UserLoginDetailsExternalAuth {
    private String accessToken;
    /**
     * Starts empty rather than null, so reading it early gives "".
     */
    private String campaignCode = "";
    private String dob;
    private String email;
    /**
     * Starts as an empty instance, so getExternalAuth returns non-null until setExternalAuth is
     * given null.
     */
    private ExternalAuth externalAuth = new ExternalAuth();
    private String fbId;
    private String gender;
    private String mobileNo;
    private String mobile_country_prefix;
    private String name;
    private String password;
    private String promotionCode;
    private String referralCode;
    private String signupLocationCode = "App";
    /**
     * Defaults to false until setSmsSubscription is called.
     */
    private boolean smsSubscription;
    private String surname;
    private String userName;
    private String campaignType = "Registration Campaign";
    /**
     * The getter returns this same list, so changes made through it change this object.
     */
    private ArrayList<MyProfileResponse.Result.MailingLists> mailingSubscriptions = new ArrayList<>();
    /**
     * Starts at 1 unless setFlagId replaces it; no range check is made.
     */
    private int flagId = 1;

    public final String getAccessToken() {
        return accessToken;
    }

    public final String getCampaignCode() {
        return campaignCode;
    }

    public final String getCampaignType() {
        return campaignType;
    }

    public final String getDob() {
        return dob;
    }

    public final String getEmail() {
        return email;
    }

    /**
     * Returns the held instance, so setting provider fields on the result updates this object
     * without calling setExternalAuth.
     */
    public final ExternalAuth getExternalAuth() {
        return externalAuth;
    }

    public final String getFbId() {
        return fbId;
    }

    public final int getFlagId() {
        return flagId;
    }

    public final String getGender() {
        return gender;
    }

    public final ArrayList<MyProfileResponse.Result.MailingLists> getMailingSubscriptions() {
        return mailingSubscriptions;
    }

    public final String getMobileNo() {
        return mobileNo;
    }

    public final String getMobile_country_prefix() {
        return mobile_country_prefix;
    }

    // A missing, empty or literal "null" name is returned as an empty string
    public final String getName() {
        // Example: a name of "null" or "" comes back as "", while "Ana" is returned unchanged.
        String str = name;
        // The null test must come first, since calling equals on a null name would throw.
        if (str == null || str.equals("null") || TextUtils.isEmpty(name)) {
            str = "";
        }
        return str;
    }

    public final String getPassword() {
        return password;
    }

    public final String getPromotionCode() {
        return promotionCode;
    }

    public final String getReferralCode() {
        return referralCode;
    }

    public final String getSignupLocationCode() {
        return signupLocationCode;
    }

    public final boolean getSmsSubscription() {
        return smsSubscription;
    }

    public final String getSurname() {
        return surname;
    }

    public final String getUserName() {
        return userName;
    }

    public final void setAccessToken(String str) {
        accessToken = str;
    }

    public final void setCampaignCode(String str) {
        campaignCode = str;
    }

    public final void setCampaignType(String str) {
        campaignType = str;
    }

    public final void setDob(String str) {
        dob = str;
    }

    public final void setEmail(String str) {
        email = str;
    }

    /**
     * The given object replaces the nested one by reference; passing null makes getExternalAuth
     * return null.
     */
    public final void setExternalAuth(ExternalAuth externalAuth) {
        this.externalAuth = externalAuth;
    }

    public final void setFbId(String str) {
        fbId = str;
    }

    public final void setFlagId(int i) {
        flagId = i;
    }

    public final void setGender(String str) {
        gender = str;
    }

    /**
     * The list is stored by reference, not copied, and null is accepted.
     */
    public final void setMailingSubscriptions(ArrayList<MyProfileResponse.Result.MailingLists> arrayList) {
        mailingSubscriptions = arrayList;
    }

    public final void setMobileNo(String str) {
        mobileNo = str;
    }

    public final void setMobile_country_prefix(String str) {
        mobile_country_prefix = str;
    }

    public final void setName(String str) {
        name = str;
    }

    public final void setPassword(String str) {
        password = str;
    }

    public final void setPromotionCode(String str) {
        promotionCode = str;
    }

    public final void setReferralCode(String str) {
        referralCode = str;
    }

    public final void setSignupLocationCode(String str) {
        signupLocationCode = str;
    }

    public final void setSmsSubscription(boolean z) {
        smsSubscription = z;
    }

    public final void setSurname(String str) {
        surname = str;
    }

    public final void setUserName(String str) {
        userName = str;
    }
}
