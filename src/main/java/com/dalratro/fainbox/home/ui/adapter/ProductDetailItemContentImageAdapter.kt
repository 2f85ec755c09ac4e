/*
 * Shows product-detail images one per row, each loaded by name through Glide. The adapter holds
 * the caller's list by reference rather than copying it, so changes to that list appear once the
 * caller notifies the adapter.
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

class ProductDetailItemContentImageAdapter(
    itemList: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var imageNames: ArrayList<String> = itemList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemHolder(holder as ContentItemRowHolder, position)
    }

    override fun getItemCount(): Int {
        return imageNames.size
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): ContentItemRowHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_detail_item_image_content, parent, false)
        return ContentItemRowHolder(view)
    }

    fun bindItemHolder(holder: ContentItemRowHolder, position: Int) {
        val imageName = imageNames.get(position)
        holder.bindImage(imageName)
    }

    inner class ContentItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.content)

        fun bindImage(imageName: String) {
            // Only non-empty names are loaded; an empty name goes to the branch below, which
            // clears any pending request and shows the default image.
            if (imageName.length > 0) {
                // Fixes each image at 1050 px wide with its height following the picture; maxWidth
                // and maxHeight cap the view at 1050 by 4096 px.
                val widthSpec = LinearLayout.LayoutParams(1050, LinearLayout.LayoutParams.WRAP_CONTENT)
                imageView.layoutParams = widthSpec
                imageView.maxWidth = 1050
                imageView.maxHeight = 4096
                val imageUrl = "http://images.example/" + imageName
                // Glide decodes at most 1050 by 4096 px and fits the image inside that box,
                // keeping its aspect ratio, so a 2100 by 8192 picture comes out 1050 by 4096;
                // nothing is cached on disk.
                val requestOptions = RequestOptions()
                    .placeholder(R.mipmap.background_vod_loading_default_horizontal)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(1050, 4096)
                    .fitCenter()
                    .error(R.mipmap.background_vod_default_horizontal)

                Glide.with(itemView.context)
                        .load(imageUrl)
                        .apply(requestOptions)
                        .into(imageView)

            } else {
                Glide.with(itemView.context).clear(imageView)
                imageView.setImageResource(R.mipmap.background_vod_default_horizontal)
            }
        }

    }
}
