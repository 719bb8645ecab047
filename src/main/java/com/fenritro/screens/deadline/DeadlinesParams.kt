package com.fenritro.screens.deadline

import android.os.Parcel
import android.os.Parcelable

import com.veltario.coreandroid.recycler.screensconstructor.element.CheckableGroupElement
import com.fenritro.configuration.ConfigurationParams

class DeadlinesParams(
    val allDeadlines: List<CheckableGroupElement>,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as a count followed by its items, then resultCode and
     * onQueryChangedEventName. Creator reads them back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(allDeadlines.size)
        allDeadlines.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { parcel.writeLong(it) }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<DeadlinesParams> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DeadlinesParams {
            // Each count is read first and bounds its loop, so a zero count gives an empty list.
            val allDeadlines = (0 until parcel.readInt()).map {
                // This class's loader is passed so the concrete element classes can be resolved
                // while reading.
                parcel.readParcelable<CheckableGroupElement>(DeadlinesParams::class.java.classLoader)
            }
            val selectedIds = (0 until parcel.readInt()).map {
                parcel.readLong()
            }
            return DeadlinesParams(
                allDeadlines as List<CheckableGroupElement>,
                selectedIds,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeadlinesParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeadlinesParams> = Creator()
    }
}
