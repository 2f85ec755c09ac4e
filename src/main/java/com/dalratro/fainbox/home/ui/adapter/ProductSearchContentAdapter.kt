/*
 * Shows product search results in a RecyclerView, inflating every row from one product layout and
 * drawing the row at moreIndex as a "more" tile instead of a product. When totalCount is above the
 * loaded count, addMorePlaceholder records that slot; when showMore is set, it also appends an
 * empty ProductInfo so the tile gets its own row. addResults takes the placeholder out, appends
 * the next page, recomputes the slot, and then notifies the changed and inserted ranges. Each
 * holder resets its views and Glide request before binding, and row taps go to the
 * OnMoreClickListener.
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
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.vo.ProductInfo

class ProductSearchContentAdapter(
    private var resultList: ArrayList<ProductInfo>,
    private var totalCount: Int,
    val showMore: Boolean,
    private val keyword: String,
    val searchType: String,
    val listener: OnMoreClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Runs during construction, after the constructor properties are set, so the initial list may
     * already gain a placeholder here; -1 means there is no "more" slot.
     */
    private var moreIndex = addMorePlaceholder()

    override fun getItemCount(): Int = resultList.size


    /**
     * Ids are positions, so a row's id changes whenever rows before it are removed or inserted.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createContentHolder(parent, viewType)
    }

    fun getMoreIndex(): Int {
        return moreIndex
    }

    /**
     * New results are appended after the current products, an empty "more" placeholder being
     * taken out first, and the "more" slot is then recomputed against the new totalCount.
     */
    fun addResults(list: ArrayList<ProductInfo>, totalCount: Int) {
        this.totalCount = totalCount

        // Only a placeholder appended under showMore is removed; without showMore, moreIndex
        // points at a real product, which stays in the list.
        if (showMore && moreIndex >= 0) {
            resultList.removeAt(moreIndex)
            notifyItemRemoved(moreIndex)
        }
        // Example: 10 products plus a placeholder (moreIndex 10), totalCount 30 and 10 new items.
        // The removal leaves 10 and lastIndex is 10. The list grows to 20, and a new placeholder
        // makes it 21 with moreIndex 20. Row 9 is then changed and 11 rows from 10 are inserted.
        val lastIndex = resultList.size

        this.resultList.addAll(list)
        this.moreIndex = addMorePlaceholder()

        // The old last row, the previous "more" slot, is rebound, and the appended rows are
        // inserted after it.
        if (lastIndex > 0) notifyItemChanged(lastIndex - 1)
        notifyItemRangeInserted(lastIndex, resultList.size - lastIndex)
    }


    /**
     * Returns the last index when totalCount exceeds the loaded count and at least one result
     * exists, else -1, so an empty list never shows the tile. Under showMore that index is a fresh
     * empty ProductInfo; otherwise it is the last real product, which bindProduct then draws as
     * the tile.
     */
    fun addMorePlaceholder(): Int {
        var index = -1

        Logger.logVerbose(totalCount.toString() + " " + resultList.size)
        if (totalCount > resultList.size && resultList.size >= 1) {
            // add an item of place holder.
            if (showMore) {
                val item = ProductInfo()
                resultList.add(item)
            }
            index = resultList.size - 1
        }
        return index
    }

    fun createContentHolder(parent: ViewGroup, viewType: Int): ContentItemRowHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_search_content, parent, false)

        return ContentItemRowHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindContentHolder(holder as ContentItemRowHolder, position)
    }

    fun bindContentHolder(holder: ContentItemRowHolder, position: Int) {
        holder.bindProduct(resultList[position], position)
    }

    inner class ContentItemRowHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val subtitleView: TextView
        private val productNameView: TextView
        private val sellingPriceView: TextView
        private val pointDiscountPriceView: TextView
        private val maxPointDiscountView: TextView
        private val thumbnailView: ImageView
        private val contentLayout: ConstraintLayout

        /**
         * Each holder builds its own loading and fallback drawables, rounded with radius 25, from
         * app resources.
         */
        private var loadingDrawable: BitmapDrawable = BitmapDrawable(
            BasicApp.getAppContext().resources,
            ImageLoader.getRoundedBitmap(R.mipmap.bg_product_item_loading, 25)
        )

        private var defaultDrawable: BitmapDrawable = BitmapDrawable(
            BasicApp.getAppContext().resources,
            ImageLoader.getRoundedBitmap(R.mipmap.bg_product_item_default, 25)
        )

        init {

            subtitleView = itemView.findViewById(R.id.subtitle)
            productNameView = itemView.findViewById(R.id.productName)
            sellingPriceView = itemView.findViewById(R.id.sellingPrice)
            pointDiscountPriceView = itemView.findViewById(R.id.pointDiscountPrice)
            maxPointDiscountView = itemView.findViewById(R.id.maxPointDiscount)
            thumbnailView = itemView.findViewById(R.id.thumbnail)
            contentLayout = itemView.findViewById(R.id.content)
        }

        /**
         * Holders are recycled, so the Glide request is cancelled first; this keeps an earlier
         * load from landing in this view before any field is set.
         */
        fun bindProduct(product: ProductInfo, position: Int) {
            // initial content ui
            Glide.with(itemView.context).clear(thumbnailView)
            thumbnailView.setImageDrawable(defaultDrawable)
            subtitleView.text = ""
            productNameView.text = ""
            sellingPriceView.text = ""
            pointDiscountPriceView.text = ""
            maxPointDiscountView.text = ""

            // the trailing "more" item
            if (position == moreIndex) {
                thumbnailView.setImageResource(R.mipmap.product_search_more)
                contentLayout.setOnClickListener {
                    run {
                        // With showMore the tap passes searchType to onKeywordClick; without it
                        // the tap reports onCompleted.
                        if (showMore) {
                            if (listener != null) {
                                listener.onKeywordClick(searchType)
                            }
                        } else {
                            if (listener != null) {
                                listener.onCompleted()
                            }
                        }
                    }

                }
            } else {
                subtitleView.text = product.subtitle
                productNameView.text = product.productName

                sellingPriceView.text = HomeUtils.formatCurrency(product.sellingPrice.toString())
                // The flag is OR'ed in on every bind, so the selling price is always drawn struck
                // through.
                sellingPriceView.paintFlags = sellingPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                pointDiscountPriceView.text = HomeUtils.formatCurrency(product.pointDiscountPrice.toString())

                val str: CharSequence = contentLayout.resources
                    .getString(R.string.product_detail_desc_max_discount_points, product.maxPointDiscount.toString())
                val spannable = SpannableString(str)
                // Enlarges the number 1.5 times, relying on it starting at character 4 of the
                // formatted string; for maxPointDiscount 120 the span covers characters 4 up to 7.
                spannable.setSpan(RelativeSizeSpan(1.5f), 4, 4 + product.maxPointDiscount.toString().length, 0)
                maxPointDiscountView.text = spannable
                // The loading drawable shows while fetching and defaultDrawable on failure. The 25
                // passed to RoundedCorners matches the placeholder radius.
                val options = RequestOptions()
                    .centerCrop()
                    .placeholder(loadingDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transforms(
                        CenterCrop(),
                        RoundedCorners(25)
                    )
                    .error(defaultDrawable)

                // Without an image name no request is made and the defaultDrawable set above
                // stays; with DiskCacheStrategy.NONE fetched images are not written to Glide's
                // disk cache.
                if (product.productImg != null && product.productImg.isNotEmpty()) {
                    val url = "http://images.example/" + product.productImg

                    Glide.with(itemView.context)
                        .load(url)
                        .apply(options)
                        .into(thumbnailView)
                }

                contentLayout.setOnClickListener {
                    Logger.logVerbose(product.productId)
                    if (listener != null) {
                        listener.onItemClick(product.productId)
                    }
                }
            }
        }
    }

    /**
     * onKeywordClick receives searchType from the "more" tile, onItemClick a product's id, and
     * onCompleted comes from the tile when showMore is false.
     */
    interface OnMoreClickListener {
        fun onKeywordClick(keyword: String)

        fun onItemClick(productId: Int)

        fun onCompleted()
    }
}
