/*
 * Login screen for an account the server already knows. The title shows the account's country code
 * and phone number fetched through the view model, and the user types only a password. A
 * four-character password is sent through viewModel.login, and success opens the check activity.
 * viewModel is read in onCreate, so it has to be set before then.
 */
package com.dalratro.fainbox.home.ui.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.binding.LoginBinding2;
import com.dalratro.fainbox.home.ui.base.BaseActivity;
import com.dalratro.fainbox.home.ui.member.ForgetPasswordActivity;
import com.dalratro.fainbox.home.util.Logger;
import com.dalratro.fainbox.home.util.ResourceObserver;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.response.AccountResponse;
import com.dalratro.fainbox.home.vo.response.TokenResponse;

public class BoundLoginActivity extends BaseActivity {
    private Context context;
    LoginBinding2 binding;
    BoundLoginViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bound_login);
        binding.setLifecycleOwner(this);
        context = this;

        //on account feedback
        observeAccount();

        // Each press re-runs verification and, when the length is right, sends a new login
        // request.
        binding.loginButton.setOnClickListener(this::retryLogin);
        // The forget-password link opens ForgetPasswordActivity without waiting for a result.
        binding.forgetPassword.setOnClickListener(this::loginWithBack);
    }

    private void retryLogin(View view) {
        doVerify();
    }

    private void loginWithBack(View view) {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    private void observeAccount() {
        viewModel.getAccount().observe(this, new ResourceObserver<Resource<AccountResponse>>(this, true) {
            @Override
            public void onSuccess(@Nullable Resource<AccountResponse> resource) {
                Logger.logVerbose("onSuccess 從伺服器取得帳號:  " + resource.data.data.phone);
                // The "+" is removed from the country code, so "+44" and a phone number are shown
                // as "44 " followed by the number.
                binding.title.setText(resource.data.data.countryCode.replace("+", "") + " " + resource.data.data.phone);
            }

            @Override
            public void onError(@Nullable Resource<AccountResponse> resource) {
                Logger.logVerbose("onFailure 從伺服器取得帳號失敗:  " + resource.message);
                // When the account cannot be loaded, the server's message takes the place of the
                // number.
                binding.title.setText(resource.message);
            }
        });
    }

    private void doVerify() {
        // The password must be exactly four characters; any other length shows a local error and
        // sends no request.
        if (binding.password.getText().length() == 4) {
            viewModel.login(binding.password.getText().toString()).observe(this, new ResourceObserver<Resource<TokenResponse>>(this, true) {
                @Override
                public void onSuccess(@Nullable Resource<TokenResponse> resource) {
                    openCheckActivity();
                }

                @Override
                public void onError(@Nullable Resource<TokenResponse> resource) {
                    showError(resource.message);
                }
            });
        } else {
            showError(getString(R.string.txt_password_length_error));
        }
    }

    /**
     * Turns the error line yellow with an error icon. Nothing here clears it again after a later
     * success.
     */
    private void showError(String msg) {
        binding.errorMsg.setText(msg);
        binding.errorMsg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.error_icon, 0, 0, 0);
        binding.errorMsg.setTextColor(getColor(R.color.yellow_fed501));
    }
}
