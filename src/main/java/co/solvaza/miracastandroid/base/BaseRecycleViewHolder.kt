/*
 * Abstract RecyclerView holder for subclasses to extend; it adds nothing to the platform holder.
 */
package co.solvaza.miracastandroid.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecycleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
