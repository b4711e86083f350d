/*
 * Binds gallery image items in a MultiType list: onCreateViewHolder inflates an
 * ItemAlbumDetailBinding wrapped in BaseViewHolderBinding, and onBindViewHolder loads the item's
 * file path into that row's image view with Glide and sends row clicks to onItemClickAction.
 */
package co.solvaza.miracastandroid.ui.gallery.viewbinder

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.BaseViewHolderBinding
import co.solvaza.miracastandroid.databinding.ItemAlbumDetailBinding
import co.solvaza.miracastandroid.objects.MediaItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.drakeet.multitype.ItemViewBinder
import java.io.File

class ItemGalleryViewBinder : ItemViewBinder<ItemGalleryViewBinder.Model, BaseViewHolderBinding<ItemGalleryViewBinder.Model>>() {

    /**
     * Set by the owner to receive the clicked MediaItem; while it is null, clicks on a row do
     * nothing.
     */
    var onItemClickAction: ((MediaItem) -> Unit)? = null

    data class Model(val mediaItem: MediaItem)

    override fun onBindViewHolder(holder: BaseViewHolderBinding<Model>, item: Model) {
        holder.itemBinding.let {
            // Only an ItemAlbumDetailBinding is filled in; a holder carrying any other binding is
            // left unbound.
            when (it) {
                is ItemAlbumDetailBinding -> {
                    val uri = item.mediaItem.path
                    // The current-time signature gives every bind a fresh cache key, so the file
                    // is decoded again rather than matched to an earlier cached result.
                    Glide.with(it.imvContent)
                        .load(Uri.fromFile(File(uri)))
                        .apply(
                            RequestOptions().signature(ObjectKey(System.currentTimeMillis().toString()))
                        )
                        .placeholder(R.color.indicator_default)
                        .into(it.imvContent)
                    // Reassigned on every bind so a recycled row reports the item it currently
                    // shows.
                    it.root.setOnClickListener { _ ->
                        onItemClickAction?.invoke(item.mediaItem)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<Model> {
        return ItemAlbumDetailBinding.inflate(inflater, parent, false).let { BaseViewHolderBinding(it) }
    }
}
