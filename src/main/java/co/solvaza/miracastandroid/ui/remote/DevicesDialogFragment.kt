/*
 * Runs a device search inside a dialog, feeding two discovery sources, the DiscoveryManager and
 * the Samsung Search, into one RecyclerDeviceView. The picked TVDevice goes back to the
 * constructor listener. setupView builds the list, then a coroutine shows the searching view,
 * restarts both searches with the list as their listener, waits DELAY_TO_SHOW_DATA and switches to
 * either the list or the empty view. After each list change, and after that switch, the row of the
 * device saved as recentDeviceID is marked selected. onDestroy stops both searches.
 */
package co.solvaza.miracastandroid.ui.remote

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import co.solvaza.miracastandroid.base.BaseDialogFragment
import co.solvaza.miracastandroid.customViews.DevicePickerListener
import co.solvaza.miracastandroid.customViews.RecyclerDeviceView
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.databinding.FragmentDevicesDialogBinding
import co.solvaza.miracastandroid.objects.TVDevice
import co.solvaza.miracastandroid.utils.applyWidthHeight
import co.solvaza.miracastandroid.utils.setUpRecyclerDevice

import com.connectsdk.discovery.DiscoveryManager
import com.samsung.multiscreen.Search

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The listener defaults to null only so that the system can rebuild the dialog (rotation, process
 * restore); a rebuilt dialog has no caller to hand a pick to and closes.
 */
@AndroidEntryPoint
class DevicesDialogFragment(
  private val listener: DevicePickerListener? = null,
) : Hilt_DevicesDialogFragment<FragmentDevicesDialogBinding>(
    false,
    FragmentDevicesDialogBinding::class.java,
  ) {

  interface OnDismissListener {
    fun onDismiss()
  }

  private var deviceListView: RecyclerDeviceView? = null

  @Inject
  lateinit var discoveryManager: DiscoveryManager

  @Inject
  lateinit var miraSharePreference: MiraSharePreference

  @Inject
  lateinit var samsungSearch: Search

  var onDismissListener: OnDismissListener? = null

  companion object {
    const val TAG = "DevicesDialog"

    const val DELAY_TO_SHOW_DATA = 2000L
    private const val DELAY_WAIT_STOP_SAMSUNG_SEARCH = 500L
  }

  override fun setupView(savedInstanceState: Bundle?) {
    if (listener == null) {
      dismiss()
      return
    }
    context?.let { ct ->
      deviceListView =
        RecyclerDeviceView(
          ct,
          object : DevicePickerListener {
            // The pick is reported first and the dialog closes afterwards, so the caller receives
            // the device before the dialog goes away.
            override fun onPickDevice(device: TVDevice?) {
              listener.onPickDevice(device)
              dismiss()
            }

            override fun onEndlessSearchDeviceChanged() {
              updatePositionDeviceConnected()
            }
          },
        )

      deviceListView?.let {
        it.setUpRecyclerDevice()

        viewbinding?.apply {
          // Add Device View To Root View
          this.deviceRootView.addView(deviceListView)

          // Start Search Device
          lifecycleScope.launch {
            showLoadingView(this@apply)
            // Stopping first means the start() call below begins a fresh discovery pass with this
            // list already registered.
            discoveryManager.stop()
            discoveryManager.addListener(deviceListView)
            startSamsungSearch()
            discoveryManager.start()
            // Loading shows for a fixed 2000 ms however many devices arrive. Rows added later
            // still appear, but the empty view is decided only at this point.
            delay(DELAY_TO_SHOW_DATA)
            hideLoadingView(this@apply)
            handleEmptyView(this@apply)
          }

          // Close Button
          closeDialogDevice.setOnClickListener { dismiss() }
        }
      }
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    // The external listener runs before the base class handles the dismissal.
    onDismissListener?.onDismiss()
    super.onDismiss(dialog)
  }

  /**
   * The 500 ms pause follows stop() before the listeners are reset and the search restarts.
   * Because this function suspends, the setupView coroutine waits as well.
   */
  private suspend fun startSamsungSearch() {
    samsungSearch.stop()
    delay(DELAY_WAIT_STOP_SAMSUNG_SEARCH)
    samsungSearch.setOnServiceFoundListener(deviceListView)
    samsungSearch.setOnServiceLostListener(deviceListView)
    samsungSearch.start()
  }

  /**
   * If the store has no device for the saved id, the current selection is left as it is.
   */
  private fun updatePositionDeviceConnected() {
    discoveryManager.connectableDeviceStore
      .getDevice(miraSharePreference.recentDeviceID)
      ?.let {
        deviceListView?.pickerAdapter?.setSelection(it)
      }
  }

  private fun handleEmptyView(binding: FragmentDevicesDialogBinding) {
    // The rows shown decide, so Samsung TVs (not in discoveryManager) count too.
    val isEmpty = deviceListView?.pickerAdapter?.itemCount == 0
    binding.emptyDevicesView.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
    binding.deviceRootView.visibility = if (isEmpty) View.GONE else View.VISIBLE

    updatePositionDeviceConnected()
  }

  private fun hideLoadingView(binding: FragmentDevicesDialogBinding) {
    binding.searchingDevicesView.root.visibility = View.GONE
  }

  private fun showLoadingView(binding: FragmentDevicesDialogBinding) {
    // Searching View
    binding.searchingDevicesView.root.visibility = View.VISIBLE

    // Device List View
    binding.deviceRootView.visibility = View.GONE

    // Empty Device View
    binding.emptyDevicesView.root.visibility = View.GONE
  }

  override fun onResume() {
    super.onResume()
    context?.let { context -> dialog?.applyWidthHeight(context) }
  }

  /**
   * This removes the list from the DiscoveryManager, so its callbacks no longer reach this
   * dialog's view.
   */
  override fun onDestroy() {
    discoveryManager.stop()
    discoveryManager.removeListener(deviceListView)
    samsungSearch.stop()
    super.onDestroy()
  }
}
