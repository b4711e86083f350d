// Stand-in for Connect SDK's MouseControl (not served by Maven Central): only the members this project calls, written from its callers.
package com.connectsdk.service.capability;

public interface MouseControl extends CapabilityMethods {
    void move(double dx, double dy);
}
