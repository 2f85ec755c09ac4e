/*
 * Shows a product search screen: binds the layout and list, wires the SearchView listeners, and
 * submits keywords from the launching intent or from typed searches to productSearchViewModel.
 * Results arrive through the searchResults observer, which clears and refills one shared list and
 * hands it, with the current keyword, to the adapter. Focus changes on the SearchView show or hide
 * the keyboard after a 200 ms delay and swap the query and hint. List clicks open the more-results
 * or product detail screens, carrying the keyword or product id.
 */
package com.dalratro.fainbox.home.ui.mall

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.HomeBinding
import com.dalratro.fainbox.home.ui.adapter.ProductSearchAdapter
import com.dalratro.fainbox.home.ui.adapter.ProductSearchContentAdapter
import com.dalratro.fainbox.home.ui.base.BaseUIActivity
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.AnalyticsLogMap.FunctionId
import com.dalratro.fainbox.home.vo.ProductSearch
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.ProductSearchResponse

class ProductSearchActivity : BaseUIActivity(), View.OnFocusChangeListener, SearchView.OnQueryTextListener,
    ProductSearchContentAdapter.OnMoreClickListener {

    lateinit var productSearchViewModel: ProductSearchViewModel
    lateinit var binding: HomeBinding
    /**
     * Last submitted or intent-supplied keyword; also shown as the hint when the search box loses
     * focus.
     */
    var keyword: String = ""
        private set
    /**
     * The same list instance is given to the adapter and is mutated in place on every response.
     */
    val searchResults: ArrayList<ProductSearch> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        binding.setLifecycleOwner(this)
        binding.contentLayout.background = null
        binding.topLayout.setBackgroundResource(R.mipmap.background_member)
        binding.recyclerViewList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter = ProductSearchAdapter(searchResults, "", this)
        adapter.setHasStableIds(true)
        binding.recyclerViewList.adapter = adapter
        // Wires the SearchView listeners and submits the intent keyword; it reads binding, so it
        // must follow setContentView.
        loadCurrentWeather()
        trackScreenView()
        productSearchViewModel.searchResults.observe(this, object : ResourceObserver<Resource<ProductSearchResponse>>(this, true) {

            override fun onSuccess(resource: Resource<ProductSearchResponse>?) {
                // Cleared first so results never accumulate; missing data at any level shows a
                // toast and leaves the list empty.
                searchResults?.clear()
                if (resource == null || resource.data == null || resource.data.data == null) {
                    Toast.makeText(this@ProductSearchActivity, R.string.data_not_found, Toast.LENGTH_SHORT).show()
                } else {
                    searchResults?.addAll(resource!!.data!!.data!!)
                }
                adapter.updateSearchList(searchResults!!, keyword)
                // Posted so focus moves to the list after this callback returns rather than during
                // the update.
                binding.recyclerViewList.post {
                    binding.recyclerViewList.requestFocus()
                }
            }

            override fun onError(resource: Resource<ProductSearchResponse>?) {
                // On error the list is emptied, so stale results from an earlier query disappear.
                searchResults?.clear()
                adapter.updateSearchList(searchResults!!, keyword)
                binding.recyclerViewList.requestFocus()
                binding.recyclerViewList.post {
                    binding.recyclerViewList.requestFocus()
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        trackScreenEntry()
    }

    fun loadCurrentWeather() {
        binding.searchView.setOnQueryTextFocusChangeListener(this)
        this.binding.searchView.setOnQueryTextListener(this)
        binding.searchView.setOnQueryTextListener(this)

        handleIntent(intent)
    }

    /**
     * A reused instance gets a new intent here and searches again with its keyword.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * A blank or whitespace-only query shows a long toast instead of submitting. Returning false
     * leaves SearchView's default submit handling in place.
     */
    override fun onQueryTextSubmit(newText: String?): Boolean {
        trackEvent("KEY_SEARCH", "SR_PROD", newText)
        if (newText != null && newText.trim().isNotEmpty()) {
            keyword = newText!!
            productSearchViewModel.submitQuery(keyword)
            hideKeyboard()
        } else {
            Toast.makeText(this, "關鍵字不可為空", Toast.LENGTH_LONG).show()
        }
        return false
    }

    /**
     * Without extras the previous keyword stays, so a bare launch submits the initial empty
     * keyword; a bundle lacking "voice_data" gives "".
     */
    fun handleIntent(intent: Intent?) {
        val bundle = intent?.extras
        if (bundle != null) {
            keyword = bundle.getString("voice_data", "")
        }

        this.binding.searchView.setQuery(keyword, false)
        binding.recyclerViewList.requestFocus()
        productSearchViewModel.submitQuery(keyword)
    }

    fun hideKeyboard() {
        // Skipped when nothing has focus; the token comes from the search view even if another
        // view holds focus.
        if (currentFocus != null) {
            val inputManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(this@ProductSearchActivity.binding.searchView.windowToken, 0)
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Only the search view is handled; v must be non-null.
        if (v!!.id == this@ProductSearchActivity.binding.searchView.id)
            if (hasFocus) {
                // After 200 ms, shows the keyboard and clears both query and hint for fresh
                // typing.
                v.postDelayed(Runnable {
                    val inputManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(v.findFocus(), 0)
                    (v as SearchView).setQuery("", false)
                    (v as SearchView).queryHint = ""

                }, 200)

            } else {
                // After 200 ms, hides the keyboard and shows the last keyword as the hint.
                v.postDelayed(Runnable {
                    // 當失去焦點了 ，這裡寫想要處理的事情
                    // 例如隱藏鍵盤 ，當然也可以做其他自己想做的事
                    val inputManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(v.windowToken, 0)
                    (v as SearchView).queryHint = keyword

                }, 200)
            }
    }

    override fun onKeywordClick(searchType: String) {
        trackEvent("CLICK", "FUNCTION", FunctionId.More.toString())
        // Passes the current keyword and the clicked searchType to the more-results screen.
        val intent = Intent(this, ProductSearchMoreActivity::class.java).putExtra("keyword", keyword).putExtra("searchType", searchType)
        startActivity(intent)
    }

    override fun onItemClick(id: Int) {
        trackEvent("CLICK", "PROD", id.toString())
        // "from" tells the detail screen it was opened from search.
        val intent = Intent(this, ProductDetailActivity::class.java).putExtra("productId", id).putExtra("from", "ProductSearch")
        startActivity(intent)
    }

    override fun onCompleted() {
    }

    /**
     * No search happens while typing; only submits trigger queries.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }
}
