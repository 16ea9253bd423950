// Stand-in for PRDownloader's OnProgressListener (not served here); a SAM interface, called on the main thread.
package com.downloader;

public interface OnProgressListener {
  void onProgress(Progress progress);
}
