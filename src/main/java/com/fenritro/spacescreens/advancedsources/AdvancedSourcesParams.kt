/*
 * Holds the advanced-sources screen inputs: preselected ids, a result code, a query-event name and
 * the full source list. writeToParcel and CREATOR must agree field by field, and each list is sent
 * as an int count followed by its items, in the order ids, result code, event name, sources.
 */
package com.fenritro.spacescreens.advancedsources

import android.os.Parcel
import android.os.Parcelable
import com.veltario.models.data.ticket.advancedsource.AdvancedSource
import com.fenritro.configuration.ConfigurationParams

class AdvancedSourcesParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String,
    val allAdvancedSources: List<AdvancedSourceParcelable>
) : ConfigurationParams {

    /**
     * Converts domain AdvancedSource objects into parcelable copies holding only id and title;
     * note its argument order differs from the primary constructor.
     */
    constructor(
        allAdvancedSources: List<AdvancedSource> = emptyList(),
        selectedIds: List<Long>,
        resultCode: Int,
        onQueryChangedEventName: String = ""
    ) : this(
        selectedIds,
        resultCode,
        onQueryChangedEventName,
        allAdvancedSources.map { AdvancedSourceParcelable(it.id, it.title) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many longs follow; ids [3, 7] are written
        // as 2, 3, 7.
        dest.writeInt(selectedIds.size)
        selectedIds.forEach { dest.writeLong(it) }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
        dest.writeInt(allAdvancedSources.size)
        allAdvancedSources.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvancedSourcesParams> {

            override fun createFromParcel(source: Parcel): AdvancedSourcesParams {
                val selectedIdsSize = source.readInt()
                val selectedIds = ArrayList<Long>(selectedIdsSize)
                repeat(selectedIdsSize) { selectedIds.add(source.readLong()) }

                val resultCode = source.readInt()

                // The property is a non-null String, so the !! holds for parcels made by
                // writeToParcel.
                val onQueryChangedEventName = source.readString()!!

                val allAdvancedSourcesSize = source.readInt()
                val allAdvancedSources = ArrayList<AdvancedSourceParcelable>(allAdvancedSourcesSize)
                repeat(allAdvancedSourcesSize) {
                    // Each item's own CREATOR reads exactly the id and title its writeToParcel
                    // wrote.
                    allAdvancedSources += AdvancedSourceParcelable.CREATOR.createFromParcel(source)
                }

                return AdvancedSourcesParams(
                    selectedIds,
                    resultCode,
                    onQueryChangedEventName,
                    allAdvancedSources
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AdvancedSourcesParams>(size)
        }
    }
}
