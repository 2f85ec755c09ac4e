/*
 * Shows paged product search results for a keyword and search type received through the intent
 * extras, in a grid backed by ProductSearchContentAdapter. onCreate reads the extras, builds the
 * adapter with an empty list and then calls loadCurrentWeather, which asks viewMoreModel for the
 * page held in page and hands each successful response to the adapter. The adapter calls back into
 * this activity through OnMoreClickListener: onCompleted requests the next page and onItemClick
 * opens ProductDetailActivity. page and totalPage are shared between these calls and decide
 * whether another request is made.
 */
package com.dalratro.fainbox.home.ui.mall

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.widget.Toast

import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.ListBaseBinding
import com.dalratro.fainbox.home.ui.adapter.ProductSearchContentAdapter
import com.dalratro.fainbox.home.ui.base.BaseUIActivity
import com.dalratro.fainbox.home.ui.custom_view.FocusGridLayoutManager
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.AnalyticsLogMap.FunctionId
import com.dalratro.fainbox.home.vo.ProductInfo
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.ProductSearchByTypeResponse

class ProductSearchMoreActivity : BaseUIActivity(), ProductSearchContentAdapter.OnMoreClickListener {
    lateinit var binding:ListBaseBinding
    lateinit var viewMoreModel:ProductSearchMoreViewModel
    private var keyword: String = ""
    var searchType:String = ""
    lateinit var searchAdapter:ProductSearchContentAdapter

    /**
     * Holds only the products of the most recent response, because onSuccess clears it before
     * adding; it is passed to addResults after each response.
     */
    private var productList = ArrayList<ProductInfo>()
    fun getProductList() = productList

    private var page: Int = 1
    fun setPage(page:Int){
        this.page = page
    }

    /**
     * -1 means no response has arrived yet, so the first load is never blocked.
     */
    private var totalPage: Int = -1
    fun setTotalPage(totalPage:Int){
        this.totalPage = totalPage
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_more)
        binding.setLifecycleOwner(this)

        binding.topLayout.setBackgroundResource(R.mipmap.background_member)

        val bundle = intent.extras
        if (bundle != null) {
            keyword = bundle.getString("keyword", "")
            searchType = bundle.getString("searchType", "")
        }

        trackScreenViewWith(null, keyword)

        val emptyList = arrayListOf<ProductInfo>()
        searchAdapter = ProductSearchContentAdapter(resultList = emptyList, totalCount = 0,
            showMore = false, keyword = keyword, searchType = searchType, listener = this)
        searchAdapter.setHasStableIds(true)
        binding.recyclerViewList.layoutManager = FocusGridLayoutManager(this, 4)
        binding.recyclerViewList.itemAnimator = null
        binding.recyclerViewList.adapter = searchAdapter
        loadCurrentWeather()
    }

    override fun onDestroy() {
        super.onDestroy()
        trackScreenEntryWith(null, keyword)
    }

    fun loadCurrentWeather() {
        // Stops once the next page passes the known total: with totalPage 3, loading page 3 sets
        // page to 4, and 4 > 3 ends further requests.
        if((totalPage != -1) && (page > totalPage))
                return
        viewMoreModel.searchProducts(keyword, searchType, page).observe(this,
            object: ResourceObserver<Resource<ProductSearchByTypeResponse>>(this, true){
                override fun onSuccess(resource: Resource<ProductSearchByTypeResponse>?) {
                    resource?.data?.data?.let{
                        productList.clear()
                        it.resultData.forEach{
                            // The next request asks for the page after the one just returned
                            // rather than counting locally, so the pageNo in the response drives
                            // paging.
                            page = it.pageNo + 1
                            productList.addAll(it.resultList)

                            for (productInfo in it.resultList){
                                Logger.logVerbose(productInfo.productName)
                            }

                            if (it.resultList.size > 0) {
                                val manager = binding.recyclerViewList.layoutManager
                                // update span count
                                (manager as GridLayoutManager).spanCount = 5
                            }
                        }
                        // totalPage and dbCount come from the outer response, so they are set once
                        // per response after all result blocks are read.
                        totalPage = it.totalPage
                        searchAdapter.addResults(productList, it.dbCount)
                    }
                }

                override fun onError(resource: Resource<ProductSearchByTypeResponse>?) {
                    Toast.makeText(this@ProductSearchMoreActivity, R.string.search_failed, Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Called through OnMoreClickListener; logs the More click and fetches the next page, which
     * does nothing when the guard in loadCurrentWeather trips.
     */
    override fun onCompleted() {
        trackEvent("CLICK","FUNCTION", FunctionId.More.toString())
        loadCurrentWeather()
    }

    override fun onKeywordClick(searchType: String) {
    }

    override fun onItemClick(productId: Int) {
        trackEvent("CLICK","PROD",productId.toString())
        startActivity(
            Intent(this, ProductDetailActivity::class.java)
                .putExtra("productId",productId)
                .putExtra("from","ProductSearch")
        )
    }

}
