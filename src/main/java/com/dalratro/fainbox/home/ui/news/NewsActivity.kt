/*
 * Runs a D-pad driven news browser. Left and right step through video categories, up and down step
 * through news items in the selected category, and a small preview plays the focused item in
 * either a YouTube fragment or a CDN video fragment. Categories arrive through
 * observeVideoCategories, then loadNewsByCategory fills the view model's news list and
 * updateVerticalData redraws four vertical slots. Three java.util.Timer debounces (refresh 500 ms,
 * hide 3000 ms, play 100 ms) delay the fetch and the preview until the user stops moving, and
 * their tasks post back through runOnUiThread. A preview starts along showCategory,
 * playCurrentEpisode, playVideo and switchToPlayer, while the centre key or a YouTube overlay
 * opens LivePlayerActivity full screen. The isFullScreen flag and the comparison of playingIndex
 * with currentNewsIndex stop late network replies from starting a preview that no longer matches
 * the screen.
 */
package com.dalratro.fainbox.home.ui.news

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.support.v4.app.FragmentTransaction
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.player.FragmentVideoPlayer
import com.dalratro.fainbox.home.player.VideoFragment
import com.dalratro.fainbox.home.player.YoutubeFragment
import com.dalratro.fainbox.home.ui.accounting.PackagePlansActivity
import com.dalratro.fainbox.home.ui.base.BaseUIActivity
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivity
import com.dalratro.fainbox.home.util.FileUtils
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.NewsByCategory
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.Status
import com.dalratro.fainbox.home.vo.VideoCategoriesList
import com.dalratro.fainbox.home.vo.response.NewsByCategoryResponse
import com.dalratro.fainbox.home.vo.response.VideoCategoriesListResponse
import com.dalratro.fainbox.home.vo.response.VodVideoUrlResponse
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

/**
 * Implements both YouTube callbacks so the embedded YoutubeFragment can report back;
 * setupFragments and the YouTube branch of playVideo register this activity as that listener.
 */
class NewsActivity : BaseUIActivity(), YoutubeFragment.YoutubeCompletedListener, YoutubeFragment.YoutubeOverlayListener {
    /**
     * Outside full screen with a non-empty list, restarts the preview through showCategory; in
     * full screen it removes the embedded players, opens LivePlayerActivity at once and also
     * queues a second openLivePlayer call 100 ms later through schedulePlay.
     */
    override fun onOverlay() {
        if (!isFullScreen) {
            if (viewModel.newsList != null && viewModel.newsList.isNotEmpty()) {
                Log.d("dev_tag", "Youtube 影片 重疊 不從跑一次!!")
                showCategory()
            }
        } else {
            Log.d("dev_tag", "Youtube 影片 重疊 進入了 PLAYER")
            pausePlayers()
            hideAllPlayers()
            openLivePlayer()
            schedulePlay()
        }
    }

    /**
     * Only stops and removes both players; nothing moves on to the next news item.
     */
    override fun onCompleted() {
        pausePlayers()
        Logger.logVerbose("Youtube 影片播完了 !")
    }

    /**
     * Holds the category list, selected category index, current news index and per-category news
     * cache; as a lateinit property it must be assigned before onCreate reaches
     * observeVideoCategories, since reading it unset throws.
     */
    lateinit var viewModel: NewsViewModel
    /**
     * Each task field keeps the last scheduled task so rescheduling can cancel it; hideTask is
     * also cancelled by the centre key in dispatchKeyEvent.
     */
    private var refreshTask: TimerTask? = null
    private var hideTask: TimerTask? = null
    private var playTask: TimerTask? = null
    /**
     * Index of the item whose URL playCurrentEpisode last requested; playVideo's callbacks compare
     * it with currentNewsIndex so a reply for an item the user has moved away from does nothing.
     */
    var playingIndex: Int = 0
    /**
     * Set by openLivePlayer and cleared in onResume; while true, the hide task and URL replies
     * start no preview.
     */
    var isFullScreen = false
    /**
     * Created once in onCreate so loadNewsByCategory can cancel a "no data" toast still showing
     * from the previous category.
     */
    lateinit var noDataToast: Toast
    lateinit var youtubeNotExistToast: Toast
    /**
     * True while the YouTube-unavailable dialog is up; its key listener sets it back to false when
     * closing.
     */
    var youtubeAlertShown = false


