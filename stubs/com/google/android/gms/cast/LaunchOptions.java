// Stand-in for Google Cast's LaunchOptions (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.cast;

/** Options used when the receiver application is launched. */
public class LaunchOptions {
    private final boolean androidReceiverCompatible;
    private final CredentialsData credentialsData;

    private LaunchOptions(boolean androidReceiverCompatible, CredentialsData credentialsData) {
        this.androidReceiverCompatible = androidReceiverCompatible;
        this.credentialsData = credentialsData;
    }

    public boolean getAndroidReceiverCompatible() {
        return androidReceiverCompatible;
    }

    public CredentialsData getCredentialsData() {
        return credentialsData;
    }

    public static class Builder {
        private boolean androidReceiverCompatible;
        private CredentialsData credentialsData;

        public Builder setAndroidReceiverCompatible(boolean androidReceiverCompatible) {
            this.androidReceiverCompatible = androidReceiverCompatible;
            return this;
        }

        public Builder setCredentialsData(CredentialsData credentialsData) {
            this.credentialsData = credentialsData;
            return this;
        }

        public LaunchOptions build() {
            return new LaunchOptions(androidReceiverCompatible, credentialsData);
        }
    }
}
