/*
 * Shared base for the app's activities. It injects dependencies and warns about low storage when
 * an activity is created. It owns one loading dialog and one error dialog, and turns failed
 * network results into dialogs or navigation. It also records analytics events keyed by screen.
 * onFailure first maps the error body to a title through getErrorMessage, then branches on the
 * HTTP code and the body. Several branches leave through openLogin, openLoginPage or
 * openCheckActivity, and each of these dismisses and clears errorDialog first. The screen and play
 * tracking methods send createdTime, set in onCreate, as their first timestamp.
 */
package com.dalratro.fainbox.home.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.db.DbQueries;
import com.dalratro.fainbox.home.ui.accounting.PackagePlansActivity;
import com.dalratro.fainbox.home.ui.check.CheckActivity;
import com.dalratro.fainbox.home.ui.home.HomeActivity;
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivity;
import com.dalratro.fainbox.home.ui.login.BoundLoginActivity;
import com.dalratro.fainbox.home.ui.login.LoginActivity;
import com.dalratro.fainbox.home.ui.mall.MallActivity;
import com.dalratro.fainbox.home.ui.mall.ProductDetailActivity;
import com.dalratro.fainbox.home.ui.mall.ProductSearchActivity;
import com.dalratro.fainbox.home.ui.mall.ProductSearchMoreActivity;
import com.dalratro.fainbox.home.ui.member.ForgetPasswordActivity;
import com.dalratro.fainbox.home.ui.member.MemberActivity;
import com.dalratro.fainbox.home.ui.news.NewsActivity;
import com.dalratro.fainbox.home.ui.search.SearchActivity;
import com.dalratro.fainbox.home.ui.search.SearchMoreActivity;
import com.dalratro.fainbox.home.ui.service.ServiceActivity;
import com.dalratro.fainbox.home.ui.service.ServiceDetailContentActivity;
import com.dalratro.fainbox.home.ui.settings.SettingsActivity;
import com.dalratro.fainbox.home.ui.vod.AdultPasswordActivity;
import com.dalratro.fainbox.home.ui.vod.EpisodeActivity;
import com.dalratro.fainbox.home.ui.vod.EpisodeRecommendActivity;
import com.dalratro.fainbox.home.ui.vod.EpisodeType2Activity;
import com.dalratro.fainbox.home.ui.vod.EpisodeType3Activity;
import com.dalratro.fainbox.home.ui.vod.VodActivity;
import com.dalratro.fainbox.home.util.AnalyticsLogUtilsKt;
import com.dalratro.fainbox.home.util.DialogUtils;
import com.dalratro.fainbox.home.util.HomeUtils;
import com.dalratro.fainbox.home.util.Logger;
import com.dalratro.fainbox.home.vo.AnalyticsLogMap.ClassId;

import java.util.Date;

import dagger.android.AndroidInjection;

public class BaseActivity extends AppCompatActivity implements ProgressCallback {

    /**
     * Created lazily by onProgress and kept for the activity's life. onStop and onComplete only
     * dismiss it, so later calls reuse the same instance.
     */
    private Dialog loadingDialog;
    /**
     * At most one error dialog is held. onFailure cancels a showing one before replacing it, and
     * each navigation helper dismisses it and sets it to null.
     */
    private ConfirmDialog errorDialog;
    /**
     * Set only when the low-space warning is built in onCreate, and released in onDestroy.
     */
    private ConfirmDialog lowSpaceDialog;
    /**
     * Set in onCreate and sent by the screen and play tracking methods as the first timestamp, so
     * those methods must not run before onCreate.
     */
    public Date createdTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected fields are already set when
        // super.onCreate and anything it triggers use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        this.createdTime = new Date();

