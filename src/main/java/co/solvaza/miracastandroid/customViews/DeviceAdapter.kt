/*
 * Shows discovered TV devices in a RecyclerView list and tracks at most one highlighted row.
 * Devices come in as ConnectableDevice objects, are wrapped in TVDevice and kept in listDevices,
 * whose order is the row order. Every list change sends the matching RecyclerView notify call, and
 * selectedPosition is shifted so that it keeps pointing at the same device. onBindViewHolder reads
 * selectedPosition to pick the row colors and icon, and a tap on a row is passed to the
 * DevicePickerListener.
 */
package co.solvaza.miracastandroid.customViews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.solvaza.library.extension.getColorRessource
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.objects.TVDevice
import co.solvaza.miracastandroid.utils.isSamsungTV

import com.connectsdk.device.ConnectableDevice

import kotlin.Pair

class DeviceAdapter(
    private val context: Context,
    private val listener: DevicePickerListener,
) :
    RecyclerView.Adapter<DeviceAdapter.ViewHolder>() {

    /**
     * NO_POSITION means no row is selected. Insert and remove shift this index, and removing the
     * selected row or clearing the list resets it.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Notifies both the old row and the new row, so the previous highlight is cleared and the new
     * one is drawn. Passing the current value does nothing. Passing -1 (RecyclerView.NO_POSITION)
     * only refreshes the old row.
     */
    private fun setSelectedPosition(value: Int) {
        if (selectedPosition == value) {
            return
        }

        val oldPosition = selectedPosition
        selectedPosition = value

        if (oldPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldPosition)
        }

        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition)
        }
    }

    /**
     * Returns null when nothing is selected, because getOrNull gives null for -1 or any index
     * outside the list.
     */
    fun getSelectedItem(): Pair<Int, TVDevice>? {
        val item = listDevices.getOrNull(selectedPosition)
        return if (item != null) Pair(selectedPosition, item) else null
    }

    private val listDevices: ArrayList<TVDevice> = arrayListOf()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtDeviceName: AppCompatTextView
        var imgDeviceIcon: AppCompatImageView

        init {
            txtDeviceName = itemView.findViewById(R.id.txtDeviceName)
            imgDeviceIcon = itemView.findViewById(R.id.imgDeviceIcon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_device, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = listDevices[position]
        // For a device whose serviceId is "Chromecast", connectedServiceNames appears twice in the
        // label: once in square brackets before the name and once in parentheses after it.
        val tvDevice = device.device
        val prefixName =
            if (tvDevice.serviceId == "Chromecast") "[" + tvDevice.connectedServiceNames + "]" else ""
        val labelName = if (tvDevice.connectedServiceNames != null) "(" + tvDevice.connectedServiceNames + ")" else ""

        holder.txtDeviceName.text = "$prefixName${tvDevice.friendlyName}$labelName"
        holder.itemView.setOnClickListener {
            listener.onPickDevice(device)
        }

        // Apply selection visual
        val isSelected = selectedPosition == position
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (isSelected) R.color.bg_device_selected else R.color.main_color_white
            )
        )
        holder.txtDeviceName.setTextColor(
            context.getColorRessource(
                if (isSelected) R.color.main_color_white else R.color.black
            )
        )
        holder.imgDeviceIcon.setImageResource(
            if (isSelected) R.drawable.ic_device_main_selected else R.drawable.ic_device
        )
    }

    override fun getItemCount(): Int {
        return listDevices.size
    }

    /**
     * Two entries count as the same device when both ipAddress and connectedServiceNames match. A
     * match is replaced in place, so its row and the selection stay where they are. Otherwise the
     * device is appended as the last row.
     */
    fun addOrReplace(device: ConnectableDevice, isSamSungDevice: Boolean = false) {
        val newDevice = TVDevice(device, isSamSungDevice)
        val foundIndex = listDevices.indexOfFirst {
            it.device.ipAddress == (newDevice.device.ipAddress) && it.device.connectedServiceNames == newDevice.device.connectedServiceNames
        }
        if (foundIndex == -1) {
            listDevices.add(newDevice)
            notifyItemInserted(listDevices.size - 1)
        } else {
            listDevices[foundIndex] = newDevice
            notifyItemChanged(foundIndex)
        }
    }

    /**
     * Returns null only for an empty list. Otherwise it indexes the list directly with position.
     */
    fun getItem(position: Int): TVDevice? {
        return if (listDevices.isNotEmpty()) listDevices[position] else null
    }

    fun clear() {
        listDevices.clear()
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    /**
     * Finds the entry with indexOf on a fresh TVDevice, so the match depends on TVDevice equality,
     * unlike the address match used by addOrReplace and setSelection. Example: with row 3
     * selected, removing row 1 moves the selection to row 2, while removing row 3 clears it.
     */
    fun remove(item: ConnectableDevice, isSamSungDevice: Boolean = false) {
        val newDevice = TVDevice(item, isSamSungDevice)
        val foundIndex = listDevices.indexOf(newDevice)
        if (foundIndex != -1 && foundIndex < listDevices.size) {
            listDevices.removeAt(foundIndex)
            if (foundIndex == selectedPosition) {
                selectedPosition = RecyclerView.NO_POSITION
            } else if (selectedPosition != RecyclerView.NO_POSITION && foundIndex < selectedPosition) {
                selectedPosition--
            }
            notifyItemRemoved(foundIndex)
        }
    }

    /**
     * Example: with row 2 selected, inserting at index 2 pushes that device to row 3, so
     * selectedPosition becomes 3. Inserting at index 4 leaves it at 2.
     */
    fun insert(device: ConnectableDevice, index: Int, isSamSungDevice: Boolean = false) {
        listDevices.add(index, TVDevice(device, isSamSungDevice))
        if (selectedPosition != RecyclerView.NO_POSITION && index <= selectedPosition) {
            selectedPosition++
        }
        notifyItemInserted(index)
    }

    /**
     * Uses the same ipAddress and connectedServiceNames match as addOrReplace. If nothing matches,
     * indexOfFirst returns -1, which equals NO_POSITION, so the current selection is cleared.
     */
    fun setSelection(connectableDevice: ConnectableDevice) {
        val tvDevice = TVDevice(connectableDevice, connectableDevice.isSamsungTV())
        val index = listDevices.indexOfFirst {
            it.device.ipAddress == tvDevice.device.ipAddress &&
                    it.device.connectedServiceNames == tvDevice.device.connectedServiceNames
        }
        setSelectedPosition(index)
    }

    fun clearSelection() {
        setSelectedPosition(RecyclerView.NO_POSITION)
    }
}
