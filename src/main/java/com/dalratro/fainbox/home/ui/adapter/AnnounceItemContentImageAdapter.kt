/*
 * Shows a list of image names as images, one per row, loaded by Glide from a fixed host. A
 * non-empty name gets a fixed-width image view and a size-limited, fit-centered load with a
 * placeholder and an error image. An empty name cancels any load on the recycled view and shows
 * the default image instead. Rows come from createRowHolder and are filled through bindRowHolder,
 * like the other adapters here.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalratro.fainbox.home.R
import java.util.ArrayList

class AnnounceItemContentImageAdapter(itemList: ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is the constructor's object, and the adapter has no method of its own to replace
     * it.
     */
    private val imageNames = itemList

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindRowHolder(holder as ContentItemRowHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createRowHolder(parent, viewType)
    }

    inner class ContentItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.content)

        fun bind(imageName: String) {
            if(imageName.isNotEmpty()){
                // The width is fixed at 1093 px and the height follows the image, capped by
                // maxHeight.
                imageView.layoutParams = LinearLayout.LayoutParams(1093,ViewGroup.LayoutParams.WRAP_CONTENT)
                imageView.maxWidth = 1093
                imageView.maxHeight = 4096
                val url = "http://im.media.example/${imageName}"
                val requestOptions = RequestOptions()
                    .placeholder(R.mipmap.background_vod_loading_default_horizontal)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(1093, 4096)
                    .fitCenter()
                    .error(R.mipmap.background_vod_default_horizontal)

                Glide.with(itemView.context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView)
            }else{
                // Clearing cancels a load started by an earlier bind of this recycled view, so a
                // late result can't replace the default image.
                Glide.with(itemView.context).clear(imageView)
                imageView.setImageResource(R.mipmap.background_vod_default_horizontal)
            }
        }
    }

    fun createRowHolder(parent: ViewGroup, viewType: Int): ContentItemRowHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_announce_item_image_content, parent, false)
        return ContentItemRowHolder(view)
    }

    override fun getItemCount(): Int {
        return imageNames.size
    }

    fun bindRowHolder(holder: ContentItemRowHolder, position: Int) {
        holder.bind(imageNames[position])
    }
}
