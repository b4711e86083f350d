// Stand-in for Cling (UPnP, not served by Maven Central): ControlPoint: searches the network for
// devices (results go into the Registry) and executes actions on their services.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.registry.Registry;

import java.util.concurrent.Future;

public interface ControlPoint {
    Registry getRegistry();

    /** SSDP search for all devices (MX 3); devices that answer are described and added to the registry. */
    void search();

    void search(int mxSeconds);

    /** Runs the callback (its SOAP call) on a background thread. */
    Future<?> execute(ActionCallback callback);
}
