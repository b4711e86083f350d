// Stand-in for Google Cast's CredentialsData (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.cast;

/** Credentials handed to the receiver application when it is launched. */
public class CredentialsData {
    private final String credentials;

    private CredentialsData(String credentials) {
        this.credentials = credentials;
    }

    public String getCredentials() {
        return credentials;
    }

    public static class Builder {
        private String credentials;

        public Builder setCredentials(String credentials) {
            this.credentials = credentials;
            return this;
        }

        public CredentialsData build() {
            return new CredentialsData(credentials);
        }
    }
}
