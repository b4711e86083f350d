// Stand-in for Connect SDK's DiscoveryProvider (not served by Maven Central): the members DiscoveryManager needs from a provider, written for this project's callers.
package com.connectsdk.discovery;

/**
 * A way of finding services on the network. DiscoveryManager creates one instance per provider
 * class through a public constructor taking an android.content.Context (or, failing that, a
 * no-argument one), gives it the filters of the services registered with it, and listens for
 * what it finds.
 */
public interface DiscoveryProvider {
    void start();

    void stop();

    void addListener(DiscoveryProviderListener listener);

    void addDeviceFilter(DiscoveryFilter filter);

    void removeDeviceFilter(DiscoveryFilter filter);
}
