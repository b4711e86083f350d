// Stand-in for Connect SDK's CapabilityMethods (not served by Maven Central): only the members this project calls, written from its callers.
package com.connectsdk.service.capability;

/**
 * Common supertype of capability interfaces. ConnectableDevice.getCapability(Class) returns the
 * device service that implements the asked-for interface.
 */
public interface CapabilityMethods {
}
