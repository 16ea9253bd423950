// Stand-in for PRDownloader's Error (not served here): a server error (HTTP status >= 400, the
// code in its message) or a connection error (an IOException), with a message; toString shows it.
package com.downloader;

/**
 * No getters here, unlike PRDownloader's Error with isServerError and isConnectionError.
 */
public final class Error {
  private final boolean serverError;
  private final boolean connectionError;
  private final String message;

  public Error(boolean serverError, boolean connectionError, String message) {
    this.serverError = serverError;
    this.connectionError = connectionError;
    this.message = message;
  }

  @Override
  public String toString() {
    return "Error{server=" + serverError + ", connection=" + connectionError + ", " + message + "}";
  }
}
