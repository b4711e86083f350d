/*
 * An adapter that shows plain strings in rows built from a layout the caller chooses. It starts
 * with an empty list. One constructor flag decides, for every row alike, whether the icon is
 * visible.
 */
package co.solvaza.miracastandroid.ui

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import co.solvaza.library.views.base.BaseRecycleAdapter
import co.solvaza.miracastandroid.base.BaseRecycleViewHolder
import co.solvaza.miracastandroid.R

import java.util.ArrayList

class StringListAdapter(
    private val context: Context,
    private val layoutResource: Int,
    private val isShowIcon: Boolean
) : BaseRecycleAdapter<String, StringListAdapter.BenefitViewHolder>(
    ArrayList()
) {
    /**
     * The caller's layout must contain views with the ids textView and icon.
     */
    override val layoutResourceId: Int
        get() = layoutResource

    override fun onCreateViewHolder(view: View): BenefitViewHolder {
        return BenefitViewHolder(view)
    }

    override fun onBindView(holder: BenefitViewHolder, position: Int, item: String) {
        holder.text.text = item
        // Visibility is set on every bind because recycled holders keep whatever state they had
        // before.
        holder.icon.visibility = if (isShowIcon) View.VISIBLE else View.GONE
    }

    class BenefitViewHolder(view: View) : BaseRecycleViewHolder(view) {
        /**
         * These are non-null declared types, so a layout missing either id throws a
         * NullPointerException when the holder is created.
         */
        val text: AppCompatTextView = view.findViewById(R.id.textView)
        val icon: AppCompatImageView = view.findViewById(R.id.icon)
    }
}
