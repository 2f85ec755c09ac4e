/*
 * Shows a slideshow of images above a dot indicator, loading each entry through Glide as a path
 * under a fixed image host. setImageResource stops any running cycle, resets to the first entry
 * and picks one of three modes: a default picture for no entries, a single load with the indicator
 * hidden for one entry, or a timed loop for more. The loop is this view posting itself as a
 * Runnable: run shows the current image, advances the index and reposts after five seconds until
 * stop removes the callback.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;

import java.util.ArrayList;

public class CarouseImageWithIndicator extends LinearLayout implements Runnable {
  ImageView imageView;
  BannerIndicator indicator;
  //用于获取到轮播的图片URL;
  ArrayList<String> images;
  int currentIndex = 0;
  /**
   * True while no cycle is scheduled; setImageResource uses it to decide whether stop must cancel
   * a pending callback.
   */
  private volatile boolean paused = true;
  int imageWidth = 468;
  int imageHeight = (int)Math.round(520 * 1.6);

  public CarouseImageWithIndicator(Context context) {
    super(context);
    init(context);
  }

  public CarouseImageWithIndicator(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public CarouseImageWithIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public CarouseImageWithIndicator(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  public void init(Context context) {
    inflate(context, R.layout.base_carouse_image, this);
    imageView = findViewById(R.id.image);
    indicator = findViewById(R.id.indicator);
  }

  /**
   * The image gets the full measured width and the measured height minus the indicator height and
   * a 10 px gap, which is the same size showNext asks Glide for.
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    LinearLayout.LayoutParams params = new LayoutParams(getMeasuredWidth(),
        getMeasuredHeight() - (10 + indicator.getMeasuredHeight()));
    imageView.setLayoutParams(params);
  }

  public void setImageResource(ArrayList<String> urls) {
    if (!paused) {
      stop();
    }
    currentIndex = 0;
    if (urls == null || urls.size() == 0) {
      indicator.setVisibility(INVISIBLE);
      imageView.setImageResource(R.mipmap.background_vod_default_horizontal);
      return;
    }

    if (urls.size() == 1) {
      images = urls;
      indicator.setVisibility(INVISIBLE);
      showNext();
    } else {
      images = urls;
      indicator.setVisibility(VISIBLE);
      indicator.setNumber(images.size());
      indicator.setPosition(0);
      start();
    }
  }

  /**
   * Each run reschedules itself 5000 ms later; a null or empty list ends the chain.
   */
  @Override public void run() {
    if (images != null && images.size() > 0) {
      showNext();
      postDelayed(this, 5000);
    }
  }

  //實際載入圖片的method
  private void showNext() {
    RequestOptions requestOptions = new RequestOptions().fitCenter()
        .override(getMeasuredWidth(), getMeasuredHeight() - (10 + indicator.getMeasuredHeight()))
        .placeholder(R.mipmap.background_vod_loading_default_horizontal)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .error(R.mipmap.background_vod_default_horizontal);
    // Wraps past the last entry back to the first; e.g. with 3 entries, after index 2 is shown the
    // index becomes 3, no preload happens, and the next call resets it to 0 here.
    if (currentIndex >= images.size()) {
      currentIndex = 0;
    }
    //轮播目前顯示的邏輯，重要的是要點也是取得imagwUrl後載入glide
    String imageUrl = "http://img.example/" + images.get(currentIndex);
    if (indicator.getVisibility() == VISIBLE) {
      indicator.setPosition(currentIndex);
    }

    // An entry that is null or empty shows the default picture instead of requesting the host path
    // with nothing appended.
    if (images.get(currentIndex) != null && images.get(currentIndex).length() > 0) {
      Glide.with(BasicApp.getAppContext()).load(imageUrl).apply(requestOptions).into(imageView);
    } else {
      imageView.setImageResource(R.mipmap.background_vod_default_horizontal);
    }

    //使用者等待另外5秒播放新的圖片時，會提前載入
    currentIndex++;
    if (currentIndex < images.size()) {
      String nextImageUrl = "http://img.example/" + images.get(currentIndex);
      Glide.with(BasicApp.getAppContext()).load(nextImageUrl).apply(requestOptions).preload();
    }
  }

  public void stop() {
    paused = true;
    removeCallbacks(this);
  }

  public void start() {
    paused = false;
    removeCallbacks(this);
    post(this);
  }
}
