/*
 * Shows a two-pane video browser: a category list on the left and a paged grid of programs on the
 * right. Categories come from vodViewModel.loadCategories and fill the left list. Focusing a
 * category schedules a DelayedCategoryTask on a Timer, which sets the page size and calls
 * selectCategory on the main executor. Successful vodResult data goes to mergeCategory, and the
 * grid is redrawn only from the currentVod LiveData through showPrograms. Layout-manager callbacks
 * turn pages, and clicks open a player or episode screen chosen by category type and programType.
 */
package com.dalratro.fainbox.home.ui.vod

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Point
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.Display
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import com.dalratro.fainbox.home.AppExecutors
import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.VodBinding
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.ui.adapter.VodCatetoryAdapter
import com.dalratro.fainbox.home.ui.adapter.VodContentAdapter
import com.dalratro.fainbox.home.ui.base.BaseUIActivity
import com.dalratro.fainbox.home.ui.custom_view.SlideFocusGridPageLayoutManager
import com.dalratro.fainbox.home.ui.custom_view.SlideFocusLayoutManager
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivity
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.VODsByCategory
import com.dalratro.fainbox.home.vo.VideoCategoriesList
import com.dalratro.fainbox.home.vo.VideoType
import com.dalratro.fainbox.home.vo.response.VODsByCategoryResponse
import com.dalratro.fainbox.home.vo.response.VideoCategoriesListResponse
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.math.roundToInt

class VodActivity : BaseUIActivity(), VodCatetoryAdapter.OnItemFocusListener,VodContentAdapter.OnContentActionListener,SlideFocusGridPageLayoutManager.GridFocusListener,SlideFocusLayoutManager.SlideKeyListener {
    /**
     * Passed to the category adapter, and also the threshold for the scroll arrows: with 9 or
     * fewer categories both arrows stay hidden.
     */
    var leftColumnCount = 9
    /**
     * The grid's span is always half of this value (12 gives 6 columns, 6 gives 3).
     * DelayedCategoryTask also sends it to the view model as the page size.
     */
    var rightColumnCount = 12
    lateinit var binding:VodBinding
    private var toast: Toast? = null
    /**
     * Delay in milliseconds before a focused category loads. It is 0 until the first task is
     * scheduled and 500 from then on.
     */
    private var switchTime:Long = 0
    /**
     * At most one category load is pending, so a new focus cancels the previous task before
     * scheduling.
     */
    private var task:DelayedCategoryTask? = null
    private var timer = Timer()
    /**
     * Either "general" or "adult". It is passed to loadCategories and put under "from" in every
     * bundle this screen launches.
     */
    private var sourceType = "general"

    @Inject
    lateinit var vodViewModel:VodViewModel

    @Inject
    lateinit var appExecutors:AppExecutors

    /**
     * Starts empty with filter 0, and is refilled only through updateList in showPrograms.
     */
    private var contentAdapter:VodContentAdapter = VodContentAdapter(arrayListOf(), 0, this)

    /**
     * Both hold the focused category position as a string. lastFocusPosition stops refocusing the
     * same category from scheduling another load, and focusPosition is sent with the right-key
     * tracking event.
     */
    private var focusPosition = ""
    private var lastFocusPosition = ""

