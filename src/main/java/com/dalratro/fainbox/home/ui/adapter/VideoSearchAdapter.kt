/*
 * Shows search results as vertical rows, one per video category, each with a titled header and its
 * own horizontal strip of videos. updateData swaps in a new category list and keyword, then
 * rebinds every row. Binding a row builds a fresh VideoSearchContentAdapter from that category's
 * videos, the current keyword and the row's position. Every row shares the same click listener and
 * SearchContentLinearLayoutManager.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.ui.custom_view.FocusLinearLayoutManager
import com.dalratro.fainbox.home.ui.custom_view.SearchContentLinearLayoutManager
import com.dalratro.fainbox.home.vo.VideoSearch
import com.dalratro.fainbox.home.vo.VideoType

class VideoSearchAdapter(private var videoSearchList: ArrayList<VideoSearch>,
                         keyword: String,
                         val searchContentLinearLayoutManager: SearchContentLinearLayoutManager,
                         val listener: VideoSearchContentAdapter.OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only updateData changes the keyword, and rows already on screen keep the old one until they
     * are bound again.
     */
    var keyword = keyword
        private set

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemRowHolder(holder as ItemRowHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemRowHolder(parent, viewType)
    }

    fun createItemRowHolder(parent: ViewGroup, viewType: Int): ItemRowHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_video_search, parent, false)
        return ItemRowHolder(v)
    }

    override fun getItemCount(): Int {
        return videoSearchList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Replaces the whole list rather than diffing it, so notifyDataSetChanged rebinds every row.
     * An empty result still clears the rows and also shows a long "not found" toast.
     */
    fun updateData(data: ArrayList<VideoSearch>, _keyword: String) {
        this.videoSearchList = data
        this.keyword = _keyword
        if (this.videoSearchList.size == 0) {
            Toast.makeText(BasicApp.getAppContext(), R.string.search_not_found, Toast.LENGTH_LONG).show()
        }
        this.notifyDataSetChanged()
    }

    fun bindItemRowHolder(holder: ItemRowHolder, position: Int) {
        holder.bind(videoSearchList[position], position)
    }

    /**
     * Sets the left compound drawable according to the type. The last branch clears it, because a
     * recycled holder would otherwise keep the previous row's icon.
     */
    fun setTitleIcon(titleView: TextView, videoType: String) {
        if (videoType == VideoType.LIVE) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_title_channel, 0, 0, 0);
        } else if (videoType == VideoType.YOUTUBE) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_title_youtube, 0, 0, 0);
        } else if (videoType == VideoType.VOD) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_title_vod, 0, 0, 0);
        } else {
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    inner class ItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title = itemView.findViewById<TextView>(R.id.title)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view_list)
        /**
         * A new layout manager and content adapter are created on every bind, so the strip starts
         * again from its first item. The row's position is passed in as the content adapter's
         * focusIndex.
         */
        fun bind(videoSearch: VideoSearch, position: Int) {
            title.text = videoSearch.videoTypeName
            setTitleIcon(title, videoSearch.videoType)
            // The strip's own horizontal manager is separate from
            // searchContentLinearLayoutManager, which goes to the content adapter only for focus
            // scrolling.
            recyclerView.layoutManager = FocusLinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = VideoSearchContentAdapter(videoSearch.videoList, keyword, R.layout.list_item_video_search_content, videoSearch.totalResult, videoSearch.videoType, listener, position, searchContentLinearLayoutManager)
            recyclerView.adapter = adapter
        }
    }
}
