/*
 * Shows mall categories in a RecyclerView, each row sized to an equal share of the height of the
 * list's container, with a title, optional subtitle and tinted icon. createRowHolder records the
 * list view, bindRowHolder measures it to size the row, and ItemRowHolder.bind fills the row from
 * the MallCategory at that position. Focus, not clicks, drives the rows. When a row gains focus
 * and a listener is set, its text turns yellow, its icon loses the white tint, the category's
 * background image loads into the single shared bgImage view, and the listener is told which
 * category was chosen. Without a listener from setClickListener, focus changes do nothing.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.vo.MallCategory

/**
 * bgImage is one ImageView shared by every row, so the row that last gained focus decides what it
 * shows; spanCount is the number of equal parts the container height is split into.
 */
class MallCategoryAdapter(
    private val categoryList: ArrayList<MallCategory>,
    private val context: Context,
    private val spanCount: Int,
    val bgImage: ImageView
) :
    RecyclerView.Adapter<MallCategoryAdapter.ItemRowHolder>() {
    /**
     * Set by createRowHolder to the list view that rows are inflated into, and read by
     * bindRowHolder to size rows; while it is null, rows keep their inflated size.
     */
    private var parentView: ViewGroup? = null

    override fun onBindViewHolder(holder: ItemRowHolder, i: Int) {
        bindRowHolder(holder, i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemRowHolder {
        return createRowHolder(parent, viewType)
    }

    /**
     * Fired on focus, not on click, with the category's own id, the whole row view and the
     * position at bind time.
     */
    interface OnCategoryClickListener {
        fun onCategoryClicked(categoryId: Int, view: View, position: Int)
    }

    /**
     * Holders are reused across categories, so the title's inflated layout params and gravity are
     * captured once here for bind to restore after a title-only category has replaced them.
     */
    inner class ItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * RESOURCE caches only the decoded, transformed icon on disk; the options are built once
         * per holder and reused by every bind.
         */
        private val requestOptions: RequestOptions =
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        val titleView: TextView = itemView.findViewById(R.id.menu_title)
        val subtitleView: TextView = itemView.findViewById(R.id.sub_title)
        private val contentLayout: LinearLayout = itemView.findViewById(R.id.content)
        val iconView: ImageView = itemView.findViewById(R.id.menu_icon)
        private val defaultTitleParams = titleView.layoutParams
        private val defaultTitleGravity = titleView.gravity

        fun bind(mallCategory: MallCategory, position: Int) {
            titleView.text = mallCategory.categoryName

            // A null or empty subtitle switches to a title-only layout: larger bold text filling
            // the row and centred vertically, with the subtitle GONE so it takes no space.
            if (mallCategory.subtitle == null
                || mallCategory.subtitle == ""
            ) {
                val displayMetrics =
                    BasicApp.getAppContext().resources.displayMetrics
                // Denser screens get the smaller size. For example, density 1.5 gives 30sp and
                // density 3.0 gives 22sp.
                if (displayMetrics.density >= 2) {
                    titleView.textSize = 22f
                } else {
                    titleView.textSize = 30f
                }
                titleView.setTypeface(null, Typeface.BOLD)
                subtitleView.visibility = View.GONE
                titleView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                titleView.gravity = Gravity.CENTER_VERTICAL
                titleView.gravity = Gravity.CENTER_VERTICAL
            } else {
                // This branch has to undo everything the title-only branch may have set on this
                // reused holder: subtitle visibility, weight, size, layout params and gravity.
                subtitleView.text = mallCategory.subtitle
                subtitleView.visibility = View.VISIBLE
                subtitleView.setTypeface(null, Typeface.BOLD)
                val displayMetrics =
                    BasicApp.getAppContext().resources.displayMetrics
                if (displayMetrics.density >= 2.0f) {
                    titleView.textSize = 15f
                } else {
                    titleView.textSize = 20f
                }
                titleView.setTypeface(null, Typeface.NORMAL)
                // Reassigning the params and gravity captured at construction returns a title
                // stretched to MATCH_PARENT by an earlier bind to its layout size.
                titleView.layoutParams = defaultTitleParams
                titleView.gravity = defaultTitleGravity
            }

            // The icon path is appended to a fixed media base. With no icon, clearing cancels any
            // pending load and empties the view, so a recycled row does not show the previous
            // category's icon.
            if (mallCategory.icon != null) {
                val fullUrl = "http://media.example/" + mallCategory.icon
                Glide.with(contentLayout).load(fullUrl).apply(requestOptions).into(iconView)
            } else {
                Glide.with(contentLayout).clear(iconView)
            }

            // Every bind resets the white tint, which focus removes and losing focus puts back.
            iconView.setColorFilter(Color.WHITE)
            // Each bind replaces the previous listener, so the closure always refers to the
            // category and position now shown.
            contentLayout.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {

                    if (clickListener != null) {
                        if (hasFocus) {
                            iconView.colorFilter = null
                            titleView.setTextColor(itemView.resources.getColor(R.color.yellow_fed500))
                            subtitleView.setTextColor(itemView.resources.getColor(R.color.yellow_fed500))

                            // Using the current background drawable as the placeholder keeps the
                            // old background visible until the new one arrives, and dontAnimate
                            // skips the crossfade.
                            val options = RequestOptions()
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontAnimate()
                                .placeholder(bgImage.drawable)
                            // A missing background is either null or the literal text "null"; in
                            // both cases bgImage keeps whatever it showed before.
                            if (mallCategory.bgImg != null &&
                                mallCategory.bgImg != "null"
                            ) {
                                val fullUrl = "http://media.example/" + mallCategory.bgImg

                                Glide.with(itemView.context).load(fullUrl).apply(options)
                                    .into(bgImage)
                            }
                            // The callback runs after the visual changes, whether or not a
                            // background was loaded.
                            clickListener!!.onCategoryClicked(mallCategory.categoryId, itemView, position)
                        } else {
                            iconView.setColorFilter(Color.WHITE)
                            titleView.setTextColor(itemView.resources.getColor(R.color.white))
                            subtitleView.setTextColor(itemView.resources.getColor(R.color.white))
                        }
                    }

                }
            })
        }
    }

    /**
     * Held on the adapter, so every holder reads the current listener at focus time, and a
     * listener set after binding still takes effect.
     */
    private var clickListener: OnCategoryClickListener? = null

    /**
     * The row height is the container's measured height divided by spanCount and floored: 1000 px
     * over 3 spans gives 333. The width is the list view's own measured width. If the list view's
     * parent is not a ViewGroup, the inflated layout params stay.
     */
    fun bindRowHolder(holder: ItemRowHolder, i: Int) {
        var parentHeight = 0
        // Each row takes an equal share of the parent's height
        if (null != parentView && parentView!!.parent is ViewGroup) {
            parentHeight = (parentView!!.parent as ViewGroup).measuredHeight
            val height = Math.floor(parentHeight / spanCount.toDouble()).toInt()
            val itemHeight = parentView!!.measuredWidth

            holder.itemView.layoutParams = RecyclerView.LayoutParams(itemHeight, height)
        }

        val category = categoryList[i]
        holder.bind(category, i)
    }

    /**
     * Records the parent on every call, so bindRowHolder measures the list these rows were last
     * inflated into.
     */
    fun createRowHolder(parent: ViewGroup, i: Int): ItemRowHolder {
        parentView = parent
        return ItemRowHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mall_menu, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    fun setClickListener(listener: OnCategoryClickListener) {
        clickListener = listener
    }
}
