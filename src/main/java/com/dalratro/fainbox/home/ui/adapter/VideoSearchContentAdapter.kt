/*
 * Feeds one horizontal strip of video results, in one of two modes: a capped preview, when
 * inflated with list_item_video_search_content, or a longer list. In preview mode the list is cut
 * to pageSize, and when totalResult is larger a synthetic "more" video is placed at index
 * pageSize. moreIndex records the row drawn as that poster, whose click opens the full keyword
 * search. updateVideos copies new data in, recomputes the placeholder and dispatches a DiffUtil
 * result. Item clicks go to OnItemClickListener, and focusing any item asks the shared layout
 * manager to scroll to this strip's focusIndex.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.graphics.Color
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.ui.custom_view.SearchContentLinearLayoutManager
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.vo.Video
import com.dalratro.fainbox.home.vo.VideoType

class VideoSearchContentAdapter(private var videoList: ArrayList<Video>,
                                val keyword: String,
                                private val layoutResId: Int,
                                private var totalResult: Int,
                                val videoType: String,
                                val mOnItemClickListener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * True only for the preview layout. It decides whether a placeholder is inserted, whether the
     * keyword is highlighted in names, and whether the more item calls onKeywordClick or
     * onCompleted.
     */
    var showMore = true
        private set
    private var pageSize = 10
    /**
     * In preview mode this is always pageSize, so it can point past the last row when no
     * placeholder was added. Otherwise it is the last row's index or -1.
     */
    var moreIndex = 0
        private set
    /**
     * The position of this strip in the outer search list, set only by the secondary constructor;
     * it stays 0 otherwise.
     */
    var focusIndex = 0
        private set
    var layoutManager: SearchContentLinearLayoutManager? = null
        private set

    /**
     * showMore must be set before refreshMoreIndex, because computeMoreIndex branches on it. That
     * call may also append to or trim videoList.
     */
    init {
        showMore = layoutResId == R.layout.list_item_video_search_content
        this.moreIndex = refreshMoreIndex()
        Logger.logVerbose(videoList.size)
    }

    /**
     * Used by VideoSearchAdapter; it adds the strip position and the shared layout manager that
     * the focus listener in bind needs.
     */
    constructor(videoList: ArrayList<Video>,
                keyowrd: String,
                layoutResId: Int,
                totalResult: Int,
                videoType: String,
                mOnItemClickListener: OnItemClickListener,
                focusIndex: Int,
                _searchContentLinearLayoutManager: SearchContentLinearLayoutManager) : this(videoList, keyowrd, layoutResId, totalResult, videoType, mOnItemClickListener) {
        this.focusIndex = focusIndex
        this.layoutManager = _searchContentLinearLayoutManager
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemRowHolder(holder as ContentItemRowHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemRowHolder(parent, viewType)
    }

    /**
     * Passes a non-null title, so in non-preview mode the last row can still become the more item.
     */
    fun setVideos(videoList: ArrayList<Video>, totalResult: Int) {
        updateVideos(videoList, totalResult, "")
    }
    
    fun updateVideos(videoList: ArrayList<Video>, totalResult: Int, itemTitle: String?) {
        val oldSize = this.videoList.size
        // oldList keeps the previous list object. Because this.videoList is replaced by a copy,
        // placeholder edits in computeMoreIndex never reach oldList, so the diff sees the true old
        // contents.
        val oldList = this.videoList
        this.totalResult = totalResult
        if (videoList.size != 0) {
            this.videoList = ArrayList<Video>(videoList)
            // Rebinds the row at the current moreIndex before it moves, so a row that stops being
            // the placeholder is redrawn as an ordinary video.
            this.notifyItemChanged(moreIndex)
            this.moreIndex = computeMoreIndex(itemTitle)
            // The diff is taken against the list after computeMoreIndex adds the placeholder.
            val diffResult = DiffUtil.calculateDiff(VideoSearchContentDiffCallback(oldList, this.videoList))
            Logger.logVerbose(oldSize)
            diffResult.dispatchUpdatesTo(this)
        } else {
            // An empty incoming list leaves the current items in place, and the toast appears only
            // if the strip was already empty.
            if (this.videoList.size == 0) {
                Toast.makeText(BasicApp.getAppContext(), R.string.search_not_found, Toast.LENGTH_LONG).show()
            }
        }
    }

    fun refreshMoreIndex(): Int {
        return computeMoreIndex("")
    }

    /**
     * Preview example with pageSize 10 and totalResult 25: a list of 12 has items 10 and 11
     * cleared, then "more" is inserted at 10, giving 11 rows and returning 10. A list of exactly
     * 10 just gets "more" appended. If totalResult is 10 or less, nothing is added, yet 10 is
     * still returned.
     */
    fun computeMoreIndex(itemTitle: String?): Int {
        if (showMore) {
            if (totalResult > pageSize) {
                val video = Video()
                // The placeholder copies the first video's orientation, so its poster matches the
                // strip's thumbnail shape.
                video.thumbnailOrien = videoList[0].thumbnailOrien
                video.kind = "more"
                if (videoList.size == pageSize) {
                    videoList.add(video)
                } else if (pageSize < videoList.size) {
                    videoList.subList(pageSize, videoList.size).clear()
                    videoList.add(pageSize, video)
                }
            }
            return pageSize
        } else {
            // Non-preview example: 5 videos of totalResult 20 with a non-null title gives 4, so
            // the last loaded video is drawn as the more poster. A full list, an empty list or a
            // null title gives -1.
            return if (videoList.size in 1 until totalResult && itemTitle != null) videoList.size - 1 else -1
        }
    }

    fun createItemRowHolder(parent: ViewGroup, viewType: Int): ContentItemRowHolder {
        val v = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return ContentItemRowHolder(v)
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun bindItemRowHolder(holder: ContentItemRowHolder, position: Int) {
        holder.bind(videoList[position], position)
    }

    inner class ContentItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name = itemView.findViewById<TextView>(R.id.name)
        private val thumbnail = itemView.findViewById<ImageView>(R.id.thumbnail)
        private val youtubeEpView = itemView.findViewById<ImageView>(R.id.youtube_ep)
        private val itemSatuts = itemView.findViewById<ImageView>(R.id.item_status)
        private val contentView = itemView.findViewById<LinearLayout>(R.id.content)

        private val thumbHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 136.9f, BasicApp.getAppContext().resources.displayMetrics).toInt()
        private val thumbWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 290.0f, BasicApp.getAppContext().resources.displayMetrics).toInt()

        private val verticalHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 262.7f, BasicApp.getAppContext().resources.displayMetrics).toInt()
        private val verticalWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 188.2f, BasicApp.getAppContext().resources.displayMetrics).toInt()

        private val youtubeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 277.3f, BasicApp.getAppContext().resources.displayMetrics).toInt()
        private val youtubeHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 156f, BasicApp.getAppContext().resources.displayMetrics).toInt()

        fun bind(video: Video, position: Int) {
            // Orientation 0 means a vertical 188.2 by 262.7 dp thumbnail. Any other value means
            // horizontal: 277.3 by 156 dp for the YOUTUBE type, or 290 by 136.9 dp for other
            // types.
            var layoutParams = RelativeLayout.LayoutParams(verticalWidth, verticalHeight)
            if (video.thumbnailOrien != 0) {
                layoutParams = if (VideoType.YOUTUBE == videoType) RelativeLayout.LayoutParams(youtubeWidth, youtubeHeight) else RelativeLayout.LayoutParams(thumbWidth, thumbHeight)
            }
            thumbnail.layoutParams = layoutParams

            // Not every layout has the youtube_ep view, so it is null-checked. It is hidden first
            // because holders are reused.
            if (youtubeEpView != null) {
                youtubeEpView.visibility = View.GONE
            }
            itemSatuts.visibility = View.VISIBLE
            // Status 1, 2 and 3 pick the free, new and sync ribbons; any other value hides the
            // ribbon.
            if (video.itemStatus == 1) {
                itemSatuts.setImageResource(R.mipmap.corner_ribbon_free)
            } else if (video.itemStatus == 2) {
                itemSatuts.setImageResource(R.mipmap.corner_ribbon_new)
            } else if (video.itemStatus == 3) {
                itemSatuts.setImageResource(R.mipmap.corner_ribbon_sync)
            } else {
                itemSatuts.visibility = View.GONE
            }
            val errorImg = if (video.thumbnailOrien == 0) R.mipmap.background_vod_default_vertical else R.mipmap.background_vod_default_horizontal
            val loadingImg = if (video.thumbnailOrien == 0) R.mipmap.background_vod_loading_default_vertical else R.mipmap.background_vod_loading_default_horizontal
            // Clearing cancels any Glide load still pending from the row this holder showed
            // before, so a late image cannot land on this item.
            Glide.with(itemView.context).clear(thumbnail)
            thumbnail.setImageResource(loadingImg)
            name.text = ""

            // The placeholder row gets only a poster matching its orientation and keeps an empty
            // name.
            if (position == moreIndex) {
                if (video.thumbnailOrien != 0) {
                    thumbnail.setImageResource(R.mipmap.poster_more_horizontal)
                } else {
                    thumbnail.setImageResource(R.mipmap.poster_more_vertical)
                }
                contentView.setOnClickListener {
                    if (showMore) mOnItemClickListener.onKeywordClick(keyword, videoType) else mOnItemClickListener.onCompleted()
                }
            } else {
                name.text = video.videoName
                if ("youtube#playlist" == video.kind && youtubeEpView != null) {
                    youtubeEpView.layoutParams = RelativeLayout.LayoutParams(youtubeWidth, youtubeHeight)
                    youtubeEpView.visibility = View.VISIBLE
                }
                // The match is case-insensitive but the span is set on the original text. For
                // example, the name "Cat Videos" with keyword "vid" gives firstIndex 4 and end 7,
                // and only those three characters turn yellow.
                val highKeyWord = name.text.toString().toLowerCase()
                val witchKey = keyword.toLowerCase()
                val firstIndex = highKeyWord.indexOf(witchKey)
                val lastIndex = name.text.toString().toLowerCase().indexOf(keyword.toLowerCase()) + keyword.length
                // Highlighting happens only in preview mode and only when the keyword occurs in
                // the name.
                if (firstIndex != -1 && showMore) {
                    val spanString = SpannableStringBuilder(name.text.toString())
                    spanString.setSpan(ForegroundColorSpan(Color.YELLOW), firstIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    name.text = spanString
                }
                // Skipping the memory cache and disk cache makes Glide fetch the image again on
                // every bind. The loading image shows while it fetches, and the error image shows
                // if it fails.
                val options = RequestOptions().centerCrop().placeholder(loadingImg).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(errorImg)
                var src = video.photoSrc
                if (src != null) {
                    if (!src.startsWith("https://")) {
                        src = "http://media.example/$src"
                    }
                    Glide.with(itemView.context).load(src).apply(options).into(thumbnail)
                }
                contentView.setOnClickListener {mOnItemClickListener.onVideoClick(keyword, videoType, video)}
            }

            // Every item, placeholder included, scrolls the shared outer manager to this strip's
            // row when it gains focus. Without the secondary constructor, layoutManager is null
            // and focus does nothing.
            contentView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && layoutManager != null) {
                    layoutManager?.smoothScrollTo(focusIndex)
                }
            }
        }
    }

    /**
     * Implemented outside this adapter; both adapters pass it along. It receives the keyword and
     * type with each video or more click, and onCompleted is called from the non-preview more
     * item.
     */
    interface OnItemClickListener {
        fun onKeywordClick(keyword: String, videoType: String)

        fun onVideoClick(keyword: String, videoType: String, video: Video)

        fun onCompleted()
    }
}
