/*
 * Shows menu names so that rowCount rows fill the height of the RecyclerView's parent, with each
 * row as wide as the RecyclerView. When a row gains focus, the previously selected row is
 * unselected and the new one is marked selected. The item's id and view are then passed to the
 * registered OnFocusListener. selectedView is shared by all holders. parentView is stored in
 * createRowHolder and read in bindRowHolder, which is why row sizing depends on a holder having
 * been created first.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.vo.MemberLeftMenuItem
import java.util.ArrayList

class AnnounceLeftMenuAdapter(itemList: ArrayList<MemberLeftMenuItem>, private val rowCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val menuItems: ArrayList<MemberLeftMenuItem> = itemList
    /**
     * This holds the row last given focus, so only that row keeps isSelected; callers can also
     * read or replace it through the accessors.
     */
    private var selectedView: View? = null

    /**
     * This is the ViewGroup RecyclerView passes to onCreateViewHolder, kept for row sizing in
     * bindRowHolder.
     */
    private var parentView: ViewGroup? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindRowHolder(holder as ContentItemRowHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createRowHolder(parent, viewType)
    }

    inner class ContentItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.name)
        private val contentLayout = itemView.findViewById<RelativeLayout>(R.id.content)

        fun bind(data: MemberLeftMenuItem) {
            nameView.text = data.name
            contentLayout.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The old row is cleared first; if the same row regains focus, it is set false
                    // and then true again.
                    getSelectedView()?.isSelected = false
                    setSelectedView(itemView)
                    itemView.isSelected = true
                    // A focused row shows as selected and not activated.
                    itemView.isActivated = false
                    // With no listener registered, the focus change is handled only visually.
                    focusListener?.onFocus(data.id, itemView)
                }
            }
        }
    }

    fun createRowHolder(parent: ViewGroup, viewType: Int): ContentItemRowHolder {
        parentView = parent
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_announce_left_menu_text, parent, false)
        return ContentItemRowHolder(view)
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    fun bindRowHolder(holder: ContentItemRowHolder, position: Int) {

        val parent = parentView
        if (parent != null) {
            val parent = parentView!!.parent
            if (parent is ViewGroup) {
                // The parent's height is split evenly and rounded: 540 px with rowCount 6 gives 90
                // px, and 500 px gives 83.33, rounded to 83.
                val height = Math.round(parent.measuredHeight.toDouble() / rowCount).toInt()
                // Each row takes the RecyclerView's own measured width.
                val width = parentView!!.measuredWidth
                val itemLayoutParams = RecyclerView.LayoutParams(width, height)
                holder.itemView.layoutParams = itemLayoutParams
            }
        }
        holder.bind(menuItems[position])
    }

    // Cache the currently focused view
    fun getSelectedView() : View? {
        return selectedView
    }
    fun setSelectedView(view : View?) {
        selectedView = view
    }

    // Notified when an item gains focus
    private var focusListener: OnFocusListener? = null

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnFocusListener(listener: OnFocusListener) {
        focusListener = listener
    }

    interface OnFocusListener {
        fun onFocus(id: Int, view: View)
    }
}
