/*
 * RecyclerView holder that binds one item to a data-binding layout through a variable id.
 */
package co.solvaza.miracastandroid.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolderBinding<T>(val itemBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(variableId: Int, item: T) {
        itemBinding.setVariable(variableId, item)
        // Applies the binding immediately rather than on the next frame, so recycled rows don't
        // briefly show old data.
        itemBinding.executePendingBindings()
    }
}
