/*
 * Lets the user pick a city and then a site within it, and saves the pair as the stored address.
 * The city spinner is filled from LocationSettingViewModel with the saved city preselected. Each
 * city selection rebuilds the site spinner from that city's districts, preselecting the saved site
 * when it is in the list. The confirm button reads both selections, hands them to the view model
 * and closes the screen.
 */
package com.dalratro.fainbox.home.ui.settings

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.SiteSelectBinding
import com.dalratro.fainbox.home.ui.base.BaseActivity
import javax.inject.Inject

class LocationSettingActivity : BaseActivity() {

    lateinit var binding: SiteSelectBinding
    @Inject
    internal lateinit var locationSettingViewModel: LocationSettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_setting)
        binding.setLifecycleOwner(this)

        setupListeners()
    }

    fun setupListeners() {
        setupSpinners()

        binding.spinnerSite.onItemSelectedListener = SpinnerItemSelectedListener()

        binding.confirmButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                saveLocation()
            }
        })
    }

    fun setupSpinners() {

        val indexedPair = locationSettingViewModel.loadAddressSelection()
        val cityAdapter = ArrayAdapter(this, R.layout.list_item_country_spinner, indexedPair.first)
        binding.spinnerCity.adapter = cityAdapter
        binding.spinnerCity.setSelection(indexedPair.second)
        binding.spinnerCity.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View, pos: Int, l: Long) {

                // The first child is the view the spinner shows for the selected item; it is
                // recolored black on each selection.
                val mView = adapterView?.getChildAt(0) as TextView
                mView.setTextColor(Color.BLACK)

                // Spinner also reports the initial selection after layout, so this call is what
                // first fills the site spinner, which has no adapter until then.
                updateSiteSpinner(locationSettingViewModel.buildSiteOptions(indexedPair.first.get(pos)))
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    fun updateSiteSpinner(pairSite: Pair<Array<String>, Int>) {
        val adapter = ArrayAdapter(this, R.layout.list_item_country_spinner, pairSite.first)
        binding.spinnerSite.adapter = adapter
        binding.spinnerSite.setSelection(pairSite.second)
    }

    fun saveLocation() {

        // toString on the selected items gives the displayed names, and these are the strings
        // passed to saveAddress.
        val cityName = binding.spinnerCity.selectedItem.toString()
        val siteName = binding.spinnerSite.selectedItem.toString()
        locationSettingViewModel.saveAddress(cityName, siteName)

        finish()
    }



    /**
     * Attached to the site spinner only to recolor the shown item; it changes no stored state.
     */
    class SpinnerItemSelectedListener: AdapterView.OnItemSelectedListener {

        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, pos: Int, l: Long) {

            val mView = adapterView?.getChildAt(0) as TextView
            mView.setTextColor(Color.BLACK)

        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

}
