/*
 * Base for player screens that checks for an app update when the screen starts, at most once per
 * 15 seconds per instance. onStart calls onFinished, which observes the view model's box-version
 * LiveData. On a successful result whose data reports hasUpdated false, the handler starts
 * UpdateActivity with the file URL under request code 1000.
 */
package com.dalratro.fainbox.home.ui.base;

import android.content.Intent;
import android.view.KeyEvent;

import com.dalratro.fainbox.home.ui.update.UpdateActivity;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.Status;
import com.dalratro.fainbox.home.vo.response.BoxVersionResponse;

import java.util.Date;

import javax.inject.Inject;

public class BasePlayerUIActivity extends BaseActivity {
    @Inject
    BaseUIViewModel viewModel;

    /**
     * Per instance, so a recreated activity checks again on its first start.
     */
    private Long lastVersionCheck = 0L;

    @Override
    protected void onStart() {
        super.onStart();

        // Check for an app update at most every 15 seconds.
        if (lastVersionCheck == 0L || new Date().getTime() - lastVersionCheck > 15000L) {
            lastVersionCheck = new Date().getTime();
            onFinished();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    private void onFinished() {
        viewModel.getBoxVersion().observe(this, this::handleVersionResponse);
    }

    private void handleVersionResponse(Resource version) {
        // Loading and error states are ignored, as is a success without data.
        if (version.status.equals(Status.SUCCESS)) {
            if (version.data != null && ((BoxVersionResponse) version.data).data != null &&
                    !((BoxVersionResponse) version.data).data.hasUpdated) {
                Intent intent = new Intent(this, UpdateActivity.class);
                intent.putExtra("url", ((BoxVersionResponse) version.data).data.fileURL);
                startActivityForResult(intent, 1000);
            }
        }
    }
}
