package co.solvaza.library.views.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over one row layout. Subclasses give the layout, make the holder and bind an item.
 * With handleOnItemClick a click on a row is passed to onItemClick; subclasses that wire clicks
 * themselves turn it off.
 */
abstract class BaseRecycleAdapter<T, VH : RecyclerView.ViewHolder>(list: List<T>) :
    RecyclerView.Adapter<VH>() {

    val listItem: MutableList<T> = list.toMutableList()

    open var handleOnItemClick: Boolean = true

    var onItemClick: ((Int, T) -> Unit)? = null

    abstract val layoutResourceId: Int

    abstract fun onCreateViewHolder(view: View): VH

    abstract fun onBindView(holder: VH, position: Int, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(layoutResourceId, parent, false)
        val holder = onCreateViewHolder(view)
        if (handleOnItemClick) {
            holder.itemView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(position, listItem[position])
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindView(holder, position, listItem[position])
    }

    override fun getItemCount(): Int = listItem.size

    /**
     * Shows this adapter in [recyclerView], as a vertical list unless it already has a layout
     * manager.
     */
    fun setRecycleView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = this
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun updateList(newList: List<T>) {
        listItem.clear()
        listItem.addAll(newList)
        notifyDataSetChanged()
    }
}
