// Stand-in for PRDownloader's Error (not served here): a server error (HTTP status >= 400, with
// its code) or a connection error (an IOException), with a message.
package com.downloader;

public final class Error {
  private final boolean serverError;
  private final boolean connectionError;
  private final String message;
  private final int responseCode;

  public Error(boolean serverError, boolean connectionError, String message, int responseCode) {
    this.serverError = serverError;
    this.connectionError = connectionError;
    this.message = message;
    this.responseCode = responseCode;
  }

  public boolean isServerError() {
    return serverError;
  }

  public boolean isConnectionError() {
    return connectionError;
  }

  public String getMessage() {
    return message;
  }

  /** The HTTP status of a server error, else 0. */
  public int getResponseCode() {
    return responseCode;
  }

  @Override
  public String toString() {
    return "Error{server=" + serverError + ", connection=" + connectionError + ", " + message + "}";
  }
}
