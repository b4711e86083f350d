// Stand-in for Connect SDK's LaunchSession (not served by Maven Central): only the members this project calls, written from its callers.
package com.connectsdk.service.sessions;

/** What a successful app or media launch hands back: the id of what was launched. */
public class LaunchSession {
    private final String appId;

    public LaunchSession(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public String toString() {
        return "LaunchSession{" + appId + "}";
    }
}
