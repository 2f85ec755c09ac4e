/*
 * Shows a row of episode-range labels, one string per row, and on each focus change, gained or
 * lost, tells OnParentClickListener the row's position and the zero-based index of the range's
 * first episode.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.dalratro.fainbox.home.R

class Type2EpisodeParentAdapter(private val data: ArrayList<String>, val listener: OnParentClickListener?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindItemRow(viewHolder as ItemRowHolder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemRowHolder(viewGroup, viewType)
    }

    fun createItemRowHolder(parent: ViewGroup, i: Int): ItemRowHolder {
        val v =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_type2_episode_parent, parent, false)
        return ItemRowHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun bindItemRow(holder: ItemRowHolder, position: Int) {
        val item = data[position]
        holder.bind(item, position)
    }

    inner class ItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = itemView.findViewById<TextView>(R.id.name)
        private val contentLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.content)

        /**
         * Example: label "21-40" at position 1 reports (1, 20). The part before the first '-' must
         * parse as an integer or toInt throws inside the focus callback; a label with no '-' is
         * parsed whole, so "5" gives index 4.
         */
        fun bind(data: String, position: Int) {
            name.text = data

            // The label starts with the first episode number, e.g. "1-20"; report it as a zero-based index
            contentLayout.setOnFocusChangeListener { view, _ ->
                listener?.onParentSelected(position, if(data.split("-").size > 0) data.split("-")[0].toInt() - 1 else 0)
            }
        }
    }

    /**
     * position is the row's adapter position at bind time; index is derived from the label text,
     * not from position.
     */
    interface OnParentClickListener {
        fun onParentSelected(position: Int, index: Int)
    }
}
