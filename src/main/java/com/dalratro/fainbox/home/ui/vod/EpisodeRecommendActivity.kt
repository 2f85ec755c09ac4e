/*
 * Shows one recommended program's details and starts playback of its first episode. onCreate reads
 * the program id and entry source from the intent, then asks the episode view model for the
 * program detail. On success it stores the detail in vodDetail and binds it to the layout with an
 * empty source string. The play button reads that stored vodDetail, so a click before the load
 * finishes, or after it failed, only shows a no-data toast. When the program is available playback
 * goes to LivePlayerActivity; otherwise the inherited block dialog is shown.
 */
package com.dalratro.fainbox.home.ui.vod

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.ActivityEpisodeRecommendBinding
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivity
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.VodDetail
import com.dalratro.fainbox.home.vo.response.VodDetailResponse

class EpisodeRecommendActivity : BaseEpisode() {

    lateinit var episodeViewModel : EpisodeViewModel
    lateinit var binding: ActivityEpisodeRecommendBinding
    var vodDetail: VodDetail? = null
    var programId = 0
    var from: String = "general"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_episode_recommend)
        binding.lifecycleOwner = this
        // The source is taken from the intent as it comes, with no fallback to general, unlike the
        // other episode screens, which switch only on an exact adult value.
        from = intent.getStringExtra("from")
        programId = intent.getIntExtra("programId", 0)
        trackScreenViewWith("VOD", programId.toString())
        // The observer is tied to this activity's lifecycle, so load results are delivered only
        // while the screen is active.
        episodeViewModel.loadVodDetail(programId).observe(
            this,
            object : ResourceObserver<Resource<VodDetailResponse>>(this, true) {
                override fun onSuccess(resource: Resource<VodDetailResponse>?) {
                    if (resource != null && resource.data != null) {
                        vodDetail = resource.data.data
                        bindEpisode(resource.data.data, binding, "")
                    } else {
                        Toast.makeText(
                            this@EpisodeRecommendActivity,
                            R.string.no_data,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(resource: Resource<VodDetailResponse>?) {
                    Toast.makeText(
                        this@EpisodeRecommendActivity,
                        R.string.get_data_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
        binding.playButton.setOnClickListener {
            if (vodDetail != null) {
                Logger.logVerbose("progId:" + programId + ";videoId:" + vodDetail!!.videos?.firstOrNull()?.videoId)
                // The tracked id falls back to -1 when the program has no videos, so an empty list
                // tracks CLICK/VOD/-1; playback itself always starts at episode 0.
                val videoId: Int = if (vodDetail!!.videos != null && vodDetail!!.videos.size > 0) {
                    vodDetail!!.videos[0].videoId
                } else {
                    -1
                }
                trackEvent(
                    "CLICK",
                    "VOD",
                    videoId.toString()
                )
                if (vodDetail!!.isAvailable) {
                    val bundle = Bundle()
                    bundle.putSerializable("vodDetail", vodDetail)
                    bundle.putInt("episodeIndex", 0)
                    bundle.putBoolean("isVod", true)
                    bundle.putString("from", from)
                    bundle.putInt("categoryId", 87654321)
                    startActivity(Intent(this, LivePlayerActivity::class.java).putExtras(bundle))
                } else {
                    showBlockDialog(vodDetail!!.isAvailable, vodDetail!!.alert)
                }
            } else {
                Toast.makeText(this@EpisodeRecommendActivity, R.string.no_data, Toast.LENGTH_SHORT)
                    .show()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the screen reports a screen entry for the same program id that onCreate reported
        // as a view.
        trackScreenEntryWith("VOD", programId.toString())
    }
}
