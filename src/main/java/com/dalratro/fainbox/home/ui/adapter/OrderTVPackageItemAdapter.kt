/*
 * Shows package plans as fixed-size tiles in a grid of three columns and reports focus and clicks
 * to a PackageItemListener. The parent captured when a holder is created supplies the size: each
 * tile takes the parent's measured height and a third of its measured width. Binding loads the
 * plan image through Glide with center-cropped, rounded corners, or falls back to one of two
 * bitmaps decoded once in init, so a recycled tile never keeps another plan's picture.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.ImageLoader
import com.dalratro.fainbox.home.vo.PackagePlans

class OrderTVPackageItemAdapter(
        private val itemList: ArrayList<PackagePlans>,
        val listener: PackageItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var parentView: ViewGroup? = null
    /**
     * Column count: it divides the parent width in bindItemHolder and is passed to onItemFocus so
     * the listener can work out rows and columns.
     */
    private val spanCount = 3

    // default drawable
    val defaultPosterDrawable: BitmapDrawable
    /**
     * Shown for a plan with no image whose packageId is -1; every other plan without an image gets
     * defaultPosterDrawable.
     */
    val voucherDrawable: BitmapDrawable

    interface PackageItemListener {
        fun onItemFocus(position: Int, itemCount: Int, spanCount: Int)
        fun onItemClick(data: PackagePlans)
    }

    /**
     * Both bitmaps are decoded once per adapter from resources at a 19 dp target width and are
     * reused by every row as placeholder, error and fallback image.
     */
    init {
        val res = BasicApp.getAppContext().resources
        val width = HomeUtils.dpToPx(19, BasicApp.getAppContext())
        defaultPosterDrawable = BitmapDrawable(res, ImageLoader.loadBitmap(R.mipmap.background_vod_default_vertical, width))

        val voucherResources = BasicApp.getAppContext().resources
        val voucherWidth = HomeUtils.dpToPx(19, BasicApp.getAppContext())
        voucherDrawable = BitmapDrawable(voucherResources, ImageLoader.loadBitmap(R.mipmap.topup_voucher, voucherWidth))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemHolder(holder as ContentItemRowHolder, position)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun getSpanCount(): Int {
        return spanCount
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): ContentItemRowHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_order_tv_program, parent, false)
        // Remembered so bindItemHolder can size cells from the RecyclerView's measured size; while
        // this is still null, no layout params are set and the inflated ones stay.
        parentView = parent
        return ContentItemRowHolder(view)
    }

    fun bindItemHolder(holder: ContentItemRowHolder, position: Int) {
        var lp: RecyclerView.LayoutParams
        parentView?.apply {
            val height = getMeasuredHeight()
            // Example: a parent measured at 1200 px wide gives tiles 400 px wide, three to a row.
            val width = getMeasuredWidth() / spanCount
            lp = RecyclerView.LayoutParams(width, height)
            holder.itemView.layoutParams = lp
        }

        val data = itemList.get(position)
        holder.bindData(data, position)
    }


    inner class ContentItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val contentLayout: RelativeLayout = itemView.findViewById(R.id.content)
        private val imageView: ImageView = itemView.findViewById((R.id.image))

        fun bindData(data: PackagePlans, position: Int) {
            // With an image name, the request shows the default poster while loading and on error,
            // skips the disk cache, and crops before rounding the corners by 19 dp.
            data.planImg?.also {
                // poster image
                val requestOptions = RequestOptions()
                    .placeholder(defaultPosterDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(defaultPosterDrawable)
                    .transforms(
                        CenterCrop(),
                        RoundedCorners(HomeUtils.dpToPx(19, BasicApp.getAppContext()))
                    )
                var imageUrl = "http://images.example/" + it
                Glide.with(itemView.context)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(imageView)
            } ?: run {
                // Cancels any request still pending from this holder's earlier binding, which
                // could otherwise finish later and replace the fallback set below.
                Glide.with(itemView.context).clear(imageView)
                if (data.packageId != -1)
                    imageView.setImageDrawable(defaultPosterDrawable)
                else
                    imageView.setImageDrawable(voucherDrawable)
            }

            // item layout
            contentLayout.onFocusChangeListener = object : View.OnFocusChangeListener {
                // Runs on both gaining and losing focus, since isFocus is not checked; position is
                // the one captured at bind time, and itemCount is this adapter's getItemCount.
                override fun onFocusChange(view: View, isFocus: Boolean) {
                    listener?.apply {
                        onItemFocus(position, itemCount, spanCount)
                    }
                }
            }

            contentLayout.setOnClickListener {
                listener?.apply {
                    onItemClick(data)
                }
            }
        }
    }



}
