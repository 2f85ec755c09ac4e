/*
 * Downloads an APK from the "url" intent extra on a background thread, shows progress through the
 * ProgressListener callback, then hands the file to the system package installer and closes.
 * Before downloading, it clears Glide's disk cache, the injected image repository and the private
 * "Music" directory. While the download runs, the back key is swallowed. On failure a confirm
 * dialog appears, and pressing back on it closes the activity. appConfig must be injected before
 * onCreate starts the thread.
 */
package com.dalratro.fainbox.home.ui.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.repository.ImageRepository;
import com.dalratro.fainbox.home.ui.base.BaseActivity;
import com.dalratro.fainbox.home.ui.base.ConfirmDialog;
import com.dalratro.fainbox.home.util.DialogUtils;
import com.dalratro.fainbox.home.util.FileUtils;

import java.io.File;

public class UpdateActivity extends BaseActivity implements FileUtils.ProgressListener {
    private String url;
    /**
     * Set when the thread starts and cleared on failure; onKeyDown reads it on the UI thread.
     */
    boolean downloading = false;
    private ProgressBar progressBar;
    /**
     * The activity itself, set in onCreate; the failure dialog is built with it.
     */
    Context context;
    /**
     * Set from outside by UpdateActivityInjector; clearMusicDir dereferences it on the download
     * thread.
     */
    public ImageRepository appConfig;

    /**
     * Runs off the main thread, which Glide's clearDiskCache requires and which keeps the blocking
     * download away from the UI.
     */
    Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            //先刪除Music暫存資料夾內的檔案
            clearMusicDir();

            File externalFilesDir = getExternalFilesDir(null);
            // Fixed file name in the app's external files dir; the old copy is deleted so each
            // download starts fresh.
            File file = new File(externalFilesDir, "FainBox.apk");
            if (file.exists()) {
                file.delete();
            }

            // downloadFile reports progress back to this activity's onProgress.
            if (FileUtils.downloadFile(url, file, UpdateActivity.this)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setDataAndType(FileProvider.getUriForFile(getApplicationContext(),
                            getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.parse("file://" + file.getPath()), "application/vnd.android.package-archive");
                }
                startActivity(intent);
                // The activity closes once the installer has been launched.
                finish();
            } else {
                // Cleared first so the back key works again while the failure dialog is up.
                downloading = false;
                // Dialogs must be built on the UI thread.
                runOnUiThread(() -> {
                    showFailDialog();
                });
            }
        }

        private void showFailDialog() {
            ConfirmDialog dialog = DialogUtils.createConfirmDialog(context);
            dialog.setMessage(R.string.servicePhone).setTitle(R.string.update_download_fail);
            dialog.create();
            dialog.show();
            dialog.setOnKeyListener((di, i, e) -> onDialogKey(di, i, e));
            progressBar.setVisibility(View.INVISIBLE);
        }

        private boolean onDialogKey(DialogInterface di, int i, KeyEvent event) {
            // Back on the dialog closes the whole activity; returning false lets other keys reach
            // the dialog's default handling.
            if (i == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_update);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressBar = findViewById(R.id.update_progress);
        // An empty or absent url cancels with RESULT_CANCELED and starts no download.
        url = getIntent().getExtras().getString("url", "");
        if (!url.equals("")) {
            downloading = true;
            new Thread(downloadTask).start();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onProgress(int progress, int max) {
        // Called on the download thread, so the view updates are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(max);
                progressBar.setProgress(progress);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the user from leaving mid-download.
        if (keyCode == KeyEvent.KEYCODE_BACK && downloading) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Clears the image caches and deletes the files in the Music directory.
     */
    private void clearMusicDir() {
        Glide.get((Context) this).clearDiskCache();
        // getDir creates the private directory if it does not exist.
        File dir = getDir("Music", Context.MODE_PRIVATE);

        appConfig.clearImages();

        if (dir.isDirectory()) {
            String[] children = dir.list();
            // Only direct children are deleted; a non-empty subdirectory is left in place, since
            // File.delete returns false for it.
            for (int i = 0; i < children.length; i++) {
                new File(dir, children[i]).delete();
            }
        }
    }

}
