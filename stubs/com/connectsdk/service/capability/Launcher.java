// Stand-in for Connect SDK's Launcher (not served by Maven Central): only the members this project calls, written from its callers.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

public interface Launcher extends CapabilityMethods {
    interface AppLaunchListener extends ResponseListener<LaunchSession> {
    }

    void launchApp(String appId, AppLaunchListener listener);

    void launchYouTube(String contentId, AppLaunchListener listener);

    void launchNetflix(String contentId, AppLaunchListener listener);
}
