/*
 * Names the two scan modes and carries them through Android Parcels as their enum name.
 */
package com.veltario.barcodereader.ui

import android.os.Parcel
import android.os.Parcelable

enum class TypeQRCode: Parcelable {
    QR_CODE_SING_IN,
    REGISTRATION_FOR_EVENT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    class Creator : Parcelable.Creator<TypeQRCode> {
        /**
         * Reading back a null name or an unknown name throws, through !! or valueOf.
         */
        override fun createFromParcel(parcel: Parcel): TypeQRCode = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<TypeQRCode?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up to unparcel this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TypeQRCode> = Creator()
    }

}
