/*
 * Static helpers that share no state besides the enabled flag. They cover cache clearing handed to
 * the disk executor, storage, version and screen queries, dp conversion, number and date text,
 * MAC, IP and gateway lookup from the platform network APIs, a file's MD5 and clearing text
 * fields. The version, MAC, IP, gateway, MD5 and date helpers return "" or null on failure instead
 * of throwing, so callers test the result rather than catch. isValidDate and extractYoutubeId
 * still throw on null input.
 */
package com.dalratro.fainbox.home.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.vo.DeviceType;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Device, screen, format and file helpers used across the app.
 */
public class HomeUtils {

  /** Crash reporting switch; off unless a release build turns it on. */
  public static boolean enabled = false;

  /** Deletes the app's cache directory on the disk executor. */
  public static void clearCacheAsync(Context context) {
    // The directory is resolved on the calling thread and only the deletion runs on the disk
    // executor, so the call returns before anything is removed.
    File cacheDir = context.getCacheDir();
    AppExecutors.getInstance().getDiskExecutor().execute(() -> deleteContents(cacheDir));
  }

  /**
   * Depth first: a subdirectory is emptied before its own delete, because File.delete fails on a
   * non-empty directory. The directory passed in is kept and only its contents go; delete results
   * are not checked.
   */
  private static void deleteContents(File dir) {
    File[] files = dir.listFiles();
    // listFiles gives null when the path is not a directory or cannot be read, which ends that
    // branch.
    if (files == null) return;
    for (File file : files) {
      if (file.isDirectory()) deleteContents(file);
      file.delete();
    }
  }

  /** Free space of the data partition in MB. */
  public static long getAvailableStorageMb() {
    StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
    // Integer division truncates, so 1.9 MB free reads as 1.
    return stat.getAvailableBytes() / (1024 * 1024);
  }

