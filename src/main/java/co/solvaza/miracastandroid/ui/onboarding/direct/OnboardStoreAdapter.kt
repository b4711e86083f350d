/*
 * Tracks one selected store item in a RecyclerView list of SkuInfo and styles each row's checkbox,
 * background and colours by whether it is that item. A tap on a row's item view moves the
 * selection, and setSelectedPosition rebinds only the old and new rows. When nothing is selected
 * yet, updateList preselects the first item whose isTrial is true. getSelectedItem returns the
 * index with its item, or null when the index falls outside the list.
 */
package co.solvaza.miracastandroid.ui.onboarding.direct

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.customViews.DirectStoreViewHolder
import unnamed.BuildOption

class OnboardStoreAdapter(items: MutableList<SkuInfo> = mutableListOf()) :
    BaseDirectStoreAdapter<DirectStoreViewHolder>(items, BuildOption.TESTING_PURCHASE) {
    /**
     * NO_POSITION means nothing is selected, and getOrNull then yields null, so getSelectedItem
     * returns null.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    private fun setSelectedPosition(value: Int) {
        val previousPosition = selectedPosition
        // Choosing the row that is already selected does nothing and triggers no rebind.
        if (previousPosition == value) return
        selectedPosition = value

        // Rebinding both rows lets the old one lose the selected styling and the new one gain it.
        if (previousPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(previousPosition)
        }

        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition)
        }
    }

    fun getSelectedItem(): Pair<Int, SkuInfo>? {
        listItem.getOrNull(selectedPosition)?.let {
            return Pair(selectedPosition, it)
        }
        return null
    }

    override var handleOnItemClick = false

    override fun onBindView(
        holder: DirectStoreViewHolder,
        position: Int,
        item: SkuInfo,
        price: String,
        subscriptionPeriod: String,
        displayName: String,
        description: String,
        isPromoted: Boolean,
        trialDuration: String?,
        isPurchased: Boolean,
        isSubscriptionSkuType: Boolean,
        isDisabled: Boolean,
        isTestingMode: Boolean
    ) {
        val selected = selectedPosition == position
        holder.checkBox?.setButtonDrawable(
            if (selected) R.drawable.ic_ds_onboard_check_selector
            else R.drawable.ic_ds_onboard_check_selector_gray
        )
        holder.checkBox?.isChecked = selected

        // A row counts as a trial only for a subscription SKU with a trial duration, so a one-time
        // SKU with a duration shows as a plain row.
        val isTrial = isSubscriptionSkuType && trialDuration != null
        holder.applyViewDsState(
            isTrial = isTrial,
            isPurchased = isPurchased,
            isPromoted = isPromoted,
            purchaseName = item.sku.purchaseState?.name ?: "",
            displayName = displayName,
            price = price,
            isBackgroundEnabled = selected
        )
        holder.applyTextThemeColor(
            selected,
            holder.title, holder.priceTextView, holder.trialButton,
        )
        holder.applyTintThemeColor(
            isPromoted,
            holder.trialDiamondStart, holder.trialDiamondEnd,
        )
    }

    override val layoutResourceId: Int
        get() = R.layout.item_ds_ob_v1

    override fun onCreateViewHolder(view: View): DirectStoreViewHolder {
        val holder = DirectStoreViewHolder(view)
        holder.rpItemView?.setOnClickListener {
            // The position is read at click time because rows can shift after binding, and a click
            // that arrives while the position is unknown is ignored.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                setSelectedPosition(position)
            }
        }
        return holder
    }

    override fun updateList(newList: List<SkuInfo>) {
        super.updateList(newList)

        // Preselect the first trial item when nothing is selected yet
        if (selectedPosition == RecyclerView.NO_POSITION) {
            // If no item is a trial, indexOfFirst gives -1, which equals NO_POSITION, so the list
            // stays without a selection.
            setSelectedPosition(
                newList.indexOfFirst { value ->
                    value.isTrial
                }
            )
        }
    }
}
