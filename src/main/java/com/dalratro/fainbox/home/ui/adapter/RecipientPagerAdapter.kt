/*
 * Turns the constructor data into one display string per page, then inflates a ViewPager page for
 * each string. The data can be a list of strings, a list of Recipient objects or a Receipt. The
 * init block converts the data once into items, and getCount and instantiateItem both read that
 * list. viewMode and the page position decide whether each page shows a hint line and an edit
 * icon. Taps on the pager container report the current primary page's position along with the
 * original data object.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalratro.fainbox.home.BasicApp
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.vo.Receipt
import com.dalratro.fainbox.home.vo.Recipient

class RecipientPagerAdapter(
        val data: Any,
        private val viewMode: Int,
        val itemClickListener: OnItemClickListener
) : PagerAdapter() {

    /**
     * This list stays empty, giving zero pages, when data is an empty list, a list of some other
     * element type, or neither a list nor a Receipt.
     */
    private var items: ArrayList<String> = ArrayList<String>()

    init {
        if(data is ArrayList<*>) {
            if(data.size > 0) {
                // Only the first element's type is checked, and the whole list is then cast to
                // that element type.
                if(data!![0] is String) {
                    items = data as ArrayList<String>
                } else if(data!![0] is Recipient) {
                    items = toRecipientLines(data as ArrayList<Recipient>)
                }
            }
        }
        else if (data is Receipt) {
            items = toReceiptLines(data as Receipt)
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity comparison works because instantiateItem returns the inflated page view itself
        // as the key object.
        return view === obj
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)

        // The listener is replaced every time the primary page changes, so a tap reports the
        // position of the page most recently made primary.
        container.setOnClickListener {
            if(itemClickListener != null) {
                itemClickListener.onItemClick(position, data);
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(container.context).inflate(R.layout.pager_item_pay_page_content, container, false);
        val hint = itemView.findViewById<TextView>(R.id.hint);
        val info = itemView.findViewById<TextView>(R.id.info);
        val imgEdit = itemView.findViewById<ImageView>(R.id.img_edit);

        // With viewMode 0, no page shows a hint or an edit icon. With viewMode 1, there is no hint
        // and every page except page 0 shows the edit icon. Any other mode shows fixed hints on
        // pages 0, 1 and 4, and the edit icon on every page except page 0.
        if(viewMode == 0) {
            hint.visibility = View.GONE;
            imgEdit.visibility = View.GONE
        }
        else if(viewMode == 1) {
            hint.visibility = View.GONE;
            if(position == 0) {
                imgEdit.visibility = View.GONE
            }
            else {
                imgEdit.visibility = View.VISIBLE
            }
        }
        else {
            if (position == 0) {
                hint.visibility = View.VISIBLE;
                hint.setText(R.string.hint_send_receipt_to_member_address);
            } else if (position == 1) {
                hint.visibility = View.VISIBLE;
                hint.setText(R.string.hint_receipt_had_donated_can_not_change);
            } else if (position == 4) {
                hint.visibility = View.VISIBLE;
                hint.setText(R.string.hint_company_triplicate_uniform_receipt_can_not_redeem);
            } else {
                hint.visibility = View.GONE
            }

            if (position == 0) {
                imgEdit.visibility = View.GONE
            } else {
                imgEdit.visibility = View.VISIBLE
            }
        }

        // The page count comes from items.size, so position is always a valid index here.
        info.text = items[position];
        // The view is added and also returned, so isViewFromObject can match it and destroyItem
        // can remove it.
        container.addView(itemView);
        return itemView;
    }

    fun toRecipientLines(dataList: ArrayList<Recipient>) : ArrayList<String> {
        val items = ArrayList<String>();

        // sortedWith leaves dataList unchanged and sorts a copy by id. The index after sorting
        // picks the placeholder label. An unnamed recipient at index 6 or higher adds no line, so
        // seven recipients with the last one unnamed give six pages.
        dataList.sortedWith(IdComparator<Recipient>()).forEachIndexed { index, element ->
            if(element.name.isNullOrEmpty()) {
                when(index) {
                    0 -> items.add(BasicApp.getAppContext().getString(R.string.member_general_info) + "\n" + BasicApp.getAppContext().getString(R.string.not_yet_to_fill_data))
                    1 -> items.add(BasicApp.getAppContext().getString(R.string.recipient_list1) + "\n" + BasicApp.getAppContext().getString(R.string.not_yet_to_fill_data))
                    2 -> items.add(BasicApp.getAppContext().getString(R.string.recipient_list2) + "\n" + BasicApp.getAppContext().getString(R.string.not_yet_to_fill_data))
                    3 -> items.add(BasicApp.getAppContext().getString(R.string.recipient_list3) + "\n" + BasicApp.getAppContext().getString(R.string.not_yet_to_fill_data))
                    4 -> items.add(BasicApp.getAppContext().getString(R.string.recipient_list4) + "\n" + BasicApp.getAppContext().getString(R.string.not_yet_to_fill_data))
                    5 -> items.add(BasicApp.getAppContext().getString(R.string.recipient_list5) + "\n" + BasicApp.getAppContext().getString(R.string.not_yet_to_fill_data))
                }
            }
            else items.add(element.name + " " + element.mobile + " " + element.homePhone + "\n" + element.fullAddress);
        };

        return items
    }

    fun toReceiptLines(receipt: Receipt) : ArrayList<String> {
        // Each entry of the receipt_list string array becomes one page label. The entry's index is
        // matched against the ReceiptType values to decide what is appended to it.
        val items = BasicApp.getAppContext().resources!!.getStringArray(R.array.receipt_list);
        items.forEachIndexed { index, element ->
            if(index == Receipt.ReceiptType.SUB.value) {
                // SUB has no placeholder fallback, so its name, email and address are always
                // appended.
                items[index] = element + "\n" + receipt.SUB!!.name + " " + receipt.SUB!!.email + "\n" + receipt.SUB!!.address
            }
            else if(index == Receipt.ReceiptType.LOVECODE.value) {
                // The placeholder text is shown when the entry is null or its code is empty; the
                // MOBILE and MOICA branches below follow the same rule.
                items[index] = element + "\n" + (if(receipt.LOVECODE != null && !receipt.LOVECODE!!.code.isNullOrEmpty()) receipt.LOVECODE!!.code else BasicApp.getAppContext().getString(R.string.not_yet_to_fill_data))
            }
            else if(index == Receipt.ReceiptType.MOBILE.value) {
                items[index] = element + "\n" + (if(receipt.MOBILE != null && !receipt.MOBILE!!.code.isNullOrEmpty()) receipt.MOBILE!!.code else BasicApp.getAppContext().getString(R.string.not_yet_to_fill_data))
            }
            else if(index == Receipt.ReceiptType.MOICA.value) {
                items[index] = element + "\n" + (if(receipt.MOICA != null && !receipt.MOICA!!.code.isNullOrEmpty()) receipt.MOICA!!.code else BasicApp.getAppContext().getString(R.string.not_yet_to_fill_data))
            }
            else if(index == Receipt.ReceiptType.COMPANY.value) {
                // A filled-in company entry replaces the label line entirely
                items[index] = if(receipt.COMPANY != null && !receipt.COMPANY!!.title.isNullOrEmpty()) receipt.COMPANY!!.title + "\n" + receipt.COMPANY!!.taxNumber + "  " + receipt.COMPANY!!.mobile + "\n" + receipt.COMPANY!!.email + "\n" + receipt.COMPANY!!.fullAddress else element + "\n" + BasicApp.getAppContext().getString(R.string.not_yet_to_fill_data)
            }
        };
        // The edited array is copied into an ArrayList to match the items type.
        return items.toCollection(ArrayList<String>());
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the view that instantiateItem added for this page.
        container.removeView(`object` as View)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: Any);
    }

    class IdComparator<T> : Comparator<T> {
        /**
         * Both arguments are cast to Recipient, so this comparator only works on Recipient lists.
         */
        override fun compare(a: T, b: T) = compareValues((a as Recipient).id, (b as Recipient).id)
    }
}
