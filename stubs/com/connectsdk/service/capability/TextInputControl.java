// Stand-in for Connect SDK's TextInputControl (not served by Maven Central): only the members this project calls, written from its callers.
package com.connectsdk.service.capability;

public interface TextInputControl extends CapabilityMethods {
    void sendText(String input);

    void sendDelete();

    void sendEnter();
}