    /**
     * 0 until showCategory first runs for the current category, then 1; resetVerticalViews returns
     * it to 0, so the category click is tracked once per category visit.
     */
    private var requestState = 0
    /**
     * A cancelled java.util.Timer cannot schedule again, so each schedule method cancels, purges
     * and replaces its timer rather than reusing it.
     */
    private var refreshTimer = Timer()
    private var hideTimer = Timer()
    private var playTimer = Timer()
    /**
     * Created at construction; playVideo swaps in a new YoutubeFragment per YouTube play and
     * switchToPlayer may swap in a new VideoFragment.
     */
    var youtubeFragment = YoutubeFragment()
    var videoFragment = VideoFragment()
    val videoFragmentManager = supportFragmentManager
    /**
     * A FragmentTransaction can be committed only once, so every method begins a new one and
     * stores it here before committing.
     */
    var transaction: FragmentTransaction = videoFragmentManager.beginTransaction()
    /**
     * The toasts are built before observeVideoCategories because its callbacks show them;
     * setupFragments then puts both player fragments into video_container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)
        trackScreenView()
        noDataToast = Toast.makeText(this, R.string.no_data, Toast.LENGTH_SHORT)
        youtubeNotExistToast = Toast.makeText(this, R.string.apk_youtube_not_exist, Toast.LENGTH_SHORT)
        observeVideoCategories()

        setupFragments()
    }

    /**
     * Cancels all three timers so no queued task posts loadNewsByCategory, showCategory or
     * openLivePlayer after the activity is destroyed.
     */
    override fun onDestroy() {
        refreshTimer.cancel()
        hideTimer.cancel()
        playTimer.cancel()
        super.onDestroy()
        trackScreenEntry()
    }

