/*
 * Shows video category names in a RecyclerView and reports the focused category to a listener.
 * onCreateViewHolder records the RecyclerView it inflates into. Binding later uses that view's
 * width and its own parent's measured height to size every row, so creation must come before
 * binding, which RecyclerView ensures.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.vo.VideoCategoriesList

class VodCatetoryAdapter(private val categoryList: ArrayList<VideoCategoriesList>, val mOnItemOnFocusListener: VodCatetoryAdapter.OnItemFocusListener, private val rowsPerScreen: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder> () {

    /**
     * Set on each create call; while it is null, binding skips the sizing step.
     */
    private var recyclerParent : ViewGroup? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        return bindItemRowHolder(holder as ItemRowHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemRowHolder(parent, viewType)
    }

    fun createItemRowHolder(parent: ViewGroup, viewType: Int): ItemRowHolder {
        recyclerParent = parent
        val row = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_text, parent, false)
        return ItemRowHolder(row)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    fun bindItemRowHolder(holder: ItemRowHolder, position: Int) {
        // Size each row so that rowsPerScreen rows fill the height of the list's parent
        recyclerParent?.let {
            val parentView = it.parent
            if (parentView is ViewGroup) {
                val parentHeight = parentView.measuredHeight

                // Row height is the floor of parentHeight / rowsPerScreen. For example, 1000 px
                // over 6 rows gives 166.67, applied as 166 px.
                val vp = (parentHeight.toDouble() / rowsPerScreen).let {
                    Math.floor(it)
                }
                val width = it.measuredWidth

                // Width matches the RecyclerView itself, not its parent.
                holder.itemView.layoutParams = RecyclerView.LayoutParams(width, vp.toInt())
            }
        }
        val rowList = categoryList[position]
        holder.bind(rowList, position)
    }

    inner class ItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val nameView: TextView = itemView.findViewById(R.id.name)
        private val contentView: RelativeLayout = itemView.findViewById(R.id.content)

        fun bind(data : VideoCategoriesList, position: Int) {
            nameView.text = data.categoryName

            // The listener is replaced on every bind so that it captures the data and position of
            // the item this recycled row now shows.
            contentView.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    mOnItemOnFocusListener
                    if(hasFocus) {
                        mOnItemOnFocusListener.onItemFocused(data.categoryId , itemView, position, data.thumbnailOrien, data.categoryType,data.fetchRealTime, data.categoryName)
                    }
                }
            })

        }
    }

    /**
     * Receives the focused category's id, row view, adapter position, thumbnail orientation, type,
     * real-time flag and name.
     */
    interface OnItemFocusListener {
        fun onItemFocused(id : Int, view: View, position: Int, orientation: Int,categoryType: String, fetchRealTime: Boolean, categoryName: String)
    }
}
