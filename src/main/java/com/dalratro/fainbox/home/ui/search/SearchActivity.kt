/*
 * Runs a video search screen that queries both the app's own catalogue and YouTube through a
 * SearchViewModel and shows the merged results in one RecyclerView. A search starts either from
 * the launching intent's "voice_data" extra or from a submitted query, and both paths call
 * searchViewModel.search with the stored keyword. A combined LiveData observer rebuilds the shared
 * videoSearchList, adds a YouTube group only when a database flag allows it, and hands the list to
 * the adapter once neither source is loading. Item clicks are routed by playlist kind, video type
 * and program type to the matching episode, player or more-results screen.
 */
package com.dalratro.fainbox.home.ui.search

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import android.widget.Toast
import com.google.android.youtube.player.YouTubeIntents
import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.HomeBinding
import com.dalratro.fainbox.home.ui.adapter.VideoSearchAdapter
import com.dalratro.fainbox.home.ui.adapter.VideoSearchContentAdapter
import com.dalratro.fainbox.home.ui.base.BaseUIActivity
import com.dalratro.fainbox.home.ui.custom_view.SearchContentLinearLayoutManager
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivity
import com.dalratro.fainbox.home.ui.vod.EpisodeActivity
import com.dalratro.fainbox.home.ui.vod.EpisodeType2Activity
import com.dalratro.fainbox.home.ui.vod.EpisodeType3Activity
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.combineResources
import com.dalratro.fainbox.home.vo.AnalyticsLogMap.FunctionId
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.Status
import com.dalratro.fainbox.home.vo.Video
import com.dalratro.fainbox.home.vo.VideoSearch
import com.dalratro.fainbox.home.vo.VideoType
import com.dalratro.fainbox.home.vo.response.VideoSearchResponse
import com.dalratro.fainbox.home.vo.youtube.SearchListResponse

class SearchActivity: BaseUIActivity(), View.OnFocusChangeListener, SearchView.OnQueryTextListener, VideoSearchContentAdapter.OnItemClickListener {

