/*
 * Shows a user's purchase history as a two-pane TV-style screen: a left menu of categories and a
 * right list of history rows. Focusing a menu entry asks the view model to select that category.
 * Scrolling past either end of the right list asks it to change page. The view model publishes the
 * page to show through selectedResultData, either from its cache or after a network load relayed
 * by the historyResponse observer. Every path ends in showPurchaseHistory, which fills the adapter
 * or shows a "no data" toast.
 */
package com.dalratro.fainbox.home.ui.member

import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import com.dalratro.fainbox.home.AppExecutors
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.PurchaseHistoryBaseBinding
import com.dalratro.fainbox.home.ui.adapter.MemberLeftMenuAdapter
import com.dalratro.fainbox.home.ui.adapter.PurchaseHistoryAdapter
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.ui.custom_view.MemberSlideFocusLayoutManager
import com.dalratro.fainbox.home.ui.custom_view.PurchaseHistoryRightViewLayoutManager
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.util.Utils
import com.dalratro.fainbox.home.vo.PurchaseHistory
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.PurchaseHistoryResponse
import javax.inject.Inject

class PurchaseHistoryActivity : BaseActivity(), MemberLeftMenuAdapter.OnItemFocusListener, PurchaseHistoryAdapter.OnHistoryClickListener, PurchaseHistoryRightViewLayoutManager.PurchaseHistoryFocusListener {

