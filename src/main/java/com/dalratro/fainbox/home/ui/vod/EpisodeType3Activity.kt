/*
 * Shows a program's episodes in a paged four-column grid and opens the player at the chosen
 * episode. onCreate sets up the grid and adapter, reads the program id, category id and source,
 * then loads the program detail. On success it binds the layout, marks the last-watched video and
 * feeds the videos, with the computed page, to EpisodeType3ViewModel. That view model publishes
 * the current page's videos through pagedVideos, which the activity pushes into the adapter.
 * markLastWatched writes both pageNumber and vodDetail, and onStart, the paging callbacks and item
 * clicks all read them.
 */
package com.dalratro.fainbox.home.ui.vod

import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.ViewModelBindingBase
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.ui.adapter.EpisodeType3Adapter
import com.dalratro.fainbox.home.ui.adapter.EpisodeType3Adapter.OnItemClickListener
import com.dalratro.fainbox.home.ui.custom_view.SlideFocusGridPageLayoutManager
import com.dalratro.fainbox.home.ui.custom_view.SlideFocusGridPageLayoutManager.GridFocusListener
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivity
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.VodDetail
import com.dalratro.fainbox.home.vo.response.VodDetailResponse

class EpisodeType3Activity : BaseEpisode(), OnItemClickListener, GridFocusListener {

    lateinit var viewModel: EpisodeType3ViewModel
    lateinit var binding: ViewModelBindingBase
    var vodDetail: VodDetail? = null
    private var programId = 0
    private var categoryId = -1
    var from: String = "general"
    private val adapter: EpisodeType3Adapter = EpisodeType3Adapter(ArrayList(), this)
    var pageNumber = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_episode_type3)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // The layout manager gets four columns and this activity as its GridFocusListener, whose
        // onOverlay and canMoveUp answers come from the view model's paging.
        val gridPageLayoutManager = SlideFocusGridPageLayoutManager(this, 4, this)
        binding.episodeTopicVodList.layoutManager = gridPageLayoutManager
        (binding.episodeTopicVodList.layoutManager as SlideFocusGridPageLayoutManager).setInterceptLeft(
            true
        )
        binding.episodeTopicVodList.adapter = adapter
        programId = intent.getIntExtra("programId", 0)
        categoryId = intent.getIntExtra("categoryId", -1)
        if ("adult".equals(intent.getStringExtra("from"))) {
            from = "adult"
        }
        trackScreenViewWith("VOD", programId.toString())
        viewModel.loadVodDetail(programId).observe(
            this,
            object : ResourceObserver<Resource<VodDetailResponse>>(this, true) {
                override fun onSuccess(resource: Resource<VodDetailResponse>?) {
                    if (resource != null && resource.data != null) {
                        bindEpisode(resource.data.data, binding, from)
                        // markLastWatched has to run before setVideos because it sets pageNumber,
                        // so the grid opens on the page that holds the last-watched video.
                        vodDetail = markLastWatched(resource.data.data!!.programId, resource.data.data)
                        viewModel.setVideos(vodDetail!!.videos, pageNumber)
                        viewModel.updatePage()
                    } else {
                        Toast.makeText(
                            this@EpisodeType3Activity,
                            R.string.no_data,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(resource: Resource<VodDetailResponse>?) {
                    Toast.makeText(
                        this@EpisodeType3Activity,
                        R.string.get_data_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
        // Every page change re-renders the adapter from the view model's current slice.
        viewModel.pagedVideos.observe(this, Observer {
            showVideos(it)
            for (i in 0 until vodDetail!!.videos.size) {
                if (vodDetail!!.videos[i].isLastTimeWatch) {
                    // Queues an empty task on the list's message queue
                    binding.episodeTopicVodList.post { }
                    break
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        if (vodDetail != null) {
            // Re-marking on each start reads the stored value again, so the highlight and starting
            // page are recomputed every time the screen becomes visible after the first load.
            markLastWatched(vodDetail!!.programId, vodDetail!!)
            viewModel.setVideos(vodDetail!!.videos, pageNumber)
            viewModel.updatePage()
        }
    }

    /**
     * Flags the video whose id equals the value DbQueries returns for the program and clears the
     * flag on all the others. With eight videos per page, a match at index 9 gives pageNumber 9 /
     * 8 + 1 = 2; with no match pageNumber keeps its previous value. A null mData is returned
     * unchanged and leaves vodDetail as it was.
     */
    fun markLastWatched(programId: Int, mData: VodDetail?): VodDetail? {
        val db = DbQueries.getIntValue(programId)!!
        if (mData != null) {
            for ((index, it) in mData.videos.withIndex()) {
                if (it.videoId == db) {
                    it.isLastTimeWatch = true
                    // Eight episodes per page
                    pageNumber = index / 8 + 1
                } else {
                    it.isLastTimeWatch = false
                }
            }
            this@EpisodeType3Activity.vodDetail = mData
        }
        return mData
    }

    /**
     * A null or empty page clears the grid as well as showing a toast, so episodes from an earlier
     * page are not left on screen.
     */
    fun showVideos(videos: ArrayList<VodDetail.Videos>?) {
        if (videos != null && videos.size > 0) {
            adapter.updateItems(videos)
        } else {
            adapter.updateItems(ArrayList())
            Toast.makeText(this@EpisodeType3Activity, R.string.no_data, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Both paging callbacks hand the view model's boolean result for the page move straight back
     * to the layout manager.
     */
    override fun onOverlay(): Boolean {
        return viewModel.nextPage()
    }

    override fun canMoveUp(): Boolean {
        return viewModel.previousPage()
    }

    override fun onItemClick(data: VodDetail.Videos, position: Int, episodeIndex: Int) {
        if (vodDetail != null) {
            trackEvent("CLICK", "VOD_EPISODE", episodeIndex.toString())
            if (vodDetail!!.isAvailable) {
                val bundle = Bundle()
                bundle.putSerializable("vodDetail", vodDetail)
                // The adapter position is relative to the page, so it is turned into an index over
                // all videos: position 3 on page 2 gives 3 + (2 - 1) * 8 = 11.
                bundle.putInt("episodeIndex",  position + (viewModel.currentPage.value!!.toInt() - 1) * 8)
                bundle.putBoolean("isVod", true)
                bundle.putString("from", from)
                bundle.putInt("categoryId", categoryId)
                startActivity(Intent(this, LivePlayerActivity::class.java).putExtras(bundle))
            } else {
                showBlockDialog(vodDetail!!.isAvailable, vodDetail!!.alert)
            }
        } else {
            Toast.makeText(this@EpisodeType3Activity, R.string.no_data, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        trackScreenEntryWith("VOD", programId.toString())
    }
}
