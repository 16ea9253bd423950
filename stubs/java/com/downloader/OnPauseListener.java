// Stand-in for PRDownloader's OnPauseListener (not served here); a SAM interface, called on the main thread.
package com.downloader;

public interface OnPauseListener {
  void onPause();
}
