// Stand-in for PRDownloader's DownloadRequest (not served here): start() downloads on a background
// thread; pause keeps the partial file, resume asks for "Range: bytes=<length>-" and appends (a 200
// answer starts the file over). With the database enabled, start() continues a partial file the
// same way. Every listener runs on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadRequest {
  private static final int NEW = 0, RUNNING = 1, PAUSED = 2, CANCELLED = 3, COMPLETED = 4, FAILED = 5;
  private static final long PROGRESS_INTERVAL_MS = 100;

  private final Handler main = new Handler(Looper.getMainLooper());
  private final String url;
  private final File file;
  /** Derived from url, dirPath and fileName: the same download has the same id in every run. */
  private final int downloadId;
  private final AtomicInteger run = new AtomicInteger();
  private volatile int state = NEW;
  private volatile HttpURLConnection connection;
  private boolean workerActive;
  private Thread worker;
  private OnStartOrResumeListener startListener;
  private OnPauseListener pauseListener;
  private OnCancelListener cancelListener;
  private OnProgressListener progressListener;
  private OnDownloadListener downloadListener;

  DownloadRequest(String url, String dirPath, String fileName) {
    this.url = url;
    this.file = new File(dirPath, fileName);
    this.downloadId = (url + File.separator + dirPath + File.separator + fileName).hashCode();
  }

  public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
    startListener = listener;
    return this;
  }

  public DownloadRequest setOnPauseListener(OnPauseListener listener) {
    pauseListener = listener;
    return this;
  }

  public DownloadRequest setOnCancelListener(OnCancelListener listener) {
    cancelListener = listener;
    return this;
  }

  public DownloadRequest setOnProgressListener(OnProgressListener listener) {
    progressListener = listener;
    return this;
  }

  /** Starts the download and returns its id; the file is rewritten unless the database is enabled. */
  public synchronized int start(OnDownloadListener listener) {
    if (state != NEW) return downloadId;
    downloadListener = listener;
    PRDownloader.register(downloadId, this);
    launch(PRDownloader.databaseEnabled);
    return downloadId;
  }

  synchronized void pause() {
    if (state != RUNNING) return;
    state = PAUSED;
    disconnect();
  }

  synchronized void resume() {
    if (state == PAUSED) launch(true);
  }

  synchronized void cancel() {
    if (state != RUNNING && state != PAUSED) return;
    state = CANCELLED;
    disconnect();
    if (!workerActive) finishCancel();
  }

  /** A new run waits for the previous thread to exit, so only one thread writes the file. */
  private void launch(boolean resume) {
    final int gen = run.incrementAndGet();
    final Thread previous = worker;
    state = RUNNING;
    workerActive = true;
    worker = new Thread(() -> {
      if (previous != null) {
        try {
          previous.join();
        } catch (InterruptedException ignored) {
        }
      }
      transfer(gen, resume);
    }, "PRDownloader-" + downloadId);
    worker.start();
  }

  private boolean isCurrent(int gen) {
    return run.get() == gen && state == RUNNING;
  }

  private void transfer(int gen, boolean resume) {
    boolean finished = false;
    Error error = null;
    HttpURLConnection c = null;
    main.post(() -> {
      if (startListener != null && isCurrent(gen)) startListener.onStartOrResume();
    });
    try {
      File dir = file.getParentFile();
      if (dir != null && !dir.exists()) dir.mkdirs();
      long offset = resume && file.exists() ? file.length() : 0;
      int code;
      while (true) {
        c = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are fixed at 20 seconds in this stub. PRDownloader uses 20 seconds only as
        // its default and applies other values set in PRDownloaderConfig or on the request
        // builder.
        c.setConnectTimeout(20_000);
        c.setReadTimeout(20_000);
        if (offset > 0) c.setRequestProperty("Range", "bytes=" + offset + "-");
        connection = c;
        code = c.getResponseCode();
        // 416: the kept file is not a prefix the server can continue; fetch it all again.
        if (code != 416 || offset == 0) break;
        c.disconnect();
        offset = 0;
      }
      if (code >= 400) {
        error = new Error(true, false, "HTTP " + code + " " + c.getResponseMessage());
      } else if (isCurrent(gen)) {
        if (code != 206) offset = 0; // the server ignored the range: start the file over
        long length = parseLong(c.getHeaderField("Content-Length"));
        long total = length >= 0 ? offset + length : -1;
        long done = offset;
        long lastReport = 0;
        try (InputStream in = c.getInputStream();
             OutputStream out = new FileOutputStream(file, offset > 0)) {
          byte[] buffer = new byte[8192];
          while (isCurrent(gen)) {
            int n = in.read(buffer);
            if (n == -1) {
              finished = true;
              break;
            }
            out.write(buffer, 0, n);
            done += n;
            long now = System.nanoTime() / 1_000_000; // not SystemClock: Robolectric holds it still
            if (now - lastReport >= PROGRESS_INTERVAL_MS) {
              lastReport = now;
              postProgress(done, total);
            }
          }
        }
        if (finished) postProgress(done, total >= 0 ? total : done);
      }
    } catch (IOException | RuntimeException e) {
      error = new Error(false, true, e.toString());
    } finally {
      if (c != null) c.disconnect();
    }
    end(gen, finished, error);
  }

  private void end(int gen, boolean finished, Error error) {
    Runnable callback;
    synchronized (this) {
      if (run.get() != gen) return; // a resume superseded this run; the new run reports
      workerActive = false;
      connection = null;
      if (state == CANCELLED) {
        finishCancel();
        return;
      } else if (finished) {
        state = COMPLETED;
        PRDownloader.unregister(downloadId, this);
        callback = () -> {
          if (downloadListener != null) downloadListener.onDownloadComplete();
        };
      } else if (state == PAUSED) {
        callback = () -> {
          if (pauseListener != null) pauseListener.onPause();
        };
      } else {
        state = FAILED;
        PRDownloader.unregister(downloadId, this);
        final Error reported = error != null ? error : new Error(false, true, "stopped");
        callback = () -> {
          if (downloadListener != null) downloadListener.onError(reported);
        };
      }
    }
    main.post(callback);
  }

  private void finishCancel() {
    file.delete();
    PRDownloader.unregister(downloadId, this);
    main.post(() -> {
      if (cancelListener != null) cancelListener.onCancel();
    });
  }

  private void postProgress(long done, long total) {
    final Progress progress = new Progress(done, total);
    main.post(() -> {
      if (progressListener != null) progressListener.onProgress(progress);
    });
  }

  /** Off the caller's thread, so pausing from the main thread does no network work there. */
  private void disconnect() {
    final HttpURLConnection c = connection;
    if (c != null) new Thread(c::disconnect).start();
  }

  private static long parseLong(String value) {
    try {
      return value == null ? -1 : Long.parseLong(value.trim());
    } catch (NumberFormatException e) {
      return -1;
    }
  }
}
