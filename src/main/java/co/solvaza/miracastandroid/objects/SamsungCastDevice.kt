package co.solvaza.miracastandroid.objects

import org.fourthline.cling.model.meta.RemoteDevice

/**
 * The UPnP media renderer of the connected Samsung TV; empty until the renderer is found.
 */
class SamsungCastDevice(val upnpRemoteDevice: RemoteDevice? = null)
