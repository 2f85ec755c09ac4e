/*
 * Provides helpers for reading a text file, caching remote music files in the app's private Music
 * directory, HTTP downloads with progress callbacks, and styled text ending in the service phone
 * number. getCachedMusicFile names the local file after the URI's last path segment and calls
 * downloadFile only when that file is absent. Failures are caught and returned as null or false.
 */
package com.dalratro.fainbox.home.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.db.DbQueries;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtils {

	/**
	 * Reads the whole file in 1 KB chunks; any failure, such as a missing file, is printed and
	 * returns null.
	 */
	public static String readFile(String filePath) {
		try {
			StringBuilder text=new StringBuilder(1000);
			BufferedReader br=new BufferedReader(new FileReader(filePath));
			int read;
			char[] src=new char[1024];
			while((read=br.read(src))!=-1){
				text.append(String.valueOf(src, 0, read));
			}
			br.close();
			return text.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * An existing file counts as a cache hit with no size check. For example, a URI ending in
	 * /a/song.mp3 maps to song.mp3 in that directory. Returns null when the download fails.
	 */
	public static File getCachedMusicFile(String remoteUri) {
		File musicDir = BasicApp.getAppContext().getDir("Music", Context.MODE_PRIVATE);

		String[] split = remoteUri.split("/");
		if (split.length > 0) {
			Logger.logVerbose(split[split.length - 1]);
			File musicFile = new File(musicDir, split[split.length - 1]);
			if (musicFile.exists()) return musicFile;

			if (downloadFile(remoteUri, musicFile, null)) return musicFile;
		}

		return null;
	}

	/**
	 * Returns true both after a fetch and when the local length already equals the server's
	 * Content-Length. An unknown length (-1) never matches, so the body is always fetched in that
	 * case. Any exception returns false.
	 */
	public static boolean downloadFile(String remoteUri, File saveFile, ProgressListener progressListener) {
		HttpURLConnection conn = null;
		try {
			URL url = new URL(remoteUri);
			Logger.logVerbose(remoteUri);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10*60*1000);
			conn.setReadTimeout(60*1000);
			// Requesting no compression keeps Content-Length equal to the bytes written to disk,
			// which the size comparison depends on.
			conn.setRequestProperty("Accept-Encoding", "identity");
			// Sends the request so the response headers are read before Content-Length is used.
			conn.getResponseCode();

			Logger.logVerbose("filecheck", " 下載檔名: " + saveFile.getName() + "  伺服大小: " + conn.getContentLength() + " 本地存檔大小: " + saveFile.length());
			if (saveFile.length() != conn.getContentLength()) {
				InputStream is = null;
				FileOutputStream fos = null;

				try {
					int fileSize = conn.getContentLength();//根据响应获取文件大小
					is = conn.getInputStream();
					fos = new FileOutputStream(saveFile);
					byte[] buf = new byte[1024 * 4];
					int len;
					int totalRead = 0;
					while((len = is.read(buf))!=-1){
						fos.write(buf, 0, len);
						totalRead += len;
						// The listener gets the running byte count and the reported total, which
						// is -1 when the server gives no length.
						if (progressListener != null) progressListener.onProgress(totalRead, fileSize);
					}
				} catch (Exception e) {
					// Deletes the partial file so getCachedMusicFile never treats a truncated copy
					// as cached; rethrowing lets the outer catch return false.
					saveFile.delete();
					throw e;
				} finally {
					if (is != null) is.close();
					if (fos != null) fos.close();
				}
				return true;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}

	public interface ProgressListener {
		void onProgress(int loadedSize, int totalSize);
	}

	/**
	 * For ads, the content is black and the phone number red. Otherwise, both are white and the
	 * phone number is also bold at 30 dp.
	 */
	public static SpannableStringBuilder buildStyledText(String contentText, Context context, boolean isAd) {
		SpannableStringBuilder styledText = new SpannableStringBuilder();

		SpannableString contentSpan = new SpannableString(contentText);
		if (isAd) {
			contentSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, contentSpan.length(), 0);
		} else {
			contentSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 0, contentSpan.length(), 0);
		}
		styledText.append(contentSpan);
		SpannableString phoneSpan = new SpannableString(DbQueries.getServicePhone());
		if (isAd) {
			phoneSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_9E0B0F)), 0, phoneSpan.length(), 0);
		} else {
			phoneSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, phoneSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			phoneSpan.setSpan(new AbsoluteSizeSpan(30, true), 0, phoneSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			phoneSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 0, phoneSpan.length(), 0);
		}
		styledText.append(phoneSpan);
		return styledText;
	}
}
