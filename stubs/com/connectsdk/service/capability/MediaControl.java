// Stand-in for Connect SDK's MediaControl (not served by Maven Central): only the members this project calls, written from its callers.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl extends CapabilityMethods {
    /** Receives the playback position in milliseconds. */
    interface PositionListener extends ResponseListener<Long> {
    }

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void getPosition(PositionListener listener);
}
