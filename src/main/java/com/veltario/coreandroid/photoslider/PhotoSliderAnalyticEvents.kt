package com.veltario.coreandroid.photoslider

import android.os.Parcel
import android.os.Parcelable
import com.talmetec.BaseAnalyticEvent

/**
 * The download events a photo slider can send; the screen that opens it picks one. Written to a
 * parcel by name.
 */
enum class PhotoSliderAnalyticEvents(override val eventName: String) : BaseAnalyticEvent, Parcelable {
    ADS_AD_PHOTO_DOWNLOAD("ads_AD_PHOTO_DOWNLOAD"),
    ECHAT_CHAT_OPEN_ATTACHMENT_DOWNLOAD("echat_CHAT_OPEN_ATTACHMENT_DOWNLOAD"),
    MEDIA_PHOTO_DOWNLOAD("media_PHOTO_DOWNLOAD");

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoSliderAnalyticEvents> = object : Parcelable.Creator<PhotoSliderAnalyticEvents> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<PhotoSliderAnalyticEvents?> = arrayOfNulls(size)
        }
    }
}
