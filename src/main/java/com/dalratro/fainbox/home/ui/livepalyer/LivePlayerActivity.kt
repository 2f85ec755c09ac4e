/*
 * Starts in one of four modes chosen from the intent extras: a YouTube video, a live channel list,
 * a VOD detail's episodes or a news list. Live mode loads the channel list once. Each channel
 * change then asks for that channel's stream URL, its current EPG entry and that entry's products.
 * Every reply is checked against the channel or episode that is current, so a late reply for an
 * item already left is dropped. VOD and news play the item at episodeIndex and step to the next
 * one on completion. trackPlay opens a PLAY record and trackPlayEnd closes it before the next item
 * starts and when the screen is destroyed.
 */
package com.dalratro.fainbox.home.ui.livepalyer

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.LivePlayerBinding
import com.dalratro.fainbox.home.player.PlayTarget
import com.dalratro.fainbox.home.player.PlayerController
import com.dalratro.fainbox.home.player.PlayerFactory
import com.dalratro.fainbox.home.player.PlayerPanel
import com.dalratro.fainbox.home.player.YoutubeFragment
import com.dalratro.fainbox.home.ui.accounting.PackagePlansActivity
import com.dalratro.fainbox.home.ui.adapter.MallInPlayerAdapter
import com.dalratro.fainbox.home.ui.base.BasePlayerUIActivity
import com.dalratro.fainbox.home.ui.base.ConfirmDialog
import com.dalratro.fainbox.home.ui.mall.MallActivity
import com.dalratro.fainbox.home.ui.mall.ProductDetailActivity
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.ImageLoader
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.AnalyticsLogMap.AccessType
import com.dalratro.fainbox.home.vo.AnalyticsLogMap.Action
import com.dalratro.fainbox.home.vo.AnalyticsLogMap.ClassId
import com.dalratro.fainbox.home.vo.LastTimeEpisode
import com.dalratro.fainbox.home.vo.LiveChannelList
import com.dalratro.fainbox.home.vo.NewsByCategory
import com.dalratro.fainbox.home.vo.ProductDetail
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.VodDetail
import com.dalratro.fainbox.home.vo.response.CustomerInfoResponse
import com.dalratro.fainbox.home.vo.response.EpgProductRandomListResponse
import com.dalratro.fainbox.home.vo.response.LiveEpgResponse
import com.dalratro.fainbox.home.vo.response.LiveVideoUrlResponse
import com.dalratro.fainbox.home.vo.response.VodVideoUrlResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Player for live channels, VOD episodes, news and search results. Streams play on the layout's
 * surface through a PlayerController, YouTube videos in a YoutubeFragment. A live channel shows its
 * current EPG entry, whose products make the in-player mall (centre key).
 */
