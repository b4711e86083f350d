// Stand-in for Connect SDK's PowerControl (not served by Maven Central): only the members this project calls, written from its callers.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface PowerControl extends CapabilityMethods {
    void powerOff(ResponseListener<Object> listener);
}
