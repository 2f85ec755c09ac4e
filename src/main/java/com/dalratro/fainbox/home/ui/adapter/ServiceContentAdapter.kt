/*
 * Lists content entries as a title plus a thumbnail loaded through Glide. updateContents replaces
 * the list given to the constructor in place and then refreshes every row. Each holder works out
 * its thumbnail size from the screen density, shows a placeholder, and then loads the first file
 * name if there is one. When a row gains focus the listener's onCompleted runs, and when it is
 * clicked onItemClick receives the position and the entry.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.util.TypedValue
import android.support.v7.widget.RecyclerView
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

class ServiceContentAdapter(
        private val contents: ArrayList<SvcContent.ResultList>
): RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    private var clickListener: OnContentClickListener? = null;

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindContentItemRowHolder(viewHolder as ContentItemRowHolder, position);
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createContentItemRowHolder(viewGroup, viewType);
    }

    /**
     * contents is cleared before data is copied, so data must be a different list object from
     * contents, or the result is empty.
     */
    fun updateContents(data: ArrayList<SvcContent.ResultList>) {
        contents.clear();
        contents.addAll(data);

        notifyDataSetChanged();
    }

    fun createContentItemRowHolder(viewGroup: ViewGroup, viewType: Int): ContentItemRowHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_content, viewGroup, false);
        return ContentItemRowHolder(view);
    }

    override fun getItemCount(): Int {
        return if (contents != null) contents.count() else 0;
    }

    fun bindContentItemRowHolder(holder: ContentItemRowHolder, position: Int) {
        val item: SvcContent.ResultList = contents.get(position);
        holder.bind(item, position);
    }

    fun setClickListener(listener: OnContentClickListener) {
        this.clickListener = listener;
    }

    inner class ContentItemRowHolder(itemView: View): RecyclerView.ViewHolder(itemView)  {

        private val titleView: TextView = itemView.findViewById(R.id.name);
        private val thumbnailView: ImageView = itemView.findViewById(R.id.thumbnail);
        private val episodeIconView: ImageView = itemView.findViewById(R.id.youtube_ep);
        private val contentView: LinearLayout = itemView.findViewById(R.id.content);

        /**
         * Default thumbnail size is 141 × 250.9 dp; at density 1.5 that becomes 211 × 376 px after
         * truncation.
         */
        private var thumbHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 141f, BasicApp.getAppContext().resources.displayMetrics).toInt();
        private var thumbWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250.9f, BasicApp.getAppContext().resources.displayMetrics).toInt();
        private var placeholderRes = R.mipmap.background_vod_default_horizontal;

        fun bind(result: SvcContent.ResultList, position: Int) {

            titleView.text = result.title;

            var context = BasicApp.getAppContext();
            var rs = context.getResources();
            // Smaller thumbnails on high-density screens
            if(rs.displayMetrics.density >= 2)
            {
                // At density 2.0 this gives 212 × 376 px. The new values stay in the holder's
                // fields after the first bind.
                thumbHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106.275f, rs.displayMetrics).toInt();
                thumbWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 188.175f, rs.displayMetrics).toInt();
            }

            var layoutParams = RelativeLayout.LayoutParams(thumbWidth, thumbHeight);

            thumbnailView.layoutParams = layoutParams;

            // Clearing cancels any load left over from this holder's earlier binding, so an older
            // image cannot replace this row's image. The default image then shows until a new load
            // finishes.
            Glide.with(itemView.context).clear(thumbnailView)
            thumbnailView.setImageResource(placeholderRes);
            // Only the first file name is used; when the list is null or empty, or the first name
            // is null or empty, the default image stays.
            if(result.fileNames != null && result.fileNames.size > 0 && result.fileNames[0] != null && result.fileNames[0].isNotEmpty()) {
                // The request skips the disk cache, shows a loading image while pending, and falls
                // back to the default image on error.
                val options = RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.background_vod_loading_default_horizontal)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(placeholderRes);

                val url = "http://im.example/" + result.fileNames[0];
                Glide.with(itemView.context)
                        .load(url)
                        .apply(options)
                        .into(thumbnailView)
            }

            contentView.setOnFocusChangeListener { v, hasFocus ->
                clickListener?.apply {
                    // onCompleted carries no item or position; it only signals that some row
                    // gained focus.
                    if(hasFocus) { onCompleted(); }
                }
            }

            contentView.setOnClickListener {
                // position is captured at bind time and reported together with the bound entry.
                clickListener?.apply { onItemClick(position, result); }
            }
        }
    }

    interface OnContentClickListener {
        fun onItemClick(position: Int, result: SvcContent.ResultList);
        fun onCompleted();
    }
}
