/*
 * Turns data-layer failures into toasts; BaseViewModel.handleError sends every failure here.
 */
package com.zalnelia.data.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.google.gson.Gson
import retrofit2.HttpException

class ErrorHandler(private val context: Context, private val gson: Gson) {

    /**
     * An HTTP error body is read as an Error; anything else, or a body that does not parse, gives
     * Error's own fallback message. The message is shown as a toast on the main thread.
     */
    fun handle(throwable: Throwable) {
        val error = try {
            // Without an HTTP body, fromJson gets null and returns null; string() consumes the
            // body, so it cannot be read again.
            gson.fromJson((throwable as? HttpException)?.response()?.errorBody()?.string(), Error::class.java)
        } catch (exception: Exception) {
            // Malformed JSON or a failed body read lands here and takes the fallback.
            null
        }
        val message = (error ?: Error()).provideErrorMessage()
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
