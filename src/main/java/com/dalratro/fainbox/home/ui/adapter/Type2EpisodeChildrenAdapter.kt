/*
 * Shows one row per episode of a VodDetail, with a marker on the episode last watched. Each row
 * forwards its focus changes and clicks to the optional OnEpisodeClickListener, identifying itself
 * by adapter position and, on click, also by videoId.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.vo.VodDetail

class Type2EpisodeChildrenAdapter(private val data: ArrayList<VodDetail.Videos>, val listener: OnEpisodeClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var ready: Boolean = true

    init {
        ready = true
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindItemRow(viewHolder as ItemRowHolder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemRowHolder(viewGroup, viewType)
    }

    fun createItemRowHolder(parent: ViewGroup, i: Int): ItemRowHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_type2_episode_children, parent, false)
        return ItemRowHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun bindItemRow(holder: ItemRowHolder, position: Int) {
        val legendHeader = data.get(position)
        holder.bind(legendHeader, position)
    }

    inner class ItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val name: TextView = itemView.findViewById<TextView>(R.id.name)
        private val contentLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.content)
        private val point: ImageView = itemView.findViewById<ImageView>(R.id.play_point)

        /**
         * Both listeners capture position at bind time, so they report the slot the row held when
         * it was last bound.
         */
        fun bind(data: VodDetail.Videos, position: Int) {

            name.text = data.episode

            // INVISIBLE rather than GONE keeps the marker's space in the layout whether or not it
            // shows.
            if(data.isLastTimeWatch) point.visibility = View.VISIBLE
            else point.visibility = View.INVISIBLE

            // Fires on both gaining and losing focus, since the focus flag is ignored.
            contentLayout.setOnFocusChangeListener { view, _ ->
                    listener?.onEpisodeFocus(position)
            }

            contentLayout.setOnClickListener {
                listener?.onEpisodeClick(position, data.videoId)
            }
        }
    }

    /**
     * Both callbacks are skipped when the adapter was built with a null listener.
     */
    interface OnEpisodeClickListener {
        fun onEpisodeFocus(position: Int)
        fun onEpisodeClick(position: Int, videoId: Int)
    }
}
