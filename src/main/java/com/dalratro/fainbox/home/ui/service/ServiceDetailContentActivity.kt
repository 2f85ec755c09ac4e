/*
 * Shows a horizontal, focus-driven list of service content items handed over in the intent, with a
 * banner, a large image and a scrollable description for whichever item has focus. onCreate reads
 * the serialized SvcContent, start position, id and title, then setupList flattens the page blocks
 * in page order into one adapter list and focuses the start item. The adapter calls back on focus,
 * click and "more": focus refreshes image and text, click may launch a video, and "more" fetches
 * the next page through serviceDetailContentViewModel and appends it. D-pad up and down are routed
 * to the description's scrolling while it has text.
 */
package com.dalratro.fainbox.home.ui.service

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Spannable
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.widget.Toast
import com.google.android.youtube.player.YouTubeIntents
import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.CarouselHomeBinding
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.ui.adapter.ServiceDetailContentAdapter
import com.dalratro.fainbox.home.ui.base.BaseUIActivity
import com.dalratro.fainbox.home.ui.custom_view.FocusLinearLayoutManager
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.ImageLoader
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.AnalyticsLogMap.FunctionId
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.SvcContent
import com.dalratro.fainbox.home.vo.response.SvcContentResponse

class ServiceDetailContentActivity : BaseUIActivity(), ServiceDetailContentAdapter.OnMoreClickListener {

    lateinit var binding: CarouselHomeBinding

    lateinit var serviceDetailContentAdapter: ServiceDetailContentAdapter

    lateinit var serviceDetailContentViewModel: ServiceDetailContentViewModel

