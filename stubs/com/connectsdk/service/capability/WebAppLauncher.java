// Stand-in for Connect SDK's WebAppLauncher (not served by Maven Central): only the members this project calls, written from its callers.
package com.connectsdk.service.capability;

/** Only looked up by class in this project (ConnectableDevice.getCapability); no member is called. */
public interface WebAppLauncher extends CapabilityMethods {
}
