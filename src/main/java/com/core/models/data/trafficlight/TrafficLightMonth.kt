/*
 * Identifies a month by year and a number starting at 1. It is Parcelable, so it can be written
 * into Android Parcels and bundles. The Parcel constructor must read the fields in the same order
 * that writeToParcel writes them.
 */
package com.core.models.data.trafficlight

import android.os.Parcel
import android.os.Parcelable
import com.core.stuffs.date.month
import com.core.stuffs.date.year
import java.util.Calendar

class TrafficLightMonth(
        val year: Int,
        val number: Int
) : Parcelable {

    /**
     * Adds 1 to the value from calendar.month(), so a reported month of 0 gives number 1.
     */
    constructor(calendar: Calendar) : this(calendar.year(), calendar.month() + 1)

    /**
     * Reads year and then number, mirroring writeToParcel; reading them in the other order would
     * swap the two fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(year)
        dest.writeInt(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrafficLightMonth> {
        override fun createFromParcel(parcel: Parcel): TrafficLightMonth {
            return TrafficLightMonth(parcel)
        }

        override fun newArray(size: Int): Array<TrafficLightMonth?> {
            return arrayOfNulls(size)
        }
    }
}
