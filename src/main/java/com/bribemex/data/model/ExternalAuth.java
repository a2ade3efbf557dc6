/*
 * Holds the strings that name an external sign-in provider and its access code and key. Every
 * field starts null and the setters accept any value without checks.
 */
package com.bribemex.data.model;

public final class ExternalAuth {
    private String authProvider;
    private String providerAccessCode;
    private String providerKey;

    public final String getAuthProvider() {
        return authProvider;
    }

    public final String getProviderAccessCode() {
        return providerAccessCode;
    }

    public final String getProviderKey() {
        return providerKey;
    }

    public final void setAuthProvider(String str) {
        authProvider = str;
    }

    public final void setProviderAccessCode(String str) {
        providerAccessCode = str;
    }

    public final void setProviderKey(String str) {
        providerKey = str;
    }
}
