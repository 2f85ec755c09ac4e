/*
 * Form state and checks for phone login. validateInput gathers messages for a missing phone or
 * password and publishes them through errorMessage. login returns null when any message exists, so
 * callers must check for null before observing. Otherwise the token request goes to
 * AccountRepository. getToken asks HomeRepository for a stored token, and the country list and
 * registration info come from AccountRepository.
 */
package com.dalratro.fainbox.home.ui.login;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.repository.AccountRepository;
import com.dalratro.fainbox.home.repository.HomeRepository;
import com.dalratro.fainbox.home.vo.Country;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.Token;
import com.dalratro.fainbox.home.vo.response.CountryResponse;
import com.dalratro.fainbox.home.vo.response.RegisterInfoResponse;
import com.dalratro.fainbox.home.vo.response.TokenResponse;

public class LoginViewModel extends ViewModel {
    private AccountRepository loginRepository;
    private HomeRepository tokenRepository;

    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<String> countryCode = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public LoginViewModel(AccountRepository repository, HomeRepository tokenRepository) {
        this.loginRepository = repository;
        this.tokenRepository = tokenRepository;
        // Starts as "" so a bound error view shows nothing at first.
        errorMessage.setValue("");
    }

    public LiveData<Resource<RegisterInfoResponse>> getRegisterInfo() {
        return loginRepository.getRegisterInfo();
    }

    public LiveData<Resource<TokenResponse>> login(String country, String phone, String password) {
        // Only phone and password are checked; the country code is passed through as given.
        StringBuffer sb = validateInput(phone, password);
        if (sb.length() > 0) {
            return null;
        } else {
            return loginRepository.fetchToken(country, phone, password);
        }
    }

    /**
     * With both fields empty the message is the phone message, then ";", then the password
     * message. When both are filled, setError("") clears any earlier error.
     */
    private StringBuffer validateInput(String phone, String password) {
        StringBuffer sb = new StringBuffer();
        if (TextUtils.isEmpty(phone)) {
            sb.append(BasicApp.getAppContext().getString(R.string.txt_phone_null));
        }
        if (TextUtils.isEmpty(password)) {
            if (sb.length() > 0) {
                sb.append(";");
            }
            sb.append(BasicApp.getAppContext().getString(R.string.txt_password_length_error));
        }
        setError(sb.toString());
        return sb;
    }

    public void setError(String msg) {
        // LiveData.setValue must run on the main thread, so setError is for UI-thread callers
        // only.
        errorMessage.setValue(msg);
    }

    public LiveData<Resource<Token>> getToken() {
        return tokenRepository.fetchToken();
    }

    public LiveData<Resource<CountryResponse>> getCountries() {
        return loginRepository.listCountries();
    }

    public void selectCountry(Country country) {
        // Selecting a country overwrites phone as well as countryCode with that country's code.
        phone.setValue(country.code);
        countryCode.setValue(country.code);
    }

    /**
     * Same parameters as TextWatcher.onTextChanged; only the new text is used, and it replaces
     * countryCode.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        countryCode.setValue(s.toString());
    }
}
