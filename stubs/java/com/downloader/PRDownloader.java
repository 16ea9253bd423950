// Stand-in for PRDownloader (not served here): a small working downloader over HttpURLConnection.
// A request's id is derived from its url, dirPath and fileName, so the same download keeps its id
// from one start of the app to the next; requests are kept by id until they complete, fail or are
// cancelled. With the database enabled, a new request whose file already holds part of the
// download continues it with a Range request.
package com.downloader;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PRDownloader {
  private static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();
  static volatile boolean databaseEnabled;

  private PRDownloader() {}

  /** Keeps the config's database flag; the partial file itself is what a new request continues. */
  public static void initialize(Context context, PRDownloaderConfig config) {
    // The context is ignored here, unlike PRDownloader, which uses it to set up its download
    // database.
    databaseEnabled = config.databaseEnabled;
  }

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

  static void register(int downloadId, DownloadRequest request) {
    REQUESTS.put(downloadId, request);
  }

  /** Only while the id still names this request, not a newer one for the same download. */
  static void unregister(int downloadId, DownloadRequest request) {
    REQUESTS.remove(downloadId, request);
  }
}
