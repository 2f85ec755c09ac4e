/*
 * Shows product entries in a RecyclerView, each with a rounded thumbnail, subtitle, name, a
 * struck-through selling price, a point-discount price and a maximum-points line whose number is
 * enlarged. createRowHolder inflates a row, bindRowHolder picks the ResultList at that position,
 * and ContentItemRowHolder.bind resets the reused row before filling it. updateList swaps the
 * contents in place and redraws every row. A listener set through setClickListener hears about
 * focus through onCompleted and about clicks through onItemClicked; without one, both are ignored.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.ImageLoader
import com.dalratro.fainbox.home.vo.MallContent

/**
 * The list passed in is stored as is, so updateList also changes the caller's list.
 */
class MallContentAdapter(
    private val mallContentList: ArrayList<MallContent.ResultList>
) :
    RecyclerView.Adapter<MallContentAdapter.ContentItemRowHolder>() {

    /**
     * onCompleted carries no data and is sent whenever any row gains focus; onItemClicked gets the
     * position and item captured when the row was last bound.
     */
    interface OnContentClickListener {
        fun onCompleted()
        fun onItemClicked(position: Int, item: MallContent.ResultList)
    }


    override fun onBindViewHolder(holder: ContentItemRowHolder, i: Int) {
        bindRowHolder(holder, i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentItemRowHolder {
        return createRowHolder(parent, viewType)
    }

    /**
     * Clears and refills the stored list, then rebinds every row rather than only the changed
     * ones.
     */
    fun updateList(list: ArrayList<MallContent.ResultList>) {
        mallContentList.clear()
        mallContentList.addAll(list)
        this.notifyDataSetChanged()
    }

    inner class ContentItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val thumbnailView: ImageView = itemView.findViewById(R.id.thumbnail)
        private val subtitleView: TextView = itemView.findViewById(R.id.subtitle)
        private val nameView: TextView = itemView.findViewById(R.id.productName)
        private val priceView: TextView = itemView.findViewById(R.id.sellingPrice)
        private val pointPriceView: TextView = itemView.findViewById(R.id.pointDiscountPrice)
        private val maxDiscountView: TextView = itemView.findViewById(R.id.maxPointDiscount)
        private val contentLayout: ConstraintLayout = itemView.findViewById(R.id.content)
        /**
         * Built from app-level resources. The loading drawable is the Glide placeholder, and the
         * default drawable shows when an item has no image or a load fails.
         */
        private val loadingDrawable: BitmapDrawable
        private val defaultDrawable: BitmapDrawable


        /**
         * Both drawables are rounded once per holder, with radius 25, not on every bind.
         */
        init {
            loadingDrawable = BitmapDrawable(
                BasicApp.getAppContext().resources,
                ImageLoader.getRoundedBitmap(
                    R.mipmap.bg_product_item_loading,
                    25
                )
            )

            defaultDrawable = BitmapDrawable(
                BasicApp.getAppContext().resources,
                ImageLoader.getRoundedBitmap(
                    R.mipmap.bg_product_item_default,
                    25
                )
            )

        }

        /**
         * Clearing first cancels any pending thumbnail load, so a late result for the item
         * previously shown here cannot land on this row. Every text is then blanked because
         * holders are reused.
         */
        fun bind(data: MallContent.ResultList, position: Int) {
            Glide.with(itemView.context).clear(thumbnailView)
            thumbnailView.setImageDrawable(defaultDrawable)
            subtitleView.text = ""
            nameView.text = ""
            priceView.text = ""
            pointPriceView.text = ""
            maxDiscountView.text = ""

            // An item with no productImg is left as an empty row showing the default drawable;
            // only items with an image get text and a load.
            if (data.productImg != null) {
                subtitleView.text = data.subtitle
                nameView.text = data.productName
                priceView.text = HomeUtils.formatCurrency(data.sellingPrice.toString())
                // The strike-through flag is ORed in, so the TextView's other paint flags are
                // kept.
                priceView.paintFlags = priceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                pointPriceView.text = HomeUtils.formatCurrency(data.pointDiscountPrice.toString())

                val maxDiscountText = contentLayout.resources.getString(
                    R.string.product_detail_desc_max_discount_points,
                    data.maxPointDiscount.toString()
                )
                val spannableString = SpannableString(maxDiscountText)
                // The enlarged span starts at character 4 and is as long as the number's text, so
                // the resource text has to place the number at index 4. For example, a maximum of
                // 1500 enlarges characters 4 to 7 to 1.5 times size.
                spannableString.setSpan(RelativeSizeSpan(1.5f), 4, 4 + data.maxPointDiscount.toString().length, 0)
                maxDiscountView.text = spannableString

                if (data.productImg != null) {
                    val fullUrl = "http://media.example/" + data.productImg

                    // CenterCrop then RoundedCorners(25) round the downloaded image like the local
                    // drawables, and the disk cache keeps the transformed result.
                    val options = RequestOptions()
                        .centerCrop()
                        .placeholder(loadingDrawable)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transforms(
                            CenterCrop(),
                            RoundedCorners(25)
                        )
                        .error(defaultDrawable)

                    Glide.with(itemView.context)
                        .load(fullUrl).apply(options)
                        .into(thumbnailView)
                }
            }
            // Focus on any row reports onCompleted and asks for a new layout pass on the focused
            // view; losing focus does nothing.
            contentLayout.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    if (clickListener != null && hasFocus) {
                        clickListener!!.onCompleted()
                        v.requestLayout()
                    }

                }
            })

            // position is the value at bind time and is not updated if items move without a
            // rebind.
            contentLayout.setOnClickListener {
                if (clickListener != null) {
                    clickListener!!.onItemClicked(position, data)
                }
            }
        }
    }

    private var clickListener: OnContentClickListener? = null

    fun bindRowHolder(holder: ContentItemRowHolder, i: Int) {
        val data = mallContentList[i]
        holder.bind(data, i)
    }

    fun createRowHolder(parent: ViewGroup, i: Int): ContentItemRowHolder {
        return ContentItemRowHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_product_content, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mallContentList.size
    }

    fun setClickListener(listener: OnContentClickListener) {
        clickListener = listener
    }
}
