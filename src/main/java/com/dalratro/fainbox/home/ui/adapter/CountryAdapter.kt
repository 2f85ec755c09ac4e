/*
 * Supplies Country records to a spinner as text rows, using holder-in-tag row recycling.
 * Construction guarantees at least one entry: a null or empty list gets a single placeholder
 * country, and the !! dereferences in the other methods rely on that init step having run.
 */
package com.dalratro.fainbox.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.vo.Country

class CountryAdapter(country: ArrayList<Country>?, private val context: Context) : BaseAdapter() {

    private var countries: ArrayList<Country>? = country
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)

        // add "其他", if there's no item in country list
        if(countries == null || countries!!.isEmpty()){
            if (countries == null) {
                countries = ArrayList()
            }
            // The placeholder has code "+"; when the caller passed a non-null empty list, it is
            // appended to that same list object.
            val otherCountry = Country()
            otherCountry.code = "+"
            otherCountry.country = "其他地區"
            countries!!.add(otherCountry)
        }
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

        if (countries!!.isNotEmpty()) {
            holder.textView.text = countries!![position].country
        }


        return convertView
    }

    override fun getItem(position: Int): Any {
        return countries!![position]
    }

    override fun getCount(): Int {
        return countries!!.size
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, not values taken from Country, so an id does not follow its entry if
        // the list order changes.
        return position.toLong()
    }

    private class ListRowHolder(row: View) {
        val textView: TextView = row.findViewById(R.id.country)
    }

}
