/*
 * Shows a four- or five-column grid of extra search results for one keyword and video type, both
 * read from the launching intent. loadContent picks one of three loaders: YouTube keyword search,
 * YouTube playlist items when a playlist id was passed, or the server's paged search by type.
 * Every successful load appends its batch to the shared videos list and hands the whole list to
 * the adapter. The adapter's onCompleted callback calls loadContent again to fetch the next batch,
 * and onVideoClick routes each tapped item to a player or episode screen by its kind and type.
 */
package com.dalratro.fainbox.home.ui.search

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.widget.Toast
import com.google.android.youtube.player.YouTubeIntents
import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.ListBaseBinding
import com.dalratro.fainbox.home.ui.adapter.VideoSearchContentAdapter
import com.dalratro.fainbox.home.ui.base.BaseUIActivity
import com.dalratro.fainbox.home.ui.custom_view.FocusGridLayoutManager
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivity
import com.dalratro.fainbox.home.ui.vod.EpisodeActivity
import com.dalratro.fainbox.home.ui.vod.EpisodeType2Activity
import com.dalratro.fainbox.home.ui.vod.EpisodeType3Activity
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.AnalyticsLogMap.FunctionId
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.Video
import com.dalratro.fainbox.home.vo.VideoSearch
import com.dalratro.fainbox.home.vo.VideoType
import com.dalratro.fainbox.home.vo.response.VideoSearchByTypeResponse
import com.dalratro.fainbox.home.vo.youtube.SearchListResponse
import com.dalratro.fainbox.home.vo.youtube.VideoListResponse

class SearchMoreActivity: BaseUIActivity(), VideoSearchContentAdapter.OnItemClickListener {

