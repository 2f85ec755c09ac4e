/*
 * Shows the detail page for one VOD program and starts its playback. onCreate takes the program
 * id, category, keyword and source from saved state or from the launching intent. It then requests
 * the recommendation list and the detail together and passes the combined result to handleResult.
 * handleResult fills the recommendation row and, through bindEpisode, the detail header, and
 * stores vodDetail, which the play button and recommendation clicks read. onSaveInstanceState
 * writes the same four values that are read back on recreation.
 */
package com.dalratro.fainbox.home.ui.vod

import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.OrientationHelper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.EpisodeBaseBinding
import com.dalratro.fainbox.home.ui.adapter.VodContentAdapter
import com.dalratro.fainbox.home.ui.custom_view.FocusLinearLayoutManager
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivity
import com.dalratro.fainbox.home.util.combineResources
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.Status
import com.dalratro.fainbox.home.vo.VODsByCategory
import com.dalratro.fainbox.home.vo.VodDetail
import com.dalratro.fainbox.home.vo.response.VodDetailResponse
import com.dalratro.fainbox.home.vo.response.VodRecommendListResponse

class EpisodeActivity : BaseEpisode(), VodContentAdapter.OnContentActionListener {
    lateinit var episodeViewModel: EpisodeViewModel
    lateinit var binding: EpisodeBaseBinding
    /**
     * Null until the detail request succeeds with data; the play button and recommendation clicks
     * check it before acting.
     */
    var vodDetail: VodDetail? = null
    private var programId: Int = 0
    /**
     * Becomes "adult" only when the intent's from extra equals "adult" or saved state holds it. It
     * is passed on to the player, the recommendation screen and bindEpisode.
     */
    var from = "general"
        private set
    var categoryId: Int = -1
        private set
    private var keyword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_episode)

        // On recreation the four values come from the bundle written by onSaveInstanceState. On
        // first launch they come from the intent, with defaults of an empty keyword, category -1
        // and program 0.
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString("keyword")
            from = savedInstanceState.getString("from")
            categoryId = savedInstanceState.getInt("categoryId")
            programId = savedInstanceState.getInt("programId")
        } else {
            keyword = if (intent.getStringExtra("keyword").isNullOrEmpty()) {
                ""
            } else {
                intent.getStringExtra("keyword")
            }
            categoryId = intent.getIntExtra("categoryId", -1)
            programId = intent.getIntExtra("programId", 0)
            if ("adult" == intent.getStringExtra("from")) {
                from = "adult"
            }
        }

        trackScreenViewWith("VOD", programId.toString())
        // Both requests start at once; combineResources merges them so that handleResult sees the
        // recommendation state and the detail state as one pair.
        val recommend = episodeViewModel.loadRecommendList(0, programId, keyword)
        val detail = episodeViewModel.loadVodDetail(programId)
        combineResources(recommend, detail).observe(
            this,
            Observer { pair ->
                handleResult(pair)
            }
        )

        binding.episodePlay.setOnClickListener {
            if (vodDetail != null) {
                var videoId: Int =
                    if (vodDetail!!.videos != null && vodDetail!!.videos.size > 0) {
                        vodDetail!!.videos[0].videoId
                    } else {
                        -1
                    }
                trackEvent("CLICK", "VOD", videoId.toString())
                val isAvailable = vodDetail!!.isAvailable
                // An available item opens the player at episode 0 with the whole detail serialized
                // into the extras; an unavailable one shows the block dialog with the detail's
                // alert text instead.
                if (isAvailable) {
                    val bundle = Bundle()
                    bundle.putSerializable("vodDetail", vodDetail)
                    bundle.putInt("episodeIndex", 0)
                    bundle.putBoolean("isVod", true)
                    bundle.putString("from", from)
                    bundle.putInt("categoryId", categoryId)
                    startActivity(Intent(this, LivePlayerActivity::class.java).putExtras(bundle))
                } else {
                    showBlockDialog(isAvailable, vodDetail!!.alert)
                }
            } else {
                Toast.makeText(this, R.string.no_data, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("categoryId", categoryId)
        outState.putInt("programId", programId)
        outState.putString("from", from)
        outState.putString("keyword", keyword)

        super.onSaveInstanceState(outState)
    }

    /**
     * Does nothing until the detail has loaded, so clicks on recommendations while vodDetail is
     * still null are dropped.
     */
    override fun onContentClicked(position: Int, data: VODsByCategory.ResultList) {
        if (vodDetail != null) {
            trackEvent("CLICK", "VOD", data.programId.toString())
            startActivity(Intent(this, EpisodeRecommendActivity::class.java)
                .putExtra("programId", data.programId)
                .putExtra("from", from))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        trackScreenEntryWith("VOD", programId.toString())
    }

    /**
     * While either request is loading, the loading dialog is shown; once neither is loading, each
     * half is handled on its own. For example, recommend SUCCESS with detail ERROR fills the
     * recommendation row but leaves the header unbound and vodDetail unchanged.
     */
    private fun handleResult(result: Pair<out Resource<VodRecommendListResponse>,
            out Resource<VodDetailResponse>>?)
    {
        if (result == null) {
            return
        }
        if (result.first.status == Status.LOADING || result.second.status == Status.LOADING) {
            showLoadingDialog()
        } else {
            onComplete()
            if (result.first.status == Status.SUCCESS) {
                if (result.first.data != null) {
                    val data = (result.first.data as VodRecommendListResponse).data
                    if (data != null) {
                        val recommend = data.resultList

                        // The title appears only for a non-empty list, though the adapter is
                        // attached either way.
                        if (recommend.size > 0) {
                            val title = findViewById<TextView>(R.id.episode_recommend_title)
                            title.visibility = View.VISIBLE
                        }
                        binding.episodeRecommendList.layoutManager =
                            FocusLinearLayoutManager(this, OrientationHelper.HORIZONTAL, false)
                        binding.episodeRecommendList.adapter =
                            VodContentAdapter(recommend, OrientationHelper.HORIZONTAL, this)
                    } else {
                        Toast.makeText(this, R.string.no_data, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            if (result.second.status == Status.SUCCESS) {
                if (result.second.data != null) {
                    val data = (result.second.data as VodDetailResponse).data
                    if (data != null) {
                        vodDetail = data
                        // Passing from here sets BaseEpisode's source, which chooses between the
                        // general and adult header backgrounds.
                        bindEpisode(data, binding, from)
                    } else {
                        Toast.makeText(this, R.string.no_data, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onCompleted() {
    }

}
