// Stand-in for PRDownloader's PRDownloaderConfig (not served here). With the database enabled, a
// new request whose file already holds part of the download continues it with a Range request;
// with it off, a new request starts its file over.
package com.downloader;

public final class PRDownloaderConfig {
  final boolean databaseEnabled;

  private PRDownloaderConfig(boolean databaseEnabled) {
    this.databaseEnabled = databaseEnabled;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Only the database flag here; PRDownloader's builder also sets read and connect timeouts.
   */
  public static final class Builder {
    private boolean databaseEnabled;

    public Builder setDatabaseEnabled(boolean enabled) {
      databaseEnabled = enabled;
      return this;
    }

    public PRDownloaderConfig build() {
      return new PRDownloaderConfig(databaseEnabled);
    }
  }
}