    /**
     * Makes showPrograms hand focus back to the category list only once, after the first result.
     */
    private var firstLoad = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<VodBinding>(this, R.layout.activity_vod_main)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this)
        binding.viewModel = vodViewModel

        binding.leftDrawer.layoutManager = SlideFocusLayoutManager(this, LinearLayoutManager.VERTICAL,false,binding.rightView)
        // The grid starts at rightColumnCount / 2 = 6 columns, and this activity is passed as its
        // GridFocusListener.
        binding.rightView.layoutManager = SlideFocusGridPageLayoutManager(this, rightColumnCount / 2,this)
        binding.rightView.adapter = contentAdapter

        (binding.leftDrawer.layoutManager as SlideFocusLayoutManager).setOnKeyListener(this)
        trackScreenView()
        // The constant is compared first, so a missing "from" extra keeps the "general" source.
        if("adult" == intent.getStringExtra("from")){
            sourceType = "adult"
            binding.thumbnailImage.setImageResource(R.drawable.background_vodui_adult_title)
            binding.contentLayout.setBackgroundResource(R.mipmap.bg_vod_adult)
        }
        initCategories()
        observeVodData()
        // On platform type 2 the view model's cache is cleared after the observers are attached.
        if(DbQueries.getPlatformType() == 2){
            vodViewModel.clearCache()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the pending task and the timer keeps a delayed category load from running
        // after the screen is gone.
        task?.cancel()
        timer.cancel()
        trackScreenEntry()
    }

    fun initCategories(){
        vodViewModel.loadCategories(sourceType).observe(this, object :ResourceObserver<Resource<VideoCategoriesListResponse>>(this,true){
            override fun onSuccess(data: Resource<VideoCategoriesListResponse>?) {
                if(data?.data!=null && data.data.data!=null){
                    // "YT" categories are hidden unless BasicApp.isDebugMode is set
                    val (ytCategories, normalCategories) = data.data.data.partition {
                        it.categoryName.contains("YT") && !BasicApp.isDebugMode
                    }
                    binding.leftDrawer.adapter = VodCatetoryAdapter(normalCategories as ArrayList<VideoCategoriesList>, this@VodActivity, leftColumnCount)
                    // Puts remote focus on the category list once categories arrive.
                    binding.leftDrawer.requestFocus()
                }
            }

            override fun onError(data: Resource<VideoCategoriesListResponse>?) {

            }
        })
        // Keeps the arrows in step with scrolling. For example, with 20 categories the up arrow
        // hides while item 0 is visible, and the down arrow hides while item 19 is visible.
        binding.leftDrawer.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if((binding.leftDrawer.layoutManager as LinearLayoutManager).itemCount<=leftColumnCount){
                    binding.arrowUp.visibility=View.GONE
                    binding.arrowDown.visibility=View.GONE
                    return
                }
                val first = (binding.leftDrawer.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val last = (binding.leftDrawer.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                binding.arrowUp.visibility=View.VISIBLE
                binding.arrowDown.visibility=View.VISIBLE
                if(first == 0){
                    binding.arrowUp.visibility=View.GONE
                }
                if(last == (binding.leftDrawer.layoutManager as LinearLayoutManager).itemCount-1){
                    binding.arrowDown.visibility=View.GONE
                }

            }

        })
    }

    fun observeVodData(){
        vodViewModel.currentVod.observe(this, Observer {data->
            showPrograms(data)
        })

        // A successful payload is merged rather than displayed. A null payload clears the grid and
        // shows the no-data toast.
        vodViewModel.vodResult.observe(this, object :ResourceObserver<Resource<VODsByCategoryResponse>>(this,true){
            override fun onSuccess(data: Resource<VODsByCategoryResponse>?) {
                cancelToast()
                if(data?.data != null && data.data.data != null){
                    vodViewModel.mergeCategory(data.data.data)
                }else{
                    showPrograms(null)
                    showToast(R.string.no_data)
                }
            }

            // showPrograms(null) clears the grid and shows the no-data toast itself.
            override fun onError(data: Resource<VODsByCategoryResponse>?) {
                showPrograms(null)
            }
        })

    }

    fun showPrograms(data: VODsByCategory.ResultData?){
        cancelToast()
        // Both branches set the span to half of rightColumnCount, so the column count depends only
        // on the last category layout type.
        if (vodViewModel.filterId==0){
            (binding.rightView.layoutManager as GridLayoutManager).spanCount= rightColumnCount / 2
        }else{
            (binding.rightView.layoutManager as GridLayoutManager).spanCount= rightColumnCount / 2
        }
        // A null result, a null list or an empty list all give an empty grid and a no-data toast.
        if(data == null || data.resultList == null || data.resultList.size == 0){
            showToast(R.string.no_data)
            contentAdapter.updateList(ArrayList(),vodViewModel.filterId)
        }else{
            // Programs whose name contains "YT" are dropped unless debug mode is on. If that
            // leaves nothing, the no-data path runs too.
            val (ytPrograms,normalPrograms) = data.resultList.partition {
                it.programName.contains("YT") && !BasicApp.isDebugMode
            }
            if(normalPrograms!=null && normalPrograms.isNotEmpty()){
                contentAdapter.updateList(normalPrograms as ArrayList<VODsByCategory.ResultList>,vodViewModel.filterId)
            }else{
                showToast(R.string.no_data)
                contentAdapter.updateList(ArrayList(),vodViewModel.filterId)
            }
        }
        if (firstLoad){
            firstLoad = false
            binding.leftDrawer.requestFocus()
        }
    }

    override fun onContentClicked(position: Int, data: VODsByCategory.ResultList) {
        // The header text has the form "->  name", set in onItemFocused, so the YT check below
        // tests the focused category's name.
        Log.d("ray_vod","點擊影片時的分類名字: ${binding.categoryName.text}")
        val titleCategory = binding.categoryName.text
        if (titleCategory.contains("YT") && !BasicApp.isDebugMode){
            showYoutubeAlert()
            return
        }
        val bundle = Bundle()
        bundle.putInt("programId", data.programId)
        bundle.putString("from",sourceType)
        Logger.logVerbose(data.programType)
        // LIVE categories open LivePlayerActivity with the category and video ids. Other
        // categories open one of three episode screens by programType 0, 1 or 2. Any other
        // programType opens nothing, but the click is still tracked.
        when {
            vodViewModel.currCategoryType == VideoType.LIVE -> {
                val intent = Intent(this@VodActivity, LivePlayerActivity::class.java)
                bundle.putString("from",sourceType)
                bundle.putInt("categoryId", vodViewModel.currentCategoryId)
                bundle.putInt("videoId",data.programId)
                bundle.putBoolean("isVod",false)
                bundle.putBoolean("isBySearch",false)
                trackEvent("CLICK", "LIVE", data.programId.toString())
                intent.putExtras(bundle)
                startActivity(intent)
            }
            else -> {
                trackEvent("CLICK", "VOD", data.programId.toString())
                when(data.programType){
                    0->{
                        val intent = Intent(this@VodActivity, EpisodeActivity::class.java)
                        bundle.putInt("categoryId", vodViewModel.currentCategoryId)
                        bundle.putString("from",sourceType)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                    1->{
                        val intent = Intent(this@VodActivity, EpisodeType2Activity::class.java)
                        bundle.putInt("categoryId", vodViewModel.currentCategoryId)
                        bundle.putString("from",sourceType)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                    2->{
                        val intent = Intent(this@VodActivity, EpisodeType3Activity::class.java)
                        bundle.putInt("categoryId", vodViewModel.currentCategoryId)
                        bundle.putString("from",sourceType)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Gives focus handling back to the grid and shows the category header that onItemFocused hid.
     */
    override fun onCompleted() {
        binding.rightView.setMyFocus(true)
        binding.categoryName.visibility = View.VISIBLE
    }

    override fun onItemFocused(position: Int,itemView:View, columnCount: Int,vodCategory:Int, categoryType: String,onlyOpen:Boolean,categoryName:String) {
        binding.leftDrawer.setMyFocus(true)
        binding.categoryName.visibility = View.GONE
        // If the list's layout manager already tracks a different focused view, focus is pulled
        // back to that view and no load is scheduled.
        if((binding.leftDrawer.layoutManager as SlideFocusLayoutManager).focusedView!=null && itemView!=(binding.leftDrawer.layoutManager as SlideFocusLayoutManager).focusedView){
            (binding.leftDrawer.layoutManager as SlideFocusLayoutManager).focusedView.requestFocus()
            return
        }
        // Refocusing the same position does nothing here. A new position replaces any pending
        // load: the first one runs at once and later ones wait 500 ms.
        if(lastFocusPosition!=position.toString()){
            // Delay loading so fast scrolling does not load every category; the first load runs at once
            timer.cancel()
            timer.purge()
            // A cancelled java.util.Timer cannot schedule again and throws IllegalStateException,
            // so a fresh Timer is created each time.
            timer = Timer()
            task?.cancel()
            task = DelayedCategoryTask(position,vodCategory,categoryType,onlyOpen)
            timer.schedule(task,switchTime)
            if(switchTime==0L){
                switchTime = 500L
            }
        }
        focusPosition = position.toString()
        lastFocusPosition = position.toString()
        // This text is also what onContentClicked checks for "YT".
        binding.categoryName.text = "->  $categoryName"

    }

    /**
     * Returns whether the view model could move to the next page. The layout manager calls this
     * when focus runs past the grid; canMoveUp does the same for the previous page.
     */
    override fun onOverlay(): Boolean {
        return vodViewModel.nextPage()
    }

    override fun canMoveUp(): Boolean {
        return vodViewModel.previousPage()
    }

    /**
     * Runs on the Timer's thread, so all work is posted to the main executor. Layout type 0 uses
     * 12 items per page (6 columns) and any other type uses 6 (3 columns). The onlyOpen flag
     * arrives here as fromLeft.
     */
    inner class DelayedCategoryTask(
            val position: Int,
            val layoutType : Int,
            val categoryType:String,
            val fromLeft : Boolean
    ):TimerTask(){
        override fun run() {
            appExecutors.mainExecutor.execute {
                if(layoutType == 0){
                    rightColumnCount = 12
                    vodViewModel.setPageSize(rightColumnCount)
                }else{
                    rightColumnCount = 6
                    vodViewModel.setPageSize(rightColumnCount)
                }
                vodViewModel.selectCategory(position,false,layoutType,categoryType,fromLeft)
            }
        }
    }

    /**
     * Cancels any visible toast first, so at most one of this screen's toasts shows at a time.
     */
    fun showToast(message: Int) {
        cancelToast()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast?.show()
    }

    fun cancelToast() {
        toast?.cancel()
    }

    override fun onBackPressed() {
        // While the container is open and the category list is visible, Back returns focus to the
        // list's tracked view instead of leaving the screen.
        if (binding.container.isOpened && binding.leftDrawer.visibility == View.VISIBLE) {
            (binding.leftDrawer.layoutManager as SlideFocusLayoutManager).focusedView?.requestFocus()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRightPressed() {
        // Logs the focused category position when the right key is pressed in the category list.
        trackEvent("CLICK", "CATEGORY_VOD", focusPosition)
    }

    /**
     * Shows a borderless image dialog sized to 70% of the display: 1920x1080 gives 1344x756. If no
     * display is returned, the size stays 0x0.
     */
    fun showYoutubeAlert(){
        val imageView = ImageView(BasicApp.getAppContext())
        val updateDialog = Dialog(this)
        imageView.setImageResource(R.drawable.yt_alert_panel_1)
        val mAlertDialog = Dialog(this,R.style.Translucent_NoTitle)
        mAlertDialog.setContentView(imageView)
        mAlertDialog.setOnKeyListener(cancelOnKeyLInstance)
        mAlertDialog.create()
        val size = Point()
        val width: Int
        val height: Int
        val wm: WindowManager = BasicApp.getAppContext()?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val d: Display? = wm.getDefaultDisplay()
        d?.getSize(size)
        width = (size.x * 0.7).roundToInt()
        height = (size.y * 0.7).roundToInt()
        val alertDialogParams = WindowManager.LayoutParams()
        alertDialogParams.copyFrom(mAlertDialog.window?.attributes)
        alertDialogParams.width = width
        alertDialogParams.height = height
        mAlertDialog.show()
        // The window attributes are applied after show(), and the width and height go on a copy of
        // the dialog's current attributes.
        mAlertDialog.window?.setAttributes(alertDialogParams)
    }
    /**
     * Any key cancels the alert and is consumed, so the press never reaches the activity.
     */
    private object cancelOnKeyLInstance: DialogInterface.OnKeyListener{
        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            dialog.cancel()
            return true
        }
    }
}