class LivePlayerActivity : BasePlayerUIActivity(), PlayTarget, MallInPlayerAdapter.ProductClickListener,
        YoutubeFragment.YoutubeCompletedListener {

    @Inject
    lateinit var liveViewModel: LivePlayerViewModel

    lateinit var binding: LivePlayerBinding
    private lateinit var player: PlayerController

    /** "general" or "adult": the live channel list to load */
    private var channelType = "general"
    /** Live category to show, 0 for all */
    private var categoryId = 0
    /**
     * Index into vodDetail.videos or into newsList; each completion moves it forward by one.
     */
    private var episodeIndex = 0
    private var vodDetail: VodDetail? = null
    private var newsList: List<NewsByCategory>? = null
    /**
     * Empty unless in live mode, and filled only once; onKeyDown and onPlaybackCompleted use its
     * emptiness to tell live mode from VOD.
     */
    private var channels: List<LiveChannelList.LiveChannel> = emptyList()
    private var channelIndex = 0
    /**
     * Cleared on each channel change and set only by a non-empty product reply; showMall does
     * nothing while it is null.
     */
    private var products: EpgProductRandomListResponse? = null
    /** The item playing (play page, access type, value, start), for its PLAY with an end time */
    private var playPage = 0
    private var playAccess = ""
    private var playValue: String? = null
    private var playStart = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_player)
        binding.lifecycleOwner = this
        binding.viewModel = liveViewModel
        binding.mallListInPlayer.layoutManager = LinearLayoutManager(this)
        // the VOD play page (VOD, news, YouTube) or the live one
        trackScreenAction(intent.getBooleanExtra("isVod", false))

        // The controller draws on the layout's texture view and reports back through this
        // activity's PlayTarget methods.
        player = PlayerFactory.create("MEDIAPLAYER", this)
        player.setDataSource(PlayerPanel(binding.playerTextureview))
        player.setPlayTarget(this)

        val extras = intent.extras ?: Bundle()
        // A missing episode index reads as 0.
        episodeIndex = extras.getInt("episodeIndex")
        // Search results send their keyword as categoryId.
        if (!extras.getBoolean("isBySearch")) {
            // categoryId then stays 0, which loadChannels reads as every category.
            categoryId = extras.getInt("categoryId")
        }
        // A "from" of adult overrides fromType; when neither is given, the list is general.
        channelType = if (extras.getString("from") == "adult") "adult" else extras.getString("fromType", "general")

        // isYoutube is checked first, so it wins over isVod. In live mode, videoId is read as an
        // int channel id.
        when {
            extras.getBoolean("isYoutube") -> {
                Toast.makeText(this, extras.getString("ytName"), Toast.LENGTH_LONG).show()
                playYoutube(extras.getString("videoId"))
                trackPlay(ClassId.YoutubePlayPage, AccessType.YOUTUBE, extras.getString("videoId"))
            }
            !extras.getBoolean("isVod") -> loadChannels(extras.getInt("videoId"))
            extras.containsKey("vodDetail") -> {
                vodDetail = extras.getSerializable("vodDetail") as VodDetail
                playEpisode()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                newsList = extras.getSerializable("NewsByCategory") as List<NewsByCategory>
                playEpisode()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        player.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the open PLAY is closed, and the screen time is recorded
        // last.
        player.releasePlayer()
        trackPlayEnd()
        trackScreenActionWithTime(intent.getBooleanExtra("isVod", false))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Live channels: up/down switch the channel, centre opens the mall.
        if (channels.isNotEmpty() && binding.mallFl.visibility != View.VISIBLE) {
            // Reached only in live mode while the mall is hidden; every other key goes to super.
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_CHANNEL_UP -> {
                    // Up moves forward in the list and down moves back, wrapping at both ends.
                    switchChannel(1)
                    return true
                }
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                    switchChannel(-1)
                    return true
                }
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    showMall()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // Back closes the mall first; only a second Back leaves the screen.
        if (binding.mallFl.visibility == View.VISIBLE) {
            binding.mallFl.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    private fun loadChannels(channelId: Int) {
        liveViewModel.getLiveChannelList(channelType).observe(this, object : ResourceObserver<Resource<List<LiveChannelList>>>(this, true) {
            override fun onSuccess(result: Resource<List<LiveChannelList>>?) {
                // The stored list comes again after each save; the first one with channels starts
                // playback.
                val lists = result?.data
                if (channels.isNotEmpty() || lists == null) return
                // With categoryId 5 and no list of category 5, the filter result is empty and
                // every list is used; a categoryId of 0 keeps them all.
                val shown = lists.filter { categoryId == 0 || it.categoryId == categoryId }.ifEmpty { lists }
                // Lists without channels add nothing, and the channels keep their list order.
                channels = shown.flatMap { it.channels ?: emptyList() }
                if (channels.isEmpty()) return
                // indexOfFirst returns -1 when the requested channel is missing, so playback then
                // starts at the first channel.
                channelIndex = maxOf(0, channels.indexOfFirst { it.channelId == channelId })
                playChannel()
            }

            override fun onError(result: Resource<List<LiveChannelList>>?) {
            }
        })
    }

    private fun switchChannel(step: Int) {
        // Adding the size before the modulo keeps the index non-negative. With 5 channels, index 0
        // and step -1 give (0 - 1 + 5) % 5 = 4, and index 4 and step 1 give 0.
        channelIndex = (channelIndex + step + channels.size) % channels.size
        playChannel()
    }

    private fun playChannel() {
        val channel = channels[channelIndex]
        // The old stream stops and its PLAY closes before the new URL is asked for. products is
        // cleared so the centre key cannot open the previous channel's mall.
        player.stop()
        trackPlayEnd()
        products = null
        liveViewModel.getLiveVideoUrl(channel.channelId, channel.cdnType).observe(this, object : ResourceObserver<Resource<LiveVideoUrlResponse>>(this, true) {
            override fun onSuccess(result: Resource<LiveVideoUrlResponse>?) {
                // a reply for a channel already left is dropped
                if (channel !== channels[channelIndex]) return
                // Only the first URL of the reply is tried.
                val url = result?.data?.data?.url?.firstOrNull()
                playUrl(url, channel.cdnType)
                // A PLAY is opened only when there is a URL to play.
                if (url != null) trackPlay(ClassId.LivePlayPage, AccessType.LIVE, channel.channelId.toString())
            }

            override fun onError(result: Resource<LiveVideoUrlResponse>?) {
                // a channel outside the viewer's packages offers the plans
                if (result?.errorCode == "00031") showPlans(result.data?.data?.alert)
            }
        })
        // The EPG is requested at the same time as the URL, not after it.
        showEpg(channel)
    }

    /**
     * Shows the channel and its current EPG entry, and loads the products of that entry for the
     * mall.
     */
    private fun showEpg(channel: LiveChannelList.LiveChannel) {
        liveViewModel.getLiveEpg(channel.channelId, "", "").observe(this, object : ResourceObserver<Resource<LiveEpgResponse>>(this, false) {
            override fun onSuccess(result: Resource<LiveEpgResponse>?) {
                if (channel !== channels[channelIndex]) return
                val now = Date()
                val epg = result?.data?.data?.firstOrNull {
                    // An entry is current while now is in [startTime, endTime). For example,
                    // 20:00-21:00 matches at 20:00 but not at 21:00.
                    it.startTime != null && it.endTime != null && !now.before(it.startTime) && now.before(it.endTime)
                }
                if (epg == null) {
                    Toast.makeText(this@LivePlayerActivity, channel.channelName, Toast.LENGTH_LONG).show()
                    return
                }
                val time = SimpleDateFormat("HH:mm", Locale.getDefault())
                Toast.makeText(this@LivePlayerActivity,
                        "${channel.channelName}  ${epg.name}  ${time.format(epg.startTime)}-${time.format(epg.endTime)}",
                        Toast.LENGTH_LONG).show()
                // Only the entry's first product is used to ask for the product list.
                epg.products?.firstOrNull()?.let { loadProducts(it.productId) }
            }

            override fun onError(result: Resource<LiveEpgResponse>?) {
            }
        })
    }

    private fun loadProducts(productId: Int) {
        // The channel is captured at request time, so a reply that arrives after a switch is
        // dropped.
        val channel = channels[channelIndex]
        liveViewModel.getEpgProductRandomList(productId).observe(this, object : ResourceObserver<Resource<EpgProductRandomListResponse>>(this, false) {
            override fun onSuccess(result: Resource<EpgProductRandomListResponse>?) {
                if (channel !== channels[channelIndex]) return
                val response = result?.data
                // An empty product list leaves products null, so the mall stays closed.
                if (response?.data == null || response.data.isEmpty()) return
                products = response
                binding.mallListInPlayer.adapter = MallInPlayerAdapter(response, this@LivePlayerActivity, this@LivePlayerActivity)
                // The list shows the products after the first; the first is the detail panel.
                showProductDetail(response.data[0])
            }

            override fun onError(result: Resource<EpgProductRandomListResponse>?) {
            }
        })
    }

    private fun showProductDetail(product: ProductDetail) {
        ImageLoader.load(binding.ivProductDetail, "http://images.example/" + product.productImg)
        binding.tvProductDetailTitle.text = product.productName
        binding.tvProductDetailMsg.text = product.productDesc
        binding.tvProductDetailSellingPrice.text = product.sellingPrice.toString()
        binding.tvProductDetailMaxPointDiscount.text = getString(R.string.product_detail_desc_max_discount_points, product.maxPointDiscount)
        binding.tvProductDetailPointDiscountPrice.text = product.pointDiscountPrice.toString()
    }

    private fun showMall() {
        // With no products for the current entry, the centre key does nothing.
        if (products == null) return
        binding.mallFl.visibility = View.VISIBLE
        // The list takes focus so the D-pad moves through the products.
        binding.mallListInPlayer.requestFocus()
        // The points are fetched each time the mall opens; a missing total shows as 0.
        liveViewModel.getCustomerInfo().observe(this, object : ResourceObserver<Resource<CustomerInfoResponse>>(this, false) {
            override fun onSuccess(result: Resource<CustomerInfoResponse>?) {
                binding.userPoint.text = getString(R.string.points, result?.data?.data?.totalPoints ?: 0)
            }

            override fun onError(result: Resource<CustomerInfoResponse>?) {
            }
        })
    }

    override fun onProductClick(productId: Int, more: Boolean) {
        if (more) {
            // The player stays open underneath the mall screen.
            startActivity(Intent(this, MallActivity::class.java))
        } else {
            // ProductDetail opens the player again on Back.
            startActivity(Intent(this, ProductDetailActivity::class.java)
                    .putExtra("productId", productId)
                    .putExtra("from", "LivePlayer"))
            finish()
        }
    }

    /**
     * A VOD episode, or the news item at episodeIndex.
     */
    private fun currentVideo(): VodDetail.Videos? {
        // The var is copied to a local so it can be smart-cast. VOD takes the video at
        // episodeIndex, and news takes the first video of the item at episodeIndex. An index past
        // the end gives null.
        val detail = vodDetail
        return if (detail != null) detail.videos?.getOrNull(episodeIndex)
        else newsList?.getOrNull(episodeIndex)?.videos?.firstOrNull()
    }

    private fun playEpisode() {
        // The previous item's PLAY is closed before the next item is looked up.
        trackPlayEnd()
        val video = currentVideo()
        // Null here, either after the last item or from missing extras, closes the screen, which
        // is how auto-advance ends.
        if (video == null) {
            finish()
            return
        }
        liveViewModel.getVodVideoUrl(video.videoId, video.cdnType).observe(this, object : ResourceObserver<Resource<VodVideoUrlResponse>>(this, true) {
            override fun onSuccess(result: Resource<VodVideoUrlResponse>?) {
                // Compared by identity with the current video, so a reply for an episode already
                // left is dropped.
                if (video !== currentVideo()) return
                val url = result?.data?.data?.url?.firstOrNull()
                playUrl(url, video.cdnType)
                if (url != null) trackPlay(ClassId.VODPlayPage, AccessType.VOD, video.videoForLog.toString())
                // Only VOD stores the last episode watched, because news has no vodDetail.
                vodDetail?.let {
                    val episode = LastTimeEpisode()
                    episode.programId = it.programId
                    episode.videoId = video.videoId
                    liveViewModel.saveLastTimeEpisode(episode)
                }
            }

            override fun onError(result: Resource<VodVideoUrlResponse>?) {
                showBlocked(result)
            }
        })
    }

    /**
     * cdnType 2 is YouTube, 1 the CDN.
     */
    private fun playUrl(url: Any?, cdnType: Int) {
        when {
            url == null -> Toast.makeText(this, R.string.vod_got_stream_fail, Toast.LENGTH_LONG).show()
            cdnType == 2 -> playYoutube(HomeUtils.extractYoutubeId(url.toString()))
            else -> {
                // Any YouTube fragment is removed before the stream loads, so only one source
                // plays.
                supportFragmentManager.findFragmentById(R.id.yfragment_container)?.let {
                    supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                }
                player.loadUrl(url.toString())
            }
        }
    }

    private fun playYoutube(videoId: String?) {
        // A new fragment is made each time, and replace drops the earlier one.
        // commitAllowingStateLoss also lets this run from replies that arrive after the state has
        // been saved.
        val fragment = YoutubeFragment()
        fragment.arguments = Bundle().apply { putString("url", videoId) }
        fragment.addYoutubeCompletedListener(this)
        supportFragmentManager.beginTransaction()
                .replace(R.id.yfragment_container, fragment)
                .commitAllowingStateLoss()
    }

    /**
     * 00031: the content is not in the viewer's packages; ResourceObserver shows nothing for it.
     */
    private fun showBlocked(result: Resource<*>?) {
        if (result != null && result.errorCode == "00031") {
            onFailure(result.code, result.errorCode, getString(R.string.e00031))
        }
    }

    /**
     * The block's message (the server's alert, else the 00031 text); Go opens the plans, whose Back
     * reopens the live player, so this one closes.
     */
    private fun showPlans(alert: String?) {
        val dialog = ConfirmDialog(this)
        dialog.setTitle(R.string.block_video_block)
        dialog.setMessage(alert ?: getString(R.string.e00031)).setPositiveButton(R.string.button_go) {
            dialog.dismiss()
            startActivity(Intent(this, PackagePlansActivity::class.java).putExtra("from", "live"))
            finish()
        }
        dialog.create()
        dialog.show()
    }

    /** A PLAY on the item's play page as it starts. */
    private fun trackPlay(page: Int, access: String, value: String?) {
        // The item's details are kept so trackPlayEnd can send the same PLAY with its original
        // start time.
        playPage = page
        playAccess = access
        playValue = value
        playStart = Date()
        trackEventByType(Action.PLAY, access, value, page)
    }

    /** The PLAY of the item that was playing, with its end time; recordEvent keeps one per start. */
    private fun trackPlayEnd() {
        // Resetting playPage closes each start only once. For example, playChannel and then
        // onDestroy close the same play a single time.
        if (playPage > 0) trackEventByTypeAt(Action.PLAY, playAccess, playValue, playStart, playPage)
        playPage = 0
    }

    override fun onCompleted() {
        // The end of a YouTube video takes the same path as a finished stream.
        onPlaybackCompleted()
    }

    /**
     * VOD and news go on to the next item; the screen closes after the last.
     */
    override fun onPlaybackCompleted() {
        // In live mode a completion does nothing; otherwise the next index plays, and playEpisode
        // finishes the screen when no item is left.
        if (channels.isEmpty()) {
            episodeIndex++
            playEpisode()
        }
    }

    override fun onPlaybackError(type: Int) {
        // The error type is ignored; every error shows the same message.
        Toast.makeText(this, R.string.vod_got_stream_fail, Toast.LENGTH_LONG).show()
    }

    // The player reports only prepared, completion, error, seek and buffering; the rest of
    // PlayTarget is not used by this screen.
    override fun onPrepared() {}
    override fun onSeeked() {}
    override fun onBuffering() {}
    override fun setProgress(duration: Int, currentPosition: Int) {}
    override fun saveProgress(duration: Int, currentPosition: Int, isCompleted: Boolean, videoType: Int) {}
    override fun restoreEpisode(episode: LastTimeEpisode?) {}
    override fun setEpisode(imgSrc: String?, duration: Int) {}
    override fun setVideoInfo(title: String?, videoId: String?, currentUrl: String?, videoType: Int) {}
    override fun setScheduleInfo(title: String?, subTitle: String?, url: String?, airTime: Date?, sourceType: Int) {}
    override fun setFullscreen(full: Boolean) {}
    override fun setAutoPlayWithTitle(autoPlay: Boolean, title: String?) {}
}
