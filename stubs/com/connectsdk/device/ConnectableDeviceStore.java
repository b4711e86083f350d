// Stand-in for Connect SDK's ConnectableDeviceStore (not served by Maven Central): only the members this project calls, written from its callers.
package com.connectsdk.device;

/** Keeps devices the app has connected to, looked up by ConnectableDevice.getId(). */
public interface ConnectableDeviceStore {
    void addDevice(ConnectableDevice device);

    /** The stored device with this id, or null. */
    ConnectableDevice getDevice(String id);
}
