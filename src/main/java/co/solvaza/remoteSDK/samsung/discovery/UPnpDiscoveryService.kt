package co.solvaza.remoteSDK.samsung.discovery

import org.fourthline.cling.android.AndroidUpnpServiceImpl

/**
 * Bound service that owns the UPnP registry and control point; binding it yields an
 * AndroidUpnpService, through which the TV's media renderer is searched for and controlled.
 */
class UPnpDiscoveryService : AndroidUpnpServiceImpl()
