/*
 * Wraps the account-related AccountApi calls, each in an anonymous NetworkBoundResource whose
 * createCall issues the request and whose result LiveData is returned to the caller. fetchToken
 * chooses its request by whether a phone is given. It is the only method here whose saveCallResult
 * writes to AppStorage: it stores the returned token and, for a phone login, an account id. logout
 * and savePassword skip the network and write to AppStorage on a background thread, through the
 * injected executors and an AsyncTask respectively.
 */
package com.dalratro.fainbox.home.repository;

import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.db.AppStorage;
import com.dalratro.fainbox.home.network.AccountApi;
import com.dalratro.fainbox.home.network.ApiResponse;
import com.dalratro.fainbox.home.util.BeanUtils;
import com.dalratro.fainbox.home.util.Logger;
import com.dalratro.fainbox.home.vo.Account;
import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.Password;
import com.dalratro.fainbox.home.vo.Profile;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.api_param.Register;
import com.dalratro.fainbox.home.vo.response.AccountResponse;
import com.dalratro.fainbox.home.vo.response.CityResponse;
import com.dalratro.fainbox.home.vo.response.CountryResponse;
import com.dalratro.fainbox.home.vo.response.CustomerInfoResponse;
import com.dalratro.fainbox.home.vo.response.DistrictResponse;
import com.dalratro.fainbox.home.vo.response.ProfileResponse;
import com.dalratro.fainbox.home.vo.response.RegisterInfoResponse;
import com.dalratro.fainbox.home.vo.response.TokenResponse;

public class AccountRepository {
    /**
     * Source of every request LiveData returned by createCall.
     */
    private final AccountApi apiService;
    /**
     * Within this class, written only by fetchToken, logout and savePassword.
     */
    private final AppStorage appStorage;
    /**
     * Used only by logout, to move the token clear off the caller's thread.
     */
    private final AppExecutors executors;

    public AccountRepository(AccountApi apiService, AppStorage appStorage, AppExecutors executors) {
        this.apiService = apiService;
        this.appStorage = appStorage;
        this.executors = executors;
    }

    public LiveData<Resource<HttpStatus>> register(final Register register) {
        return new NetworkBoundResource<HttpStatus>() {
            @Override
            @NonNull
            protected LiveData<ApiResponse<HttpStatus>> createCall() {
                // BeanUtils.objectToMap turns register's fields into a map, which is sent as the
                // request parameters.
                return apiService.register(BeanUtils.objectToMap(register));
            }

            // Left empty, so nothing from this response is written to AppStorage.
            @Override
            protected void saveCallResult(@NonNull HttpStatus item) {

            }
        }.getResult();
    }

    public LiveData<Resource<HttpStatus>> login(final String countryCode, final String phone) {
        return new NetworkBoundResource<HttpStatus>() {
            @Override
            @NonNull
            protected LiveData<ApiResponse<HttpStatus>> createCall() {
                Logger.logVerbose(countryCode + " " + phone);
                return apiService.sendActivationSms(countryCode, phone);
            }

            @Override
            protected void saveCallResult(@NonNull HttpStatus item) {

            }
        }.getResult();
    }

    /**
     * 調用API，驗證使用者簡訊輸入的pin code是否正確
     * @param countryCode 國碼
     * @param phone 使用者輸入的手機號
     * @param pinCode   使用者輸入的pin code
     */
    public LiveData<Resource<HttpStatus>> confirmAccount (final String countryCode, final String phone, final String pinCode)
    {
        // The three values go to verifySmsPinCode unchanged, so the phone here keeps any leading
        // 0, unlike the account id that fetchToken stores.
        return new NetworkBoundResource<HttpStatus>() {
            @Override
            @NonNull
            protected LiveData<ApiResponse<HttpStatus>> createCall() {
                return apiService.verifySmsPinCode(countryCode, phone, pinCode);
            }

            @Override
            protected void saveCallResult(@NonNull HttpStatus item) {

            }
        }.getResult();
    }

    public LiveData<Resource<CountryResponse>> listCountries() {
        return new NetworkBoundResource<CountryResponse>() {
            @Override
            @NonNull
            protected LiveData<ApiResponse<CountryResponse>> createCall() {
                return apiService.getCountries();
            }

            @Override
            protected void saveCallResult(@NonNull CountryResponse item) {

            }
        }.getResult();
    }

    public LiveData<Resource<CityResponse>> listCities() {
        return new NetworkBoundResource<CityResponse>() {
            @Override
            @NonNull
            protected LiveData<ApiResponse<CityResponse>> createCall() {
                return apiService.getCities();
            }

            @Override
            protected void saveCallResult(@NonNull CityResponse item) {

            }
        }.getResult();
    }

    public LiveData<Resource<DistrictResponse>> listDistricts(final int cityId) {
        return new NetworkBoundResource<DistrictResponse>() {
            @Override
            @NonNull
            protected LiveData<ApiResponse<DistrictResponse>> createCall() {
                // cityId is captured from the call and passed to getDistricts as is.
                return apiService.getDistricts(cityId);
            }

            @Override
            protected void saveCallResult(@NonNull DistrictResponse item) {

            }
        }.getResult();
    }

