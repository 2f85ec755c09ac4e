/*
 * Shows a screen where the user edits a vehicle code for a receipt and submits it. The activity
 * reads a starting code and a receipt-type int from the launching intent and puts the code in the
 * field. It wires a clear button and a confirm button. Confirm asks ReceiptViewModel for a
 * LiveData and observes it, showing a toast and closing on success. The viewModel field is
 * lateinit and only read inside the confirm handler, so it must be assigned before confirm is
 * tapped.
 */
package com.dalratro.fainbox.home.ui.accounting

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.VehicleBaseBinding
import com.dalratro.fainbox.home.ui.base.EditTextVoiceSearch
import com.dalratro.fainbox.home.util.HomeUtils
import com.dalratro.fainbox.home.util.ResourceObserver
import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.Receipt
import com.dalratro.fainbox.home.vo.Resource

class ReceiptVehicleActivity: EditTextVoiceSearch() {

    /**
     * Binding for activity_receipt_vehicle; it is created in onCreate before setupViews reads any
     * of its views.
     */
    lateinit var binding: VehicleBaseBinding
    lateinit var viewModel: ReceiptViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_vehicle)
        binding.setLifecycleOwner(this)

        // Must run after the binding is set, since every step inside it touches binding's views.
        setupViews()
    }

    fun setupViews() {

        val intent = intent
        val extras = intent.extras
        // "code" fills the field; "from" selects the receipt type, and getInt yields 0 when that
        // key is absent.
        val code = extras.getString("code")
        val from = extras.getInt("from")
        binding.vehicle.setText(code)

        // Only the MOICA type swaps the title and hint; every other type keeps the layout's
        // defaults.
        if (Receipt.ReceiptType.MOICA.value == from) {
            binding.titleView.setText(R.string.moica_vehicle)
            binding.vehicle.setHint(R.string.moica_vehicle_hint)
        }

        binding.clearButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The first child of the content frame is the layout's root view
                HomeUtils.clearEditTexts(
                    findViewById<ViewGroup>(android.R.id.content)
                        .getChildAt(0) as ViewGroup
                )
            }
        })

        binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Here from is used as a position into the enum's values, so the name sent is the
                // constant at that ordinal (from = 0 sends the first constant's name). An int
                // outside 0 until values().size throws.
                viewModel.loadReceiptStatus(
                    Receipt.ReceiptType.values()[from].name,
                    binding.vehicle.text.toString()
                )
                    .observe(
                        this@ReceiptVehicleActivity,
                        object :
                            ResourceObserver<Resource<HttpStatus>>(this@ReceiptVehicleActivity, true) {

                            override fun onSuccess(resource: Resource<HttpStatus>?) {
                                Toast.makeText(
                                    this@ReceiptVehicleActivity, R.string.modify_success,
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Ends the screen once the code is accepted; the error handler
                                // below does nothing, so on failure the user stays with the
                                // entered code.
                                finish()
                            }

                            override fun onError(resource: Resource<HttpStatus>?) {

                            }
                        })
            }
        })
    }
}
