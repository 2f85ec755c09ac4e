/*
 * Shows a service menu screen with a category drawer on the left and a paged, four-column content
 * grid, both fed by ServiceViewModel LiveData. Dealer detail arrives first and sets menuMode. Only
 * then are categories observed, and setupLists picks a layout for that mode and starts loading a
 * category. Category results come back through currentResult: in mode 0 they open the first item's
 * YouTube video, otherwise showContent fills the grid. Focus moves in the drawer go through a
 * Timer task that loads the category for the focused position on the main executor, and grid
 * paging is handed to the view model.
 */
package com.dalratro.fainbox.home.ui.service

import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast

import com.google.android.youtube.player.YouTubeIntents
import com.dalratro.fainbox.home.AppExecutors
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.ServiceBinding
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.ui.adapter.ServiceCategoryAdapter
import com.dalratro.fainbox.home.ui.adapter.ServiceContentAdapter
import com.dalratro.fainbox.home.ui.base.BaseUIActivity
import com.dalratro.fainbox.home.ui.custom_view.SlideFocusGridPageLayoutManager
import com.dalratro.fainbox.home.ui.custom_view.SlideFocusLayoutManager
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.ImageLoader
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.SvcCategory
import com.dalratro.fainbox.home.vo.SvcContent
import com.dalratro.fainbox.home.vo.response.DealerDetailResponse
import com.dalratro.fainbox.home.vo.response.SvcCategoryResponse
import com.dalratro.fainbox.home.vo.response.SvcContentResponse

