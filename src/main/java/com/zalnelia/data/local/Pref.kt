/*
 * Stores search history and saved download records in one private SharedPreferences file. History
 * is one comma-joined string that is read back by splitting on commas, and downloads are a Gson
 * JSON list. Every write uses commit, so it blocks until the data is saved.
 */
package com.zalnelia.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalnelia.utils.DownloadManagementModel

class Pref(context: Context) {

    private val sharedPreferences =
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)

    /**
     * A keyword already present, matched ignoring case, moves to the end, so stored "cat,Dog" plus
     * "dog" becomes "cat,dog". The filter drops blank and one-character entries, including the
     * empty item that comes from splitting an empty string.
     */
    fun saveSearchHistory(keyword: String) {
        val history = sharedPreferences.getString(PREF_SEARCH_HISTORY, "")
        val updatedHistory = ArrayList(history?.split(",") ?: emptyList())
        val existingKeyword = updatedHistory.firstOrNull { it.equals(keyword, true) }
        if (existingKeyword == null) updatedHistory.add(keyword) else {
            updatedHistory.remove(existingKeyword)
            updatedHistory.add(keyword)
        }
        sharedPreferences.edit()
            .putString(
                PREF_SEARCH_HISTORY,
                updatedHistory.filter { keyword -> keyword.isNotBlank() && keyword.length > 1 }
                    .joinToString(",")
            )
            .commit()
    }

    fun getSearchHistory(): List<String> {
        val history = sharedPreferences.getString(PREF_SEARCH_HISTORY, "") ?: ""
        // This check comes first because splitting an empty string yields one empty item.
        return if (history.isBlank()) emptyList() else history.split(",")
    }

    fun removeSearchKeyword(keyword: String) {
        val history = sharedPreferences.getString(PREF_SEARCH_HISTORY, "") ?: ""
        val updatedHistory = ArrayList(history.split(","))
        // This match is case-sensitive and drops only the first equal entry.
        updatedHistory.remove(keyword)
        sharedPreferences.edit()
            .putString(PREF_SEARCH_HISTORY, updatedHistory.joinToString(","))
            .commit()
    }

    fun removeAllSearchKeyword () {
        sharedPreferences.edit()
            .remove(PREF_SEARCH_HISTORY)
            .commit()
    }

    fun saveDownloadInfo(models: List<DownloadManagementModel>) {
        sharedPreferences.edit()
            .putString(PREF_DOWNLOAD, Gson().toJson(models))
            .commit()
    }

    fun restoreDownloadInfo(): List<DownloadManagementModel> {
        val type = object : TypeToken<List<DownloadManagementModel>>() {}.type
        // Gson returns null for an empty string, so a missing key gives an empty list.
        return Gson().fromJson(sharedPreferences.getString(PREF_DOWNLOAD, ""), type) ?: emptyList()
    }

    companion object {
        private const val PREF_FILE = "PREF_FILE"
        private const val PREF_SEARCH_HISTORY = "PREF_SEARCH_HISTORY"
        private const val PREF_DOWNLOAD = "PREF_DOWNLOAD"
    }

}
