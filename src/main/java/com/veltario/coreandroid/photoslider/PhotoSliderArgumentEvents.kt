/*
 * Makes an optional PhotoSliderAnalyticEvents value Parcelable by writing an int flag before it,
 * so a null event can round-trip. Writer and reader must keep the same order: the flag first, then
 * the event's own fields.
 */
package com.veltario.coreandroid.photoslider

import android.os.Parcel
import android.os.Parcelable

open class PhotoSliderArgumentEvents(val downloadEvent: PhotoSliderAnalyticEvents? = null): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoSliderArgumentEvents> = object : Parcelable.Creator<PhotoSliderArgumentEvents> {
            // Reads the flag first. A 0 gives a null event, and any other value hands the rest of
            // the parcel to the event's own creator.
            override fun createFromParcel(source: Parcel) = PhotoSliderArgumentEvents(
                if (source.readInt() == 0) null else PhotoSliderAnalyticEvents.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<PhotoSliderArgumentEvents?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Writing only a 0 for null keeps the parcel in step with createFromParcel, which then
        // reads nothing more.
        if (downloadEvent == null) writeInt(0)
        else {
            writeInt(1)
            downloadEvent.writeToParcel(parcel, flags)
        }
    }
}