import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class ServiceActivity : BaseUIActivity(), ServiceCategoryAdapter.OnCategoryClickListener,
        ServiceContentAdapter.OnContentClickListener,
        SlideFocusGridPageLayoutManager.GridFocusListener, SlideFocusLayoutManager.SlideKeyListener {

    /**
     * Only logs an analytics event tagged with the current category id; the layout manager owns
     * any focus movement.
     */
    override fun onRightPressed() {
        trackEvent("CLICK", "SERVICE_MENU", serviceViewModel.currentCategoryId.toString())

    }

    lateinit var binding: ServiceBinding
    @Inject
    lateinit var serviceViewModel: ServiceViewModel
    @Inject
    internal lateinit var appExecutors: AppExecutors
    private var toast: Toast? = null
    /**
     * Only one pending FocusDelayTask is kept, so a new focus move can cancel the previous load.
     */
    private var focusTask: FocusDelayTask? = null
    /**
     * Starts at 0 so the first drawer focus loads at once; onItemClick then raises it to 500 ms
     * for every later move.
     */
    private var focusDelay: Long = 0
    /**
     * Stays -1 until dealer detail arrives. In setupLists, 2 shows the drawer, 1 hides the drawer,
     * and any other value hides both lists and the title.
     */
    var menuMode = -1

    var categories: ArrayList<SvcCategory> = ArrayList()
    private var contentAdapter = ServiceContentAdapter(ArrayList())
    /**
     * Lets the first showContent call move focus to the drawer once, whether or not content was
     * found.
     */
    private var focusPending = true

    /**
     * Replaced by a new Timer on each drawer focus change, because a cancelled Timer cannot
     * schedule again.
     */
    private var timer = Timer()

    /**
     * Passed to ServiceCategoryAdapter and also used as the item count above which the scroll
     * arrows appear.
     */
    var visibleItemCount = 9

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service)
        binding.setLifecycleOwner(this)
        binding.viewModel = serviceViewModel
        ImageLoader.load(binding.iconRight, "http://images.example/" + DbQueries.getStbConfig().bannerImage)

        binding.rightView.layoutManager = SlideFocusGridPageLayoutManager(this, 4)
        // The drawer's layout manager is given the grid view so it can hand focus across to it.
        binding.leftDrawer.layoutManager = SlideFocusLayoutManager(this, 1, false, binding.rightView)
        binding.rightView.adapter = contentAdapter
        (binding.rightView.layoutManager as SlideFocusGridPageLayoutManager).setListener(this)
        (binding.leftDrawer.layoutManager as SlideFocusLayoutManager).setOnKeyListener(this)
        contentAdapter.setClickListener(this)
        trackScreenView()
        // Runs after binding is set up, because the observers touch views as soon as data arrives.
        observeViewModels()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a queued FocusDelayTask from loading a category after the screen
        // is gone.
        timer.cancel()
        // Pairs with trackScreenView in onCreate.
        trackScreenEntry()

    }

    fun observeViewModels() {
        val viewModel = serviceViewModel
        viewModel.dealerDetail.observe(this, object : ResourceObserver<Resource<DealerDetailResponse>>(this, true) {
            override fun onSuccess(resource: Resource<DealerDetailResponse>?) {
                val data =  resource?.data?.data
                if (data != null) {
                    menuMode  = data.svcMenuMode
                    // Categories are observed only after menuMode is known, because setupLists
                    // branches on it.
                    observeCategories()
                }
            }

            override fun onError(resource: Resource<DealerDetailResponse>?) {
                showMessage(R.string.no_data)
            }
        })
        viewModel.currentResult.observe(
                this,
                object : Observer<SvcContent.ResultData?> {
                    override fun onChanged(data: SvcContent.ResultData?) {
                        // Mode 0 plays the first result's video and then closes this screen. An
                        // empty list or a null URL shows no_data, and a null list does nothing.
                        if (menuMode == 0){
                            if (data?.resultList != null) {
                                if (data.resultList.size > 0 && data.resultList[0].videoUrl != null){
                                    playVideo(data.resultList[0].videoUrl)
                                    finish()
                                }else{
                                    showMessage(R.string.no_data)
                                }
                            }
                        }else{
                            showContent(data)
                        }
                    }
                })


        viewModel.contents.observe(this, object : ResourceObserver<Resource<SvcContentResponse>>(this, true) {
            override fun onSuccess(resource: Resource<SvcContentResponse>?) {
                cancelMessage()
                // Received content is only stored here; it is not shown from this callback.
                if (resource != null && resource.data != null && resource.data!!.data != null)
                    viewModel.storeContent(resource.data!!.data!!)
                else {
                    showMessage(R.string.no_data)
                    showContent(null)
                }
            }

            override fun onError(resource: Resource<SvcContentResponse>?) {
                showContent(null)
            }
        })
    }
    fun observeCategories(){
        serviceViewModel.categories.observe(this, object : ResourceObserver<Resource<SvcCategoryResponse>>(this, true) {
            override fun onSuccess(resource: Resource<SvcCategoryResponse>?) {
                if (resource == null) return
                val data = resource.data?.data
                if (data != null && data.size > 0) {
                    // The category list is replaced only by a non-empty one, so setupLists never
                    // sees an empty list from this path.
                    categories = data
                    setupLists()
                }else
                    showMessage(R.string.no_data)
            }

            override fun onError(resource: Resource<SvcCategoryResponse>?) {

            }
        })
    }

    fun setupLists(){
        if (menuMode == 2){
            val adapter = ServiceCategoryAdapter(categories, visibleItemCount)
            adapter.setClickListener(this)
            binding.leftDrawer.adapter = adapter
            binding.leftDrawer.requestFocus()
        }else if (menuMode == 1){
            binding.leftDrawer.visibility = View.GONE
            (binding.rightView.layoutManager as SlideFocusGridPageLayoutManager).setInterceptLeft(true)
            if (categories.size > 0)
            // Mode 1 shows only the grid and loads the first category without waiting for any
            // focus.
            serviceViewModel.loadCategory(categories[0].id, false)
        }else{
            binding.leftDrawer.visibility = View.GONE
            binding.rightView.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            // No size check is needed on this branch because setupLists is only reached with a
            // non-empty list.
            serviceViewModel.loadCategory(categories[0].id, false)
        }

        // The listener is attached in every mode, even when the drawer is hidden.
        binding.leftDrawer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, with 9 visible items and 12 categories, both arrows show while
                // scrolling. The up arrow hides when item 0 is visible and the down arrow hides
                // when item 11 is visible.
                if ((binding.leftDrawer.layoutManager as LinearLayoutManager).itemCount <= visibleItemCount) {
                    binding.arrowUp.visibility = View.GONE
                    binding.arrowDown.visibility = View.GONE
                    return
                }
                val visibleItemPos: Int = (binding.leftDrawer.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val lastVisibleItemPos: Int = (binding.leftDrawer.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                binding.arrowUp.visibility = View.VISIBLE
                binding.arrowDown.visibility = View.VISIBLE
                if (visibleItemPos == 0) binding.arrowUp.visibility = View.GONE
                if (lastVisibleItemPos == (binding.leftDrawer.layoutManager as LinearLayoutManager).itemCount - 1) binding.arrowDown.visibility = View.GONE
            }
        })
    }

    fun playVideo(videoUrl: String) {
        val videoId = HomeUtils.extractYoutubeId(videoUrl)
        // An empty id means no YouTube id could be extracted from the URL, so the user sees
        // url_invalid instead.
        if (!videoId.equals("")) {
            // Uses the YouTube intent options for fullscreen playback without finishing when the
            // video ends.
            val videoIntent = YouTubeIntents.createPlayVideoIntentWithOptions(this, videoId, true, false)
            startActivity(videoIntent)
        } else {
            showMessage(R.string.url_invalid)
        }
    }

    fun showContent(data: SvcContent.ResultData?) {
        cancelMessage()
        // A null or empty result still clears the grid, so stale items from another category do
        // not remain.
        if (data == null || data.resultList == null || data.resultList.size == 0) {
            showMessage(R.string.no_data)
            contentAdapter.updateContents(ArrayList())
        } else {
            val results = data.resultList
            contentAdapter.updateContents(results)
        }
        if (focusPending) {
            focusPending = false
            binding.leftDrawer.requestFocus()
        }
    }

    override fun onItemClick(position: Int, data: SvcContent.ResultList) {
        trackEvent("CLICK", "SERVICE_INFO", data.title)
        if (data.contentType == 0) {
            // The whole cached list for the category is passed, so the detail screen can move
            // beyond the tapped item.
            val contents = serviceViewModel.contentCache[serviceViewModel.currentCategoryId]
            val pageIdx = serviceViewModel.currentPageIdx.value!!
            // Pages are 1-based with 8 items each. For example, position 3 on page 2 gives 3 + 8 =
            // 11.
            val realIdx = position + (pageIdx - 1) * 8
            val intent = Intent()
            val bundle = Bundle()
            bundle.putSerializable("content", contents)
            bundle.putInt("position", realIdx)
            bundle.putInt("id", serviceViewModel.currentCategoryId)
            bundle.putString("title", data.title)
            intent.putExtras(bundle)
            intent.setClass(this, ServiceDetailContentActivity::class.java)
            startActivity(intent)
        } else playVideo(data.videoUrl)
    }

    override fun onCompleted() {
        binding.rightView.setMyFocus(true)
    }

    /**
     * Focus callback from the drawer. If a different drawer item already holds focus, focus goes
     * back to it and nothing loads.
     */
    override fun onItemClick(position: Int, itemView: View, focusedViewPosition: Int) {
        binding.leftDrawer.setMyFocus(true)
        val layoutManager = binding.leftDrawer.layoutManager as SlideFocusLayoutManager
        if (layoutManager.focusedView != null && itemView != layoutManager.focusedView) {
            layoutManager.focusedView!!.requestFocus()
            return
        }
        if (timer != null) {
            // Cancels any pending load and schedules a new one, so quick focus moves load only the
            // last position.
            timer.cancel()
            timer.purge()
            timer = Timer()
            if (focusTask != null) focusTask!!.cancel()
            focusTask = FocusDelayTask(position)
            timer.schedule(focusTask, focusDelay)
            if (focusDelay == 0L) focusDelay = 500
        }
    }

    /**
     * Paging is done by the view model; the Boolean result tells the layout manager whether a next
     * page existed.
     */
    override fun onOverlay(): Boolean {
        return serviceViewModel.goToNextPage()
    }

    override fun canMoveUp(): Boolean {
        return serviceViewModel.goToPreviousPage()
    }

    /**
     * Cancels the previous toast first, so messages replace each other instead of queueing.
     */
    fun showMessage(message: Int) {
        cancelMessage()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast!!.show()
    }

    fun cancelMessage() {
        toast?.cancel()
    }

    /**
     * Runs on the Timer's background thread, so the load is posted to the main executor.
     */
    inner class FocusDelayTask(val position: Int) : TimerTask() {
        override fun run() {
            appExecutors.mainExecutor.execute { serviceViewModel.loadCategory(position, false) }
        }

    }

    override fun onBackPressed() {
        // Back while the slide layout is open and the drawer is visible returns focus to the
        // drawer instead of leaving the screen.
        if (binding.slideLayout.isOpened && binding.leftDrawer.visibility == View.VISIBLE) {
            binding.leftDrawer.requestFocus()
            return
        }
        super.onBackPressed()
    }
}
