// Stand-in for Connect SDK's DLNAService (not served by Maven Central): the project only names the class (to unregister it); its media commands report an error, nothing is faked.
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.config.ServiceDescription;

/** UPnP media renderers found over SSDP. No AVTransport protocol here: commands report errors. */
public class DLNAService extends DeviceService implements MediaPlayer, MediaControl {
    public static final String ID = "DLNA";

    public DLNAService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "urn:schemas-upnp-org:device:MediaRenderer:1");
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        reportUnsupported(listener, "displayImage");
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        reportUnsupported(listener, "playMedia");
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        reportUnsupported(listener, "play");
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        reportUnsupported(listener, "pause");
    }

    @Override
    public void getPosition(PositionListener listener) {
        reportUnsupported(listener, "getPosition");
    }
}
