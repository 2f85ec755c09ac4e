/*
 * Lists search result sections, each a titled row holding its own horizontal RecyclerView of
 * results built by ProductSearchContentAdapter. updateSearchList swaps the section list and the
 * keyword together, then redraws everything. The keyword and the more-click listener are handed to
 * each nested adapter when its row is bound.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.ui.custom_view.FocusLinearLayoutManager
import com.dalratro.fainbox.home.vo.ProductSearch
import com.dalratro.fainbox.home.vo.ProductType

class ProductSearchAdapter(
        private var searchList: ArrayList<ProductSearch>,
        private var keyword: String,
        val listener: ProductSearchContentAdapter.OnMoreClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemHolder(holder as ItemRowHolder, position)
    }

    override fun getItemCount(): Int {
        return searchList.size
    }

    /**
     * Returns the keyword from the latest update, the same one given to the nested adapters.
     */
    fun getKeyword(): String {
        return keyword
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): ItemRowHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_search, parent, false)
        return ItemRowHolder(view)
    }

    fun updateSearchList(data: ArrayList<ProductSearch>, newKeyword: String) {
        searchList = data
        keyword = newKeyword
        // An empty result still replaces the list, so the screen empties while a long toast says
        // nothing was found.
        if (searchList.size == 0) {
            Toast.makeText(BasicApp.getAppContext(), R.string.search_not_found, Toast.LENGTH_LONG).show()
        }

        notifyDataSetChanged()
    }

    fun bindItemHolder(holder: ItemRowHolder, position: Int) {
        val data = searchList.get(position)
        holder.bindData(data, position)
    }

    inner class ItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val noDataView: TextView = itemView.findViewById(R.id.no_data)
        private val resultsRecyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view_list)

        fun bindData(productSearch: ProductSearch, position: Int) {
            titleView.text = productSearch.title
            setTitleIcon(titleView, productSearch.searchType)

            val context = itemView.context
            // A new layout manager and nested adapter are made on each bind, so a recycled row
            // does not keep the scroll position or items of the section it showed before.
            val layoutManager = FocusLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            resultsRecyclerView.layoutManager = layoutManager

            // A null or empty result list hides the nested list and shows the no-data text in its
            // place.
            if (productSearch.resultList != null && productSearch.resultList.size > 0) {
                resultsRecyclerView.visibility = View.VISIBLE
                noDataView.visibility = View.GONE

                var adapter = ProductSearchContentAdapter(productSearch.resultList, productSearch.totalResult, true, keyword, productSearch.searchType, listener)
                resultsRecyclerView.adapter = adapter
            } else {

                resultsRecyclerView.visibility = View.GONE
                noDataView.visibility = View.VISIBLE
            }


        }


    }

    /**
     * Picks the title's left icon by search type: keyword results and newest recommendations each
     * get their own icon, and any other type gets none, which also clears an icon left over from a
     * recycled row.
     */
    fun setTitleIcon(titleView: TextView, videoType: String) {
        when (videoType) {
            ProductType.KEYWORD -> titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.product_search_result, 0, 0, 0)
            ProductType.NEWEST -> titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.product_search_recommend, 0, 0, 0)
            else -> titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }


    /**
     * Ids are just positions, so an item's id changes whenever the list is replaced or reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