  public static String getVersionName(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // Gives an empty string, not null, when the package manager does not know this package.
      return "";
    }
  }

  public static String getPackageName() {
    return BasicApp.getAppContext().getPackageName();
  }

  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  public static int getScreenHeight(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }

  /**
   * The cast truncates: 10 dp at density 1.5 gives 15, and at density 1.33 gives 13.
   */
  public static int dpToPixels(Context context, float dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        context.getResources().getDisplayMetrics());
  }

  /**
   * Same conversion with the arguments in the other order.
   */
  public static int dpToPx(int dp, Context context) {
    return dpToPixels(context, dp);
  }

  /** "1234" -> "1,234"; text that is not a number comes back as it is. */
  public static String formatCurrency(String amount) {
    try {
      // A fraction is rounded by DecimalFormat's default half-even rule, so "1234.5" gives "1,234"
      // and "1235.5" gives "1,236"; the separator follows the default locale.
      return new DecimalFormat("#,###").format(Double.parseDouble(amount));
    } catch (NumberFormatException | NullPointerException e) {
      // Null input comes back as null.
      return amount;
    }
  }

  public static String getEthernetMac() {
    return getMac("eth0");
  }

  public static String getWifiMac(Context context) {
    return getMac("wlan0");
  }

  /**
   * Each hardware byte becomes two upper-case hex digits joined by colons; %02X prints a byte's
   * unsigned value, so -1 gives FF. No interface, no hardware address or any exception gives "".
   */
  private static String getMac(String interfaceName) {
    try {
      NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
      byte[] mac = networkInterface == null ? null : networkInterface.getHardwareAddress();
      if (mac == null) return "";
      StringBuilder builder = new StringBuilder();
      for (byte b : mac) {
        if (builder.length() > 0) builder.append(':');
        builder.append(String.format("%02X", b));
      }
      return builder.toString();
    } catch (Exception e) {
      return "";
    }
  }

  /** Parses the server's ISO 8601 UTC time ("2019-01-31T12:00:00Z"); null when it isn't one. */
  public static Date parseIsoDate(String text) {
    // A new formatter per call keeps nothing shared, since SimpleDateFormat instances are not
    // thread-safe. The UTC zone makes the literal Z mean UTC; without it the time would be read in
    // the device's zone.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    try {
      return format.parse(text);
    } catch (ParseException | NullPointerException e) {
      return null;
    }
  }

  /** True for a real calendar date written yyyy-MM-dd or yyyy/MM/dd. */
  public static boolean isValidDate(String text) {
    // Text containing a slash picks the slash pattern, and null text throws here. Non-lenient
    // parsing rejects impossible dates such as 2019-02-30.
    SimpleDateFormat format = new SimpleDateFormat(text.contains("/") ? "yyyy/MM/dd" : "yyyy-MM-dd",
        Locale.getDefault());
    format.setLenient(false);
    try {
      format.parse(text);
      // parse reads only a prefix and accepts one-digit fields, so "2019-1-5" and "2019-01-31x"
      // both parse; requiring exactly ten characters rejects them.
      return text.length() == 10;
    } catch (ParseException e) {
      return false;
    }
  }

  /** The video id of a YouTube watch, short or embed URL; "" when none matches. */
  public static String extractYoutubeId(String url) {
    // Matches the first eleven word characters or hyphens after v=, youtu.be/ or embed/, anywhere
    // in the text: ".../watch?v=abcdefghijk&t=5" gives abcdefghijk. A null url throws.
    Matcher matcher = Pattern.compile("(?:v=|youtu\\.be/|embed/)([\\w-]{11})").matcher(url);
    return matcher.find() ? matcher.group(1) : "";
  }

  public static int getDeviceIconRes(int deviceType) {
    // The three set-top box types share one icon and PC has its own; every other value, unknown
    // ones included, gets the mobile icon.
    switch (deviceType) {
      case DeviceType.PC:
        return R.drawable.device_pc;
      case DeviceType.DALRATRO_ANDROID_STB:
      case DeviceType.ANDROID_STB:
      case DeviceType.BANDOTT_STB:
        return R.drawable.device_stb;
      default:
        return R.drawable.device_mobile;
    }
  }

  /** The first non-loopback address of this device, IPv4 only when asked. */
  public static String getLocalIpAddress(boolean useIPv4) {
    try {
      // Interfaces and addresses come in the order the platform enumerates them, so with several
      // networks up the address returned is not fixed. With useIPv4 false an IPv6 address can come
      // back.
      for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
          if (!address.isLoopbackAddress() && (!useIPv4 || address instanceof Inet4Address)) {
            return address.getHostAddress();
          }
        }
      }
    } catch (Exception e) {
      // Failures are logged and end in "".
      Logger.logError(e);
    }
    return "";
  }

  public static String getGatewayIp(Context context) {
    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    DhcpInfo dhcp = wifiManager == null ? null : wifiManager.getDhcpInfo();
    // A zero gateway means DHCP supplied none, and gives "".
    if (dhcp == null || dhcp.gateway == 0) return "";
    int ip = dhcp.gateway;
    // The low byte is printed first, so 0x0101A8C0 gives 192.168.1.1. The & 0xff after each shift
    // drops the sign bits that >> copies into a negative int.
    return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
  }

  public static String getFileMd5(File file) {
    // Try-with-resources closes the stream on every path; reading in 8 KB blocks keeps memory
    // independent of the file size.
    try (InputStream in = new FileInputStream(file)) {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        digest.update(buffer, 0, read);
      }
      StringBuilder builder = new StringBuilder();
      for (byte b : digest.digest()) {
        // Lower-case hex with two digits per byte, so always 32 characters, or "" on any failure
        // such as a missing file.
        builder.append(String.format("%02x", b));
      }
      return builder.toString();
    } catch (Exception e) {
      return "";
    }
  }

  /** Empties every EditText under the group. */
  public static void clearEditTexts(ViewGroup group) {
    // Walks nested groups depth first so EditTexts at any layout level are cleared; the children
    // of an EditText are not searched.
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof EditText) {
        ((EditText) child).setText("");
      } else if (child instanceof ViewGroup) {
        clearEditTexts((ViewGroup) child);
      }
    }
  }
}
