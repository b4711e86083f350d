package co.solvaza.remoteSDK.sony

import android.content.Context
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider

/**
 * Finds Sony TVs by SSDP search for the search target of SonyService's discovery filter (their
 * ScalarWebAPI service). Kept apart from the default SSDP provider, so it runs even when the
 * application unregisters the DLNA services of that one.
 */
class SonyDiscoveryProvider(context: Context) : SSDPDiscoveryProvider(context)
