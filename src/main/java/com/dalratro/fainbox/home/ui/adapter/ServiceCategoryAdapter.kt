/*
 * Shows service category names in a RecyclerView, giving each row a height equal to the
 * grandparent view's measured height divided by spanCount. createItemRowHolder records the parent
 * view, and bindItemRowHolder uses it for sizing, so rows bound before any holder exists keep
 * their inflated size. The listener fires when a row gains focus, not when it is clicked, and it
 * receives the category id, the row view and the position.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.vo.SvcCategory

class ServiceCategoryAdapter(
        private val categories: ArrayList<SvcCategory>,
        private val spanCount: Int
): RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    private var clickListener: OnCategoryClickListener? = null;
    /**
     * This stays null until the first view holder is created.
     */
    private var parentView: ViewGroup? = null;

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindItemRowHolder(viewHolder as ItemRowHolder, position);
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemRowHolder(viewGroup, viewType);
    }

    fun createItemRowHolder(viewGroup: ViewGroup, viewType: Int): ItemRowHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_text, viewGroup, false);
        parentView = viewGroup;
        return ItemRowHolder(view);
    }

    override fun getItemCount(): Int {
        return if (categories != null) categories.count() else 0;
    }

    fun bindItemRowHolder(holder: ItemRowHolder, position: Int) {
        // Each row gets an equal share of the grandparent's height
        parentView?.apply {
            if(parent is ViewGroup) {
                // For example, a grandparent 900 px tall with spanCount 4 gives rows 225 px tall.
                // If the views have not been measured yet, both sizes are 0.
                val h = Math.floor((parent as ViewGroup).measuredHeight / spanCount.toDouble()).toInt()
                val w = measuredWidth
                holder.itemView.layoutParams = RecyclerView.LayoutParams(w, h)
            }
        }

        val item: SvcCategory = categories.get(position);
        holder.bind(item, position);
    }

    fun setClickListener(listener: OnCategoryClickListener) {
        this.clickListener = listener;
    }

    inner class ItemRowHolder(itemView: View): RecyclerView.ViewHolder(itemView)  {

        private val nameView: TextView = itemView.findViewById(R.id.name);
        private val contentView: RelativeLayout = itemView.findViewById(R.id.content);

        fun bind(svcCategory: SvcCategory, position: Int) {

            nameView.text = svcCategory.name;

            contentView.setOnFocusChangeListener { v, hasFocus ->
                clickListener?.apply {
                    // Only gaining focus notifies the listener; losing focus is ignored.
                    if(hasFocus) onItemClick(svcCategory.id, itemView, position);
                }
            }
        }
    }

    interface OnCategoryClickListener {
        fun onItemClick(id: Int, view: View, position: Int);
    }
}
