package com.dalratro.fainbox.home;

/**
 * Data-binding variable ids (normally generated): one per variable name the layouts declare. The
 * binding classes use these ids; activity is 1 everywhere.
 */
public class BR {
  public static final int _all = 0;
  public static final int activity = 1;
  public static final int model = 2;
  public static final int editText = 3;
  public static final int viewModel = 4;
  public static final int menuAdapter = 5;
}