    /**
     * Observes the category fetch for this activity's lifecycle; an empty or missing result shows
     * the toast and the vertical_img_1 placeholder, otherwise the filtered list is stored, titles
     * are drawn and the first category's news is loaded.
     */
    fun observeVideoCategories() {
        viewModel.fetchVideoCategories()
                .observe(this, object : ResourceObserver<Resource<VideoCategoriesListResponse>>(this, true) {
                    override fun onSuccess(data: Resource<VideoCategoriesListResponse>?) {
                        if (data == null || data.data == null || data.data.data == null || data.data.data.size <= 0) {
                            noDataToast.show()
                            val imgView = findViewById<ImageView>(R.id.vertical_img_1)
                            imgView.visibility = View.VISIBLE
                        } else {
                            // partition's second list holds items whose predicate is false: with
                            // names [News, YT Music, Sports] outside debug mode this keeps [News,
                            // Sports], while in debug mode the predicate is always false and all
                            // three stay.
                            val categories = data.data.data.partition { it.categoryName.contains("YT") && !BasicApp.isDebugMode }.second
                            if (categories.isEmpty()) {
                                noDataToast.show()
                                val imgView = findViewById<ImageView>(R.id.vertical_img_1)
                                imgView.visibility = View.VISIBLE
                            } else {
                                // partition builds each half as an ArrayList, which this cast
                                // relies on.
                                viewModel.videoCategories = categories as ArrayList<VideoCategoriesList>
                                updateHorizontalTitles()
                                loadNewsByCategory()
                            }
                        }
                    }

                    override fun onError(data: Resource<VideoCategoriesListResponse>?) {
                        Toast.makeText(this@NewsActivity, R.string.get_data_failed, Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * getCachedNewsForSelectedCategory returns null when the selected category has no cached list,
     * which triggers a fetch of page 1; every outcome, including an empty result or an error, ends
     * in a cacheNewsList call.
     */
    fun loadNewsByCategory() {
        var cachedNewsList = viewModel.getCachedNewsForSelectedCategory()

        // Hides a "no data" toast left from the previous category before the new data arrives.
        noDataToast.cancel()
        if (cachedNewsList == null) {
            val caregories = viewModel.videoCategories
            viewModel.fetchNewsByCategory(caregories[viewModel.selectedCategoryIndex].categoryId, 1)
                    .observe(this, object : ResourceObserver<Resource<NewsByCategoryResponse>>(this, true) {
                        override fun onSuccess(data: Resource<NewsByCategoryResponse>?) {
                            if (data == null || data.data == null || data.data.data == null || data.data.data.size <= 0 ) {
                                viewModel.cacheNewsList(ArrayList())
                                noDataToast.show()
                                val imgView = findViewById<ImageView>(R.id.vertical_img_1)
                                imgView.visibility = View.VISIBLE
                                Log.d("dev_news","無子分類資料")
                            } else {
                                for (i in 0..(data.data.data.size - 1)) {
                                }
                                // Same YT filter as for categories, applied to programName.
                                val news = data.data.data.partition { it.programName.contains("YT") && !BasicApp.isDebugMode }.second
                                if (news == null || news.isEmpty()) {
                                    viewModel.cacheNewsList(ArrayList())
                                    noDataToast.show()
                                    val imgView = findViewById<ImageView>(R.id.vertical_img_1)
                                    imgView.visibility = View.VISIBLE
                                    Log.d("dev_news","無子分類資料")
                                } else {
                                    viewModel.cacheNewsList(news as ArrayList<NewsByCategory>)
                                }
                                // Runs for a filtered-empty result too, so the slots are redrawn
                                // blank; the hide task it schedules checks the news list before
                                // starting a preview.
                                updateVerticalData(true)
                            }
                        }

                        // Stores an empty list for the category and shows an error toast; the
                        // slots are not redrawn here.
                        override fun onError(data: Resource<NewsByCategoryResponse>?) {
                            viewModel.cacheNewsList(ArrayList())
                            Toast.makeText(this@NewsActivity, R.string.get_data_failed, Toast.LENGTH_SHORT).show()
                        }
                    })
        } else {
            // Passes the cached list through cacheNewsList the same way a fresh fetch would, then
            // redraws and restarts the hide timer.
            viewModel.cacheNewsList(cachedNewsList)
            updateVerticalData(true)
        }
    }

    /**
     * cdnType 2 outside debug mode shows the YouTube-unavailable dialog and sends no request; any
     * other type fetches the playable URL and plays it only if the user is still on the same item
     * and not in full screen.
     */
    fun playVideo(videoId: Int, cdnType: Int) {
        if (cdnType == 2 && !BasicApp.isDebugMode) {
            // 2 YOUTUBE / 1 CDN
            showYoutubeUnavailableDialog()
            Log.d("dev_yt", "2 網路視頻播放YT , 且YT不存在 ~ ")
        } else {
            viewModel.fetchVodVideoUrl(videoId, cdnType)
                    .observe(this, object : ResourceObserver<Resource<VodVideoUrlResponse>>(this, false) {
                        override fun onSuccess(data: Resource<VodVideoUrlResponse>?) {
                            // A successful reply with no body stops the players; a reply arriving
                            // once full screen has opened falls through to the last branch.
                            if (data != null && data.status == Status.SUCCESS && !isFullScreen) {
                                if (data.data != null) {
                                    Logger.logVerbose("播放索引 : ${playingIndex} 目前手動索引: ${viewModel.currentNewsIndex}")
                                    // Example: the request went out for index 3 and the user then
                                    // pressed up to index 4, so 3 != 4 and the stale URL is never
                                    // played.
                                    if (playingIndex == viewModel.currentNewsIndex) {
                                        switchToPlayer()
                                        // Branches on the current item's first video, which the
                                        // guard above makes the same item as playingIndex.
                                        when (viewModel.newsList[viewModel.currentNewsIndex].videos[0].cdnType) {
                                        // Youtube
                                            2 -> {
                                                // YouTube gets a fresh fragment carrying the ID
                                                // extracted from the first URL; replace clears
                                                // video_container, including the CDN fragment, and
                                                // runs at once.
                                                var newYoutubeFragment = Bundle()
                                                newYoutubeFragment.putString("url", HomeUtils.extractYoutubeId(data.data.data.url[0].toString()))
                                                youtubeFragment = YoutubeFragment()
                                                youtubeFragment.arguments = newYoutubeFragment
                                                transaction = videoFragmentManager.beginTransaction()
                                                transaction.replace(R.id.video_container, youtubeFragment, "yF")
                                                        .commitNowAllowingStateLoss()

                                                Logger.logVerbose("播放的YOUTUBE網址是 : ${HomeUtils.extractYoutubeId(data.data.data.url[0].toString())}")
                                                // The listeners from setupFragments were registered
                                                // on the replaced instance, so they are added again
                                                // on the new one.
                                                youtubeFragment.addYoutubeCompletedListener(this@NewsActivity)
                                                youtubeFragment.addYoutubeOverlaylListener(this@NewsActivity)
                                            }
                                        // CDN
                                            1 -> {
                                                // The ?. calls skip playback when videoFragment has
                                                // no videoPlayer.
                                                videoFragment.videoPlayer?.setVideoPath(data.data.data.url[0].toString())
                                                videoFragment.videoPlayer?.addVideoCompletedListener(object : FragmentVideoPlayer.VideoCompletedListener {
                                                    override fun onVideoCompleted() {
                                                        pausePlayers()
                                                        Logger.logVerbose("新聞 影片播完了 !")
                                                    }
                                                })
                                                videoFragment.videoPlayer?.play()
                                                Logger.logVerbose("開始播放CDN !")
                                            }
                                        }
                                    }
                                } else {
                                    pausePlayers()
                                }
                            } else if (data != null && data.status === Status.LOADING) {

                            } else if (data != null && data.status === Status.ERROR) {
                                // An ERROR status delivered through onSuccess stops playback and
                                // reports through onFailure like onError does.
                                pausePlayers()
                                onFailure(data.code, data.errorCode, data.message)
                            } else {
                                // Reached when the reply came after full screen opened, or with
                                // null data; only the embedded players are removed.
                                if (isFullScreen) {
                                    hideAllPlayers()
                                    Log.d("dev_tag", "API回傳時已 進入全畫面, 所以不動作!")
                                }

                            }

                        }

                        // Errors are reported only for the item still focused, but the players are
                        // stopped in every case; error code "00031" shows the local string
                        // R.string.e00031 instead of the server message.
                        override fun onError(data: Resource<VodVideoUrlResponse>?) {
                            if (playingIndex == viewModel.currentNewsIndex) {
                                // 目前為手動有效索引
                                if (data == null) {
                                    throw NullPointerException()
                                }
                                if (data.errorCode == "00031") {
                                    onFailure(data.code, data.errorCode, getString(R.string.e00031))
                                } else {
                                    onFailure(data.code, data.errorCode, data.message)
                                }
                            }
                            pausePlayers()
                        }
                    })
        }
    }


    /**
     * Up calls moveUp, which uses nextNews, and down calls moveDown, which uses previousNews; each
     * move returns true so the key is consumed. The centre key is taken earlier, in
     * dispatchKeyEvent.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                // Up
                moveUp()
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Down
                moveDown()
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Left
                moveLeft()
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Right
                moveRight()
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Five title slots around the selected index: horizontal_0 is the selected category,
     * horizontal_1 and horizontal_2 are +1 and +2, horizontal_4 is -1 and horizontal_3 is -2. With
     * index 0, slots 4 and 3 ask for -1 and -2, and setTextAndVisibility hides any slot whose name
     * comes back null.
     */
    fun updateHorizontalTitles() {
        var v = findViewById<TextView>(R.id.horizontal_0)
        setTextAndVisibility(v, viewModel.getCategoryName(viewModel.selectedCategoryIndex))

        v = findViewById<TextView>(R.id.horizontal_1)
        setTextAndVisibility(v, viewModel.getCategoryName(viewModel.selectedCategoryIndex + 1))

        v = findViewById<TextView>(R.id.horizontal_2)
        setTextAndVisibility(v, viewModel.getCategoryName(viewModel.selectedCategoryIndex + 2))

        v = findViewById<TextView>(R.id.horizontal_4)
        setTextAndVisibility(v, viewModel.getCategoryName(viewModel.selectedCategoryIndex - 1))

        v = findViewById<TextView>(R.id.horizontal_3)
        setTextAndVisibility(v, viewModel.getCategoryName(viewModel.selectedCategoryIndex - 2))
    }

    // 直選新聞
    fun updateVerticalData(isRefresh: Boolean) {
        // Only refreshes start the 3 s hide-then-preview timer; onNewIntent passes false, so
        // returning from full screen just redraws.
        if (isRefresh) {
            scheduleHide()
        }
        // Every redraw first stops and removes the current preview.
        pausePlayers()
        Logger.logVerbose("setVerticalData  時 HIDE Video/YOUTUBE Fragment")


        // Slot 0 is the previous item, slot 1 the current one, and slots 2 and 3 the next two;
        // setTextAndVisibility also shows or hides each slot's arrow and image.
        var v = findViewById<TextView>(R.id.vertical_txt_0)
        setTextAndVisibility(v, viewModel.getNewsAt(viewModel.currentNewsIndex - 1)?.description)

        v = findViewById<TextView>(R.id.vertical_txt_1)
        setTextAndVisibility(v, viewModel.getNewsAt(viewModel.currentNewsIndex)?.description)

        v = findViewById<TextView>(R.id.vertical_txt_2)
        setTextAndVisibility(v, viewModel.getNewsAt(viewModel.currentNewsIndex + 1)?.description)

        v = findViewById<TextView>(R.id.vertical_txt_3)
        setTextAndVisibility(v, viewModel.getNewsAt(viewModel.currentNewsIndex + 2)?.description)

        // Images use the same offsets; a missing item or photoSrc gives the default picture.
        val imgV = findViewById<ImageView>(R.id.vertical_img_0)
        var news = viewModel.getNewsAt(viewModel.currentNewsIndex - 1)
        loadImage(imgV, news?.photoSrc)

        val verticalImage1 = findViewById<ImageView>(R.id.vertical_img_1)
        news = viewModel.getNewsAt(viewModel.currentNewsIndex)
        loadImage(verticalImage1, news?.photoSrc)

        val verticalImage2 = findViewById<ImageView>(R.id.vertical_img_2)
        news = viewModel.getNewsAt(viewModel.currentNewsIndex + 1)
        loadImage(verticalImage2, news?.photoSrc)

        val verticalImage3 = findViewById<ImageView>(R.id.vertical_img_3)
        news = viewModel.getNewsAt(viewModel.currentNewsIndex + 2)
        loadImage(verticalImage3, news?.photoSrc)
    }


    /**
     * With a source, Glide loads the prefixed path into the view with centre crop, a loading
     * placeholder and an error image, and with the disk cache turned off; without one, the default
     * picture is set directly and Glide is not used.
     */
    fun loadImage(imgView: ImageView, src: String?) {
        if (src != null) {
            val options = RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.background_vod_loading_default_horizontal)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.background_vod_default_horizontal)
            Glide.with(this).load("http://images.example/" + src).apply(options).into(imgView)
        } else {
            imgView.setImageResource(R.mipmap.background_vod_default_horizontal)
        }
    }

    /**
     * Registers this activity on the initial YouTube fragment and adds both fragments to
     * video_container in one commit; commitNowAllowingStateLoss runs the commit immediately and
     * does not throw after state has been saved.
     */
    fun setupFragments() {
        youtubeFragment.addYoutubeCompletedListener(this@NewsActivity)
        youtubeFragment.addYoutubeOverlaylListener(this@NewsActivity)
        videoFragmentManager?.let { it ->
            transaction = videoFragmentManager.beginTransaction()
            transaction.add(R.id.video_container, youtubeFragment, "yF")
                    .add(R.id.video_container, videoFragment)
                    .commitNowAllowingStateLoss()
            Logger.logVerbose("加入 CDN Fragment 及 Youtube Fragment")
        }

    }

    /**
     * Redraws only when nextNews returns true and the list has items; the key is consumed either
     * way.
     */
    fun moveUp(): Boolean {
        if (viewModel.nextNews() && viewModel.newsList != null && viewModel.newsList.size > 0) {
            updateVerticalData(true)
        }

        return true
    }

    fun moveDown(): Boolean {
        if (viewModel.previousNews() && viewModel.newsList != null && viewModel.newsList.size > 0) {
            updateVerticalData(true)
        }

        return true
    }

    /**
     * Changing category clears the vertical slots and stops playback at once, redraws the titles
     * and defers the news fetch through scheduleRefresh.
     */
    fun moveLeft(): Boolean {
        if (viewModel.previousCategory()) {
            resetVerticalViews()
            updateHorizontalTitles()
            scheduleRefresh()
        }
        return true
    }

    fun moveRight(): Boolean {
        if (viewModel.nextCategory()) {
            resetVerticalViews()
            updateHorizontalTitles()
            scheduleRefresh()
        }
        return true
    }

    /**
     * Debounces category moves: presses at 0, 200 and 400 ms cancel the earlier tasks, so a single
     * load runs, at 900 ms, for the last category reached.
     */
    fun scheduleRefresh() {
        refreshTimer.cancel()
        refreshTimer.purge()
        refreshTimer = Timer()
        refreshTask?.let {
            it.cancel()
        }
        val t = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so view work is posted to the UI
                // thread.
                runOnUiThread {
                    loadNewsByCategory()
                }
            }
        }

        refreshTask = t
        // 移動框框不動作time
        refreshTimer.schedule(t, 500)
    }

    /**
     * Slot 1 gets "" rather than null, so it and vertical_img_1 stay visible and show the default
     * picture, while the other slots are hidden along with their arrows and images.
     */
    fun resetVerticalViews() {
        // 0未操作 1已操作
        requestState = 0

        // 上下文字及底圖
        var v = findViewById<TextView>(R.id.vertical_txt_0)
        setTextAndVisibility(v, null)

        v = findViewById<TextView>(R.id.vertical_txt_1)
        setTextAndVisibility(v, "")

        v = findViewById<TextView>(R.id.vertical_txt_2)
        setTextAndVisibility(v, null)

        v = findViewById<TextView>(R.id.vertical_txt_3)
        setTextAndVisibility(v, null)

        val imgView = findViewById<ImageView>(R.id.vertical_img_1)
        imgView.setImageResource(R.mipmap.background_vod_default_horizontal)

        // 停止播放影片
        pausePlayers()
    }

    /**
     * A null text makes the view INVISIBLE, which keeps its layout space, and any other text makes
     * it visible; the view's id then picks the companion arrow or image that copies that
     * visibility.
     */
    fun setTextAndVisibility(v: TextView, text: String?) {
        if (text == null) {
            v.visibility = View.INVISIBLE
        } else {
            v.visibility = View.VISIBLE
            v.text = text
        }

        when (v.id) {
            R.id.horizontal_1 -> {
                val imgV = findViewById<ImageView>(R.id.left_arrow)
                imgV.visibility = v.visibility
            }
            R.id.horizontal_3 -> {
                val imgV = findViewById<ImageView>(R.id.right_arrow)
                imgV.visibility = v.visibility
            }
            R.id.vertical_txt_0 -> {
                val imgV = findViewById<ImageView>(R.id.up_arrow)
                imgV.visibility = v.visibility
                val imgVV = findViewById<ImageView>(R.id.vertical_img_0)
                imgVV.visibility = v.visibility
            }
            R.id.vertical_txt_1 -> {
                val imgV = findViewById<ImageView>(R.id.vertical_img_1)
                imgV.visibility = v.visibility
            }
            R.id.vertical_txt_2 -> {
                val imgV = findViewById<ImageView>(R.id.down_arrow)
                imgV.visibility = v.visibility
                val imgVV = findViewById<ImageView>(R.id.vertical_img_2)
                imgVV.visibility = v.visibility
            }
            R.id.vertical_txt_3 -> {
                val imgV = findViewById<ImageView>(R.id.vertical_img_3)
                imgV.visibility = v.visibility
            }
        }
    }

    /**
     * Returning from LivePlayerActivity clears the full-screen flag so previews may start again.
     */
    override fun onResume() {
        super.onResume()
        isFullScreen = false
    }

    /**
     * Shows the centre thumbnail, then 3000 ms later starts the preview through showCategory
     * unless full screen has opened or the list is empty; each call restarts the 3 s wait.
     */
    fun scheduleHide() {
        hideTimer.cancel()
        hideTimer.purge()
        hideTimer = Timer()
        hideTask?.let {
            it.cancel()
        }

        val imgView = findViewById<ImageView>(R.id.vertical_img_1)
        imgView.visibility = View.VISIBLE

        val t = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (!isFullScreen) {
                        if (viewModel.newsList != null && viewModel.newsList.isNotEmpty()) {
                            showCategory()
                        }
                    } else {
                        Log.d("dev_tag", "3秒後小視窗要播放 , 但進入全畫面, 所以不動作!")
                    }
                }
            }
        }

        hideTask = t
        hideTimer.schedule(t, 3000)

    }

    /**
     * Opens the live player on the UI thread after 100 ms; onOverlay is its only caller here.
     */
    fun schedulePlay() {
        playTimer.cancel()
        playTimer.purge()
        playTimer = Timer()
        playTask?.let {
            it.cancel()
        }
        val t = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    openLivePlayer()
                }
            }
        }

        playTask = t
        playTimer.schedule(t, 100)
    }

    /**
     * Tracks the category click once per requestState cycle, shows the centre thumbnail and starts
     * the current item.
     */
    fun showCategory() {
        if (requestState == 0) {
            requestState = 1
            val categories = viewModel.videoCategories
            trackEvent("CLICK", "CATEGORY_VOD", categories[viewModel.selectedCategoryIndex].categoryId.toString())
        }

        val imgView = findViewById<ImageView>(R.id.vertical_img_1)
        imgView.visibility = View.VISIBLE

        playCurrentEpisode()
    }

    // 開始 獲取播放網址
    fun playCurrentEpisode() {
        // Callers check that the list is non-empty before getting here. An unavailable item shows
        // the recharge dialog, and an item with no videos does nothing.
        if (viewModel.newsList[viewModel.currentNewsIndex].isAvailable) {
            if (viewModel.newsList[viewModel.currentNewsIndex].videos != null) {
                try {
                    // playingIndex is updated only if playVideo returns normally; an
                    // IllegalStateException raised while starting the request is logged and
                    // playingIndex keeps its old value.
                    playVideo(viewModel.newsList[viewModel.currentNewsIndex].videos[0].videoId, viewModel.newsList[viewModel.currentNewsIndex].videos[0].cdnType)
                    playingIndex = viewModel.currentNewsIndex
                } catch (e: IllegalStateException) { Logger.logError("呼叫時已不存在 ") }
            }
        } else {
            showRechargeDialog(false, getString(R.string.vod_not_free))
        }
    }

    /**
     * Outside debug mode, YouTube items show the unavailable dialog. Any other item sets
     * isFullScreen before stopping players so late URL replies are ignored, cancels the hide timer
     * so no preview fires underneath, and passes the whole list with the current index and
     * category id to LivePlayerActivity; it always returns true.
     */
    fun openLivePlayer(): Boolean {
        if (viewModel.newsList[viewModel.currentNewsIndex].videos[0].cdnType == 2 && !BasicApp.isDebugMode) {
            Log.d("dev_yt", "網路視頻播放YT , 且YT不存在 ~ ")
            showYoutubeUnavailableDialog()
        } else {
            isFullScreen = true
            pausePlayers()
            hideAllPlayers()

            hideTimer.cancel()
            hideTimer.purge()

            val bundle = Bundle()

            // The cast relies on the runtime list being Serializable.
            bundle.putSerializable("NewsByCategory", viewModel.newsList as Serializable)
            bundle.putInt("episodeIndex", viewModel.currentNewsIndex)
            bundle.putBoolean("isVod", true)
            bundle.putString("from", "News")
            val categories = viewModel.videoCategories
            bundle.putInt("categoryId", categories[viewModel.selectedCategoryIndex].categoryId)
            startActivity(Intent(this, LivePlayerActivity::class.java).putExtras(bundle))
        }
        return true
    }

    /**
     * A new intent with extras sets the current item from "index" (getInt gives 0 when the key is
     * absent) and redraws without starting the hide timer.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val bundle = intent?.extras

        bundle?.let {
            viewModel.currentNewsIndex = it.getInt("index")
            updateVerticalData(false)
        }
    }

    /**
     * Platform types 1 and 7 show the styled message and every other type shows a fixed string.
     * The title is set to block_video_block unless isVod is true and the message is "". Type 2
     * hides the order button and stretches the exit text across the row.
     */
    fun showRechargeDialog(isVod: Boolean, message: String?) {
        val dialog = Dialog(this)
        val type = DbQueries.getPlatformType()

        dialog.setContentView(R.layout.dialog_recharge_notify)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        if (type == 1 || type == 7) {
            dialog.findViewById<TextView>(R.id.content).text = FileUtils.buildStyledText(
                    message, this, true)
        } else {
            dialog.findViewById<TextView>(R.id.content).text = getString(R.string.BOX_NO_CONTRACT)
        }
        if (isVod && message != "") {
            dialog.findViewById<TextView>(R.id.title).setText(R.string.block_video_block)
        } else if (isVod.not()) {
            dialog.findViewById<TextView>(R.id.title).setText(R.string.block_video_block)
        }

        if (type == 2) {
            val txtExit = dialog.findViewById<TextView>(R.id.recharge_exit)

            dialog.findViewById<TextView>(R.id.recharge_order).visibility = View.GONE

            txtExit.visibility = View.VISIBLE
            txtExit.text = getString(R.string.press_any_key_to_exit)
            txtExit.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
                    1.0f)
        }

        // For type 1, a centre-key press opens PackagePlansActivity first; any key event, press or
        // release, then closes the dialog.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            Logger.logVerbose(keyCode)
            if (type == 1 && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    startActivity(Intent(this, PackagePlansActivity::class.java))
                    dialog.cancel()
                }
            }
            dialog.cancel()
            true
        }
        dialog.create()
        // Skips show() while the activity is finishing.
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * Takes the centre-key press before onKeyDown sees it: with news loaded it cancels the pending
     * hide task, opens full screen and tracks the click with the programId. The press is consumed
     * even with an empty list, while releases and other keys go to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return if (event != null && event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event.action == KeyEvent.ACTION_DOWN) {
            // 影片
            if (viewModel.newsList != null && viewModel.newsList.isNotEmpty()) {
                hideTask?.cancel()
                openLivePlayer()
                trackEvent("CLICK", "VOD", viewModel.newsList[viewModel.currentNewsIndex].programId.toString())
            }
            true
        } else {
            super.dispatchKeyEvent(event)
        }

    }

    /**
     * Stops the players and removes both fragments immediately, then finishes without calling
     * super.
     */
    override fun onBackPressed() {
        Logger.logVerbose(" 按下倒退鍵")
        pausePlayers()
        if (videoFragmentManager != null) {
            transaction = videoFragmentManager.beginTransaction()
            transaction.remove(youtubeFragment).remove(videoFragment).commitNowAllowingStateLoss()
        }
        finish()
    }

    /**
     * The CDN player is paused only if it reports canPause; the YouTube player is paused and
     * released, and an IllegalStateException from it is only logged. Ending with hideAllPlayers
     * means every call also removes both fragments, which redraws and moves rely on.
     */
    fun pausePlayers() {
        if (videoFragment.videoPlayer != null) {
            if (videoFragment.videoPlayer!!.canPause()) {
                videoFragment.videoPlayer?.pause()
                Logger.logVerbose("隱藏   CDN  暫停 ")
            }
        }
        if (youtubeFragment.youtubePlayer != null) {
            try {
                youtubeFragment.youtubePlayer!!.pause()
                youtubeFragment.youtubePlayer!!.release()
                Log.d("dev_tag", "暫停  YOUTUBE  暫停 ")
            } catch (e: IllegalStateException) {
                Log.d("dev_tag", "暫停  YOUTUBE  出現非法狀態 ")
            }
        }
        hideAllPlayers()
    }

    /**
     * Uses the playingIndex item. Since pausePlayers has just removed both fragments, isAdded is
     * normally false, so the CDN case adds a fresh VideoFragment tagged "cF"; the YouTube case
     * adds nothing here because playVideo replaces the container itself.
     */
    fun switchToPlayer() {
        pausePlayers()
        try {
            when (viewModel.newsList[playingIndex].videos[0].cdnType) {
                // 2 YOUTUBE / 1 CDN
                1 -> {
                    transaction = videoFragmentManager.beginTransaction()
                    if (videoFragment.isAdded) {
                        Logger.logVerbose("playVideo  呼叫 Show CDN   已被加 ")
                        transaction.show(videoFragment).hide(youtubeFragment).commitNowAllowingStateLoss()
                    } else {
                        Logger.logVerbose("playVideo  呼叫 Show CDN   重新加?  ")
                        videoFragment = VideoFragment()
                        transaction.add(R.id.video_container, videoFragment, "cF").remove(youtubeFragment).commitNowAllowingStateLoss()
                    }
                }
                2 -> {
                    Logger.logVerbose("playVideo  呼叫 Show YOUTUBE  已加 ")
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            Logger.logVerbose("索引位置超出資料量 ")
        }
    }

    /**
     * Removes both player fragments in one immediate commit; if that commit throws
     * IllegalStateException the activity finishes.
     */
    fun hideAllPlayers() {
        try {
            transaction = videoFragmentManager.beginTransaction()
            Logger.logVerbose("playVideo  videoHide ALL ")
            transaction.remove(youtubeFragment).remove(videoFragment).commitNowAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.d("dev_tag", "隱藏  YOUTUBE  出現非法狀態 ")
            finish()
        }

    }

    /**
     * Image-only dialog sized to 70% of the display, so a 1920x1080 screen gives 1344x756. Key
     * releases are consumed without closing, and any other key event closes it and clears
     * youtubeAlertShown. The size attributes are applied after show().
     */
    fun showYoutubeUnavailableDialog() {
        val view = ImageView(BasicApp.getAppContext())
        view.setImageResource(R.drawable.yt_alert_panel_1)
        val dialog = Dialog(this, R.style.Translucent_NoTitle)
        dialog.setContentView(view)
        dialog.setOnKeyListener { dialog, keyCode, event ->
            when {
                event != null && event!!.action == KeyEvent.ACTION_UP -> true
                else -> {
                    dialog.cancel()
                    youtubeAlertShown = false
                    true
                }
            }
        }
        dialog.create()
        val wm = BasicApp.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = Point()
        wm.defaultDisplay?.getSize(display)
        val width = display.x * 0.7
        val height = display.y * 0.7
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window?.attributes)
        params.width = width.roundToInt()
        params.height = height.roundToInt()
        dialog.show()
        dialog.window?.attributes = params
        youtubeAlertShown = true

    }
}
