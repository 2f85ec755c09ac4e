/*
 * Supplies District records to a spinner as 25 sp text rows, reusing the country spinner row
 * layout and its text view, and recycling inflated rows through a holder kept in each row's tag.
 * The caller's list is held by reference, and item ids come from each district's districtId.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.vo.District

class DistrictAdapter(districtList: ArrayList<District>, private val context: Context) : BaseAdapter() {

    private val districts: ArrayList<District> = districtList
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val holder: ListRowHolder

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_country_spinner, parent, false)
            holder = ListRowHolder(convertView)
            convertView!!.tag = holder
        } else {
            holder = convertView.tag as ListRowHolder
        }

        // With an empty list getCount is 0, so this guard only matters if getView is called
        // anyway; the row then keeps whatever text it had.
        if (districts.size > 0) {
            holder.textView.setTextSize(25F)
            holder.textView.text = districts[position].district
        }


        return convertView
    }

    override fun getItem(position: Int): Any {
        return districts[position]
    }

    override fun getItemId(position: Int): Long {
        return districts[position].districtId.toLong()
    }

    override fun getCount(): Int {
        return districts.size
    }

    private class ListRowHolder(row: View) {
        val textView: TextView = row.findViewById(R.id.country)
    }
}
