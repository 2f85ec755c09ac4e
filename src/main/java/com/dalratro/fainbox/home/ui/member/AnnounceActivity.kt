/*
 * Shows a two-pane announcement browser, with categories in a vertical menu on the left and the
 * items of the selected category on the right. Categories are fetched once in onCreate and mapped
 * to menu items. When a menu row gains focus, onFocus asks the view model to select that category.
 * The category's item results are then pushed into the view model's item list, and that list
 * redraws the right pane. Up and down arrows beside the menu follow its scroll position.
 */
package com.dalratro.fainbox.home.ui.member

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.ui.adapter.AnnounceItemAdapter
import com.dalratro.fainbox.home.ui.adapter.AnnounceLeftMenuAdapter
import com.dalratro.fainbox.home.ui.base.BaseActivity
import com.dalratro.fainbox.home.ui.custom_view.AnnounceRightVIewFocusLayoutManager
import com.dalratro.fainbox.home.ui.custom_view.MemberSlideFocusLayoutManager
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.AnnounceCategory
import com.dalratro.fainbox.home.vo.AnnounceCategoryItem
import com.dalratro.fainbox.home.vo.MemberLeftMenuItem
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.AnnounceCategoryItemResponse
import com.dalratro.fainbox.home.vo.response.AnnounceCategoryResponse

class AnnounceActivity : BaseActivity(), AnnounceLeftMenuAdapter.OnFocusListener {
    /**
     * Only the latest toast is held, so a new message or a new category selection can cancel the
     * one still showing.
     */
    private var toast: Toast? = null
    /**
     * One adapter lives for the whole activity, and later item lists are swapped into it rather
     * than replacing it.
     */
    private val itemAdapter = AnnounceItemAdapter(arrayListOf())

    /**
     * Row threshold for the left menu: at or below it the scroll arrows stay hidden, and it is
     * also passed to the menu adapter.
     */
    val visibleItemCount = 6

    lateinit var announceViewModel: AnnounceCategoryViewModel

