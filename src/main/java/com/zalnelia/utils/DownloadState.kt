/*
 * Lifecycle states of a download as tracked and saved by DownloadManager.
 */
package com.zalnelia.utils

enum class DownloadState {
    NOT_STARTED,
    DOWNLOADING,
    PAUSE,
    CANCELED,
    COMPLETED,
    ERROR,
    INSTALLED
}
