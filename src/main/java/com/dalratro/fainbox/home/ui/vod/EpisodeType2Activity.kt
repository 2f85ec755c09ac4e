/*
 * Shows a program's episodes as a list and opens the player at the chosen episode. onCreate reads
 * the program id, category id and source from the intent, registers this activity as the list's
 * click listener, then loads the program detail. On success the detail is stored, bound to the
 * common layout and handed to the episode list. onStart asks the list to reapply its last-watched
 * state from the stored detail. Each item click reuses that same detail, either to build the
 * player bundle or to show the block dialog.
 */
package com.dalratro.fainbox.home.ui.vod

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.ActivityEpisodeType2Binding
import com.dalratro.fainbox.home.ui.custom_view.Type2EpisodeListView.OnItemClickListener
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivity
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.VodDetail
import com.dalratro.fainbox.home.vo.response.VodDetailResponse

class EpisodeType2Activity : BaseEpisode(), OnItemClickListener {

    lateinit var viewModel: EpisodeViewModel
    lateinit var binding : ActivityEpisodeType2Binding
    var vodDetail: VodDetail? = null
    private var programId = 0
    var from: String = "general"
    private var categoryId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_episode_type2)
        binding.lifecycleOwner = this
        programId = intent.getIntExtra("programId", 0)
        // A missing category id stays -1 and is passed on unchanged to the player.
        categoryId = intent.getIntExtra("categoryId", -1)
        // Only an exact adult value switches the source; any other value, or none, keeps general.
        if ("adult".equals(intent.getStringExtra("from"))) {
            from = "adult"
        }
        trackScreenViewWith("VOD", programId.toString())
        binding.episodeList.setOnItemClickListener(this)
        viewModel.loadVodDetail(programId).observe(
            this,
            object : ResourceObserver<Resource<VodDetailResponse>>(this, true) {
                override fun onSuccess(resource: Resource<VodDetailResponse>?) {
                    if (resource != null && resource.data != null) {
                        vodDetail = resource.data.data
                        bindEpisode(resource.data.data, binding, from)
                        showVodDetail(resource.data.data)
                    } else {
                        Toast.makeText(
                            this@EpisodeType2Activity,
                            R.string.no_data,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(resource: Resource<VodDetailResponse>?) {
                    Toast.makeText(
                        this@EpisodeType2Activity,
                        R.string.get_data_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // vodDetail stays null until a load succeeds, so this call can receive null, for example
        // before the first result arrives.
        binding.episodeList.applyLastWatched(programId, vodDetail)
    }

    fun showVodDetail(data: VodDetail) {
        binding.episodeList.setData(data)
    }

    /**
     * The player bundle gets position as its episode index, while episodeIndex is used only for
     * the click event; position 2 puts 2 into the bundle whatever episodeIndex is.
     */
    override fun onItemClick(position: Int, episodeIndex: Int) {
        if (vodDetail != null) {
            trackEvent("CLICK", "VOD_EPISODE", episodeIndex.toString())
            if (vodDetail!!.isAvailable) {
                val bundle = Bundle()
                bundle.putSerializable("vodDetail", vodDetail)
                bundle.putInt("episodeIndex", position)
                bundle.putBoolean("isVod", true)
                bundle.putString("from", from)
                bundle.putInt("categoryId", categoryId)
                startActivity(Intent(this, LivePlayerActivity::class.java).putExtras(bundle))
            } else {
                showBlockDialog(vodDetail!!.isAvailable, vodDetail!!.alert)
            }
        } else {
            Toast.makeText(this@EpisodeType2Activity, R.string.no_data, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        trackScreenEntryWith("VOD", programId.toString())
    }
}