    lateinit var binding: PurchaseHistoryBaseBinding
    /**
     * This is not injected here, so it must be assigned before onCreate reads it at binding time,
     * or Kotlin throws an uninitialized-property exception.
     */
    lateinit var purchaseHistoryViewModel: PurchaseHistoryViewModel
    @Inject
    lateinit var appNavigator: AppExecutors
    private var selectedMenuIndex: Int = 0
    private var toast: Toast? = null
    /**
     * Created with an empty list, so the right pane shows nothing until showPurchaseHistory
     * supplies rows.
     */
    private var purchaseHistoryAdapter = PurchaseHistoryAdapter(arrayListOf(), 0, this)
    private var isFirstLoad = true
    /**
     * One shared placeholder instance is reused for every page, so it can be found and removed
     * again when a cached list is shown a second time.
     */
    private val headerItem = PurchaseHistory().ResultList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_history)
        binding.lifecycleOwner = this
        binding.viewModel = purchaseHistoryViewModel
        setupViews()
        observeViewModel()
    }

    fun observeViewModel() {
        // Both cache hits and fresh network results arrive here, because the view model sets
        // selectedResultData in either case.
        purchaseHistoryViewModel.selectedResultData.observe(this, Observer {
            showPurchaseHistory(it)
        })

        purchaseHistoryViewModel.historyResponse.observe(this, object : ResourceObserver<Resource<PurchaseHistoryResponse>>(this, true) {
            override fun onSuccess(purchaseHistoryResponse: Resource<PurchaseHistoryResponse>?) {
                cancelToast()
                // A successful response still needs the nested payload. When it is present, the
                // view model caches it and republishes the page through selectedResultData instead
                // of drawing the page here.
                if (purchaseHistoryResponse?.data != null && purchaseHistoryResponse.data.data != null) {
                    purchaseHistoryViewModel.onHistoryLoaded(purchaseHistoryResponse.data.data)
                } else {
                    showPurchaseHistory(null)
                    showToast(R.string.no_data)
                }
            }

            override fun onError(purchaseHistoryResponse: Resource<PurchaseHistoryResponse>?) {
                // A failed load clears the list, and showPurchaseHistory shows the "no data"
                // toast.
                showPurchaseHistory(null)
            }
        })


    }

    fun showPurchaseHistory(item: com.dalratro.fainbox.home.vo.PurchaseHistory.ResultData?) {
        cancelToast()
        // A null page, a null list and an empty list are all treated alike: the list is emptied
        // but keeps the current category id.
        if (item == null || item.resultList == null || item.resultList.size == 0) {
            showToast(R.string.no_data)
            purchaseHistoryAdapter.updateItems(arrayListOf(), purchaseHistoryViewModel.categoryId)
        } else {
            // Keep a single placeholder row (paymentId -1) at the top of the list
            item.resultList.remove(headerItem)
            headerItem.paymentId = -1
            item.resultList.add(0, headerItem)
            purchaseHistoryAdapter.updateItems(item.resultList, purchaseHistoryViewModel.categoryId)
        }

        // Only the first result moves focus to the left menu, so later page or category changes
        // leave focus where the user put it.
        if (isFirstLoad) {
            isFirstLoad = false
            binding.leftMenu.requestFocus()
        }
    }

    fun showToast(message: Int) {
        // Only one toast is visible at a time; a new message replaces the pending one.
        cancelToast()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast?.show()
    }

    fun cancelToast() {
        if (toast != null) {
            toast?.cancel()
        }
    }

    fun setupViews() {
        // Each position in this string array becomes the index passed to selectCategory, so the
        // array's order decides which category id each menu row loads.
        val leftMenu = resources.getStringArray(R.array.order_history)
        binding.leftMenu.layoutManager = MemberSlideFocusLayoutManager(this, RecyclerView.VERTICAL, false, binding.topView, binding.rightContent)
        val leftMenuItems = Utils.convertData(leftMenu)
        val leftMenuAdapter = MemberLeftMenuAdapter(leftMenuItems)
        leftMenuAdapter.setOnFocusListener(this)
        binding.leftMenu.adapter = leftMenuAdapter

        binding.rightContent.adapter = purchaseHistoryAdapter
        // The right list's layout manager gets the same initialLoadSize the view model sends to
        // the API.
        binding.rightContent.layoutManager = PurchaseHistoryRightViewLayoutManager(this, RecyclerView.VERTICAL, false, purchaseHistoryViewModel.initialLoadSize)

        (binding.rightContent.layoutManager as PurchaseHistoryRightViewLayoutManager).setFocusListener(this)
    }


    override fun onItemFocused(index: Int, view: View) {
        // If the layout manager names a view that should hold focus and it is not the one just
        // focused, focus is sent back there and no category is selected.
        if ((binding.leftMenu.layoutManager as MemberSlideFocusLayoutManager).refocusView() != null && view != (binding.leftMenu.layoutManager as MemberSlideFocusLayoutManager).refocusView()) {
            (binding.leftMenu.layoutManager as MemberSlideFocusLayoutManager).refocusView()!!.requestFocus()
        } else {
            selectedMenuIndex = index
            // Refocusing the already selected row does not reload, because selectCategory returns
            // early for the same category when no page switch is asked for.
            purchaseHistoryViewModel.selectCategory(index, false)
        }
    }

    override fun onItemClick(item: com.dalratro.fainbox.home.vo.PurchaseHistory.ResultList, historyType: Int) {
        // Types 0 and 1 pick the detail screen directly. Any other type falls through to the row's
        // purchaseType: 2 goes to the package screen, 0 to the purchase screen, and anything else
        // opens the other-purchase screen keyed by pointId instead of paymentId.
        if (historyType == 0) {
            startActivity(Intent(this, PackagePurchaseDetailActivity::class.java).putExtra("paymentId", item.paymentId))
        } else if (historyType == 1) {
            startActivity(Intent(this, PurchaseDetailActivity::class.java).putExtra("paymentId", item.paymentId))
        } else if (item.purchaseType == 2) {
            startActivity(Intent(this, PackagePurchaseDetailActivity::class.java).putExtra("paymentId", item.paymentId))
        } else if (item.purchaseType == 0) {
            startActivity(Intent(this, PurchaseDetailActivity::class.java).putExtra("paymentId", item.paymentId))
        } else {
            startActivity(Intent(this, OtherPurchaseDetailActivity::class.java).putExtra("pointId", item.pointId))
        }
    }

    override fun canWrapToTop(): Boolean {
        // Returns true only when a later page exists and was requested. On the last page it
        // returns false, leaving the list's default behaviour.
        return purchaseHistoryViewModel.nextPage()
    }

    override fun canRestoreFocus(): Boolean {
        // Returns true only when the current page is above 1, having requested the previous page.
        return purchaseHistoryViewModel.previousPage()
    }
}
