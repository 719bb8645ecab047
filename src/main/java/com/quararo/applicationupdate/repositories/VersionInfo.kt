/*
 * Version check result shared by the repository, which stores it as Gson JSON, and by callers that
 * pass it through a Parcel. writeToParcel and Creator.createFromParcel must use the same field
 * order.
 */
package com.quararo.applicationupdate.repositories

import android.os.Parcel
import android.os.Parcelable

import com.core.stuffs.string.empty

data class VersionInfo(
        private val isMaintained: Boolean = false,
        val description: String = String.empty(),
        val isUpdateRequired: Boolean = false,
        val latestAppVersion: String? = null,
        val isActual: Boolean): Parcelable {

    /**
     * Each boolean is written as 1 or 0 and the strings are written in declared order; changing
     * this order without changing createFromParcel corrupts every field read after the change.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (isMaintained) 1 else 0)
            writeString(description)
            writeInt(if (isUpdateRequired) 1 else 0)
            writeString(latestAppVersion)
            writeInt(if (isActual) 1 else 0)
        }
    }

    /**
     * Returns 0, so no special objects such as file descriptors are reported.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<VersionInfo> {

        override fun newArray(size: Int): Array<VersionInfo?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(input: Parcel): VersionInfo {
            return with(input) {
                VersionInfo(
                        isMaintained = readInt() != 0,
                        description = readString().orEmpty(),
                        isUpdateRequired = readInt() != 0,
                        latestAppVersion = readString(),
                        isActual = readInt() != 0
                )
            }
        }
    }

    companion object {
        /**
         * Android finds the Creator through this static CREATOR field, which JvmField exposes as a
         * plain Java field.
         */
        @JvmField val CREATOR: Parcelable.Creator<VersionInfo> = Creator()
    }

}
