/*
 * Binds video items in a MultiType gallery list. Each row shows an image Glide loads from the file
 * path, the item name, and a line joining a formatted duration with the file extension, and it
 * forwards clicks to onItemClickAction. onCreateViewHolder inflates ItemVideoBinding, and
 * onBindViewHolder fills a row only when its holder carries that binding.
 */
package co.solvaza.miracastandroid.ui.gallery.viewbinder

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.BaseViewHolderBinding
import co.solvaza.miracastandroid.databinding.ItemVideoBinding
import co.solvaza.miracastandroid.objects.MediaItem
import co.solvaza.miracastandroid.utils.defaultEmpty
import co.solvaza.miracastandroid.utils.durationFormat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.drakeet.multitype.ItemViewBinder
import java.io.File

class ItemVideoViewBinder :
    ItemViewBinder<ItemVideoViewBinder.Model, BaseViewHolderBinding<ItemVideoViewBinder.Model>>() {
    /**
     * Receives the tapped MediaItem; while it is null, rows ignore clicks.
     */
    var onItemClickAction: ((MediaItem) -> Unit)? = null

    data class Model(val mediaItem: MediaItem)

    override fun onBindViewHolder(holder: BaseViewHolderBinding<Model>, item: Model) {
        holder.itemBinding.let {
            when (it) {
                is ItemVideoBinding -> {
                    val uri = item.mediaItem.path
                    // The time-based signature gives each bind a fresh cache key, so the image is
                    // loaded again from the file every time.
                    Glide.with(it.imvContent)
                        .load(Uri.fromFile(File(uri)))
                        .apply(
                            RequestOptions().signature(
                                ObjectKey(
                                    System.currentTimeMillis().toString()
                                )
                            )
                        )
                        .placeholder(R.color.indicator_default)
                        .into(it.imvContent)

                    it.txtTitle.text = item.mediaItem.name

                    // Takes the text after the last dot and upper-cases it: "/movies/clip.mp4"
                    // gives "MP4", while a path with no dot yields the whole path.
                    val suffix = uri.split(".").lastOrNull().defaultEmpty().uppercase()
                    // videoDuration is divided by 1000 before durationFormat, so 90000 becomes 90;
                    // the extension follows after a padded bar.
                    it.txtDuration.text = (item.mediaItem.videoDuration / 1000).durationFormat() + "  |  " + suffix

                    // Set anew on each bind so a recycled row reports its current item.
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
        return ItemVideoBinding.inflate(inflater, parent, false).let { BaseViewHolderBinding(it) }
    }
}
