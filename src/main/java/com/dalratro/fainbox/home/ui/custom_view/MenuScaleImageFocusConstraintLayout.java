/*
 * A focusable tile that enlarges its inner content while focused and can download an APK on a
 * background thread, show progress in a bar found inside it, and open the package installer when
 * the download succeeds. Focus changes feed setChildScale, which scales the first grandchild.
 * startDownload creates or reuses one DownloadTask per layout and starts it on a new thread.
 * FileUtils.downloadFile reports back through onProgress, which moves to the UI thread to update
 * the bar. The task's downloading flag stops a second startDownload call from starting a parallel
 * download while one runs.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.base.ConfirmDialog;
import com.dalratro.fainbox.home.util.DialogUtils;
import com.dalratro.fainbox.home.util.FileUtils;
import com.dalratro.fainbox.home.util.Logger;

import java.io.File;

public class MenuScaleImageFocusConstraintLayout extends ConstraintLayout implements FileUtils.ProgressListener {
    /**
     * Set by startDownload and read by onProgress and the task, so startDownload has to run before
     * any download callback arrives.
     */
    Activity activity;
    DownloadTask downloadTask;
    ProgressBar progressBar;

    public MenuScaleImageFocusConstraintLayout(Context context) {
        super(context);
    }

    public MenuScaleImageFocusConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuScaleImageFocusConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            // Screens with density 2.0 or more get 1.07x, lower densities 1.1x; losing focus goes
            // back to 1.0.
            float density = BasicApp.getAppContext().getResources().getDisplayMetrics().density;
            if (density >= 2.0) {
                setChildScale(1.07f, 1.07f);
            } else {
                setChildScale(1.1f, 1.1f);
            }
        } else {
            setChildScale(1.0f, 1.0f);
        }
    }


    @SuppressLint("NewApi")
    public void setChildScale(Float scaleX, Float scaleY) {
        // scales the first grandchild around the centre of the first child
        if (this.getChildAt(0) instanceof ViewGroup) {
            // Integer division happens before widening to float: a width of 301 gives a pivot x of
            // 150.
            PointF pivot = new PointF((this.getChildAt(0).getWidth()) / 2, this.getChildAt(0).getHeight() / 2);
            ((ViewGroup) this.getChildAt(0)).getChildAt(0).setPivotX(pivot.x);
            ((ViewGroup) this.getChildAt(0)).getChildAt(0).setPivotY(pivot.y);
            ((ViewGroup) this.getChildAt(0)).getChildAt(0).setScaleX(scaleX);
            ((ViewGroup) this.getChildAt(0)).getChildAt(0).setScaleY(scaleY);
        }
    }

    public void startDownload(Activity activity, String url, String filename) {
        // Looked up again on each call and may be null if the layout has no such bar; onProgress
        // checks for null before scheduling updateProgress.
        progressBar = findViewById(R.id.apk_download_progress_bar);
        this.activity = activity;
        if (downloadTask == null) {
            downloadTask = new DownloadTask();
        }
        if (!downloadTask.isDownloading()) {
            downloadTask.setSource(url, filename);
            // Set here, before the thread starts, so a second call made before run() begins still
            // sees the task as busy.
            downloadTask.downloading = true;
            new Thread(downloadTask).start();
        }
    }

    @Override
    public void onProgress(int current, int fileSize) {
        // Runs on the download thread; updates stop once the activity is finishing.
        if (!activity.isFinishing()) {
            if(progressBar!=null){
                activity.runOnUiThread(()->updateProgress(fileSize, current));
            }
        }
    }

    /**
     * Takes the size first and the current count second, the reverse of onProgress.
     */
    private void updateProgress(int fileSize, int current) {
        if (progressBar.getVisibility() != VISIBLE) {
            progressBar.setVisibility(VISIBLE);
        }
        progressBar.setMax(fileSize);
        progressBar.setProgress(current);
    }

    /**
     * Uses the outer view's activity and progressBar, so it belongs to one layout instance and
     * keeps its url and file name until setSource replaces them.
     */
    public class DownloadTask implements Runnable {

        String url;
        String fileName;
        /**
         * Volatile because run() writes it on the download thread while startDownload reads it on
         * the caller's thread.
         */
        private volatile boolean downloading = false;

        public void setSource(String url, String fileName) {
            this.url = url;
            this.fileName = fileName;
        }

        @Override
        public void run() {
            downloading = true;
            File path = activity.getExternalFilesDir(null);
            // Saved in the app's external files directory as the name plus ".apk"; for example
            // "demo" becomes "demo.apk".
            File file = new File(path, fileName + ".apk");
            Logger.logVerbose(file.getPath());
            if (FileUtils.downloadFile(url, file, MenuScaleImageFocusConstraintLayout.this)) {
                if (progressBar != null) {
                    activity.runOnUiThread(this::hideProgress);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The FileProvider authority is the package name followed by ".fileprovider",
                // which has to match a provider the app registers, or getUriForFile throws.
                intent.setDataAndType(FileProvider.getUriForFile(getContext(), activity.getPackageName() + ".fileprovider", file),
                        "application/vnd.android.package-archive");
                activity.startActivity(intent);
            } else {
                // Failures for one fixed package name show no dialog; every other failure shows it
                // on the UI thread.
                if (!fileName.equals("com.google.android.youtube")) {
                    activity.runOnUiThread(this::showFailureDialog);
                }
            }
            // Cleared after both success and failure, so a later startDownload can run the task
            // again.
            downloading = false;
        }


        private void hideProgress() {
            progressBar.setVisibility(GONE);
        }


        private void showFailureDialog() {
            if (progressBar != null) {
                progressBar.setVisibility(INVISIBLE);
            }
            ConfirmDialog dialog = DialogUtils.createConfirmDialog(getContext());
            dialog.setMessage(R.string.servicePhone)
                    .setTitle(R.string.update_download_fail);
            dialog.setPositiveClickListener((View.OnClickListener) null).create();
            dialog.getPositiveButton().requestFocus();
            // The dialog is shown only while the activity is alive; if show() throws, a long toast
            // appears instead.
            if (!activity.isFinishing()) {
                try {
                    dialog.show();
                } catch (Exception ex) {
                    Toast.makeText(
                            BasicApp.getAppContext(),
                            "2131624327,2131624274",
                            Toast.LENGTH_LONG
                    ).show();
                }
            }
        }

        public boolean isDownloading() {
            return downloading;
        }
    }
}
