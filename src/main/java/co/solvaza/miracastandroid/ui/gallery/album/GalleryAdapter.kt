/*
 * Shows each media album as a list item with a thumbnail of its first media file, its name and its
 * media count. Items are bound through the base adapter's onBindView. Taps go through a listener
 * attached once per view holder, which passes the current position and album to onItemClick.
 */
package co.solvaza.miracastandroid.ui.gallery.album

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.miracastandroid.R
import co.solvaza.library.views.base.BaseRecycleAdapter
import co.solvaza.miracastandroid.base.BaseRecycleViewHolder
import co.solvaza.miracastandroid.objects.MediaAlbum
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.imageview.ShapeableImageView
import java.io.File

class GalleryAdapter(list: List<MediaAlbum>) :
        BaseRecycleAdapter<MediaAlbum, GalleryAdapter.ViewHolder>(list) {
    /**
     * Left false; this adapter attaches its own click listener in onCreateViewHolder.
     */
    override var handleOnItemClick: Boolean = false
    override val layoutResourceId: Int = R.layout.item_gallery

    override fun onCreateViewHolder(view: View): ViewHolder {
        return ViewHolder(view).apply {
            itemView.setOnClickListener {
                // The position is read when the tap happens, so it stays current after items
                // shift. NO_POSITION means the holder has no valid place in the adapter, so the
                // tap is ignored.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = listItem[position]
                    onItemClick?.invoke(position, item)
                }
            }
        }
    }

    override fun onBindView(holder: ViewHolder, position: Int, item: MediaAlbum) {
        // An album with an empty media list has no path, so the indicator color is loaded in place
        // of a file.
        val firstMediaPath = item.mediaList.getOrNull(0)?.path
        Glide.with(holder.imgViewContent.context)
                .load(if (firstMediaPath != null) Uri.fromFile(File(firstMediaPath)) else R.color.indicator_default)
                .placeholder(R.color.indicator_default)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.imgViewContent)

        holder.tvTitle.text = item.name
        holder.tvTotal.text = item.mediaList.size.toString()
    }

    inner class ViewHolder(view: View) : BaseRecycleViewHolder(view) {
        val imgViewContent: ShapeableImageView = view.findViewById(R.id.imvContent)
        val tvTitle: AppCompatTextView = view.findViewById(R.id.tvTitle)
        val tvTotal: AppCompatTextView = view.findViewById(R.id.tvTotal)
    }
}
