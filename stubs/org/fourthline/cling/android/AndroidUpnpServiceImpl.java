// Stand-in for Cling (UPnP, not served by Maven Central): AndroidUpnpServiceImpl, an Android
// Service that owns one Registry and one ControlPoint and returns an AndroidUpnpService binder.
// Base class for the app's bound UPnP discovery service; written from that use.
package org.fourthline.cling.android;

import android.content.Intent;
import android.os.IBinder;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.controlpoint.ControlPointImpl;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryImpl;

public class AndroidUpnpServiceImpl extends android.app.Service {

    protected RegistryImpl registry;
    protected ControlPointImpl controlPoint;
    protected final Binder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
        registry = new RegistryImpl();
        controlPoint = new ControlPointImpl(registry);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (controlPoint != null) controlPoint.shutdown();
        if (registry != null) registry.shutdown();
        super.onDestroy();
    }

    protected class Binder extends android.os.Binder implements AndroidUpnpService {
        @Override
        public Registry getRegistry() {
            return registry;
        }

        @Override
        public ControlPoint getControlPoint() {
            return controlPoint;
        }
    }
}