        // Warn about low disk space on every screen except the check screen.
        if (!(this instanceof CheckActivity)) {
            // The warning shows when free storage in megabytes is at or below BasicApp's attempt
            // count. For example, 40 MB free against a count of 50 shows it, but 60 MB free does
            // not.
            long mb = HomeUtils.getAvailableStorageMb();
            int stage = BasicApp.getAttemptCount();
            if (mb <= stage) {
                // Cache clearing is started asynchronously and the count is decremented before the
                // dialog is built, so the warning does not wait for the cleanup.
                HomeUtils.clearCacheAsync(this);
                BasicApp.decrementAttemptCount();
                ConfirmDialog dialog;
                dialog = lowSpaceDialog = new ConfirmDialog(this);
                // Platform type 2 gets the customer-service-phone text as the message; any other
                // platform type gets the service phone string.
                dialog
                        .setMessage(2 == DbQueries.getPlatformType() ? R.string.please_call_customer_service_phone : R.string.servicePhone)
                        .setTitle(R.string.not_enough_disk_space);
                dialog.setPositiveButton(R.string.button_confirm, null);
                dialog.create();

                // A finishing activity is on its way out, so the dialog is built but not shown.
                if (!isFinishing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * True only while the loading dialog exists and is on screen; false before the first
     * onProgress.
     */
    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The loading dialog is dismissed but not released, so onProgress after a restart shows
        // the same instance again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // The error dialog is dropped on stop, so an error shown before the screen went to the
        // background is not shown again on return.
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Every dialog is dismissed before super.onDestroy so none outlives the activity's window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }

        if (lowSpaceDialog != null) {
            lowSpaceDialog.dismiss();
            lowSpaceDialog = null;
        }

        super.onDestroy();
    }

    public void showLoadingDialog() {
        // Always asks for the non-full-screen variant.
        onProgress(false);
    }

    @Override
    public void onProgress(boolean fullScreen) {
        // fullScreen only matters on the first call; once the dialog exists it is reused, whatever
        // later calls pass.
        if (loadingDialog == null) {
            loadingDialog =
                    fullScreen ? DialogUtils.createLoadingDialog(this) :
                            DialogUtils.createLoadingDialog((Context) this);
        }

        // While finishing, the dialog is still created and kept but not shown.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onComplete() {
        // Does nothing when no loading dialog has been created yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void dismissErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    /**
     * A null errorBody (a response without an error code) stands for the HTTP code, as
     * NetworkBoundResource gives it. title is replaced by a localized text when the body holds a
     * known code.
     */
    @Override
    public void onFailure(int errorCode, String errorBody, String title) {
        // Example: code 500 with a null body gives the body "500". That matches none of
        // getErrorMessage's codes, so the title stays as passed.
        if (errorBody == null) {
            errorBody = String.valueOf(errorCode);
        }
        // The title is resolved before the switch. The 404 and 500 branch ignores it and uses the
        // system-busy text instead.
        title = getErrorMessage(errorBody, title);

        // A showing dialog is cancelled, not dismissed. A fresh dialog then replaces the field
        // even when the activity is finishing and nothing will be shown.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.cancel();
        }
        errorDialog = DialogUtils.createConfirmDialog(this);

        // While the activity is finishing, no branch runs: no dialog and no navigation.
        if (!isFinishing()) {
            switch (errorCode) {
                case 400:
                    // Body 00015 shows a dialog whose positive action goes through retryLogin to
                    // openLogin, so the login screen opens without a back option.
                    if (errorBody.equals("00015")) {
                        errorDialog.setMessage(errorBody).setPositiveClickListener(this::retryLogin)
                                .setTitle(title);
                        errorDialog.getPositiveButton().requestFocus();
                        errorDialog.create();
                        errorDialog.show();
                    } else if (errorBody.equals("00034")
                            || errorBody.equals("00016")
                            || errorBody.equals("00020")) {
                        // No dialog is shown for these codes.
                    } else if (errorBody.equals("00032") &&
                            !(this instanceof ForgetPasswordActivity)) {
                        // Body 00032 outside ForgetPasswordActivity goes straight to LoginActivity
                        // with canBack false. On ForgetPasswordActivity it falls to the last else
                        // and shows the dialog with the e00032 title.
                        startActivity(
                                new Intent(this, LoginActivity.class).putExtra("canBack", false));
                    } else if (errorBody.equals("00025")) {
                        // Body 00025 sends the app to CheckActivity in a cleared task.
                        openCheckActivity();
                    } else if (errorBody.equals("00035")) {
                        // Body 00035 gets two buttons: a login button that opens the login page
                        // with canBack true, and a cancel button with no listener.
                        errorDialog.setMessage(errorBody)
                                .setPositiveButton(R.string.btn_login, this::loginWithBack)
                                .setTitle(title);
                        errorDialog.getPositiveButton().requestFocus();
                        errorDialog.setNegativeButton(R.string.button_cancel, null);
                        errorDialog.create();
                        errorDialog.show();
                    } else {
                        // In every dialog branch the message is the raw body, such as "00027",
                        // while the title carries the readable text from getErrorMessage.
                        errorDialog.setMessage(errorBody).setPositiveClickListener(null)
                                .setTitle(title);
                        errorDialog.getPositiveButton().requestFocus();
                        errorDialog.create();
                        errorDialog.show();
                    }
                    break;
                case 401:
                    // The instanceof check keeps CheckActivity from restarting itself on a 401.
                    if (!(this instanceof CheckActivity)) {
                        openCheckActivity();
                    }
                    break;
                case 403:
                case 410:
                case 412:
                    // Codes 403, 410 and 412 show no dialog. openLogin dismisses the freshly
                    // created errorDialog and picks the login screen.
                    openLogin();
                    break;
                case 404:
                case 500:
                    // On the live player and product detail screens the confirm button finishes
                    // the activity; on other screens no click listener is set.
                    if (this instanceof LivePlayerActivity ||
                            this instanceof ProductDetailActivity) {
                        errorDialog.setMessage(errorBody)
                                .setPositiveButton(R.string.button_confirm, this::closeActivity)
                                .setTitle(getString(R.string.system_busy));
                    } else {
                        errorDialog.setMessage(errorBody).setPositiveClickListener(null)
                                .setTitle(getString(R.string.system_busy));
                    }
                    errorDialog.getPositiveButton().requestFocus();
                    errorDialog.create();
                    errorDialog.show();
                    break;
                case 205:
                    // Code 205 wipes local data through DbQueries.clearAll before opening
                    // LoginActivity, which gets no canBack extra.
                    DbQueries.clearAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                default:
                    // Any other code, including 2xx codes other than 205, shows the generic dialog
                    // with the resolved title.
                    errorDialog.setMessage(errorBody).setPositiveClickListener(null).setTitle(title);
                    errorDialog.getPositiveButton().requestFocus();
                    errorDialog.create();
                    errorDialog.show();
                    break;
            }
        }
    }

    /**
     * These three handlers adapt dialog click callbacks to activity actions and ignore their View
     * argument.
     */
    private void closeActivity(View view) {
        finish();
    }

    private void retryLogin(View view) {
        openLogin();
    }

    private void loginWithBack(View view) {
        openLoginPage(true);
    }

    public void openLogin() {
        openLoginPage(false);
    }

    /**
     * Platform type 2 never opens a login screen: it goes to CheckActivity, or does nothing when
     * already there. Otherwise a true enabled flag picks BoundLoginActivity and a false one picks
     * LoginActivity; canBack is forwarded as an extra.
     */
    public void openLoginPage(boolean canBack) {
        Boolean everBound = DbQueries.getEnabledFlag();
        // A missing flag counts as false, so the plain LoginActivity opens.
        everBound = everBound == null ? false : everBound;
        Logger.logVerbose(everBound);
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }

        if (DbQueries.getPlatformType() == 2) {
            if (!(this instanceof CheckActivity)) {
                openCheckActivity();
            }
        } else if (everBound) {
            startActivity(
                    new Intent(this, BoundLoginActivity.class).putExtra("canBack", canBack));
        } else {
            startActivity(new Intent(this, LoginActivity.class).putExtra("canBack", canBack));
        }
    }

    public void openLoginFrom(String from) {
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }

        // The current task is finished and removed before LoginActivity starts with the caller's
        // from tag as an extra.
        finishAndRemoveTask();
        startActivity(new Intent(this, LoginActivity.class).putExtra("from", from));
    }

