/*
 * Shows episode thumbnails with their names and reports a clicked episode, its position and its
 * videoId to the OnItemClickListener given at construction. Each bind sizes the thumbnail and
 * padding for the screen density. It then resets the image to the default before loading the
 * screenshot through Glide. The bind also marks and focuses the last-watched episode. updateItems
 * replaces the list's contents in place and rebinds every row.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.vo.VodDetail
import java.util.ArrayList

class EpisodeType3Adapter(
        contentList: ArrayList<VodDetail.Videos>,
        private val clickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the constructor's list object, so updateItems also empties and refills the list the
     * caller passed in.
     */
    private val contentList = contentList

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindRowHolder(holder as ContentItemRowHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createRowHolder(parent, viewType)
    }
    fun updateItems(list: ArrayList<VodDetail.Videos>){
        contentList.clear()
        contentList.addAll(list)
        notifyDataSetChanged()
    }

    fun getClickListener() : OnItemClickListener {
        return clickListener
    }

    interface OnItemClickListener {
        fun onItemClick(data: VodDetail.Videos, position: Int, videoId: Int)
    }

    inner class ContentItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.name)
        private val thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
        private val youtubeIcon: ImageView = itemView.findViewById(R.id.youtube_ep)
        private val contentLayout = itemView.findViewById<LinearLayout>(R.id.content)
        private val playPoint: ImageView = itemView.findViewById(R.id.play_point)
        /**
         * The dp sizes convert to pixels by density, for example 126.2 dp at density 1.5 gives
         * 189.3, truncated to 189 px, and 224.5 dp gives 336 px.
         */
        private var thumbWidth = BasicApp.getAppContext().resources.run { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 126.2F, displayMetrics).toInt() }
        private var thumbHeight = BasicApp.getAppContext().resources.run { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 224.5F, displayMetrics).toInt() }
        private val defaultImage = R.mipmap.background_vod_default_horizontal
        private var padding = HomeUtils.dpToPixels(itemView.context, 15F)

        fun bind(data: VodDetail.Videos, position: Int) {
            nameView.text = data.episode
            nameView.setTextSize(20.0f)
            // At density 2 or more, each dp size is three quarters of the default, so 94.65 dp
            // times 2 gives 189 px and 168.375 dp gives 336 px. This is the same pixel size the
            // defaults give at density 1.5. The text size drops from 20 sp to 15 sp.
            if (BasicApp.getAppContext().resources.displayMetrics.density >= 2.0f) {
                thumbWidth = BasicApp.getAppContext().resources.run {
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 94.65F, displayMetrics).toInt()
                }
                thumbHeight = BasicApp.getAppContext().resources.run {
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 168.375F, displayMetrics).toInt()
                }
                padding = HomeUtils.dpToPixels(itemView.context, 11F)
                nameView.setTextSize(15.0f)

            }
            contentLayout.setPadding(padding, 0, padding, 0)

            // The width takes thumbHeight and the height takes thumbWidth, so the thumbnail is
            // wider than it is tall.
            val params = RelativeLayout.LayoutParams(thumbHeight, thumbWidth)

            thumbnail.layoutParams = params
            // Clearing cancels a load from an earlier bind of this recycled holder, so another
            // episode's screenshot can't arrive late. It also means the default image stays when
            // screenShotSrc is null.
            Glide.with(itemView.context).clear(thumbnail)
            thumbnail.setImageResource(defaultImage)
            if (data.isLastTimeWatch) {
                playPoint.visibility = View.VISIBLE
                // Focus moves to a last-watched row each time it is bound, so if several rows are
                // flagged, the one bound last keeps focus.
                itemView.requestFocus()
            } else {
                playPoint.visibility = View.INVISIBLE
            }
            data.screenShotSrc?.let {
                val requestOptions = RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.background_vod_loading_default_horizontal)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(defaultImage)

                val url = "http://im.media.example/${data.screenShotSrc}"
                Glide
                        .with(itemView.context)
                        .load(url)
                        .apply(requestOptions)
                        .into(thumbnail)
            }
            contentLayout.setOnClickListener {
                // The position is the one captured at bind; updateItems rebinds every row, so it
                // matches the current list after a replacement.
                getClickListener().onItemClick(data, position, data.videoId)
            }
        }
    }

    fun createRowHolder(parent: ViewGroup, viewType: Int): ContentItemRowHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_content, parent, false)
        return ContentItemRowHolder(view)
    }

    override fun getItemCount(): Int {
        return contentList.size
    }

    fun bindRowHolder(holder: ContentItemRowHolder, position: Int) {
        holder.bind(contentList[position], position)
    }
}
