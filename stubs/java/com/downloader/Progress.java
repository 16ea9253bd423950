// Stand-in for PRDownloader's Progress (not served here): bytes so far and in total (-1 if the
// server sent no length).
package com.downloader;

public final class Progress {
  public final long currentBytes;
  public final long totalBytes;

  public Progress(long currentBytes, long totalBytes) {
    this.currentBytes = currentBytes;
    this.totalBytes = totalBytes;
  }
}
