// Stand-in for PRDownloader (not served here): a small working downloader over HttpURLConnection.
// Requests get incrementing ids and are kept by id until they complete, fail or are cancelled.
package com.downloader;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PRDownloader {
  private static final AtomicInteger LAST_ID = new AtomicInteger();
  private static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();

  private PRDownloader() {}

  /** Nothing to set up: this stand-in keeps no database (see PRDownloaderConfig). */
  public static void initialize(Context context, PRDownloaderConfig config) {}

  /** The file is File(dirPath, fileName); dirPath is created if missing. */
  public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
    return new DownloadRequestBuilder(url, dirPath, fileName);
  }

  /** Stops the transfer, keeps the partial file and calls the pause listener. */
  public static void pause(int downloadId) {
    DownloadRequest request = REQUESTS.get(downloadId);
    if (request != null) request.pause();
  }

  /** Continues a paused download with a Range request, appending to the file. */
  public static void resume(int downloadId) {
    DownloadRequest request = REQUESTS.get(downloadId);
    if (request != null) request.resume();
  }

  /** Stops the transfer, deletes the file and calls the cancel listener. */
  public static void cancel(int downloadId) {
    DownloadRequest request = REQUESTS.get(downloadId);
    if (request != null) request.cancel();
  }

  static int register(DownloadRequest request) {
    int id = LAST_ID.incrementAndGet();
    REQUESTS.put(id, request);
    return id;
  }

  static void unregister(int downloadId) {
    REQUESTS.remove(downloadId);
  }
}
