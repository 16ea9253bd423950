/*
 * Holds metadata for one downloadable item. Gson reads it from snake_case JSON keys through
 * SerializedName, and Android components pass it around as a Parcelable. All six fields are
 * nullable strings, size included. writeToParcel and the Parcel constructor handle them in the
 * same fixed order.
 */
package com.zalnelia.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Download(
    @SerializedName("download_name")
    val downloadName: String? = null,
    @SerializedName("download_version")
    val downloadVersion: String? = null,
    @SerializedName("download_type")
    val downloadType: String? = null,
    @SerializedName("download_size")
    val downloadSize: String? = null,
    @SerializedName("download_link")
    val downloadLink: String? = null,
    @SerializedName("download_note")
    val downloadNote: String? = null
) : Parcelable {
    /**
     * Positional reads must follow the write order in writeToParcel, because Parcel values carry
     * no names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(downloadName)
        parcel.writeString(downloadVersion)
        parcel.writeString(downloadType)
        parcel.writeString(downloadSize)
        parcel.writeString(downloadLink)
        parcel.writeString(downloadNote)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android can find it when it unparcels Download objects.
     */
    companion object CREATOR : Parcelable.Creator<Download> {
        override fun createFromParcel(parcel: Parcel): Download {
            return Download(parcel)
        }

        override fun newArray(size: Int): Array<Download?> {
            return arrayOfNulls(size)
        }
    }
}
