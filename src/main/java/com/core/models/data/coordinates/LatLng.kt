/*
 * Float coordinate pair that travels through a Parcel, compares by both components and round-trips
 * through the "latitude, longitude" text that toString writes and parse reads.
 */
package com.core.models.data.coordinates

import android.os.Parcel
import android.os.Parcelable

class LatLng(
    val latitude: Float,
    val longitude: Float
) : Parcelable {

    /**
     * Reads latitude then longitude, the same order writeToParcel writes them; swapping either
     * side would swap the coordinates.
     */
    constructor(source: Parcel) : this(source.readFloat(), source.readFloat())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(latitude)
        dest.writeFloat(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatLng) return false
        if (!latitude.equals(other.latitude)) return false
        if (!longitude.equals(other.longitude)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "$latitude, $longitude"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LatLng> = object : Parcelable.Creator<LatLng> {
            override fun createFromParcel(source: Parcel): LatLng = LatLng(source)

            override fun newArray(size: Int): Array<LatLng?> = arrayOfNulls(size)
        }

        /**
         * Takes the text before the first comma and after the first comma-plus-space, so "55.75,
         * 37.61" gives 55.75 and 37.61. Null input, or a part that is not a float, yields null.
         */
        fun parse(value: String?): LatLng? {
            val lat = value?.substringBefore(",")?.toFloatOrNull()
            val lng = value?.substringAfter(", ")?.toFloatOrNull()

            return if (lat == null || lng == null) {
                null
            } else {
                LatLng(lat, lng)
            }
        }
    }
}
