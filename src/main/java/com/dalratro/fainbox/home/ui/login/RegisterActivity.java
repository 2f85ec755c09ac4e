/*
 * Drives the registration screen: it binds activity_register to the RegisterViewModel, fills the
 * country spinner from the view model's country result, and passes each spinner pick back through
 * selectCountry. A submitButton click runs a three-step chain in which each step starts only from
 * the previous step's onSuccess: register, then fetch a device id, then check that id. When the
 * check succeeds, the screen finishes and opens SMSPinCodeActivity with the phone and country
 * code. An error at any step goes to the inherited onFailure and ends the chain.
 */
package com.dalratro.fainbox.home.ui.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.binding.RegisterBaseBinding;
import com.dalratro.fainbox.home.ui.adapter.CountryAdapter;
import com.dalratro.fainbox.home.ui.base.BaseActivity;
import com.dalratro.fainbox.home.util.Logger;
import com.dalratro.fainbox.home.util.ResourceObserver;
import com.dalratro.fainbox.home.vo.Country;
import com.dalratro.fainbox.home.vo.DeviceId;
import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.response.BoxInfoResponse;
import com.dalratro.fainbox.home.vo.response.CountryResponse;

import java.util.ArrayList;

public class RegisterActivity extends BaseActivity {

    /**
     * Holds this same activity, so the anonymous observers below can build CountryAdapter
     * instances without qualifying the outer class.
     */
    private Context context;
    /**
     * Must be non-null by the time onCreate reaches setViewModel and loadCountries;
     * RegisterInjector assigns it from outside the class.
     */
    RegisterViewModel viewModel;
    RegisterBaseBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        this.context = this;

        // When submitButton gains focus, validateInputs runs; its click starts the register chain
        // through closeActivity.
        binding.submitButton.setOnFocusChangeListener((view, hasFocus) -> this.onCountryFocusChanged(view, hasFocus));
        binding.submitButton.setOnClickListener(view -> this.closeActivity(view));

        // nameLabel opens PrivatePolicyActivity with type "policy" and hintView opens it with type
        // "terms"; only the extra differs.
        binding.nameLabel.setOnClickListener(view -> this.retryLogin(view));
        binding.hintView.setOnClickListener(view -> this.loginWithBack(view));


        loadCountries();

        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                viewModel.selectCountry((Country) parentView.getItemAtPosition(position));
                // The first child is the view showing the selection; it can be null before the
                // spinner has a child laid out, hence the check.
                TextView selectedText = (TextView) parentView.getChildAt(0);
                if (selectedText != null) {
                    selectedText.setTextColor(Color.BLACK);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }

    private void onCountryFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            viewModel.validateInputs();
        }
    }

    private void closeActivity(View view) {
        register();
    }

    private void retryLogin(View view) {
        startActivity(new Intent(this, PrivatePolicyActivity.class).putExtra("type", "policy"));
    }

    private void loginWithBack(View view) {
        startActivity(new Intent(this, PrivatePolicyActivity.class).putExtra("type", "terms"));
    }

    /**
     * Both a null payload and an error install an empty CountryAdapter, so the spinner always ends
     * up with an adapter rather than none.
     */
    public void loadCountries() {
        viewModel.getCountryCodeResult().observe(this, new ResourceObserver<Resource<CountryResponse>>(this, true) {
            @Override
            public void onSuccess(@Nullable Resource<CountryResponse> countryResource) {
                if (countryResource.data == null) {
                    binding.countrySpinner.setAdapter(new CountryAdapter(new ArrayList<>(), context));
                    return;
                }
                // The outer data is the CountryResponse, and its inner data is the list handed to
                // the adapter.
                CountryAdapter countryAdapter = new CountryAdapter(countryResource.data.data, context);
                binding.countrySpinner.setAdapter(countryAdapter);
            }

            @Override
            public void onError(@Nullable Resource<CountryResponse> countryResource) {
                CountryAdapter countryAdapter = new CountryAdapter(new ArrayList<>(), context);
                binding.countrySpinner.setAdapter(countryAdapter);
            }
        });
    }

    public void register() {
        // A null stream from register() ends the flow here with nothing observed; otherwise
        // register() is called a second time, and that returned stream is the one observed.
        if (viewModel.register() == null) {
            return;
        }
        viewModel.register().observe(this, new ResourceObserver<Resource<HttpStatus>>(this, true) {
            @Override
            public void onSuccess(@Nullable Resource<HttpStatus> httpStatusResource) {
                RegisterActivity.this.requestDeviceId();
            }

            @Override
            public void onError(@Nullable Resource<HttpStatus> errorResource) {
                // Errors from all three steps go through the same inherited onFailure, which gets
                // the code, errorCode and message.
                RegisterActivity.this.onFailure(errorResource.code, errorResource.errorCode, errorResource.message);
            }
        });

    }


    /**
     * get DeviceId api
     */
    private void requestDeviceId() {
        viewModel.getDeviceId().observe(this, new ResourceObserver<Resource<DeviceId>>(this, false) {
            @Override
            public void onSuccess(@Nullable Resource<DeviceId> deviceIdResource) {
                // A missing data object or an empty deviceId stops the chain here without calling
                // onFailure, so this screen stays open.
                if (deviceIdResource.data != null && !TextUtils.isEmpty(deviceIdResource.data.deviceId)) {
                    Logger.logVerbose("deviceIdResource.data.deviceId:" + deviceIdResource.data.deviceId);
                    RegisterActivity.this.requestBoxInfo(deviceIdResource.data.deviceId);
                }
            }

            @Override
            public void onError(@Nullable Resource<DeviceId> errorResource) {
                RegisterActivity.this.onFailure(errorResource.code, errorResource.errorCode, errorResource.message);
            }
        });
    }

    public void requestBoxInfo(String deviceId) {
        viewModel.checkDeviceId(deviceId).observe(this, new ResourceObserver<Resource<BoxInfoResponse>>(this, false) {
            @Override
            public void onSuccess(@Nullable Resource<BoxInfoResponse> resource) {
                // finish() only schedules closing, so the following lines still run and can use
                // viewModel; the new screen replaces this one rather than stacking above it.
                RegisterActivity.this.finish();
                Bundle bundle = new Bundle();
                // The phone and country code are read from the view model's LiveData at this
                // moment; changing the key strings changes where they land in SMSPinCodeActivity's
                // extras.
                bundle.putString("phone", RegisterActivity.this.viewModel.getPhone().getValue());
                bundle.putString("countryCode", RegisterActivity.this.viewModel.getCountryCode().getValue());
                RegisterActivity.this.startActivity(new Intent(RegisterActivity.this, SMSPinCodeActivity.class).putExtras(bundle));
            }

            @Override
            public void onError(@Nullable Resource<BoxInfoResponse> errorResource) {
                RegisterActivity.this.onFailure(errorResource.code, errorResource.errorCode, errorResource.message);
            }
        });
    }
}
