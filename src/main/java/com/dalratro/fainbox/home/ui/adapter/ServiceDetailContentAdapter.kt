/*
 * Lists content posters from a list of SvcContent.ResultList, and appends a 'more' poster after
 * the results while the list holds at least one item and fewer than limit. The adapter keeps the
 * caller's list and inserts that placeholder into it directly, tracking its slot in moreItemIndex.
 * bind compares each position with moreItemIndex to draw either the more poster or a real item,
 * and reports clicks and focus to the optional OnMoreClickListener. addResults swaps the old
 * placeholder for the new results and adds a fresh one if the list is still under limit.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.vo.SvcContent

/**
 * limit is the item count at which no more poster is added; it is also handed back to the listener
 * when the more poster is clicked.
 */
class ServiceDetailContentAdapter(resultList: ArrayList<SvcContent.ResultList>, val limit: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var resultList: ArrayList<SvcContent.ResultList>
    private var moreClickListener: OnMoreClickListener? = null

    /**
     * Either the placeholder's row or -1 when there is none; bind compares positions against it,
     * so it must change whenever the list does.
     */
    var moreItemIndex: Int = -1
        private set

    init {
        this.resultList = resultList
        moreItemIndex = addMoreItem()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindItemRow(viewHolder as ContentItemRowHolder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemRowHolder(viewGroup, viewType)
    }

    /**
     * Example with limit 10: three results plus a placeholder give size 4 and moreItemIndex 3.
     * Adding four results sets position to 4, removes index 3, grows the list to 7, appends a
     * placeholder at 7, then notifies a change at 3 and an insert of rows 4 to 7. If the total
     * reaches 10, no placeholder is added and moreItemIndex becomes -1.
     */
    fun addResults(list: ArrayList<SvcContent.ResultList>) {
        var position = resultList.size
        // A placeholder is only added behind at least one result, so its index is at least 1 and
        // this test matches checking for -1.
        if (moreItemIndex > 0) {
            resultList.removeAt(moreItemIndex)
        }
        resultList.addAll(list)
        moreItemIndex = addMoreItem()
        // position is the size before the placeholder was removed, so position - 1 is the old
        // placeholder's slot, now holding a result; the rows after it are new.
        if (position > 0) notifyItemChanged(position - 1)
        notifyItemRangeInserted(position, resultList.size - position)
    }

    // Appends an empty "more" item while the list is non-empty and below the limit; returns its index or -1.
    fun addMoreItem(): Int {
        val size = resultList.size

        // An empty list gets no placeholder, and with limit 10 a list of 10 or more gets none
        // either, so the more poster disappears once results reach the limit.
        if (1 > size || limit <= size) {
            return -1
        }

        val moreItem = SvcContent().ResultList()
        moreItem.description = ""
        resultList.add(moreItem)

        return resultList.size - 1
    }

    fun createItemRowHolder(parent: ViewGroup, i: Int): ContentItemRowHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_content, parent, false)
        return ContentItemRowHolder(v)
    }

    override fun getItemCount(): Int {
        return resultList.size
    }

    fun bindItemRow(holder: ContentItemRowHolder, position: Int) {
        val legendHeader = resultList.get(position)
        holder.bind(legendHeader, position)
    }

    inner class ContentItemRowHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById<TextView>(R.id.name)
        private val thumbnail: ImageView = itemView.findViewById<ImageView>(R.id.thumbnail)
        private val episodeIconView: ImageView = itemView.findViewById<ImageView>(R.id.youtube_ep)
        private val contentLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.content)
        /**
         * Pixel sizes converted from dp with the application's display metrics; bind switches to
         * smaller dp values on screens with density 2 or more.
         */
        private var itemWidth: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 141f, BasicApp.getAppContext().resources.displayMetrics).toInt()
        private var itemHeight: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250.9f, BasicApp.getAppContext().resources.displayMetrics).toInt()
        private var bgDefault: Int = R.mipmap.background_vod_default_horizontal

        fun bind(data: SvcContent.ResultList, position: Int) {

            if (BasicApp.getAppContext().resources.displayMetrics.density >= 2f) {
                itemWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106.275f, BasicApp.getAppContext().resources.displayMetrics).toInt()
                itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 188.175f, BasicApp.getAppContext().resources.displayMetrics).toInt()
            }

            // The first LayoutParams argument is width, so the thumbnail is itemHeight wide and
            // itemWidth tall.
            val layoutParams = RelativeLayout.LayoutParams(itemHeight, itemWidth)
            thumbnail.layoutParams = layoutParams
            // Rows are recycled: this cancels any pending Glide load and resets image and title,
            // so a row rebound to the more poster or to an item without fileNames shows nothing
            // left over.
            Glide.with(itemView.context).clear(thumbnail)
            thumbnail.setImageResource(bgDefault)
            titleView.setLines(1)
            titleView.text = ""


            if (position == moreItemIndex) {
                thumbnail.setImageResource(R.mipmap.poster_more_horizontal)
                contentLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        moreClickListener?.onMoreRangeSelected(position, limit)
                    }
                })
            } else {
                titleView.text = data.title
                if (data.fileNames != null && data.fileNames.size > 0) {
                    // Shows a loading image while the first file name is fetched, falls back to
                    // the default background on error, and skips the disk cache.
                    val options = RequestOptions().centerCrop()
                        .placeholder(R.mipmap.background_vod_loading_default_horizontal)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(bgDefault)

                    Glide.with(itemView.context).load("http://img.example/" + data.fileNames[0]).apply(options)
                        .into(thumbnail)
                }

                contentLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        moreClickListener?.onItemClick(data)
                    }
                })
            }

            // Set on every row including the placeholder, so focusing the more poster reports the
            // placeholder item; losing focus reports nothing.
            contentLayout.setOnFocusChangeListener { view, hasFocus: Boolean ->
                if(hasFocus) moreClickListener?.onItemFocus(data)
            }
        }

    }

    fun setOnMoreClickListener(listener: OnMoreClickListener) {
        moreClickListener = listener
    }

    interface OnMoreClickListener {
        fun onItemClick(item: SvcContent.ResultList?)
        fun onMoreRangeSelected(startPosition: Int, limit: Int)
        fun onItemFocus(item: SvcContent.ResultList?)
    }

}
