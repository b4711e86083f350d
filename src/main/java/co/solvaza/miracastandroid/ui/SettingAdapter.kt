/*
 * A RecyclerView adapter for the settings rows. Each row shows an item's icon and title. A tap
 * runs that item's own action first and then notifies the optional onItemClick callback with the
 * position and item.
 */
package co.solvaza.miracastandroid.ui

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import co.solvaza.library.views.base.BaseRecycleAdapter
import co.solvaza.miracastandroid.base.BaseRecycleViewHolder
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.objects.SettingItem

class SettingAdapter(list: List<SettingItem>) :
    BaseRecycleAdapter<SettingItem, SettingAdapter.SettingViewHolder>(list) {

    override var handleOnItemClick: Boolean = false

    override val layoutResourceId: Int
        get() = R.layout.item_setting

    override fun onCreateViewHolder(view: View) = SettingViewHolder(view).also { holder ->
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than bind time, so it reflects moves.
            // NO_POSITION, which occurs during removal or pending layout, is skipped.
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // The cast is needed because listItem is read through the base adapter's typing.
                val item = listItem[position] as SettingItem
                item.action.invoke()

                // The callback runs after the action, so any navigation the action starts has
                // already begun.
                onItemClick?.invoke(position, item)
            }
        }
    }

    override fun onBindView(holder: SettingViewHolder, position: Int, item: SettingItem) {

        // Safe calls are used because findViewById returns null when the row layout lacks these
        // ids. The row then stays blank instead of crashing.
        holder.iconImage?.setImageResource(item.icon)
        holder.nameTextView?.text = item.title
    }

    class SettingViewHolder(view: View):BaseRecycleViewHolder(view) {
        val iconImage = view.findViewById<AppCompatImageView>(R.id.iconImage)
        val nameTextView = view.findViewById<AppCompatTextView>(R.id.nameTextView)
    }
}
