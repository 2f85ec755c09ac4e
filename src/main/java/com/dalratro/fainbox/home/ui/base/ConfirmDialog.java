/*
 * Builds an overlay dialog from R.layout.dialog_custom with a title, a message and up to two
 * buttons, both hidden until a setter binds them. The message, visibility and button setters
 * return the dialog so calls can be chained. The overridden setTitle methods return nothing and
 * write to the layout's title view rather than the window title. Every button setter goes through
 * bindButton, which shows the button and installs either the given listener or a default one that
 * dismisses the dialog.
 */
package com.dalratro.fainbox.home.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;

public class ConfirmDialog extends Dialog {
  private TextView titleView;
  private TextView messageView;
  private Button negativeButton;
  private Button positiveButton;
  private ImageView divider;
  private LinearLayout buttonLayout;

  public ConfirmDialog(@NonNull Context context) {
    super(context, R.style.OverlayDialog);
    setContentView(R.layout.dialog_custom);
    titleView = findViewById(R.id.exit_option_title);
    messageView = findViewById(R.id.exit_option_msg);
    negativeButton = findViewById(R.id.exit_option_no);
    positiveButton = findViewById(R.id.exit_option_yes);
    // Buttons start GONE, so a dialog that never calls a button setter shows none; bindButton is
    // the only place they become visible.
    negativeButton.setVisibility(View.GONE);
    positiveButton.setVisibility(View.GONE);
    divider = findViewById(R.id.divider);
    buttonLayout = findViewById(R.id.ll_button);
  }

  @Override
  public void setTitle(int resId) {
    titleView.setText(resId);
  }

  @Override
  public void setTitle(@Nullable CharSequence title) {
    titleView.setText(title);
  }

  public ConfirmDialog setMessage(int resId) {
    messageView.setText(resId);
    return this;
  }

  public ConfirmDialog setMessage(@Nullable CharSequence text) {
    messageView.setText(text);
    return this;
  }

  /**
   * Hiding uses INVISIBLE, so the message keeps its space in the layout, unlike setTitleVisible,
   * which uses GONE and collapses the title.
   */
  public ConfirmDialog setMessageVisible(boolean value) {
    if (messageView != null) {
      if (value) {
        messageView.setVisibility(View.VISIBLE);
      } else {
        messageView.setVisibility(View.INVISIBLE);
      }
    }

    return this;
  }

  public ConfirmDialog setTitleVisible(boolean value) {
    if (titleView != null) {
      if (value) {
        titleView.setVisibility(View.VISIBLE);
      } else {
        titleView.setVisibility(View.GONE);
      }
    }

    return this;
  }

  public ConfirmDialog setNegativeButton(int textId, View.OnClickListener listener) {
    bindButton(negativeButton, listener);
    negativeButton.setText(textId);
    return this;
  }

  public ConfirmDialog setNegativeButton(CharSequence textId, View.OnClickListener listener) {
    bindButton(negativeButton, listener);
    negativeButton.setText(textId);
    return this;
  }


  /**
   * Shows the positive button and sets its listener without touching its text, so the label stays
   * whatever the layout defines.
   */
  public ConfirmDialog setPositiveClickListener(View.OnClickListener listener) {
    bindButton(positiveButton, listener);
    return this;
  }

  /**
   * Convenient method to set positive button
   *
   * @param listener When no listener is defined, default listener is set and is used to dismiss
   *                 dialog
   */
  public ConfirmDialog setPositiveButton(int textId, View.OnClickListener listener) {
    bindButton(positiveButton, listener);
    positiveButton.setText(textId);
    return this;
  }

  /**
   * Convenient method to set positive button
   */
  public ConfirmDialog setPositiveButton(CharSequence textId, View.OnClickListener listener) {
    bindButton(positiveButton, listener);
    positiveButton.setText(textId);
    return this;
  }

  public Button getPositiveButton() {
    return positiveButton;
  }

  /**
   * A null listener makes a click dismiss the dialog through onButtonClicked; a non-null listener
   * replaces that entirely, so it must dismiss the dialog itself if that is wanted. Calling this
   * again on the same button replaces the earlier listener.
   */
  public void bindButton(Button button, View.OnClickListener listener) {
    button.setVisibility(View.VISIBLE);
    if (listener == null) {
      button.setOnClickListener(v -> {
        onButtonClicked(v);
      });
    } else {
      button.setOnClickListener(listener);
    }
  }

  private void onButtonClicked(View v) {
    dismiss();
  }

}
