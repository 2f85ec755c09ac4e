/*
 * Lists purchase or points history in one RecyclerView, with a single adapter-wide viewType
 * choosing both layout and binding: 2 means points history, any other value order history. Row 0
 * always acts as a column header, so the item at index 0 is never displayed as data. updateItems
 * diffs the old and new lists and types, swaps them in, then dispatches the changes so rebinding
 * reads the new data. Data-row taps pass the item and current viewType to OnHistoryClickListener.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.vo.PurchaseHistory
import java.text.SimpleDateFormat

class PurchaseHistoryAdapter(
    private var items: ArrayList<PurchaseHistory.ResultList>,
    private var viewType: Int,
    val listener: OnHistoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Every row shares the adapter's viewType, so a type change in updateItems makes RecyclerView
     * create holders with the other layout rather than reuse old ones.
     */
    override fun getItemViewType(position: Int): Int = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createContentHolder(parent, viewType)
    }

    /**
     * The diff must be computed before items and viewType are replaced, since the callback
     * compares old values with new ones; dispatching comes last so rebinding reads the new fields.
     */
    fun updateItems(list: ArrayList<PurchaseHistory.ResultList>, newViewType: Int) {
        val diffResult = DiffUtil.calculateDiff(
            PurchaseHistoryDiffCallback(
                items,
                list,
                viewType,
                newViewType
            )
        )
        items = list
        viewType = newViewType
        diffResult.dispatchUpdatesTo(this)
    }

    fun getViewType(): Int = viewType

    fun createContentHolder(parent: ViewGroup, viewType: Int): ContentItemRowHolder {
        val view: View
        // Reads the field rather than the parameter; both match because getItemViewType returns
        // this.viewType.
        if (this.viewType == 2) {
            view =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_order_point_history, parent, false)
        } else {
            view =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_order_history, parent, false)
        }
        return ContentItemRowHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindContentHolder(holder as ContentItemRowHolder, position)
    }

    fun bindContentHolder(holder: ContentItemRowHolder, position: Int) {
        holder.bindItem(items[position], position)
    }

    inner class ContentItemRowHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val dateView: TextView
        private val numberView: TextView
        private val amountView: TextView
        private val contentLayout: LinearLayout
        private val statusView: TextView
        private val pointsTypeView: TextView

        init {
            dateView = itemView.findViewById(R.id.date)
            numberView = itemView.findViewById(R.id.number)
            amountView = itemView.findViewById(R.id.amount)
            contentLayout = itemView.findViewById(R.id.content)
            statusView = itemView.findViewById(R.id.point_status)
            pointsTypeView = itemView.findViewById(R.id.points_type)
        }

        /**
         * Only views of the layout chosen by viewType are touched, and each is cleared first
         * because recycled holders keep earlier text.
         */
        fun bindItem(item: PurchaseHistory.ResultList?, position: Int) {
            if (viewType == 2) {
                statusView.text = ""
                pointsTypeView.text = ""
            } else {
                numberView.text = ""
            }

            dateView.text = ""
            amountView.text = ""

            if (position == 0) {
                // the first row is the title of the list
                contentLayout.isFocusable = false
                contentLayout.setOnClickListener(null)

                if (viewType == 2) {
                    dateView.text = itemView.context.getText(R.string.establish_date)
                    statusView.text = itemView.context.getText(R.string.points_status)
                    pointsTypeView.text = itemView.context.getText(R.string.points_points_type)
                    amountView.text = itemView.context.getText(R.string.points_amount)
                } else {
                    dateView.text = itemView.context.getText(R.string.trade_date)
                    numberView.text = itemView.context.getText(R.string.order_number)
                    // Removes any status icon a recycled data row left on the number view.
                    numberView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    amountView.text = itemView.context.getText(R.string.order_amount)
                }
            } else {
                // Re-enabled because a recycled header holder was made non-focusable.
                contentLayout.isFocusable = true

                // Every date is parsed by HomeUtils.parseIsoDate and shown as year, month and day
                // joined by dots.
                val dateFormat = SimpleDateFormat("yyyy.MM.dd")

                if (viewType == 2) {
                    // Points rows require a non-null item; a null item throws here.
                    statusView.text = item!!.points
                    dateView.text = dateFormat.format(HomeUtils.parseIsoDate(item.orderDate))
                    amountView.text = HomeUtils.formatCurrency(item.orderPrice.toString())
                    pointsTypeView.text = item.pointsType
                } else {
                    // payFreq 1 shows the payment date, or a dash when missing, and appends the
                    // order date in parentheses to the order id. payFreq 0 shows the order date
                    // and the bare id. Any other value leaves both blank.
                    if (item != null && item.payFreq == 1) {
                        if (item.paymentDate.isNullOrEmpty()) {
                            dateView.text = "—"
                        } else {
                            dateView.text = dateFormat.format(HomeUtils.parseIsoDate(item.paymentDate))
                        }

                        numberView.text = String.format(
                            "%s(%s)", item.orderId, dateFormat
                                .format(HomeUtils.parseIsoDate(item.orderDate))
                        )
                    } else if (item != null && item.payFreq == 0) {
                        dateView.text = dateFormat.format(
                            HomeUtils.parseIsoDate(item.orderDate)
                        )
                        numberView.text = item.orderId
                    }


                    // Status 6 gives the fail icon. Status 1 gives the subscription icon when
                    // payFreq is 1 and the success icon otherwise. Any other status gives the
                    // processing icon. A null item throws here.
                    if (item!!.orderStatus == 6) {
                        val img = ContextCompat.getDrawable(itemView.context, R.drawable.ic_fail)
                        numberView.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
                    } else if (item.orderStatus == 1) {
                        if (item.payFreq == 1) {
                            val img =
                                ContextCompat.getDrawable(itemView.context, R.drawable.ic_subscription)
                            numberView.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
                        } else {
                            val img =
                                ContextCompat.getDrawable(itemView.context, R.drawable.ic_success)
                            numberView.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
                        }
                    } else {
                        val img = ContextCompat.getDrawable(itemView.context, R.drawable.ic_processing)
                        numberView.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
                    }

                    amountView.text = HomeUtils.formatCurrency(item.orderPrice.toString())
                }

                // viewType is read when the tap happens, so after updateItems the listener gets
                // the new type even for a row bound earlier.
                contentLayout.setOnClickListener {
                    if (listener != null) {
                        listener.onItemClick(item!!, viewType)
                    }
                }
            }
        }
    }

    /**
     * Called only for data rows, since the header row has its click listener cleared.
     */
    interface OnHistoryClickListener {
        fun onItemClick(item: PurchaseHistory.ResultList, type: Int)
    }
}
