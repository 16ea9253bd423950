// Stand-in for PRDownloader's OnCancelListener (not served here); a SAM interface, called on the main thread.
package com.downloader;

public interface OnCancelListener {
  void onCancel();
}
