/*
 * Runs a two-pane mall screen: a category list in the left drawer and a paged product grid on the
 * right, both filled by observing LiveData on MallViewModel. Category responses replace the
 * category list and build the drawer adapter. Clicking a category schedules a debounced
 * DelayedFocusTask, which calls selectCategory on the main executor. Content responses are passed
 * to the view model through onMallContentLoaded, and changes to currentContent are shown in the
 * grid. The grid's layout manager asks the view model for the next or previous page through
 * onOverlay and canMoveUp, and customer points are fetched again on each resume.
 */
package com.dalratro.fainbox.home.ui.mall

import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.dalratro.fainbox.home.AppExecutors
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.MallBinding
import com.dalratro.fainbox.home.ui.adapter.MallCategoryAdapter
import com.dalratro.fainbox.home.ui.adapter.MallContentAdapter
import com.dalratro.fainbox.home.ui.base.BaseUIActivity
import com.dalratro.fainbox.home.ui.custom_view.SlideFocusGridPageLayoutManager
import com.dalratro.fainbox.home.ui.custom_view.SlideFocusLayoutManager
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.MallCategory
import com.dalratro.fainbox.home.vo.MallContent.ResultData
import com.dalratro.fainbox.home.vo.MallContent.ResultList
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.CustomerInfoResponse
import com.dalratro.fainbox.home.vo.response.MallCategoryResponse
import com.dalratro.fainbox.home.vo.response.MallContentResponse
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * Implements the adapter and layout-manager listener interfaces, so the drawer, the grid and their
 * adapters call back into this activity for clicks, paging and focus changes.
 */
