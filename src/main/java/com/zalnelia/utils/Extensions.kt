/*
 * Shared helpers for view models, views and intents. They tie Rx disposables to a BaseViewModel,
 * run Singles off the main thread with a loading flag, load images with Glide, and control the
 * keyboard and status bar. They also compare version strings, format dates for display, and build
 * the install intent for a downloaded package file. The functions are independent of each other,
 * and none keeps state of its own.
 */
package com.zalnelia.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zalnelia.BuildConfig
import com.zalnelia.ui.base.BaseViewModel
import com.zalnelia.utils.deeplink.IS_DEEP_LINK
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Disposable.add(to: BaseViewModel) {
    // Puts the subscription in the view model's composite, so it ends together with the other
    // subscriptions held there.
    to.compositeDisposable.add(this)
}

/**
 * Works on io, delivers on main. A given loading LiveData is true from subscribe until the Single
 * ends or is disposed.
 */
fun <T> applyScheduleSingle(loading: MutableLiveData<LoadingState>? = null): SingleTransformer<T, T> =
    SingleTransformer<T, T> { upstream ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading?.postValue(LoadingState(true)) }
            .doFinally { loading?.postValue(LoadingState(false)) }
    }

/**
 * Light icons (for dark backgrounds) clear SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; dark icons set it.
 */
fun changeStatusBarIconColor(activity: Activity, isLight: Boolean) {
    val decorView = activity.window.decorView
    decorView.systemUiVisibility = if (isLight) {
        // Clears only the light-status-bar bit and keeps every other flag as it was.
        decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    } else {
        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

/**
 * The placeholder also stands for a failed, empty or null url, so loadImage("", placeholder = x)
 * just shows x. A positive radius center-crops and rounds the corners.
 */
fun ImageView.loadImage(url: String?, radius: Float = 0f, @DrawableRes placeholder: Int = 0) {
    val request = Glide.with(this).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder)
    (if (radius > 0) request.transform(CenterCrop(), RoundedCorners(radius.toInt())) else request).into(this)
}

fun Boolean?.orElse(other: Boolean): Boolean = this ?: other

/**
 * Compares dotted versions numerically part by part; missing or non-numeric parts count as 0.
 * "1.0.4" vs "1.0.10" is outdated, "1.0.4" vs "1.0" and equal versions are not.
 */
fun isCurrentVersionOutdated(current: String, latest: String): Boolean {
    // Each part is trimmed and parsed, and a non-numeric part becomes 0, so "1.2a.3" is read as
    // [1, 0, 3].
    val currentParts = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
    val latestParts = latest.split(".").map { it.trim().toIntOrNull() ?: 0 }
    // Runs to the longer list and pads the shorter one with 0. For "2" vs "2.0.1", the parts match
    // at 0 and 1, then 0 < 1 at index 2 gives true.
    for (i in 0 until maxOf(currentParts.size, latestParts.size)) {
        val c = currentParts.getOrElse(i) { 0 }
        val l = latestParts.getOrElse(i) { 0 }
        // The first differing part decides. Later parts are never looked at, so "1.10" vs "1.9"
        // gives false.
        if (c != l) return c < l
    }
    return false
}

fun DownloadManagementModel.getInstallIntent(context: Context): Intent =
    Intent(Intent.ACTION_VIEW).apply {
        // The authority must be the one the app's FileProvider is declared with, or getUriForFile
        // throws.
        setDataAndType(
            FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".provider", File(savedFile)),
            "application/vnd.android.package-archive"
        )
        // The read-grant flag lets the receiving installer open the content uri, and NEW_TASK
        // allows starting from a non-activity context.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

/**
 * True for intents started by DeepLinkDelegate.
 */
val Intent.isDeepLink: Boolean
    get() = getBooleanExtra(IS_DEEP_LINK, false)

fun View.hideKeyBoard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboardDelay(delayMillis: Long) {
    // Posted through the view's own queue, so the keyboard request runs after delayMillis on the
    // main thread.
    postDelayed({
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }, delayMillis)
}

/**
 * Accepts epoch seconds or "yyyy-MM-dd HH:mm:ss" / ISO / "yyyy-MM-dd" text. Null or blank gives "",
 * and unparsable text is returned as it is.
 */
fun String?.toSimpleDisplayDate(pattern: String = "dd/MM/yyyy"): String {
    if (isNullOrBlank()) return ""
    // Any text that parses as a Long is taken as epoch seconds. For example, "60" becomes
    // Date(60000), and an all-digit date such as "20240101" is also read as seconds.
    val date = toLongOrNull()?.let { Date(it * 1000) }
        ?: listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull {
            // Parsing with a ParsePosition returns null instead of throwing, so the next pattern
            // gets tried. The longest pattern goes first because parse accepts a prefix, and
            // "yyyy-MM-dd" would also match a full timestamp and drop its time.
            SimpleDateFormat(it, Locale.US).parse(this, ParsePosition(0))
        }
        ?: return this
    // Input is parsed with Locale.US, while the output uses the device's locale.
    return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
