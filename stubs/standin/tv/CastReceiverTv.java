// TV stand-in (test only): a Cast receiver TV as Google Play services shows it to the phone's
// MediaRouter: a route with the Cast control category (and remote playback), named after the
// TV, with its address in the route extras. Add it with MediaRouter.getInstance(context)
// .addProvider(tv). Each active scan republishes the route, as fresh discovery results do, and
// selecting the route is recorded in selected.
package standin.tv;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteDiscoveryRequest;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import com.connectsdk.discovery.provider.CastDiscoveryProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CastReceiverTv extends MediaRouteProvider {
    public final String name;
    public final List<String> selected = new CopyOnWriteArrayList<>();
    private final String ipAddress;
    private int scans;

    public CastReceiverTv(Context context, String name, String ipAddress) {
        super(context);
        this.name = name;
        this.ipAddress = ipAddress;
        publish();
    }

    private void publish() {
        IntentFilter filter = new IntentFilter();
        filter.addCategory(CastDiscoveryProvider.CATEGORY_CAST);
        filter.addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK);
        Bundle extras = new Bundle();
        extras.putString(CastDiscoveryProvider.EXTRA_IP_ADDRESS, ipAddress);
        MediaRouteDescriptor route = new MediaRouteDescriptor.Builder("cast-" + name, name)
                .setDescription("Chromecast")
                .addControlFilter(filter)
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setVolume(scans)
                .setVolumeMax(100)
                .setExtras(extras)
                .setEnabled(true)
                .build();
        setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(route).build());
    }

    @Override
    public void onDiscoveryRequestChanged(MediaRouteDiscoveryRequest request) {
        if (request != null && request.isActiveScan()) {
            scans++;
            publish();
        }
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        return new RouteController() {
            @Override
            public void onSelect() {
                selected.add(routeId);
            }
        };
    }
}
