/*
 * Shows a grid of local media items as thumbnails. Each holder gets one click listener when
 * created. That listener resolves the current row and passes its index and item to onItemClick.
 * Binding loads the item's file path into the image view through Glide.
 */
package co.solvaza.miracastandroid.ui.gallery

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.BaseRecycleAdapter
import co.solvaza.miracastandroid.base.BaseRecycleViewHolder
import co.solvaza.miracastandroid.objects.MediaItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.io.File

class AlbumDetailAdapter(
    val list: List<MediaItem>,
    val isPhoto: Boolean
) : BaseRecycleAdapter<MediaItem, AlbumDetailAdapter.ViewHolder>(list) {
    override fun getLayoutResourceId(): Int = R.layout.item_album_detail

    /**
     * The listener reads absoluteAdapterPosition at click time, so it stays correct after rows
     * move or are recycled; clicks while the row has NO_POSITION are ignored.
     */
    override fun onCreateViewHolder(view: View): ViewHolder {
        val holder = ViewHolder(view)
        holder.itemView.setOnClickListener {
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item = listItem[position]
                onItemClick?.invoke(position, item)
            }
        }
        return holder
    }

    /**
     * item.path is treated as a local file path; DiskCacheStrategy.RESOURCE caches the decoded,
     * transformed image rather than the source file.
     */
    override fun onBindView(holder: ViewHolder, position: Int, item: MediaItem) {
        val uri = item.path
        Glide.with(holder.imageView.context)
            .load(Uri.fromFile(File(uri)))
            .placeholder(R.color.indicator_default)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(holder.imageView)
    }

    inner class ViewHolder(view: View) : BaseRecycleViewHolder(view) {
        val imageView: AppCompatImageView = view.findViewById(R.id.imvContent)
    }
}
