/*
 * Lists video items as thumbnail cards with a title and a status ribbon, loading each thumbnail
 * through Glide. The orientation field picks card size and fallback artwork; updateList replaces
 * it together with the list and triggers a full rebind. Each bind resets every view it touches,
 * because holders are recycled between items. It then installs focus and click handlers that
 * forward to the optional OnContentActionListener.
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
import com.dalratro.fainbox.home.vo.VODsByCategory.ResultList

class VodContentAdapter(private val contentList: ArrayList<ResultList>, var orientation: Int, var mOnItemClickListener: OnContentActionListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder> () {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        return bindItemRowHolder(holder as ContentItemRowHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemRowHolder(parent, viewType)
    }

    /**
     * Clears and refills the list given to the constructor, so the caller's list object changes
     * too. Passing that same list here would leave it empty, since it is cleared before the copy.
     */
    fun updateList(list: ArrayList<ResultList>, orientationInt: Int){
        orientation = orientationInt
        contentList.clear()
        contentList.addAll(list)
        notifyDataSetChanged()
    }

    fun createItemRowHolder(parent: ViewGroup, viewType: Int): ContentItemRowHolder {
        val row = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_video_search_content, parent, false)
        return ContentItemRowHolder(row)
    }

    override fun getItemCount(): Int {
        return contentList.size
    }

    fun bindItemRowHolder(holder: ContentItemRowHolder, position: Int) {

        val rowList = contentList[position]
        holder.bind(rowList, position)
    }

    inner class ContentItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.name)
        private val thumbnailView: ImageView = itemView.findViewById(R.id.thumbnail)
        private val youtubeEpView: ImageView? = itemView.findViewById(R.id.youtube_ep)
        private val statusView: ImageView = itemView.findViewById(R.id.item_status)
        private val contentView: LinearLayout = itemView.findViewById(R.id.content)

        /**
         * Card sizes are in pixels, converted from dp with the application's display metrics. For
         * example, at density 1.5, 165.7 dp becomes 248.55 and is truncated to 248 px.
         */
        private var horizontalHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 165.7f, BasicApp.getAppContext().resources.displayMetrics).toInt()
        private var horizontalWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 352f, BasicApp.getAppContext().resources.displayMetrics).toInt()
        private var verticalHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 241f, BasicApp.getAppContext().resources.displayMetrics).toInt()
        private var verticalWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 172f, BasicApp.getAppContext().resources.displayMetrics).toInt()

        fun bind(data : ResultList, position: Int) {
            // Cleared first because a recycled holder may still show the previous item's title and
            // image.
            titleView.text = ""
            thumbnailView.setImageBitmap(null)

            // Smaller thumbnails on high-density screens
            if(BasicApp.getAppContext().resources.displayMetrics.density >= 2) {
                // For example, at density 2.0, 264.525 dp gives 529.05, truncated to 529 px.
                horizontalHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 124.275f, BasicApp.getAppContext().resources.displayMetrics).toInt()
                horizontalWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 264.525f, BasicApp.getAppContext().resources.displayMetrics).toInt()
                verticalHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 181.275f, BasicApp.getAppContext().resources.displayMetrics).toInt()
                verticalWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 129.525f, BasicApp.getAppContext().resources.displayMetrics).toInt()
            }

            var itemParams: LinearLayout.LayoutParams
            // Vertical size is the default. Only orientation 1 switches to the horizontal size and
            // adds a 50 px top margin to the card.
            var params = RelativeLayout.LayoutParams(verticalWidth, verticalHeight)

            if (orientation == 1) {
                params = RelativeLayout.LayoutParams(horizontalWidth, horizontalHeight)
                itemParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                itemParams.topMargin = 50
                contentView.layoutParams = itemParams
            }else{
                // Replaces any earlier params, so a holder bound before an orientation change
                // drops the top margin.
                contentView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            thumbnailView.layoutParams = params

            // The episode badge may be absent from the layout, hence the nullable lookup; when
            // present it is always hidden.
            if(youtubeEpView != null){
                youtubeEpView.visibility = View.GONE
            }

            // Made visible again first because an earlier bind may have hidden it. Status 1, 2 and
            // 3 each pick a ribbon, and any other value hides it.
            statusView.visibility = View.VISIBLE
            if(data.itemStatus == 1) {
                statusView.setImageResource(R.mipmap.corner_ribbon_free)
            }else if(data.itemStatus == 2){
                statusView.setImageResource(R.mipmap.corner_ribbon_new)
            }else if(data.itemStatus == 3){
                statusView.setImageResource(R.mipmap.corner_ribbon_sync)
            }else {
                statusView.visibility = View.GONE
            }

            // Fallback artwork is vertical only for orientation 0; any other value uses the
            // horizontal images.
            val defaultImage = if(orientation == 0) R.mipmap.background_vod_default_vertical else R.mipmap.background_vod_default_horizontal
            val defaultLoadingImage = if(orientation == 0)R.mipmap.background_vod_loading_default_vertical else R.mipmap.background_vod_loading_default_horizontal

            // Cancels any Glide request still pending for this ImageView, so a late image for the
            // row's previous item can't overwrite the new one.
            Glide.with(this.itemView.context).clear(thumbnailView)
            thumbnailView.setImageResource(defaultLoadingImage)

            if (data.programName != null) {
                titleView.text = data.programName
            }

            if (data.photoSrc != null) {
                // The loading image shows while fetching and the default image on failure. Nothing
                // is kept in Glide's disk cache, so a load after memory eviction goes back to the
                // source.
                val options = RequestOptions()
                        .centerCrop()
                        .placeholder(defaultLoadingImage)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(defaultImage)
                // photoSrc is appended to a fixed base address as a relative path.
                val imageUrl = "http://images.example/" + data.photoSrc
                Glide.with(this.itemView.context)
                        .load(imageUrl)
                        .apply(options)
                        .into(thumbnailView)

            }

            // Gaining focus calls onCompleted; losing focus does nothing, and nothing happens when
            // no listener is set.
            contentView.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    mOnItemClickListener?.let { if(hasFocus) it.onCompleted() }
                }
            })

            contentView.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    mOnItemClickListener?.onContentClicked(position, data)
                }

            })

        }
    }

    /**
     * Callbacks for a card being clicked and for a card gaining focus.
     */
    interface OnContentActionListener {
        fun onContentClicked(position: Int, data: ResultList)
        fun onCompleted()
    }
}
