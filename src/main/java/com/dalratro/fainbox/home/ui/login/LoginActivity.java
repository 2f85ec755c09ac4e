/*
 * Phone-and-password login screen with a country picker. Countries load into a spinner, and
 * picking one passes the country to the view model, which the layout is bound to. doLogin sends
 * the country code, phone and password. A null LiveData means the view model already rejected
 * empty fields; a server error sets the view model's error message. A 400 response with error code
 * "00010" also opens a dialog that leads to SMSPinCodeActivity with the typed phone and country
 * code. The ignore button only proceeds if a stored token is found.
 */
package com.dalratro.fainbox.home.ui.login;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.binding.LoginBinding;
import com.dalratro.fainbox.home.ui.adapter.CountryAdapter;
import com.dalratro.fainbox.home.ui.base.BaseActivity;
import com.dalratro.fainbox.home.ui.base.ConfirmDialog;
import com.dalratro.fainbox.home.ui.member.ForgetPasswordActivity;
import com.dalratro.fainbox.home.util.Logger;
import com.dalratro.fainbox.home.util.ResourceObserver;
import com.dalratro.fainbox.home.vo.Country;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.Status;
import com.dalratro.fainbox.home.vo.Token;
import com.dalratro.fainbox.home.vo.response.CountryResponse;
import com.dalratro.fainbox.home.vo.response.RegisterInfoResponse;
import com.dalratro.fainbox.home.vo.response.TokenResponse;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity {
    LoginBinding binding;
    LoginViewModel viewModel;
    private Context context;
    ConfirmDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // viewModel must be set before onCreate runs, since the layout binding and every handler
        // use it.
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        context = this;

        binding.btnRegister.setOnClickListener(this::onRegisterClick);
        binding.btnLogin.setOnClickListener(this::onLoginClick);
        // Despite its name, closeActivity does not finish the screen; it only checks for an
        // existing token.
        binding.btnIgnore.setOnClickListener(this::closeActivity);

        loadCountries();
        Logger.logVerbose("APP LOGIN");

        // Arriving from the SMS pin-code screen puts focus straight on the phone field.
        if ("smspincode".equals(getIntent().getStringExtra("from"))) {
            binding.phoneEdit.requestFocus();
        }

        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Country country = (Country) parent.getItemAtPosition(position);
                viewModel.selectCountry(country);
                // Child 0 is the spinner's displayed selection; it can be null before layout,
                // hence the check.
                TextView selectedText = (TextView) parent.getChildAt(0);
                if (selectedText != null) {
                    selectedText.setTextColor(Color.BLACK);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Uses request code 1, which onActivityResult matches to put focus back on the phone
        // field.
        binding.forgetPassword.setOnClickListener(this::retryLogin);

        viewModel.getRegisterInfo().observe(this, this::onRegisterInfo);
    }

    private void onRegisterClick(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    private void onLoginClick(View view) {
        doLogin();
    }

    private void closeActivity(View view) {
        checkToken();
    }

    private void retryLogin(View view) {
        startActivityForResult(new Intent(this, ForgetPasswordActivity.class), 1);
    }

    /**
     * The Resource is raw, so data is cast to RegisterInfoResponse. Only a SUCCESS carrying
     * non-null inner data sets the image; any other state leaves it unchanged.
     */
    private void onRegisterInfo(Resource resource) {
        if (resource != null) {
            if (resource.status.equals(Status.SUCCESS)) {
                if (resource.data != null && ((RegisterInfoResponse) resource.data).data != null) {
                    binding.carouselImages.setImageResource(((RegisterInfoResponse) resource.data).data.registerImgs);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                binding.phoneEdit.requestFocus();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void loadCountries() {
        viewModel.getCountries().observe(this, new ResourceObserver<Resource<CountryResponse>>(this, true) {
            @Override
            public void onSuccess(@Nullable Resource<CountryResponse> resource) {
                // A null payload becomes an empty list, so the spinner gets an adapter either way.
                CountryAdapter adapter = new CountryAdapter(resource.data == null ? new ArrayList<>() : resource.data.data, context);
                binding.countrySpinner.setAdapter(adapter);
            }

            @Override
            public void onError(@Nullable Resource<CountryResponse> resource) {
                // On error the spinner gets an empty adapter rather than none.
                CountryAdapter adapter = new CountryAdapter(new ArrayList<>(), context);
                binding.countrySpinner.setAdapter(adapter);
            }
        });
    }

    private void doLogin() {
        // The country code is read from its text field, not from the spinner selection.
        LiveData<Resource<TokenResponse>> liveData = viewModel.login(binding.countryCodeEditText.getText().toString(), binding.phoneEdit.getText().toString(), binding.passwordEdit.getText().toString());

        // A null result means validation failed. The view model has already published the error,
        // so nothing more is done here.
        if (liveData == null) {
            return;
        } else {
            liveData.observe(this, new ResourceObserver<Resource<TokenResponse>>(this, true) {
                @Override
                public void onSuccess(@Nullable Resource<TokenResponse> resource) {
                    Logger.logVerbose("gotoCheck1");
                    openCheckActivity();
                }

                @Override
                public void onError(@Nullable Resource<TokenResponse> resource) {
                    // Every server error message goes to the view model. Only code 400 with error
                    // code "00010" also opens the dialog.
                    viewModel.setError(resource.message);
                    if (resource.code == 400) {
                        if (resource.errorCode.equals("00010")) {
                            showErrorDialog(resource.message);
                        }
                    }
                }
            });
        }
    }

    private void checkToken() {
        // If no token is available, onError does nothing and the user stays on the login screen.
        viewModel.getToken().observe(this, new ResourceObserver<Resource<Token>>(this, false) {
            @Override
            public void onSuccess(@Nullable Resource<Token> resource) {
                openCheckActivity();
            }

            @Override
            public void onError(@Nullable Resource<Token> resource) {
            }
        });
    }


    private void showErrorDialog(String msg) {
        // Each call replaces the dialog field. The positive button goes to SMS pin-code entry, the
        // negative button has no listener, and the positive button gets focus before the dialog is
        // shown.
        dialog = new ConfirmDialog(this);
        dialog.setMessage(msg).setPositiveButton(R.string.button_go, this::loginWithBack);
        dialog.setMessage(msg).setNegativeButton(R.string.button_cancel, null);
        dialog.getPositiveButton().requestFocus();
        dialog.create();
        dialog.show();
    }

    /**
     * Passes the typed phone and country code as the "phone" and "countryCode" extras.
     */
    private void loginWithBack(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", binding.phoneEdit.getText().toString());
        bundle.putString("countryCode", binding.countryCodeEditText.getText().toString());
        startActivity(new Intent(this, SMSPinCodeActivity.class).putExtras(bundle));
    }
}
