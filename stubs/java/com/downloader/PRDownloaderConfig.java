// Stand-in for PRDownloader's PRDownloaderConfig (not served here). The flag is ignored: this
// stand-in has no database, a new request always starts its file over.
package com.downloader;

public final class PRDownloaderConfig {
  private PRDownloaderConfig() {}

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    public Builder setDatabaseEnabled(boolean enabled) {
      return this;
    }

    public PRDownloaderConfig build() {
      return new PRDownloaderConfig();
    }
  }
}
