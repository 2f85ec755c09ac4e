/*
 * Supplies CheckActivity's startup chain with LiveData by forwarding each request to one of three
 * repositories. The constructor seeds dealerDetail and boxInfo synchronously from the database and
 * the box repository. getTokenStatus is the one getter with logic of its own: it checks the stored
 * token before asking the server.
 */
package com.dalratro.fainbox.home.ui.check;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import com.dalratro.fainbox.home.db.DbQueries;
import com.dalratro.fainbox.home.network.ApiResponse;
import com.dalratro.fainbox.home.repository.AccountRepository;
import com.dalratro.fainbox.home.repository.HomeRepository;
import com.dalratro.fainbox.home.repository.MainRepository;
import com.dalratro.fainbox.home.vo.BoxInfo;
import com.dalratro.fainbox.home.vo.DealerDetail;
import com.dalratro.fainbox.home.vo.DeviceId;
import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.Token;
import com.dalratro.fainbox.home.vo.response.BoxInfoResponse;
import com.dalratro.fainbox.home.vo.response.BoxVersionResponse;
import com.dalratro.fainbox.home.vo.response.DealerDetailResponse;
import com.dalratro.fainbox.home.vo.response.MainMenuResponse;
import com.dalratro.fainbox.home.vo.response.StbConfigResponse;

import okhttp3.ResponseBody;

public class CheckViewModel extends ViewModel {
  public MutableLiveData<DealerDetail> dealerDetail = new MutableLiveData<>();
  public MutableLiveData<BoxInfo> boxInfo = new MutableLiveData<>();

  AccountRepository deviceRepository;
  MainRepository configRepository;
  HomeRepository boxRepository;

  /**
   * setValue is allowed only on the main thread, so the view model has to be created there, and
   * both reads run on that thread.
   */
  public CheckViewModel(AccountRepository deviceRepository, MainRepository configRepository, HomeRepository boxRepository) {
    this.deviceRepository = deviceRepository;
    this.configRepository = configRepository;
    this.boxRepository = boxRepository;
    dealerDetail.setValue(DbQueries.getDealerDetail());
    boxInfo.setValue(this.boxRepository.getBoxInfo());
  }

  public LiveData<Resource<DeviceId>> getDeviceId() {
    return boxRepository.refreshDeviceId();
  }

  public LiveData<Resource<MainMenuResponse>> getMainMenu() {
    return configRepository.fetchMainMenu(false);
  }

  public LiveData<Resource<DealerDetailResponse>> getDealerDetail() {
    return configRepository.fetchDealerDetail(false);
  }

  public LiveData<Resource<StbConfigResponse>> getStbConfig() {
    return configRepository.fetchStbConfig(false);
  }

  /**
   * getTokenResult serves the final attempt after three failures and getTokenRetryResult the
   * earlier ones, as chosen in CheckActivity.observeTokenResponse.
   */
  public LiveData<ApiResponse<ResponseBody>> getTokenResult() {
    return boxRepository.fetchResponseBody();
  }

  public LiveData<ApiResponse<ResponseBody>> getTokenRetryResult() {
    return boxRepository.fetchLatestBody();
  }

  public LiveData<Resource<BoxInfoResponse>> getBoxInfo(String deviceId) {
    return boxRepository.fetchBoxInfo(deviceId);
  }

  public LiveData<Resource<DeviceId>> getCachedDeviceId() {
    return boxRepository.fetchDeviceId();
  }

  public LiveData<Resource<BoxVersionResponse>> getBoxVersion() {
    return boxRepository.fetchDefaultBoxVersion();
  }

  /**
   * Returns null when no valid token is stored or its token or expiry date is empty, which
   * CheckActivity treats as a reason to open login without a request; only a complete token
   * reaches fetchHttpStatus. CheckActivity calls this from the disk executor, so the token read
   * stays off the main thread.
   */
  public LiveData<ApiResponse<HttpStatus>> getTokenStatus() {
    Token t = boxRepository.getValidToken();
    if (t == null || TextUtils.isEmpty(t.token) || TextUtils.isEmpty(t.expiryDate)) {
      return null;
    }
    return boxRepository.fetchHttpStatus();
  }
}
