package co.solvaza.remoteSDK

import com.connectsdk.service.capability.CapabilityMethods
import com.connectsdk.service.capability.listeners.ResponseListener

/**
 * Remote keys of services that only speak key codes (no separate volume or TV channel protocol):
 * navigation, volume and channel keys all go through this one capability.
 */
interface KeyControl : CapabilityMethods {
    fun back(listener: ResponseListener<Any>?)

    fun ok(listener: ResponseListener<Any>?)

    fun up(listener: ResponseListener<Any>?)

    fun down(listener: ResponseListener<Any>?)

    fun left(listener: ResponseListener<Any>?)

    fun right(listener: ResponseListener<Any>?)

    fun home(listener: ResponseListener<Any>?)

    fun menu(listener: ResponseListener<Any>?)

    fun volumeUp(listener: ResponseListener<Any>?)

    fun volumeDown(listener: ResponseListener<Any>?)

    fun volumeMute(listener: ResponseListener<Any>?)

    fun channelUp(listener: ResponseListener<Any>?)

    fun channelDown(listener: ResponseListener<Any>?)
}
