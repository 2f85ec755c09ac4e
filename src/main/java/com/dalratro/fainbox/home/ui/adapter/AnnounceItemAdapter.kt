/*
 * Shows announcement titles in a RecyclerView, one row each, and opens AnnounceItemContentActivity
 * with the row's announceId as the "id" extra when a row is clicked. RecyclerView calls
 * onCreateViewHolder, which inflates a row through createRowHolder. It then calls
 * onBindViewHolder, which hands the item at that position to the holder's bind. updateItems swaps
 * the list contents in place and redraws.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.ui.member.AnnounceItemContentActivity
import com.dalratro.fainbox.home.vo.AnnounceCategoryItem
import java.util.ArrayList

class AnnounceItemAdapter(itemList: ArrayList<AnnounceCategoryItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the caller's list object, not a copy, so updateItems also changes the list the
     * caller passed in.
     */
    private val items = itemList

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createRowHolder is the only source of holders here.
        bindRowHolder(holder as ContentItemRowHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createRowHolder(parent, viewType)
    }

    fun updateItems(list: ArrayList<AnnounceCategoryItem>){
        items.clear()
        items.addAll(list)
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class ContentItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val contentLayout = itemView.findViewById<LinearLayout>(R.id.content)

        fun bind(data: AnnounceCategoryItem) {
            titleView.text = data.announceTitle
            // The listener is set again on each bind, so a recycled row opens the announcement it
            // currently shows.
            contentLayout.setOnClickListener {
                itemView.context.startActivity(Intent(itemView.context, AnnounceItemContentActivity::class.java)
                        .putExtra("id", data.announceId))
            }
        }
    }

    fun createRowHolder(parent: ViewGroup, viewType: Int): ContentItemRowHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_announce_item, parent, false)
        return ContentItemRowHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun bindRowHolder(holder: ContentItemRowHolder, position: Int) {
        holder.bind(items[position])
    }
}