    public LiveData<Resource<AccountResponse>> getAccount() {
        return new NetworkBoundResource<AccountResponse>() {
            @Override
            @NonNull
            protected LiveData<ApiResponse<AccountResponse>> createCall() {
                return apiService.getAccount();
            }

            @Override
            protected void saveCallResult(@NonNull AccountResponse item) {

            }
        }.getResult();
    }

    public LiveData<Resource<TokenResponse>> requestToken(final String cpeToken) {
        // Passing null for phone makes createCall use the token-only login and makes
        // saveCallResult skip the account; countryCode is then unused.
        return fetchToken(null, null, cpeToken);
    }

    /**
     * 调用api，使用者进行login动作
     * @param cpeToken  cpe token
     * @param countryCode 国码
     * @param phone 电话号码
     */
    public LiveData<Resource<TokenResponse>> fetchToken(final String countryCode, final String phone, final String cpeToken) {
        return new NetworkBoundResource<TokenResponse>() {
            @Override
            protected void saveCallResult(@NonNull TokenResponse item) {
                // item.data must be non-null. The token and expiry date are stored before any
                // account is saved.
                appStorage.storeToken(item.data.token, item.data.expiryDate);
                // requestToken sends no phone: there is no account id to store
                if (phone != null) saveCredentials();
            }

            private void saveCredentials() {
                Account account = new Account();
                // Exactly one leading 0 is removed before the country code is prepended. Country
                // code "886" with phone "0912345678" gives accountId "886912345678", and phone
                // "00912" loses only its first 0, giving "8860912".
                String phoneNoZero = phone;
                // 去掉手机号开头的0
                if(phoneNoZero.startsWith("0"))
                {
                    phoneNoZero = phoneNoZero.substring(1, phone.length());
                }

                account.accountId = countryCode + phoneNoZero;

                // saveAccount compares this id with the stored account and, when they differ,
                // calls clearAccount before inserting.
                appStorage.saveAccount(account);
            }

            @Override
            @NonNull
            protected LiveData<ApiResponse<TokenResponse>> createCall() {
                // This null check on phone matches the one in saveCallResult, so a token-only
                // login never writes an account.
                if(phone == null)
                {
                    return apiService.login(cpeToken);
                }
                else
                {
                    return apiService.loginWithAccount(countryCode, phone, cpeToken);
                }
            }
        }.getResult();
    }

    public void logout() {
        // The method reference hands clearCredentials to the disk executor, so logout returns
        // before the token is cleared.
        executors.getDiskExecutor().execute(this::clearCredentials);
    }

    private void clearCredentials() {
        // The token and expiry date are overwritten with empty strings, not removed.
        appStorage.storeToken("", "");
    }

    public void savePassword(Password password) {
        // The insert runs in doInBackground on AsyncTask's executor, not on the disk executor that
        // logout uses. savePassword returns at once and reports no result.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                appStorage.insertPassword(password);
                return null;
            }
        }.execute();
    }

    public LiveData<Resource<ProfileResponse>> getProfile() {
        return new NetworkBoundResource<ProfileResponse>() {
            @Override
            @NonNull
            protected LiveData<ApiResponse<ProfileResponse>> createCall() {
                return apiService.getProfile();
            }

            // Left empty, so this class writes no profile data to AppStorage.
            @Override
            protected void saveCallResult(@NonNull ProfileResponse item) {

            }
        }.getResult();
    }

    public LiveData<Resource<HttpStatus>> updateProfile(Profile profile) {
        return new NetworkBoundResource<HttpStatus>() {
            @Override
            @NonNull
            protected LiveData<ApiResponse<HttpStatus>> createCall() {
                // BeanUtils.objectToMap runs when createCall runs, not when updateProfile is called,
                // so it reads profile's fields at that later moment.
                return apiService.updateProfile(BeanUtils.objectToMap(profile));
            }

            @Override
            protected void saveCallResult(@NonNull HttpStatus item) {

            }
        }.getResult();
    }

    public LiveData<Resource<RegisterInfoResponse>> getRegisterInfo() {
        return new NetworkBoundResource<RegisterInfoResponse>() {
            @Override
            @NonNull
            protected LiveData<ApiResponse<RegisterInfoResponse>> createCall() {
                return apiService.getRegisterInfo();
            }

            @Override
            protected void saveCallResult(@NonNull RegisterInfoResponse item) {}
        }.getResult();
    }

    public LiveData<Resource<CustomerInfoResponse>> getCustomerInfo() {
        return new NetworkBoundResource<CustomerInfoResponse>() {
            @Override
            @NonNull
            protected LiveData<ApiResponse<CustomerInfoResponse>> createCall() {
                return apiService.getCustomerInfo();
            }

            @Override
            protected void saveCallResult(@NonNull CustomerInfoResponse item) {

            }
        }.getResult();
    }
}
