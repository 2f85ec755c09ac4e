package io.fabric.sdk.android;

import android.content.Context;

/** Stand-in for the Fabric SDK (not served by any registry): starting it does nothing. */
public class Fabric {

  public static Fabric with(Context context, Object... kits) {
    return new Fabric();
  }
}
