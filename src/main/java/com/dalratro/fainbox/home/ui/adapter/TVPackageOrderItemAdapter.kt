/*
 * Binds each Package to a row showing its name, its subscription period and, for auto-pay
 * packages, the next debit date. Dates are parsed with HomeUtils.parseIsoDate and printed in
 * yyyy.MM.dd form. Because rows are recycled, bind clears the date texts and sets the label and
 * hint visibilities on every call.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.vo.Package

import java.text.SimpleDateFormat

class TVPackageOrderItemAdapter(private val list: ArrayList<Package>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindItemRow(viewHolder as ContentItemRowHolder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemRowHolder(viewGroup, viewType)
    }

    fun createItemRowHolder(parent: ViewGroup, i: Int): ContentItemRowHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_package, parent, false)
        return ContentItemRowHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun bindItemRow(holder: ContentItemRowHolder, position: Int) {
        val legendHeader = list[position]
        holder.bind(legendHeader)
    }

    inner class ContentItemRowHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val orderDate: TextView = itemView.findViewById<TextView>(R.id.order_date)
        private val debitDate: TextView = itemView.findViewById<TextView>(R.id.debit_date)
        private val txtDebitDate: TextView = itemView.findViewById<TextView>(R.id.txt_debit_date)
        private val txtOrderDate: TextView = itemView.findViewById<TextView>(R.id.txt_order_date)
        private val name: TextView = itemView.findViewById<TextView>(R.id.name)
        private val hint: TextView = itemView.findViewById<TextView>(R.id.hint)

        fun bind(packageItem: Package) {
            // Built on each bind, using the device's default locale.
            val dateFormat = SimpleDateFormat("yyyy.MM.dd")

            // Cleared first so a recycled row keeps no dates from its previous package, for
            // example when nextPurchaseDate is null below.
            orderDate.text = ""
            debitDate.text = ""
            name.text = packageItem.packageName

            //set start & expire date
            if (packageItem.startDate != null) {
                txtOrderDate.visibility = View.VISIBLE
                orderDate.visibility = View.VISIBLE

                // With both dates present the text reads "yyyy.MM.dd    ~    yyyy.MM.dd"; without
                // an expireDate only the start date is shown.
                var startText = dateFormat.format(HomeUtils.parseIsoDate(packageItem.startDate))
                if (packageItem.expireDate != null) {
                    startText += "    ~    " + dateFormat.format(HomeUtils.parseIsoDate(packageItem.expireDate))
                }
                orderDate.text = startText
            } else {
                // Without a start date both the label and the value are hidden, whatever
                // expireDate holds.
                txtOrderDate.visibility = View.GONE
                orderDate.visibility = View.GONE
            }

            //set next debit date
            if (packageItem.isAutoPay) {
                // Only the debit label and hint change visibility here; debitDate's own visibility
                // is not set, and its text stays empty when nextPurchaseDate is null.
                txtDebitDate.visibility = View.VISIBLE
                if (packageItem.nextPurchaseDate != null) {
                    debitDate.text = dateFormat.format(HomeUtils.parseIsoDate(packageItem.nextPurchaseDate))
                }
                hint.visibility = View.VISIBLE
            } else {
                txtDebitDate.visibility = View.GONE
                hint.visibility = View.GONE
            }
        }
    }

}