    public void openCheckActivity() {
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
        Intent intent = new Intent(this, CheckActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so CheckActivity becomes
        // the only screen and back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    // Screen id used in analytics events; 0 for screens that are not tracked.
    public int getScreenType() {
        // The first matching instanceof wins, so any listed activity that extends another listed
        // one must stay above its parent.
        if (this instanceof HomeActivity) {
            return ClassId.HomePage;
        } else if (this instanceof VodActivity) {
            return ClassId.VODPage;
        } else if (this instanceof AdultPasswordActivity) {
            return ClassId.AdultPasswordPage;
        } else if (this instanceof EpisodeRecommendActivity) {
            return ClassId.EpisodeRecommendPage;
        } else if (this instanceof EpisodeActivity) {
            return ClassId.EpisodePage;
        } else if (this instanceof EpisodeType2Activity) {
            return ClassId.EpisodeType2Page;
        } else if (this instanceof EpisodeType3Activity) {
            return ClassId.EpisodeType3Page;
        } else if (this instanceof SearchActivity) {
            return ClassId.VideoSearchPage;
        } else if (this instanceof SearchMoreActivity) {
            return ClassId.VideoSearchMorePage;
        } else if (this instanceof ServiceActivity) {
            return ClassId.ServicePage;
        } else if (this instanceof ServiceDetailContentActivity) {
            return ClassId.ServiceDetailPage;
        } else if (this instanceof MemberActivity) {
            return ClassId.MemberPage;
        } else if (this instanceof PackagePlansActivity) {
            return ClassId.PackagePlansPage;
        } else if (this instanceof MallActivity) {
            return ClassId.MallPage;
        } else if (this instanceof ProductSearchActivity) {
            return ClassId.ProductSearchPage;
        } else if (this instanceof ProductSearchMoreActivity) {
            return ClassId.ProductSearchMorePage;
        } else if (this instanceof ProductDetailActivity) {
            return ClassId.ProductDetailPage;
        } else if (this instanceof LivePlayerActivity) {
            return ClassId.LivePlayPage;
        } else if (this instanceof SettingsActivity) {
            return ClassId.SettingsPage;
        } else if (this instanceof NewsActivity) {
            return ClassId.NewsPage;
        }

        return 0;
    }

    public void trackScreenView() {
        // Records a SCREEN event with no action or detail, and only for screens whose id is above
        // 0.
        trackScreenViewWith(null, null);
    }

    public void trackScreenAction(boolean isList) {
        // True picks the VOD play id and false picks the live play id. getScreenType is not
        // consulted, so this records even on untracked screens.
        if (isList) {
            AnalyticsLogUtilsKt.recordEvent(ClassId.VODPlayPage,
                                            "SCREEN",
                                            null,
                                            null,
                                            createdTime);
        } else {
            AnalyticsLogUtilsKt.recordEvent(ClassId.LivePlayPage,
                                            "SCREEN",
                                            null,
                                            null,
                                            createdTime);
        }
    }

    public void trackScreenViewWith(String action, String detail) {
        // Screens whose getScreenType is 0 record nothing.
        if (this.getScreenType() > 0) {
            AnalyticsLogUtilsKt.recordEvent(this.getScreenType(),
                                            "SCREEN", action,
                                            detail,
                                            createdTime);
        }
    }

    public void trackScreenEntry() {
        trackScreenEntryWith(null, null);
    }

    public void trackScreenActionWithTime(boolean isList) {
        // Same as trackScreenAction, but the current time is added as a second timestamp after
        // createdTime.
        if (isList) {
            AnalyticsLogUtilsKt.recordEvent(ClassId.VODPlayPage,
                                            "SCREEN",
                                            null, null, createdTime, new Date());
        } else {
            AnalyticsLogUtilsKt.recordEvent(ClassId.LivePlayPage,
                                            "SCREEN",
                                            null, null, createdTime, new Date());
        }
    }

    public void trackScreenEntryWith(String action, String detail) {
        // Sends createdTime followed by the current time, whereas trackScreenViewWith sends only
        // createdTime.
        if (this.getScreenType() > 0) {
            AnalyticsLogUtilsKt.recordEvent(this.getScreenType(),
                                            "SCREEN", action, detail,
                                            createdTime, new Date());
        }
    }

    public void trackEvent(String name, String action, String detail) {
        if (this.getScreenType() > 0) {
            // Stamps the event with the current time only; createdTime is not sent.
            AnalyticsLogUtilsKt.recordEvent(this.getScreenType(), name, action, detail, new Date());
        }
    }

    public void trackEventByType(String name, String action, String detail, int type) {
        // Only the four play ids are accepted; any other type records nothing.
        switch (type) {
            case ClassId.LivePlayPage:
                AnalyticsLogUtilsKt.recordEvent(ClassId.LivePlayPage, name, action,
                                                detail, new Date());
                break;
            case ClassId.VODPlayPage:
                AnalyticsLogUtilsKt.recordEvent(ClassId.VODPlayPage, name, action,
                                                detail, new Date());
                break;
            case ClassId.YoutubePlayPage:
                AnalyticsLogUtilsKt.recordEvent(ClassId.YoutubePlayPage, name, action,
                                                detail, new Date());
                break;
            case ClassId.YoutubeVideoPlayPage:
                AnalyticsLogUtilsKt.recordEvent(ClassId.YoutubeVideoPlayPage, name, action,
                                                detail, new Date());
                break;
        }
    }

    public void trackEventByTypeAt(String name, String action, String detail, Date at, int type) {
        // Like trackEventByType, but passes the caller's time at ahead of the current time.
        switch (type) {
            case ClassId.LivePlayPage:
                AnalyticsLogUtilsKt.recordEvent(ClassId.LivePlayPage, name, action,
                                                detail, at, new Date());
                break;
            case ClassId.VODPlayPage:
                AnalyticsLogUtilsKt.recordEvent(ClassId.VODPlayPage, name, action,
                                                detail, at, new Date());
                break;
            case ClassId.YoutubePlayPage:
                AnalyticsLogUtilsKt.recordEvent(ClassId.YoutubePlayPage, name, action,
                                                detail, at, new Date());
                break;
            case ClassId.YoutubeVideoPlayPage:
                AnalyticsLogUtilsKt.recordEvent(ClassId.YoutubeVideoPlayPage, name, action,
                                                detail, at, new Date());
                break;
        }
    }

    /**
     * body must not be null, since equals is called on it; onFailure ensures this. Example:
     * "00027" returns the e00027 string, while "00015" returns originMessage unchanged.
     */
    public String getErrorMessage(String body, String originMessage) {
        String title;
        if (body.equals("00033")) {
            title = getString(R.string.e00033);
        } else if (body.equals("00032")) {
            title = getString(R.string.e00032);
        } else if (body.equals("00027")) {
            title = getString(R.string.e00027);
        } else if (body.equals("00021")) {
            title = getString(R.string.e00021);
        } else if (body.equals("00001")) {
            title = getString(R.string.e00001);
        } else {
            title = originMessage;
        }
        return title;
    }
}
