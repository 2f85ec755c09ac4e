/*
 * Callbacks for progress start, completion, and failure with code, title and message.
 */
package com.dalratro.fainbox.home.ui.base;

public interface ProgressCallback {
  void onProgress(boolean cancellable);
  void onComplete();
  void onFailure(int code, String title, String errorMessage);
}
