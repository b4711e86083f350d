/*
 * Extends MultiTypeAdapter to swap in a new list and notify only the rows that DiffUtil finds
 * changed against the current items.
 */
@file:JvmName("MultiTypeAdapterKt")

package co.solvaza.miracastandroid.base

import androidx.recyclerview.widget.DiffUtil

import com.drakeet.multitype.MultiTypeAdapter

fun MultiTypeAdapter.notifyWithDiffUtil(
    newList: List<Any>,
    diffUtilCallback: DiffUtil.Callback = DefaultDiffUtilCallback(this.items, newList)
) {
    val result = DiffUtil.calculateDiff(diffUtilCallback)

    result.dispatchUpdatesTo(this)
    this.items = newList
}
