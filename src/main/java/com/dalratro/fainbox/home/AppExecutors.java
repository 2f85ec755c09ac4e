/*
 * Holds three executors shared across the app: one single-thread executor, one fixed pool of three
 * threads, and one that hands tasks to the main thread. getInstance builds the shared instance
 * lazily under a class lock on first use. Callers then pick the executor they need through the
 * getters and submit work to it.
 */
package com.dalratro.fainbox.home;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Global executor pools for the whole application.
 */
public class AppExecutors {

  public static AppExecutors instance;

  private final Executor diskExecutor;

  private final Executor networkExecutor;

  private final Executor mainExecutor;

  public static AppExecutors getInstance() {
    if (instance == null) {
      synchronized (AppExecutors.class) {
        if (instance == null) {
          instance = new AppExecutors();
        }
      }
    }
    return instance;
  }

  private AppExecutors(Executor diskExecutor, Executor networkExecutor, Executor mainExecutor) {
    this.diskExecutor = diskExecutor;
    this.networkExecutor = networkExecutor;
    this.mainExecutor = mainExecutor;
  }

  public AppExecutors() {
    // The single-thread executor runs tasks one at a time in submission order, while the network
    // pool runs up to three tasks at once.
    this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3),
        new MainThreadExecutor());
  }

  public Executor getDiskExecutor() {
    return diskExecutor;
  }

  public Executor getNetworkExecutor() {
    return networkExecutor;
  }

  public Executor getMainExecutor() {
    return mainExecutor;
  }

  private static class MainThreadExecutor implements Executor {

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(@NonNull Runnable command) {
      // The command runs later on the main looper's thread, not on the thread that called execute.
      handler.post(command);
    }
  }
}