class MallActivity : BaseUIActivity(),
        MallCategoryAdapter.OnCategoryClickListener,
        MallContentAdapter.OnContentClickListener,
        SlideFocusGridPageLayoutManager.GridFocusListener, SlideFocusLayoutManager.SlideKeyListener {
    lateinit var binding: MallBinding

    @Inject
    lateinit var mallViewModel: MallViewModel

    @Inject
    lateinit var appExecutors: AppExecutors

    private var toast: Toast? = null
    /**
     * Holds the pending category selection. It is replaced on each accepted category click and
     * cancelled in onDestroy.
     */
    private var delayedTask: DelayedFocusTask? = null
    var categories = ArrayList<MallCategory>()
    private var contentAdapter: MallContentAdapter = MallContentAdapter(ArrayList())
    /**
     * Lets showContent return focus to the left drawer only once, after the first content arrives.
     */
    private var firstLoad = true
    /**
     * Stays non-null until onDestroy. onCategoryClicked schedules work only while it is non-null,
     * so clicks after destroy schedule nothing.
     */
    private var timer: Timer? = Timer()

    /**
     * Number of categories treated as fitting in the drawer at once. It is passed to the category
     * adapter and used as the threshold for showing the scroll arrows.
     */
    var spanCount = 7
        private set
    /**
     * Debounce delay for category selection. It starts at 0 so the first selection runs at once,
     * and is set to 500 ms after that.
     */
    private var delayMillis = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mall)
        binding.lifecycleOwner = this
        binding.viewModel = mallViewModel

        binding.rightView.layoutManager = SlideFocusGridPageLayoutManager(this, 5)
        binding.leftDrawer.layoutManager = SlideFocusLayoutManager(this, LinearLayoutManager.VERTICAL, false, binding.rightView)

        binding.rightView.adapter = contentAdapter
        (binding.rightView.layoutManager as SlideFocusGridPageLayoutManager).setListener(this)
        (binding.leftDrawer.layoutManager as SlideFocusLayoutManager).setOnKeyListener(this)
        contentAdapter.setClickListener(this)

        trackScreenView()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        delayedTask?.cancel()
        timer?.cancel()
        timer = null
        trackScreenEntry()
    }

    override fun onResume() {
        super.onResume()
        val pointsView = findViewById<TextView>(R.id.user_point)

        // Registers a fresh observer on each resume. If the resource, its data or the inner data
        // is null, the formatted points text falls back to 0.
        mallViewModel.getCustomerInfo().observe(this, object: ResourceObserver<Resource<CustomerInfoResponse>>(this@MallActivity, false) {
            override fun onSuccess(resource: Resource<CustomerInfoResponse>?) {
                if (resource == null || resource.data == null || resource.data.data == null) {
                    pointsView.text = String.format(getString(R.string.points), 0)
                } else {
                    pointsView.text = String.format(getString(R.string.points), resource.data.data!!.totalPoints)
                }
            }

            override fun onError(resource: Resource<CustomerInfoResponse>?) {
                // On error, the view shows a bare "0" and does not use the points format string.
                pointsView.text = 0.toString()
            }
        })
    }

    private fun observeViewModel() {
        observeCategories()

        // Each change to the view model's current content is passed straight to showContent, which
        // refills the grid.
        mallViewModel.currentContent.observe(this, object: Observer<ResultData> {
            override fun onChanged(data: ResultData?) {
                handleData(data)
            }

            private fun handleData(data: ResultData?) {
                showContent(data)
            }
        })

        // Content responses are not drawn here. A non-null payload goes to the view model, which
        // decides what currentContent holds.
        mallViewModel.mallContentResponse.observe(this, object: ResourceObserver<Resource<MallContentResponse>>(this@MallActivity, true) {
            override fun onSuccess(resource: Resource<MallContentResponse>?) {
                cancelToast()
                val data = resource?.data?.data

                if (data != null) {
                    mallViewModel.onMallContentLoaded(data)
                } else {
                    showToast(R.string.data_not_found)
                }
            }

            override fun onError(resource: Resource<MallContentResponse>?) {
                showToast(R.string.data_not_found)
            }
        })
    }

    private fun observeCategories() {
        mallViewModel.mallCategories.observe(this, object: ResourceObserver<Resource<MallCategoryResponse>>(this@MallActivity, true) {
            override fun onSuccess(resource: Resource<MallCategoryResponse>?) {
                if (resource != null) {
                    val category = resource.data?.data
                    // A null or empty category list keeps the previous categories and only shows a
                    // toast.
                    if (category != null && category.size > 0) {
                        this@MallActivity.categories = category
                        setupCategoryList()
                    } else {
                        showToast(R.string.data_not_found)
                    }
                }
            }

            override fun onError(resource: Resource<MallCategoryResponse>?) {
                showToast(R.string.data_not_found)
            }
        })
    }

    /**
     * Creates a new adapter and adds one more scroll listener on each call. The drawer also takes
     * focus so the user starts in the category list.
     */
    fun setupCategoryList() {
        val categoryAdapter = MallCategoryAdapter(categories, this, spanCount, findViewById(R.id.bg_content_frame))
        categoryAdapter.setClickListener(this)
        binding.leftDrawer.adapter = categoryAdapter
        binding.leftDrawer.requestFocus()
        binding.leftDrawer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.leftDrawer.layoutManager as LinearLayoutManager

                // Hide both arrows when all categories fit on screen
                if (layoutManager.itemCount <= spanCount) {
                    binding.arrowUp.visibility = View.GONE
                    binding.arrowDown.visibility = View.GONE
                    return
                }

                // With 10 categories and spanCount 7, showing items 0–6 hides the up arrow and
                // shows the down arrow. Scrolling to items 3–9 shows the up arrow and hides the
                // down arrow.
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                binding.arrowUp.visibility = View.VISIBLE
                binding.arrowDown.visibility = View.VISIBLE

                if (firstVisible == 0) {
                    binding.arrowUp.visibility = View.GONE
                }
                if (lastVisible == layoutManager.itemCount - 1) {
                    binding.arrowDown.visibility = View.GONE
                }
            }
        })
    }

    /**
     * A null or empty result list clears the grid and shows a "not found" toast, so stale products
     * from the previous category are not left on screen.
     */
    fun showContent(data: ResultData?) {
        cancelToast()
        val list = data?.resultList
        if (list?.isNotEmpty() == true) {
            contentAdapter.updateList(list)
        } else {
            showToast(R.string.data_not_found)
            contentAdapter.updateList(ArrayList())
        }

        if (firstLoad) {
            firstLoad = false
            binding.leftDrawer.requestFocus()
        }
    }

    override fun onItemClicked(position: Int, data: ResultList) {
        trackEvent("CLICK", "PROD", data.productId.toString())
        val intent = Intent(this, ProductDetailActivity::class.java)
        intent.putExtra("productId", data.productId)
        intent.putExtra("from", "Mall")
        startActivity(intent)
    }

    /**
     * Called when grid focus completes. The grid takes focus and the drawer becomes invisible
     * through alpha only, so it still keeps its layout space.
     */
    override fun onCompleted() {
        binding.rightView.setMyFocus(true)
        binding.leftDrawer.alpha = 0f
    }

    override fun onCategoryClicked(categoryId: Int, itemView: View, position: Int) {
        binding.leftDrawer.setMyFocus(true)
        binding.leftDrawer.alpha = 1f

        // If the drawer already has a focused item and the clicked view is a different one, focus
        // returns to that item and no category is selected.
        if ((binding.leftDrawer.layoutManager as SlideFocusLayoutManager).getFocusedView() != null && itemView != (binding.leftDrawer.layoutManager as SlideFocusLayoutManager).getFocusedView()) {
            (binding.leftDrawer.layoutManager as SlideFocusLayoutManager).getFocusedView()!!.requestFocus()
            return
        }

        // Debounce category selection; the first one runs immediately
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            timer = Timer()
            delayedTask?.cancel()
            delayedTask = DelayedFocusTask(categoryId)
            timer!!.schedule(delayedTask, delayMillis)
            if (delayMillis == 0L) delayMillis = 500
        }
    }

    /**
     * Returns the view model's answer, which tells the grid layout manager whether a next page was
     * taken.
     */
    override fun onOverlay(): Boolean {
        return  mallViewModel.nextPage()
    }

    /**
     * The grid may move up only if the view model moves to a previous page.
     */
    override fun canMoveUp(): Boolean {
        return mallViewModel.previousPage()
    }

    /**
     * Cancels any toast already showing first, so messages replace each other instead of queueing.
     */
    fun showToast(messageRes: Int) {
        cancelToast()
        toast = Toast.makeText(this, messageRes, Toast.LENGTH_SHORT)
        toast?.show()
    }

    fun cancelToast() {
        // Cancels the toast but keeps the reference, so later calls cancel it again, which does no
        // harm.
        if (toast != null) {
            toast?.cancel()
        }
    }

    override fun onBackPressed() {
        // While bcomLayout is open and the drawer is visible, Back only returns focus to the
        // drawer. Otherwise the default Back handling runs.
        if (binding.bcomLayout.isOpened && binding.leftDrawer.visibility == View.VISIBLE) {
            binding.leftDrawer.requestFocus()
            return
        } else super.onBackPressed()
    }

    override fun onRightPressed() {
        // Logs the view model's current category when the user presses right.
        trackEvent("CLICK", "CATEGORY_PROD", mallViewModel.currentCategory.toString())
    }

    /**
     * Timer runs tasks on its own background thread, so the selection is posted to the main
     * executor before it reaches the view model.
     */
    inner class DelayedFocusTask(val categoryId: Int) : TimerTask() {
        override fun run() {
            appExecutors.mainExecutor.execute {
                mallViewModel.selectCategory(categoryId, false)
            }
        }
    }
}
