/*
 * Shows the text entries of a left-side member menu and keeps one selected row as focus moves.
 * Focusing a row marks its view selected, clears the previous one held in the shared selectedView,
 * and passes the item's id to the focus listener. restoreFocus runs whenever a row view is
 * attached. It moves focus to the row if its adapter position equals focusedPosition, which starts
 * at 0 and is changed by setFocusedPosition. That focus then runs the same selection path.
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

class MemberLeftMenuAdapter(
    private val itemList: ArrayList<MemberLeftMenuItem>
) :
    RecyclerView.Adapter<MemberLeftMenuAdapter.ContentItemRowHolder>() {

    /**
     * bind passes the item's id here, not its adapter position.
     */
    interface OnItemFocusListener {
        fun onItemFocused(position: Int, view: View)
    }

    override fun onBindViewHolder(holder: ContentItemRowHolder, i: Int) {
        bindRowHolder(holder, i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentItemRowHolder {
        return createRowHolder(parent, viewType)
    }

    /**
     * Delegates to restoreFocus, which also makes the base class call.
     */
    override fun onViewAttachedToWindow(holder: ContentItemRowHolder) {
        restoreFocus(holder)
    }

    inner class ContentItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.name)
        private val contentLayout: RelativeLayout = itemView.findViewById(R.id.content)

        fun bind(item: MemberLeftMenuItem) {
            nameView.text = item.name

            // Selection follows focus: a row stays selected after focus leaves, until another row
            // takes focus. The newly focused row also has activated cleared.
            contentLayout.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    if (hasFocus) {
                        if (selectedView != null) {
                            selectedView!!.isSelected = false
                        }

                        selectedView = this@ContentItemRowHolder.itemView
                        this@ContentItemRowHolder.itemView.isSelected = true
                        this@ContentItemRowHolder.itemView.isActivated = false

                        if (focusListener != null) {
                            focusListener!!.onItemFocused(item.id, this@ContentItemRowHolder.itemView)
                        }
                    }
                }
            })
        }
    }

    /**
     * Shared by all holders, so only the last focused row stays selected; setSelectedView
     * overwrites it without changing any view's selected state.
     */
    private var selectedView: View? = null
    private var focusListener: OnItemFocusListener? = null

    /**
     * Returns the adapter's own list, so changes to it show up after the next notify.
     */
    fun getItems(): ArrayList<MemberLeftMenuItem> {
        return itemList
    }

    fun getSelectedView(): View? {
        return selectedView
    }

    fun setSelectedView(selectedView: View?) {
        this.selectedView = selectedView
    }

    /**
     * Read only in restoreFocus, so a new value takes effect when a row at that position is next
     * attached.
     */
    private var focusedPosition: Int = 0

    fun bindRowHolder(holder: ContentItemRowHolder, i: Int) {
        val item = itemList[i]
        holder.bind(item)
    }

    fun createRowHolder(parent: ViewGroup, i: Int): ContentItemRowHolder {
        return ContentItemRowHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_left_menu_text, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setFocusedPosition(position: Int) {
        focusedPosition = position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * A matching row takes focus, which fires its focus listener and so the selection and the
     * callback.
     */
    fun restoreFocus(holder: ContentItemRowHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.adapterPosition == focusedPosition) {
            holder.itemView.requestFocus()
        }
    }

    fun setOnFocusListener(listener: OnItemFocusListener) {
        focusListener = listener
    }
}
