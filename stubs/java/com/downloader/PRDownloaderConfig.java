// Stand-in for PRDownloader's PRDownloaderConfig (not served here). The flag is only kept: this
// stand-in has no database, a new request always starts its file over.
package com.downloader;

public final class PRDownloaderConfig {
  private final boolean databaseEnabled;

  private PRDownloaderConfig(boolean databaseEnabled) {
    this.databaseEnabled = databaseEnabled;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public boolean isDatabaseEnabled() {
    return databaseEnabled;
  }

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
