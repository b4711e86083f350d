/*
 * Data-binding adapters that switch an image view's drawable between two resource ids according to
 * a bound state. Layouts reach each one through the attribute names in its annotation, and
 * @JvmStatic makes them static methods so generated binding code can call them. Two of them take a
 * nullable Boolean and a third takes a connected device, whose presence alone picks the image.
 */
package co.solvaza.miracastandroid.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

import com.connectsdk.device.ConnectableDevice

import kotlin.jvm.JvmStatic

object RemoteControlBinding {

    @BindingAdapter("functionReady", "resEnabled", "resDisabled")
    @JvmStatic
    fun setImageFunction(
        imageView: AppCompatImageView,
        functionReady: Boolean?,
        resEnabled: Int,
        resDisabled: Int
    ) {
        // A null state leaves the view exactly as it was. Only this adapter also toggles
        // isEnabled, so a false value makes the image both greyed and unclickable.
        functionReady?.let {
            imageView.isEnabled = it

            imageView.setImageResource(if (it) resEnabled else resDisabled)
        }
    }

    @BindingAdapter("hapticOn", "resEnabled", "resDisabled")
    @JvmStatic
    fun setHapticState(
        imageView: AppCompatImageView,
        hapticOn: Boolean?,
        resEnabled: Int,
        resDisabled: Int
    ) {
        // As above, null changes nothing; the view's enabled state is never touched here.
        hapticOn?.let {
            imageView.setImageResource(if (it) resEnabled else resDisabled)
        }
    }

    @BindingAdapter("deviceConnected", "resEnabled", "resDisabled")
    @JvmStatic
    fun setDeviceState(
        imageView: AppCompatImageView,
        deviceConnected: ConnectableDevice?,
        resEnabled: Int,
        resDisabled: Int
    ) {
        // Unlike the other two adapters, null is meaningful here: no device selects resDisabled,
        // and any non-null device selects resEnabled.
        imageView.setImageResource(if (deviceConnected != null) resEnabled else resDisabled)
    }

}
