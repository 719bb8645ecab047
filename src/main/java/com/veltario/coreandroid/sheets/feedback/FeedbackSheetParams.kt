/*
 * Carries the feedback sheet's title and screen type through a Parcel, writing title then
 * screenType and reading them back in that same order.
 */
package com.veltario.coreandroid.sheets.feedback

import android.os.Parcel
import android.os.Parcelable

import com.veltario.models.data.screenaction.ScreenType

class FeedbackSheetParams(val title: String, val screenType: ScreenType): Parcelable {

    companion object CREATOR : Parcelable.Creator<FeedbackSheetParams> {
        /**
         * The non-null assertions throw if either value reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) = FeedbackSheetParams(
            parcel.readString()!!,
            parcel.readParcelable<ScreenType>(FeedbackSheetParams::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<FeedbackSheetParams?>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeParcelable(screenType, flags)
    }

}
