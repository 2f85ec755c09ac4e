/*
 * Runs the startup check screen: it waits for a network, then chains server calls and finally
 * opens the home, update or login screen. onStart posts startNetworkWatch, which registers a
 * NetworkReceiver and a 30-second timer; the first onNetworkAvailable starts the token request
 * with retries. A usable token response leads in turn to device id, box info, box version, token
 * status, main menu, StbConfig and dealer detail, each started from the previous step's success
 * callback. mainMenus and stbConfig stay in fields until all three results go into the
 * HomeActivity intent, and any failure ends in showErrorState, which shows the retry container.
 */
package com.dalratro.fainbox.home.ui.check;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.binding.CheckActivityBinding;
import com.dalratro.fainbox.home.db.DbQueries;
import com.dalratro.fainbox.home.network.ApiClient;
import com.dalratro.fainbox.home.network.ApiResponse;
import com.dalratro.fainbox.home.ui.base.BaseActivity;
import com.dalratro.fainbox.home.ui.home.HomeActivity;
import com.dalratro.fainbox.home.ui.settings.CheckNetworkActivity;
import com.dalratro.fainbox.home.ui.update.UpdateActivity;
import com.dalratro.fainbox.home.util.HomeUtils;
import com.dalratro.fainbox.home.util.Logger;
import com.dalratro.fainbox.home.util.NetworkReceiver;
import com.dalratro.fainbox.home.util.NetworkUtils;
import com.dalratro.fainbox.home.util.ResourceObserver;
import com.dalratro.fainbox.home.vo.DeviceId;
import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.MainMenu;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.StbConfig;
import com.dalratro.fainbox.home.vo.response.BoxInfoResponse;
import com.dalratro.fainbox.home.vo.response.BoxVersionResponse;
import com.dalratro.fainbox.home.vo.response.DealerDetailResponse;
import com.dalratro.fainbox.home.vo.response.MainMenuResponse;
import com.dalratro.fainbox.home.vo.response.StbConfigResponse;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public class CheckActivity extends BaseActivity implements NetworkReceiver.NetworkStateListener {

  /**
   * viewModel and appExecutors are set through CheckActivityInjector; onCreate binds whatever
   * viewModel holds at that moment, so injection has to come first.
   */
  CheckViewModel viewModel;
  AppExecutors appExecutors;
  StbConfig stbConfig;
  ArrayList<MainMenu> mainMenus;

  private Context context;
  CheckActivityBinding binding;
  /**
   * isChecking stays true while a token chain runs and keeps repeated network callbacks from
   * starting another; retryCount counts failed token attempts from 0 to 3.
   */
  boolean isChecking = false;
  int retryCount = 0;
  private CountDownTimer countDownTimer;
  private NetworkReceiver networkReceiver;
  private final Handler handler = new Handler();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_check);
    binding.setViewModel(viewModel);
    binding.setActivity(this);
    binding.setLifecycleOwner(this);
    context = this;
    // When getAvailableStorageMb reports less than 50, the cache is cleared asynchronously so
    // startup is not held up.
    if (HomeUtils.getAvailableStorageMb() < 50) {
      HomeUtils.clearCacheAsync(this);
    }
  }


  @Override
  protected void onStart() {
    super.onStart();
    // On Wi-Fi the watch starts after one second, otherwise at once; posting on the activity's
    // handler lets onStop remove it.
    int delay = 0;
    if (NetworkUtils.getNetworkType(context)== ConnectivityManager.TYPE_WIFI) {
      delay = 1000;
    }
    handler.postDelayed(() -> startCountdown(), delay);
  }

  private void startCountdown() {
    countDownTimer = startNetworkWatch();
  }

  @Override
  protected void onResume() {
    Logger.logVerbose("");
    super.onResume();
  }

  @Override
  protected void onPause() {
    Logger.logVerbose("");
    super.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
    Logger.logVerbose("");
    // Drops a startCountdown still pending from onStart, so no watch starts after the activity has
    // stopped.
    handler.removeCallbacksAndMessages(null);
    cancelNetworkWatch();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    Logger.logVerbose("");
    cancelNetworkWatch();
  }

  @Override
  public void onNetworkAvailable() {
    // Cancelling the timer stops it from showing the error container later, and the isChecking
    // check makes a repeated callback do nothing while the chain runs.
    networkReceiver.unregisterIfRegistered(context);
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    Logger.logVerbose("" + NetworkUtils.isConnected(context) + " " + NetworkUtils.getNetworkName(context));
    if (!isChecking) {
      observeTokenResponse();
    }
  }

  @Override
  public void onNetworkUnavailable() {
    Logger.logVerbose("");
  }

  private void observeTokenResponse() {
    isChecking = true;
    // With retryCount 0 to 2 the request comes from getTokenRetryResult and goes to
    // onTokenResponse; once three attempts have failed and retryCount is 3, one last request comes
    // from getTokenResult and goes to onTokenRetryExhausted.
    if (retryCount == 3) {
      viewModel.getTokenResult().observe(this, response -> {
        onTokenRetryExhausted(response);
      });
    } else {
      viewModel.getTokenRetryResult().observe(this, response -> {
        onTokenResponse(response);
      });
    }
  }

  private void onTokenRetryExhausted(ApiResponse<ResponseBody> response) {
    // Status 500 and any code of 600 or above count as server failure; other codes, 4xx included,
    // go on to the device id. Either way the retry state is reset so a later attempt starts fresh.
    if (response.code >= 600 || response.code == 500) {
      Toast.makeText(this, response.errorMessage, Toast.LENGTH_LONG).show();
      ApiClient.clearConnectionPool();
      showErrorState();
    } else {
      loadDeviceId();
    }
    retryCount = 0;
    isChecking = false;
  }

  private void onTokenResponse(ApiResponse<ResponseBody> response) {
    Logger.logVerbose(response.code);
    // Example: failures at retryCount 0, 1 and 2 each clear the connection pool and retry 500 ms
    // later, raising the count to 1, 2 and 3; the early return keeps isChecking true across the
    // delay.
    if (response.code >= 600 || response.code == 500) {
      if (retryCount <= 2) {
        new Handler().postDelayed(() -> {
          ApiClient.clearConnectionPool();
          retryCount++;
          observeTokenResponse();
        }, 500);
        return;
      }
    } else {
      retryCount = 0;
      loadDeviceId();
    }
    isChecking = false;
  }

  private void loadDeviceId() {
    viewModel.getCachedDeviceId().observe(this, new ResourceObserver<Resource<DeviceId>>(this, false) {
      @Override
      public void onSuccess(@Nullable Resource<DeviceId> boxResource) {
        // Only a non-empty cached device id continues the chain; an empty or missing one gets a
        // toast and the error state.
        if (boxResource.data != null && !TextUtils.isEmpty(boxResource.data.deviceId)) {
          Logger.logVerbose("deviceIdResource.data.deviceId:" + boxResource.data.deviceId);
          loadBoxInfo(boxResource.data.deviceId);
        } else {
          Toast.makeText(CheckActivity.this, R.string.get_deviceid_fail, Toast.LENGTH_LONG).show();
          showErrorState();
        }
      }

      @Override
      public void onError(@Nullable Resource<DeviceId> data) {
        showErrorState();
      }
    });
  }

  public void loadBoxInfo(String deviceId) {
    viewModel.getBoxInfo(deviceId).observe(this, new ResourceObserver<Resource<BoxInfoResponse>>(this, false) {

      @Override
      public void onSuccess(@Nullable Resource<BoxInfoResponse> boxResource) {
        loadBoxVersion();
      }

      @Override
      public void onError(@Nullable Resource<BoxInfoResponse> data) {
        showErrorState();
      }
    });
  }

  private void loadBoxVersion() {
    viewModel.getBoxVersion().observe(this, new ResourceObserver<Resource<BoxVersionResponse>>(this, false) {
      @Override
      public void onSuccess(@Nullable Resource<BoxVersionResponse> resource) {
        // When data is present and hasUpdated is false, the file URL goes to UpdateActivity and
        // this activity finishes, skipping the rest of the chain; otherwise the token check
        // follows.
        if (resource.data.data != null && !resource.data.data.hasUpdated) {
          Intent intent = new Intent(CheckActivity.this, UpdateActivity.class);
          intent.putExtra("url", resource.data.data.fileURL);
          if (!CheckActivity.this.isFinishing()) {
            startActivity(intent);
            finish();
          }
        } else {
          authenticateInBackground();
        }
      }

      @Override
      public void onError(@Nullable Resource<BoxVersionResponse> data) {
        showErrorState();
      }
    });
  }

  /**
   * Runs on the disk executor because getTokenStatus first calls the repository's getValidToken.
   */
  private void authenticateInBackground() {
    appExecutors.getDiskExecutor().execute(() -> {
      checkToken();
    });
  }

  private void checkToken() {
    LiveData<ApiResponse<HttpStatus>> tokenLiveData = viewModel.getTokenStatus();
    // LiveData is observed on the main thread only.
    appExecutors.getMainExecutor().execute(() -> {
      // Null means the view model found no usable token, so login opens without a request.
      if (tokenLiveData == null) {
        Logger.logVerbose("token is null");
        finish();
        openLogin();
      } else {
        tokenLiveData.observe(this, response -> {
          handleTokenResponse(response);
        });
      }
    });
  }

  private void handleTokenResponse(ApiResponse<HttpStatus> response) {
    Logger.logVerbose("ResponseCode:" + response.code);
    // Only HTTP 200 with a body status code of 200 continues to the main menu. A body status of
    // 205 clears the database and, since the HTTP code is 200, then falls through to login; 500 or
    // 600 and above show the error state.
    if (response.code == 200 && response.body.status != null && response.body.status.code == 200) {
      loadMainMenu();
    } else {
      if (response.code == 200 && response.body.status != null && response.body.status.code == 205) {
        DbQueries.clearAll();
      }
      if (response.code >= 600 || response.code == 500) {
        Toast.makeText(this, response.errorMessage, Toast.LENGTH_LONG).show();
        ApiClient.clearConnectionPool();
        showErrorState();
      } else {
        finish();
        openLogin();
      }
    }
  }

  public void loadMainMenu() {
    viewModel.getMainMenu().observe(this, new ResourceObserver<Resource<MainMenuResponse>>(this, false) {
      @Override
      public void onSuccess(@Nullable Resource<MainMenuResponse> resource) {
        mainMenus = resource.data.data;
        loadStbConfig();
      }

      @Override
      public void onError(@Nullable Resource<MainMenuResponse> data) {
        showErrorState();
      }
    });
  }

  public void loadStbConfig() {
    viewModel.getStbConfig().observe(this, new ResourceObserver<Resource<StbConfigResponse>>(this, false) {
      @Override
      public void onSuccess(@Nullable Resource<StbConfigResponse> resource) {
        stbConfig = resource.data.data;
        loadDealerDetail();
      }

      @Override
      public void onError(@Nullable Resource<StbConfigResponse> data) {
        showErrorState();
      }
    });
  }

  public void loadDealerDetail() {
    viewModel.getDealerDetail().observe(this, new ResourceObserver<Resource<DealerDetailResponse>>(this, false) {
      @Override
      public void onSuccess(@Nullable Resource<DealerDetailResponse> resource) {
        // NEW_TASK with CLEAR_TASK makes HomeActivity the root of a fresh task, which also removes
        // this activity.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("menus", mainMenus);
        bundle.putParcelable("stbConfig", stbConfig);
        bundle.putParcelable("dealerDetail", resource.data.data);
        Intent intent = new Intent(CheckActivity.this, HomeActivity.class).putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (!CheckActivity.this.isFinishing()) {
          startActivity(intent);
        }
      }

      @Override
      public void onError(@Nullable Resource<DealerDetailResponse> data) {
        showErrorState();
      }
    });
  }

  /**
   * Shows cancellable progress, registers the receiver (recreating it after the timer paths null
   * it) and starts a 30-second timer ticking every 10 seconds; the caller keeps the result in
   * countDownTimer.
   */
  private CountDownTimer startNetworkWatch() {
    onProgress(true);
    if (networkReceiver == null) {
      networkReceiver = new NetworkReceiver();
      networkReceiver.setOnNetworkReceiverListener(this);
    }
    networkReceiver.register(context, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    return new CountDownTimer(30000, 10000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Integer division: a tick at about 19990 ms left gives 19 and passes, while the opening
        // tick near 30000 gives 29 and does not, so about ten seconds in a missing connection ends
        // the watch.
        if ((millisUntilFinished / 1000) <= 20 && !NetworkUtils.isConnected(context)) {
          if (networkReceiver != null) {
            networkReceiver.unregisterIfRegistered(context);
            networkReceiver = null;
          }
          if (countDownTimer != null) {
            countDownTimer.cancel();
          }
          onComplete();
          binding.container.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onFinish() {
        if (networkReceiver != null) {
          networkReceiver.unregisterIfRegistered(context);
          networkReceiver = null;
        }
        onComplete();
        binding.container.setVisibility(View.VISIBLE);
      }
    }.start();
  }

  /**
   * Ignored while isLoadingShowing returns true, so repeated presses do not stack watches.
   */
  public void reTry(View view) {
    if (!isLoadingShowing()) {
      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
      retryConnection();
    }
  }

  /**
   * Restarts at the cached device id with cleared retry state, skipping the network watch and
   * token request.
   */
  public void reTryServer(View view) {
    retryCount = 0;
    isChecking = false;
    loadDeviceId();
  }

  public void retryConnection() {
    if (NetworkUtils.isConnected(this)) {
      countDownTimer = startNetworkWatch();
    } else {
      showErrorState();
      Toast.makeText(this, R.string.setting_internet_disconnect, Toast.LENGTH_LONG).show();
    }
  }

  public void goSettings(View view) {
    startActivity(new Intent(this, CheckNetworkActivity.class));
  }

  private void showErrorState() {
    onComplete();
    binding.container.setVisibility(View.VISIBLE);
  }

  /**
   * Unlike the timer callbacks, this keeps networkReceiver, so the next startNetworkWatch
   * re-registers the same one.
   */
  public void cancelNetworkWatch() {
    if (networkReceiver != null) {
      networkReceiver.unregisterIfRegistered(context);
    }
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

}