    /**
     * Id passed to fetchContent when more pages are requested; 0 if the intent carries none.
     */
    private var contentId = 0
    private var serviceTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_detail_content)
        binding.lifecycleOwner = this

        ImageLoader.load(binding.screenSaverImage, "http://images.example/" + DbQueries.getStbConfig().bannerImage)

        // A ScrollingMovementMethod is what lets onKeyDown scroll the description through its
        // movementMethod.
        binding.desc.movementMethod = ScrollingMovementMethod()


        val extra = intent.extras

        val content = extra.getSerializable("content") as SvcContent
        val position = extra.getInt("position", 0)

        contentId = extra.getInt("id", 0)
        serviceTitle = extra.getString("title")

        // Paired with trackScreenEntryWith in onDestroy, both tagged with the same title.
        trackScreenViewWith("SERVICE_INFO", serviceTitle)

        content?.totalPage?.let {
            Logger.logVerbose(it)
        }

        setupList(content.resultData, content.dbCount, position)

    }

    override fun onDestroy() {
        super.onDestroy()
        trackScreenEntryWith("SERVICE_INFO", serviceTitle)
    }

    /**
     * Sorts the caller's list in place by pageNo, then concatenates each block's items, so blocks
     * for pages 2 and 1 give page 1 items followed by page 2 items; empty input gives an empty
     * list.
     */
    fun flattenResults(data: ArrayList<SvcContent.ResultData>): ArrayList<SvcContent.ResultList> {

        if (data.size > 1) {
            data.sortWith(PageNoComparator())
        }

        val result = ArrayList<SvcContent.ResultList>()

        data.forEach {
            result.addAll(it.resultList)
        }

        return result
    }

    fun setupList(data: ArrayList<SvcContent.ResultData>, limit: Int, position: Int) {

        // limit is the intent's dbCount, handed to the adapter together with the flattened items.
        serviceDetailContentAdapter = ServiceDetailContentAdapter(flattenResults(data), limit)

        serviceDetailContentAdapter.setOnMoreClickListener(this@ServiceDetailContentActivity)

        binding.recyclerViewList.layoutManager = FocusLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewList.adapter = serviceDetailContentAdapter

        binding.recyclerViewList.scrollToPosition(position)
        // The view holder exists only after the scroll has been laid out, so the focus lookup is
        // posted; if no holder is found, nothing takes focus.
        binding.recyclerViewList.post {
            val view = binding.recyclerViewList.findViewHolderForAdapterPosition(position)?.itemView
            view?.requestFocus()
        }
    }


    /**
     * Called by the adapter; a request is made only while index is below max.
     */
    override fun onMoreRangeSelected(index: Int, max: Int) {
        trackEvent("CLICK", "FUNCTION", FunctionId.More.toString())

        if (index < max) {


            // pageIndex is the next page, therefore + 1
            val pageIndex = index / 8 + 1

            // Integer division maps item counts to pages: index 8 gives 8 / 8 + 1 = 2, and index
            // 15 also gives 2. Each block of a successful response is appended in the order
            // received; null or empty data adds nothing.
            serviceDetailContentViewModel.fetchContent(contentId, pageIndex).observe(this, object : ResourceObserver<Resource<SvcContentResponse>>(this, true) {
                override fun onSuccess(resource: Resource<SvcContentResponse>?) {
                    resource?.data?.data?.resultData?.let {
                        if (it.size > 0) {
                            it.forEach {

                                serviceDetailContentAdapter.addResults(it.resultList)
                            }
                        }
                    }

                }

                override fun onError(resource: Resource<SvcContentResponse>?) {
                    Toast.makeText(this@ServiceDetailContentActivity, R.string.get_data_failed, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    /**
     * Replaces the image and description for the focused item, showing an empty description when
     * it is null.
     */
    override fun onItemFocus(data: SvcContent.ResultList?) {
        data!!.fileNames?.let { Logger.logVerbose(data.fileNames) }
        binding.carousel.setImageResource(data.fileNames)
        Logger.logVerbose(data.description)
        binding.desc.text = (data.description ?: "")

        // Resets the scroll so a new description starts at its top rather than at the previous
        // item's offset.
        binding.desc.scrollTo(0,0)
    }

    /**
     * Every click is tracked, but only contentType 1 is played.
     */
    override fun onItemClick(data: SvcContent.ResultList?) {
        trackEvent("CLICK", "SERVICE_INFO", data!!.title)

        // See if it's a video and play it
        if (data.contentType == 1) {

            playVideo(data.videoUrl, this)
        }
    }




    /**
     * While the description has text, up and down are fed to its movement method as a synthetic
     * ACTION_DOWN and reported as consumed; other keys, or an empty description, go to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        Logger.logVerbose(keyCode)

        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && binding.desc.text.isNotEmpty()) {
            val handled = KeyEvent(KeyEvent.ACTION_DOWN, keyCode)

            binding.desc.movementMethod.onKeyDown(binding.desc, binding.desc.text as Spannable, keyCode, handled)

            return true
        }

        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && binding.desc.text.isNotEmpty()) {
            val handled = KeyEvent(KeyEvent.ACTION_DOWN, keyCode)

            binding.desc.movementMethod.onKeyDown(binding.desc, binding.desc.text as Spannable, keyCode, handled)

            return true
        }

        return super.onKeyDown(keyCode, event)
    }



    /**
     * Orders page blocks by ascending pageNo for flattenResults.
     */
    class PageNoComparator : Comparator<SvcContent.ResultData> {
        override fun compare(o1: SvcContent.ResultData, o2: SvcContent.ResultData): Int {
            return compareValues(o1.pageNo, o2.pageNo)
        }
    }

    /**
     * An empty id from extractYoutubeId counts as an invalid URL and only shows a toast; otherwise
     * the YouTube app is asked to play the video fullscreen without finishing at the end.
     */
    fun playVideo(videoUrl: String, context: Context) {
        val vid = HomeUtils.extractYoutubeId(videoUrl)

        if (vid != "") {
            context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(context, vid, true, false))
        } else {
            Toast.makeText(BasicApp.getAppContext(), R.string.url_invalid, Toast.LENGTH_SHORT).show()
        }
    }


}
