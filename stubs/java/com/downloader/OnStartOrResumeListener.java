// Stand-in for PRDownloader's OnStartOrResumeListener (not served here); a SAM interface, called on the main thread.
package com.downloader;

public interface OnStartOrResumeListener {
  void onStartOrResume();
}
