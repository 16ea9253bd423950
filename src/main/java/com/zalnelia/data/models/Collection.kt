/*
 * Models a nested content module that Gson builds from JSON and that Android components pass
 * around as a Parcelable. Fields are written to and read from a Parcel in one fixed order. The
 * params map and the child list are each preceded by a presence flag and a size, and children use
 * the same layout recursively. contentType and parsedType turn the raw strings into enum values
 * and fall back to NONE.
 */
package com.zalnelia.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Collection(
    var index: Int = 0,
    val title: String? = null,
    val name: String? = null,
    @SerializedName("module_type")
    val moduleType: String? = null,
    val params: HashMap<String, String>? = null,
    @SerializedName("content")
    val innerCollection: List<com.zalnelia.data.models.Collection>? = null,
    val type: String? = null,
    val banner: String? = null
) : Parcelable {
    val contentType: ContentType
        get() {
            return try {
                // Upper-cases the value with the device locale before matching constant names, so
                // "two_up" yields TWO_UP; a null or unknown value makes valueOf throw, and the
                // catch below returns NONE.
                ContentType.valueOf(moduleType?.uppercase(Locale.getDefault()) ?: "")
            } catch (exception: Exception) {
                ContentType.NONE
            }
        }

    val parsedType: Type
        get() {
            return try {
                // Matches the type string against Type's constants in the same way as contentType,
                // with Type.NONE on any failure.
                Type.valueOf(type?.uppercase(Locale.getDefault()) ?: "")
            } catch (exception: Exception) {
                Type.NONE
            }
        }

    /**
     * Reads values in exactly the order writeToParcel writes them, because a Parcel stores no
     * names; a change on one side must be mirrored on the other or every later field is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val map = HashMap<String?, String?>(size)
            for (i in 0 until size) {
                val key = parcel.readString()
                val value = parcel.readString()
                map[key] = value
            }
            // Entries are stored as read, including null keys or values
            @Suppress("UNCHECKED_CAST")
            map as HashMap<String, String>
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<com.zalnelia.data.models.Collection>(size)
            for (i in 0 until size) {
                // Each child runs this same constructor, so its whole nested layout is read before
                // the next sibling starts.
                list.add(Collection(parcel))
            }
            list
        } else {
            null
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(moduleType)
        if (params != null) {
            parcel.writeInt(1)
            parcel.writeInt(params.size)
            for ((key, value) in params) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } else {
            parcel.writeInt(0)
        }
        if (innerCollection != null) {
            parcel.writeInt(1)
            parcel.writeInt(innerCollection.size)
            for (child in innerCollection) {
                // Children are written recursively with flags 0, matching the recursive read in
                // the Parcel constructor.
                child.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeString(banner)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR when it rebuilds a Parcelable, so the
     * companion object is given that name.
     */
    companion object CREATOR : Parcelable.Creator<Collection> {
        override fun createFromParcel(parcel: Parcel): Collection {
            return Collection(parcel)
        }

        override fun newArray(size: Int): Array<Collection?> {
            return arrayOfNulls(size)
        }
    }
}