    /**
     * Last search term: set from the intent or a valid submit, shown as the search hint after
     * focus leaves, and passed to the adapter with each result update.
     */
    var keyword: String = ""
    /**
     * One list instance, given to the adapter at construction and then cleared and refilled by the
     * results observer on every emission.
     */
    val videoSearchList: ArrayList<VideoSearch> = ArrayList()
    lateinit var binding: HomeBinding
    lateinit var searchViewModel: SearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_search
        )
        binding.setLifecycleOwner(this)

        binding.recyclerViewList.layoutManager = SearchContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The layout manager is read back as its concrete type because the adapter takes it. The
        // adapter starts with an empty keyword until the first update.
        val layoutManager = binding.recyclerViewList.layoutManager as SearchContentLinearLayoutManager
        val adapter = VideoSearchAdapter(videoSearchList, "", layoutManager, this)
        adapter.setHasStableIds(true)
        binding.recyclerViewList.adapter = adapter

        binding.searchView.setOnQueryTextFocusChangeListener(this)
        binding.searchView.setOnQueryTextListener(this)
        binding.searchView.setOnQueryTextListener(this)

        // The first search starts before the observer below is attached. LiveData still delivers
        // its latest value once observing begins.
        handleIntent(intent)
        trackScreenView()

        val videoSearchResults = searchViewModel.videoSearchResults
        val youtubeResults: LiveData<Resource<SearchListResponse>> = searchViewModel.youtubeResults

        // Merge catalogue and YouTube search results once neither is still loading
        combineResources(videoSearchResults, youtubeResults).observe(this,
            Observer<Pair<Resource<VideoSearchResponse>, Resource<SearchListResponse>>> {
                if (it != null) {
                    // Example: if the catalogue succeeds while YouTube is still loading, nothing
                    // is added and the loading dialog shows. When YouTube then succeeds, the list
                    // is rebuilt from scratch with the catalogue groups followed by the YouTube
                    // group.
                    videoSearchList.clear()

                    if (it.first.status == Status.SUCCESS && it.first.data != null) {
                        // Catalogue groups are added only once YouTube is no longer loading, so a
                        // half-finished pair never reaches the adapter.
                        if ( it.second.status != Status.LOADING ) {

                        videoSearchList.addAll(it.first.data!!.data)
                        }
                    }
                    else if (it.first.status == Status.ERROR)
                        // A catalogue error is reported here, but the YouTube group below can
                        // still be added and shown in the same pass.
                        onFailure(it.first.code, it.first.errorCode, it.first.message)

                    if (it.second.status == Status.SUCCESS && it.second.data != null && it.first.status != Status.LOADING) {

                        // YouTube results are kept only when the stored flag is exactly true; a
                        // false or null flag drops them.
                        val isAllowYt = DbQueries.getStatusFlag() == true

                        if (isAllowYt) {
                            if (it.second.data != null) {
                                val ytData = it.second.data
                                val videoYoutubes = VideoSearch()
                                videoYoutubes.videoTypeName = "YouTube"
                                videoYoutubes.videoType = (VideoType.YOUTUBE)
                                videoYoutubes.totalResult = (ytData!!.pageInfo.totalResults)
                                val youtubeVideos = ArrayList<Video>()
                                for (searchResult in ytData.items) {
                                    val video = Video()
                                    video.videoName = searchResult.snippet.title
                                    video.cdnType = (2)
                                    // A result of kind youtube#video keeps its videoId. Any other
                                    // kind keeps its playlistId instead, and onVideoClick later
                                    // checks that kind to tell playlists apart.
                                    if (searchResult.id.kind == "youtube#video") {
                                        video.videoId = searchResult.id.videoId
                                    } else {
                                        video.playlistId = searchResult.id.playlistId
                                    }
                                    video.kind = searchResult.id.kind
                                    video.liveBroadcastContent = searchResult.snippet.liveBroadcastContent
                                    video.thumbnailOrien = (1)
                                    // The thumbnail is the first one present among high, medium
                                    // and default. If none is present, photoSrc is left as Video
                                    // sets it.
                                    if (searchResult.snippet.thumbnails != null) {
                                        if (searchResult.snippet.thumbnails.high != null) {
                                            video.photoSrc = searchResult.snippet.thumbnails.high.url
                                        } else if (searchResult.snippet.thumbnails.medium != null) {
                                            video.photoSrc = searchResult.snippet.thumbnails.medium.url
                                        } else if (searchResult.snippet.thumbnails.`default` != null) {
                                            video.photoSrc = searchResult.snippet.thumbnails.`default`.url
                                        }
                                    }
                                    youtubeVideos.add(video)
                                }
                                videoYoutubes.videoList = (youtubeVideos)
                                // The YouTube group is always appended after the catalogue groups.
                                videoSearchList.add(videoYoutubes)

                            }
                        }
                    }
                    if (it.first.status != Status.LOADING && it.second.status != Status.LOADING) {
                        onComplete()
                        adapter.updateData(videoSearchList, keyword)
                        // Focus moves to the list on a posted runnable, after the adapter update,
                        // so it lands on the results rather than the search field.
                        binding.recyclerViewList.post {
                            binding.recyclerViewList.requestFocus()
                        }
                    } else {
                        showLoadingDialog()
                        // While either source is loading, the list is emptied. The adapter holds
                        // this same list instance.
                        videoSearchList.clear()
                    }
                }
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        trackScreenEntry()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
    /**
     * Returning false leaves suggestions and other default handling to the SearchView. Typing
     * alone never starts a search.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // The event is tracked before validation, so blank submissions are logged too.
        trackEvent("KEY_SEARCH", "SR_VIDEO", query)
        if (query != null && query.trim().isNotEmpty()) {
            keyword = query
            searchViewModel.search(keyword)
            // Hides the keyboard once a valid search has started.
            loadCurrentWeather()
        } else {
            Toast.makeText(this,"關鍵字不可為空",Toast.LENGTH_LONG).show()
        }
        // Returning false lets the SearchView also run its default submit action.
        return false
    }

    fun handleIntent(intent: Intent?) {
        val data = intent?.extras
        binding.searchView.requestFocus()
        loadCurrentWeather()

        if (data != null) {
            // A missing voice_data key yields an empty keyword. With no extras at all, the
            // previous keyword is kept, as on a repeat intent via onNewIntent.
            keyword = data.getString("voice_data", "")
        }
        binding.searchView.setQuery(keyword, false)
        binding.recyclerViewList.requestFocus()
        // Unlike onQueryTextSubmit, this path has no blank check. A first launch without extras
        // searches with an empty keyword.
        searchViewModel.search(keyword)
    }

    // Hides the soft keyboard from the currently focused view
    fun loadCurrentWeather() {

        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

    }

    /**
     * Both branches wait 200 ms so focus can settle before the keyboard changes. Gaining focus
     * shows the keyboard and clears the text and hint for a fresh query. Losing focus hides the
     * keyboard and shows the last keyword as the hint.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v!!.id) {
            binding.searchView.id -> {
                if (hasFocus) {
                    v.postDelayed({
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(v.findFocus(), 0)
                        (v as SearchView).setQuery("", false)
                        (v as SearchView).queryHint = ""
                    }, 200)
                } else {
                    v.postDelayed({
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                        (v as SearchView).queryHint = keyword
                    }, 200)
                }
            }
        }
    }

    override fun onCompleted() {

    }

    /**
     * Opens the more-results screen with the keyword under voice_data, the same extra key
     * handleIntent reads, plus the group's video type.
     */
    override fun onKeywordClick(_keyowrd: String, videoType: String) {
        trackEvent("CLICK", "FUNCTION", FunctionId.More.toString())
        startActivity(
            Intent(
                this@SearchActivity,
                SearchMoreActivity::class.java
            ).putExtra("voice_data", _keyowrd).putExtra("videoType", videoType)
        )
    }

    override fun onVideoClick(_keyowrd: String, videoType: String, video: Video) {
        // Playlists are checked first, by kind, and open the more-results screen with the playlist
        // id instead of a player.
        if ("youtube#playlist" == video.kind) {
            trackEvent("CLICK", "FUNCTION", FunctionId.Youtube_Playlist.toString())
            startActivity(
                Intent(
                    this@SearchActivity,
                    SearchMoreActivity::class.java
                ).putExtra("voice_data", _keyowrd).putExtra("videoType", videoType).putExtra("playlistId", video.playlistId)
            )
        } else {
            if (VideoType.VOD == videoType) {
                trackEvent("CLICK", "VOD", video.videoId)

                Logger.logVerbose("${video.videoName}=> ${video.programType} id: ${video.videoId}")
                // programType 0, 1 and 2 each open a different episode screen, and any other value
                // opens nothing but still returns. videoId must parse as an Int here, because
                // toInt throws otherwise.
                when (video.programType) {
                    0 ->
                        startActivity(
                            Intent(
                                this@SearchActivity,
                                EpisodeActivity::class.java
                            ).putExtra("keyword", _keyowrd).putExtra("categoryId", 12345678)
                                .putExtra("programId", video.videoId.toInt())
                                .putExtra("isBySearch", true)
                        )

                    1 ->
                        startActivity(
                            Intent(
                                this@SearchActivity,
                                EpisodeType2Activity::class.java
                            ).putExtra("programId", video.videoId.toInt())
                                .putExtra("categoryId", 12345678)
                        )

                    2 ->
                        startActivity(
                            Intent(
                                this@SearchActivity,
                                EpisodeType3Activity::class.java
                            ).putExtra("programId", video.videoId.toInt())
                                .putExtra("categoryId", 12345678)
                        )
                }
                return
            }

            if (VideoType.LIVE == videoType) {
                trackEvent("CLICK", "LIVE", video.videoId)
                // An unavailable live item shows a toast through the application context and stops
                // without opening the player.
                if (!video.isAvailable) {
                    Toast.makeText(
                        BasicApp.getAppContext(),
                        R.string.vod_got_stream_fail,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                // On this path the categoryId extra carries the keyword string, while the other
                // paths pass a number.
                startActivity(
                    Intent(
                        this@SearchActivity,
                        LivePlayerActivity::class.java
                    ).putExtra("categoryId", _keyowrd)
                        .putExtra("videoId", video.videoId.toInt())
                        .putExtra("isBySearch", true)
                )


            }

            if (VideoType.YOUTUBE == videoType) {
                trackEvent("CLICK", "FUNCTION", FunctionId.Youtube.toString())
                Logger.logVerbose("${video.videoName}=> ${video.programType} id: ${video.videoId} liveBroadcastContent : ${video.liveBroadcastContent}")

                // A live broadcast opens through the YouTube app intent, fullscreen and without
                // finishing when playback ends. Any other value plays in LivePlayerActivity with
                // the YouTube flags and the video title.
                when (video.liveBroadcastContent) {
                    "live" -> startActivity(
                        YouTubeIntents.createPlayVideoIntentWithOptions(
                            this,
                            video.videoId,
                            true,
                            false
                        )
                    )
                    else ->
                        startActivity(
                            Intent(
                                this@SearchActivity,
                                LivePlayerActivity::class.java
                            ).putExtra("categoryId", 12345678)
                                .putExtra("isVod", true)
                                .putExtra("isYoutube", true)
                                .putExtra("videoId", video.videoId)
                                .putExtra("ytName", video.videoName)
                                .putExtra("isBySearch", true)
                        )
                }
            }
        }
    }
}
