package com.dalratro.fainbox.home.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.base.ConfirmDialog;

public class DialogUtils {

    /**
     * The confirm, message and error dialogs; callers set the texts and buttons.
     */
    public static ConfirmDialog createConfirmDialog(Context context) {
        return new ConfirmDialog(context);
    }

    /**
     * A spinner that Back does not close; the caller dismisses it.
     */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.OverlayDialog);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        return dialog;
    }
}