    // Views of activity_announce, looked up by id (no kotlinx.android.synthetic in this build)
    private val left_view: View get() = findViewById(R.id.left_view)
    private val left_menu: RecyclerView get() = findViewById(R.id.left_menu)
    private val right_content: RecyclerView get() = findViewById(R.id.right_content)
    private val arrow_up: View get() = findViewById(R.id.arrow_up)
    private val arrow_down: View get() = findViewById(R.id.arrow_down)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_announce)

        // The menu's layout manager also receives the left container and the right list; onFocus
        // casts layoutManager back to MemberSlideFocusLayoutManager, so this type and that cast
        // must change together.
        left_menu.layoutManager = MemberSlideFocusLayoutManager(this, RecyclerView.VERTICAL, false, left_view, right_content)
        right_content.layoutManager = AnnounceRightVIewFocusLayoutManager(this, RecyclerView.VERTICAL, false)
        right_content.adapter = itemAdapter
        setupCategoryObservers()
        // Non-empty results are handed to the view model, and the list is drawn by the
        // items observer below. Null, empty or failed results clear the right list here
        // and show a toast.
        announceViewModel.getCategoryItemsResource().observe(this, object : ResourceObserver<Resource<AnnounceCategoryItemResponse>>(this, true) {
            override fun onSuccess(resource: Resource<AnnounceCategoryItemResponse>?) {
                val items = resource?.data?.data
                if (items != null && items.size > 0) {
                    Logger.logVerbose("getCategoryItems" + items[0].announceTitle)
                    announceViewModel.updateItems(items)
                } else {
                    showItems(arrayListOf())
                    showToast(R.string.no_data)
                }
            }

            override fun onError(resource: Resource<AnnounceCategoryItemResponse>?) {
                showItems(arrayListOf())
                showToast(R.string.get_data_failed)
            }
        })

        // Fires after updateItems above. An empty list clears the right pane and shows the no-data
        // toast, while null leaves the pane unchanged and only shows the toast.
        announceViewModel.items.observe(this, object : Observer<ArrayList<AnnounceCategoryItem>> {
            override fun onChanged(t: ArrayList<AnnounceCategoryItem>?) {
                showList(t)
            }

            fun showList(list: ArrayList<AnnounceCategoryItem>?) {
                if (list != null) {
                    showItems(list)
                }
                if (list == null || list.size == 0) {
                    showToast(R.string.no_data)
                }

            }
        })
    }

    fun setupCategoryObservers() {
        announceViewModel.fetchCategories().observe(this, object : ResourceObserver<Resource<AnnounceCategoryResponse>>(this, true) {
            override fun onSuccess(resource: Resource<AnnounceCategoryResponse>?) {
                // A null anywhere along resource, data and data shows the no-data toast, but an
                // empty list still reaches showCategories and builds an empty menu.
                resource?.data?.data?.let { showCategories(it) } ?: showToast(R.string.no_data)
            }

            override fun onError(resource: Resource<AnnounceCategoryResponse>?) {

            }
        })

        left_menu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val itemCount = (left_menu.layoutManager as LinearLayoutManager).itemCount
                // With itemCount at or below visibleItemCount (6), both arrows are hidden and the
                // visible positions are never read.
                if (itemCount <= visibleItemCount) {
                    arrow_up.visibility = View.GONE
                    arrow_down.visibility = View.GONE
                    return
                }
                val firstPos = (left_menu.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()
                val lastPos = (left_menu.layoutManager as LinearLayoutManager)
                        .findLastVisibleItemPosition()
                arrow_up.visibility = View.VISIBLE
                arrow_down.visibility = View.VISIBLE
                Logger.logVerbose("getItemCount lastPos" + lastPos + " " + itemCount)
                // Example: with 10 categories and rows 0 to 5 visible, the up arrow hides and the
                // down arrow shows; at rows 4 to 9 the up arrow shows and the down arrow hides.
                if (firstPos == 0) {
                    arrow_up.visibility = View.GONE
                }

                if (lastPos == itemCount - 1) {
                    arrow_down.visibility = View.GONE
                }
            }
        })
    }


    fun showCategories(list: ArrayList<AnnounceCategory>) {
        // A fresh adapter is built on each call, so a new category list replaces the whole menu.
        val adapter = AnnounceLeftMenuAdapter(toMenuItems(list), visibleItemCount)
        adapter.setOnFocusListener(this)
        left_menu.adapter = adapter
    }

    fun showItems(items: ArrayList<AnnounceCategoryItem>) {
        itemAdapter.updateItems(items)
    }

    /**
     * Copies only name and id and keeps the input order, so a menu position matches the same index
     * in the category list.
     */
    fun toMenuItems(list: ArrayList<AnnounceCategory>): ArrayList<MemberLeftMenuItem> {
        val menuItems = arrayListOf<MemberLeftMenuItem>()
        for (category in list) {
            val menuItem = MemberLeftMenuItem()
            menuItem.name = category.categoryName
            menuItem.id = category.categoryId
            menuItems.add(menuItem)
        }
        return menuItems
    }

    /**
     * When the layout manager reports a refocus view and the focused row is not that view, focus
     * is sent back to it and no category is selected. Otherwise the current toast is cleared and
     * the row's position is passed to selectCategory, which leads to the item observers set up in
     * onCreate.
     */
    override fun onFocus(position: Int, itemView: View) {
        if ((left_menu.layoutManager as MemberSlideFocusLayoutManager).refocusView() != null && itemView != (left_menu.layoutManager as MemberSlideFocusLayoutManager).refocusView()) {
            (left_menu.layoutManager as MemberSlideFocusLayoutManager).refocusView()?.requestFocus()
        } else {
            cancelToast()
            announceViewModel.selectCategory(position)

        }
    }

    /**
     * Cancelling first stops toasts from stacking up when results arrive in quick succession.
     */
    fun showToast(resId: Int) {
        cancelToast()
        toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT)
        toast?.show()
    }

    fun cancelToast() {
        if (toast != null) {
            toast?.cancel()
        }
    }
}