     lateinit var binding: ListBaseBinding
     lateinit var videoSearchAdapter: VideoSearchContentAdapter
    lateinit var searchViewMoreModel: SearchViewMoreModel
    /**
     * The keyword from the "voice_data" extra, used for analytics, for every search request and by
     * the adapter.
     */
    private var voiceData = ""
    var videoType: String = ""
    lateinit var playlistId: String
    /**
     * Holds every item loaded so far, and each load passes the whole list to the adapter; nothing
     * here removes duplicates or clears it.
     */
    val videos = ArrayList<Video>()
    /**
     * Next page number to request from the server search; it is advanced from the response's
     * pageNo, not by counting.
     */
    private var page = 1
    /**
     * -1 means no server response yet, so the first loadVideoSearch request is always allowed.
     */
    private var totalPage = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_search_more)
        binding.setLifecycleOwner(this)
        // Each key falls back to "" when missing, and loadContent treats an empty playlistId as a
        // keyword search.
        intent.extras?.let {
            voiceData =  it.getString("voice_data","")
            videoType = it.getString("videoType","")
            playlistId = it.getString("playlistId","")
        }
        trackScreenViewWith(null,voiceData)
        // The adapter starts with an empty list and is filled by the load callbacks; this activity
        // is its click listener.
        videoSearchAdapter = VideoSearchContentAdapter(ArrayList(),voiceData,R.layout.list_item_content, 0, videoType = videoType,mOnItemClickListener = this)
        (videoSearchAdapter as VideoSearchContentAdapter).setHasStableIds(true)
        // Four columns at first; the load callbacks may switch the span count to match thumbnail
        // orientation.
        binding.recyclerViewList.layoutManager = FocusGridLayoutManager(this,4)
        // With no item animator, adapter updates show without add or change animations.
        binding.recyclerViewList.itemAnimator = null
        binding.recyclerViewList.adapter = videoSearchAdapter
        loadContent()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Logs the screen event again on destroy, with the same keyword recorded in onCreate.
        trackScreenEntryWith(null, voiceData)
    }

    fun loadYoutubeSearch() {
        searchViewMoreModel.searchVideos(voiceData).observe(this, object : ResourceObserver<Resource<SearchListResponse>>(this, true) {
            override fun onSuccess(resource: Resource<SearchListResponse>?) {
                Logger.logVerbose("onSuccess" + resource?.data?.nextPageToken)
                resource?.data?.let {
                    val videoSearch = VideoSearch()
                    videoSearch.videoTypeName = "YouTube"
                    videoSearch.videoType = VideoType.YOUTUBE
                    videoSearch.totalResult = it.pageInfo.totalResults
                    val youTubeVideos = ArrayList<Video>()
                    // Hands the response's next-page token to the model; the same token is also
                    // passed to the adapter below.
                    searchViewMoreModel.setNextToken(it.nextPageToken)
                    for (result in it.items) {
                        val youTubeVideo = Video()
                        youTubeVideo.videoName = result.snippet.title
                        youTubeVideo.cdnType = 2
                        // Only "youtube#video" results get a videoId; any other kind is stored as
                        // a playlist, and onVideoClick opens "youtube#playlist" items as a new
                        // screen.
                        if (result.id.kind.equals("youtube#video")) {
                            youTubeVideo.videoId = result.id.videoId
                        } else {
                            youTubeVideo.playlistId = result.id.playlistId
                        }
                        youTubeVideo.liveBroadcastContent = result.snippet.liveBroadcastContent
                        youTubeVideo.kind = result.id.kind
                        youTubeVideo.thumbnailOrien = 1
                        // Takes the largest thumbnail present in the order high, medium, default;
                        // if none is set, photoSrc keeps its default.
                        if (result.snippet.thumbnails != null) {
                            if (result.snippet.thumbnails.high != null) {
                                youTubeVideo.photoSrc = result.snippet.thumbnails.high.url
                            } else if (result.snippet.thumbnails.medium != null) {
                                youTubeVideo.photoSrc = result.snippet.thumbnails.medium.url
                            } else if (result.snippet.thumbnails.`default` != null) {
                                youTubeVideo.photoSrc = result.snippet.thumbnails.`default`.url
                            }
                        }
                        youTubeVideos.add(youTubeVideo)
                    }
                    // Appends this page, then passes the full list, the reported total and the
                    // next token to the adapter.
                    videos.addAll(youTubeVideos)
                    videoSearchAdapter.updateVideos(videos,it.pageInfo.totalResults, it.nextPageToken)
                }
            }

            override fun onError(resource: Resource<SearchListResponse>?) {
                Toast.makeText(this@SearchMoreActivity,R.string.search_failed,Toast.LENGTH_LONG).show()
            }

        })
    }

    fun loadYoutubePlaylist() {
        // Lists the items of playlistId; ids come from snippet.resourceId instead of the search
        // result id.
        searchViewMoreModel.loadPlaylistItems(playlistId).observe(this, object : ResourceObserver<Resource<VideoListResponse>>(this, true) {
            override fun onSuccess(resource: Resource<VideoListResponse>?) {
                resource?.data?.let {
                    val videoSearch = VideoSearch()
                    videoSearch.videoTypeName = "YouTube"
                    videoSearch.videoType = VideoType.YOUTUBE
                    videoSearch.totalResult = it.pageInfo.totalResults
                    val youTubeVideos = ArrayList<Video>()
                    searchViewMoreModel.setNextToken(it.nextPageToken)
                    for (result in it.items) {
                        val youTubeVideo = Video()
                        youTubeVideo.videoName = result.snippet.title
                        youTubeVideo.cdnType = 2
                        // Items whose resource kind is not a video keep no videoId but are still
                        // added with their kind.
                        if (result.snippet.resourceId.kind.equals("youtube#video")) {
                            youTubeVideo.videoId = result.snippet.resourceId.videoId
                            Logger.logVerbose(youTubeVideo.videoId)
                        }
                        youTubeVideo.kind = result.snippet.resourceId.kind
                        youTubeVideo.thumbnailOrien = 1
                        if (result.snippet.thumbnails != null) {
                            if (result.snippet.thumbnails.high != null) {
                                youTubeVideo.photoSrc = result.snippet.thumbnails.high.url
                            } else if (result.snippet.thumbnails.medium != null) {
                                youTubeVideo.photoSrc = result.snippet.thumbnails.medium.url
                            } else if (result.snippet.thumbnails.`default` != null) {
                                youTubeVideo.photoSrc = result.snippet.thumbnails.`default`.url
                            }
                        }
                        youTubeVideos.add(youTubeVideo)
                        Logger.logVerbose(result.snippet.title)
                    }

                    // An empty page changes nothing, so the adapter keeps its previous list and
                    // count.
                    if (youTubeVideos.size > 0) {

                        if (youTubeVideos.size > 0) {
                            (binding.recyclerViewList.layoutManager as GridLayoutManager).spanCount = 4
                        }
                        videos.addAll(youTubeVideos)
                        videoSearchAdapter.updateVideos(videos,it.pageInfo.totalResults, it.nextPageToken)
                    }
                }
            }

            override fun onError(resource: Resource<VideoListResponse>?) {
                Toast.makeText(this@SearchMoreActivity,R.string.search_failed,Toast.LENGTH_LONG).show()
            }

        })
    }

    fun setPage(page: Int) {
        this.page = page
    }
    fun setTotalPage(totalPage: Int) {
        this.totalPage = totalPage
    }

    fun loadVideoSearch() {
        // Requests only before the first response or while page is within range, e.g. totalPage 3
        // and page 4 after the third page means no request is made.
        if (totalPage == -1 || page <= totalPage) { // first or still can load next page
            searchViewMoreModel.searchVideosByType(voiceData, videoType, page).observe(this, object : ResourceObserver<Resource<VideoSearchByTypeResponse>>(this, true) {
                override fun onSuccess(resource: Resource<VideoSearchByTypeResponse>?) {
                    resource?.data?.let {
                        it.data?.let {
                            for (item in it.resultData) {
                                // Sets the next page to this group's pageNo plus one, so pageNo 2
                                // makes the next call ask for page 3; with several groups the last
                                // one wins.
                                setPage(item.pageNo + 1)
                                videos.addAll(item.resultList)
                                if (item.resultList.size > 0) {
                                    // An orientation of 0 on a group's first item switches the
                                    // grid to five columns, and any other value to four; the last
                                    // non-empty group decides.
                                    if (item.resultList[0].thumbnailOrien == 0) {
                                        (binding.recyclerViewList.layoutManager as GridLayoutManager).spanCount = 5
                                    } else {
                                        (binding.recyclerViewList.layoutManager as GridLayoutManager).spanCount = 4

                                    }
                                }
                            }
                            // Stored after the loop, so the next loadVideoSearch call can stop
                            // once page passes it.
                            setTotalPage(it.totalPage)
                            Logger.logVerbose(it.dbCount)
                            // Server results use setVideos with the database count, while the
                            // YouTube loaders use updateVideos with a total and token.
                            videoSearchAdapter.setVideos(videos, it.dbCount)
                        }
                    }
                }

                override fun onError(resource: Resource<VideoSearchByTypeResponse>?) {
                    Toast.makeText(this@SearchMoreActivity,R.string.search_failed,Toast.LENGTH_LONG).show()
                }

            })
        }
    }

    /**
     * Logs a More click and loads the next batch through the same branch chosen at start.
     */
    override fun onCompleted() {
        trackEvent("CLICK", "FUNCTION", FunctionId.More.toString())
        loadContent()
    }

    /**
     * YouTube type with an empty playlistId runs a keyword search, YouTube with a playlistId lists
     * that playlist, and any other type uses the paged server search.
     */
    fun loadContent(){
        if (VideoType.YOUTUBE == videoType) {
            if (playlistId == "")
                loadYoutubeSearch()
            else
                loadYoutubePlaylist()
        } else {
            loadVideoSearch()
        }
    }



    /**
     * Keyword taps are ignored on this screen.
     */
    override fun onKeywordClick(keyword: String, searchType: String) {
    }

    override fun onVideoClick(keyword: String, videoType: String, video: Video) {
        // The playlist check comes first, whatever the type, and opens another instance of this
        // screen that loads the playlist's items.
        if ("youtube#playlist" == video.kind) {
            trackEvent("CLICK", "FUNCTION", FunctionId.Youtube_Playlist.toString())
            startActivity(Intent(this, SearchMoreActivity::class.java)
                    .putExtra("voice_data", keyword)
                    .putExtra("videoType",videoType)
                    .putExtra("playlistId",video.playlistId))
        } else if (VideoType.VOD == videoType)
        {
            trackEvent("CLICK", "VOD",
                    video.videoId)

            Logger.logVerbose((video.videoName) + "=> " + video.programType + " id: " + video.videoId)
            // programType 0, 1 and 2 open three different episode screens, and any other value
            // opens nothing; videoId must parse as an Int, because Integer.parseInt throws on
            // anything else.
            when {
                video.programType == 0 -> startActivity(Intent(this@SearchMoreActivity, EpisodeActivity::class.java)
                        .putExtra("keyword",keyword)
                        .putExtra("programId", Integer.parseInt(video.videoId))
                        .putExtra("isBySearch",true))
                video.programType == 1 -> startActivity(Intent(this@SearchMoreActivity, EpisodeType2Activity::class.java)
                        .putExtra("programId", Integer.parseInt(video.videoId)))
                video.programType == 2 -> startActivity(Intent(this@SearchMoreActivity, EpisodeType3Activity::class.java)
                        .putExtra("programId", Integer.parseInt(video.videoId)))
            }

        }else if(VideoType.LIVE == videoType)
        {
            trackEvent("CLICK", "LIVE",
                    video.videoId)
            // Unavailable live items show a toast and open no player.
            if (!video.isAvailable) {
                Toast.makeText(BasicApp.getAppContext(), R.string.vod_got_stream_fail, Toast.LENGTH_LONG).show()
                return
            }
            startActivity(Intent(this@SearchMoreActivity, LivePlayerActivity::class.java)
                    .putExtra("categoryId", keyword)
                    .putExtra("videoId", Integer.parseInt(video.videoId))
                    .putExtra("isBySearch", true))
        }else if(VideoType.YOUTUBE == videoType)
        {
            trackEvent("CLICK", "FUNCTION", FunctionId.Youtube.toString())
            Logger.logVerbose((video.videoName) + "=> " + video.programType + " id: " + video.videoId
                    + " liveBroadcastContent : "+video.liveBroadcastContent)
            // A "live" broadcast opens through YouTubeIntents in fullscreen without finishing on
            // end, and every other value plays in LivePlayerActivity with the YouTube flags and
            // the string videoId.
            when (video.liveBroadcastContent) {
                "live" -> {

                    startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(this@SearchMoreActivity, video.videoId, true, false))
                }
                else -> {
                    startActivity(Intent(this@SearchMoreActivity, LivePlayerActivity::class.java)
                            .putExtra("categoryId", keyword)
                            .putExtra("isVod", true)
                            .putExtra("isYoutube", true)
                            .putExtra("videoId", video.videoId)
                            .putExtra("ytName", video.videoName)
                            .putExtra("isBySearch", true))
                }
            }
        }
    }

}
