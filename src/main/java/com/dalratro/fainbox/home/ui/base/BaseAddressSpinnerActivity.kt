/*
 * Binds a city spinner, a district spinner and a post-id field to BaseAddressSpinnerViewModel, so
 * that choosing a city loads its districts and choosing a district shows its zip code as the
 * field's hint. A subclass must assign viewModel before calling initViews, which starts observing
 * districts and installs the listeners; loadDistricts then fills the city list. Data flows from
 * the city list observer to a city selection, then to viewModel.selectCity, the districts LiveData
 * and the district adapter. pendingDistrictId carries the district to preselect across that
 * asynchronous hop. Entries with id 0 act as placeholders and are drawn in the hint colour.
 */
package com.dalratro.fainbox.home.ui.base

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.ui.adapter.CityAdapter
import com.dalratro.fainbox.home.ui.adapter.DistrictAdapter
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.City
import com.dalratro.fainbox.home.vo.District
import com.dalratro.fainbox.home.vo.Resource
import com.dalratro.fainbox.home.vo.response.CityResponse
import com.dalratro.fainbox.home.vo.response.DistrictResponse

open class BaseAddressSpinnerActivity : EditTextVoiceSearch() {

    var districtSpinner: Spinner? = null
        private set
    var citySpinner: Spinner? = null
        private set
    var postIdEditText: EditText? = null
        private set
    /**
     * District id to select when the next district list arrives; a value above 0 is applied once
     * and then set to -1, so later district lists are not forced to it.
     */
    var pendingDistrictId: Int = 0

    lateinit var viewModel: BaseAddressSpinnerViewModel

    /**
     * Kept so that a repeated loadDistricts call can detach its earlier city observer before
     * adding a new one; otherwise each call would leave another observer that reselects its own
     * cityId.
     */
    private var cityObserver: ResourceObserver<Resource<CityResponse>>? = null

    /**
     * Must be called after viewModel is set, since setupListeners reads it through
     * observeDistricts.
     */
    fun initViews(_spinnerCity: Spinner, _spinnerDistrict: Spinner,
                  _postId: EditText) {
        this.citySpinner = _spinnerCity
        this.districtSpinner = _spinnerDistrict
        this.postIdEditText = _postId

        setupListeners()
    }

    private fun setupListeners() {
        observeDistricts()

        citySpinner!!.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // A cityId of 0 at item 0 means only the placeholder is loaded, so
                    // loadDistricts(-1, 0) requests the full city list (any nonzero id takes that
                    // branch); returning false lets the spinner still handle the key.
                    if (citySpinner!!.adapter != null && (citySpinner!!.adapter.getItem(0) as City)!!.cityId === 0) {
                        loadDistricts(-1, 0)
                        return@setOnKeyListener false
                    }
                }
            }
            false
        }
        citySpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Child 0 is the view showing the current selection; the placeholder (id 0) is
                // tinted with the post-id field's hint colours, and real cities are shown in
                // black.
                val selectedText = parent?.getChildAt(0) as TextView
                val city = parent!!.getItemAtPosition(position) as City
                if (city.cityId === 0) selectedText?.setTextColor(postIdEditText!!.hintTextColors) else selectedText?.setTextColor(Color.BLACK)
                if (city.cityId === 0) {
                    showDistrictPlaceholder()
                } else {
                    // Triggers the district reload in the view model; the new list arrives through
                    // observeDistricts.
                    viewModel.selectCity(city.cityId)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        districtSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedText = parent?.getChildAt(0) as TextView
                val district = parent!!.getItemAtPosition(position) as District
                if (district.districtId === 0) selectedText?.setTextColor(postIdEditText!!.hintTextColors) else selectedText?.setTextColor(Color.BLACK)
                if (district.districtId === 0) {
                    // The placeholder district restores the generic post-id hint, while a real
                    // district shows its zipCode as the hint rather than as entered text.
                    postIdEditText!!.hint = getString(R.string.post_id)
                } else {
                    postIdEditText!!.hint = district.zipCode
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * A cityId of 0 shows only a select-city placeholder and resets the view model's city to 0,
     * which empties the district stream. Any other value loads the full list and selects cityId;
     * that selection then requests districts, and districtId is applied there if it is above 0.
     */
    fun loadDistricts(cityId: Int, districtId: Int) {
        if (citySpinner == null || citySpinner == null || postIdEditText == null) return

        pendingDistrictId = districtId
        if (cityId == 0) run {
            val cities = ArrayList<City>()
            val city = City()
            city.city = getString(R.string.select_city)
            city.cityId = 0
            viewModel.selectCity(city.cityId)
            cities.add(city)
            citySpinner!!.adapter = CityAdapter(cities, this)
        } else {
            cityObserver?.let { viewModel.cities.removeObserver(it) }
            viewModel.cities.observe(this, object : ResourceObserver<Resource<CityResponse>>(this, true) {
                public override fun onSuccess(resource: Resource<CityResponse>?) {
                    if (resource != null && resource.data != null) {
                        citySpinner!!.adapter = CityAdapter(resource.data!!.data, this@BaseAddressSpinnerActivity)
                        selectSpinnerItemById(citySpinner!!, cityId)
                    } else {
                        Toast.makeText(this@BaseAddressSpinnerActivity, R.string.no_data, Toast.LENGTH_SHORT).show()
                    }
                }

                public override fun onError(cityResponseResource: Resource<CityResponse>?) {}
            }.also { cityObserver = it })
        }

    }

    /**
     * Linear search comparing each adapter item id, as an Int, with id; the first match is
     * selected, and no match leaves the selection as it was.
     */
    private fun selectSpinnerItemById(spinner: Spinner, id: Int) {
        for (i in 0 until spinner.count) {
            Logger.logVerbose("" + spinner.getItemIdAtPosition(i) + " " + id)

            if (spinner.getItemIdAtPosition(i).toInt() == id) {
                spinner.setSelection(i)
                break
            }
        }
    }

    /**
     * A single district with id 0, so the district listener greys it and resets the post-id hint;
     * used when the city placeholder is chosen.
     */
    private fun showDistrictPlaceholder() {
        val cities = ArrayList<District>()
        val city = District()
        city.district = getString(R.string.select_district)
        city.districtId = 0
        city.zipCode = getString(R.string.post_id)
        cities.add(city)
        districtSpinner!!.setAdapter(DistrictAdapter(cities, this))
    }

    private fun observeDistricts() {
        viewModel.districts.observe(this@BaseAddressSpinnerActivity, object : ResourceObserver<Resource<DistrictResponse>>(this@BaseAddressSpinnerActivity, true) {
            public override fun onSuccess(resource: Resource<DistrictResponse>?) {
                if (resource != null && resource.data != null) {
                    districtSpinner!!.setAdapter(DistrictAdapter(resource.data!!.data, this@BaseAddressSpinnerActivity))
                    // Applies a preselected district only once; setting -1 stops later lists, for
                    // example after the user picks another city, from jumping to it.
                    if (pendingDistrictId > 0) {
                        selectSpinnerItemById(this@BaseAddressSpinnerActivity.districtSpinner!!, pendingDistrictId)
                        pendingDistrictId = -1
                    }
                } else {
                    Toast.makeText(this@BaseAddressSpinnerActivity, R.string.no_data, Toast.LENGTH_SHORT).show()
                }
            }

            public override fun onError(districtResponseResource: Resource<DistrictResponse>?) {}
        })
    }
}
