/*
 * Capability for turning a connected device off, with the result reported through the listener.
 */
package co.solvaza.remoteSDK

import com.connectsdk.service.capability.CapabilityMethods
import com.connectsdk.service.capability.listeners.ResponseListener

interface PowerControl : CapabilityMethods {
    fun powerOff(listener: ResponseListener<Any>?)
}
