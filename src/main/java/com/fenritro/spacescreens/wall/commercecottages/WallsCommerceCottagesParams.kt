/*
 * Carries a city id, an object class, the selected ids, a result code and an event name through an
 * Android Parcel so they can be passed between components. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: long, enum name, list size
 * then each id, int, string. Android finds the static CREATOR field to rebuild instances.
 */
package com.fenritro.spacescreens.wall.commercecottages

import android.os.Parcel
import android.os.Parcelable

import com.core.models.space.mnemonics.objects.ObjectClass
import com.fenritro.configuration.ConfigurationParams

class WallsCommerceCottagesParams(
    val cityId: Long,
    val objectClass: ObjectClass,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            this.writeLong(cityId)
            this.writeString(objectClass.name)
            // The size goes first so the reader knows how many longs follow. An empty list writes
            // 0 and no ids.
            this.writeInt(selectedIds.size)
            for (item in selectedIds) {
                this.writeLong(item)
            }
            this.writeInt(resultCode)
            this.writeString(onQueryChangedEventName)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<WallsCommerceCottagesParams> {
        override fun createFromParcel(source: Parcel): WallsCommerceCottagesParams {
            val cityId = source.readLong()
            // The enum is stored by its name. Renaming an ObjectClass constant makes valueOf throw
            // on parcels written with the old name.
            val objectClass = ObjectClass.valueOf(source.readString())
            val selectedIdsSize = source.readInt()
            val selectedIds = mutableListOf<Long>()
            // The loop reads exactly the number of ids that writeToParcel counted, which keeps the
            // later int and string aligned.
            for (i in 0 until selectedIdsSize) {
                selectedIds.add(source.readLong())
            }
            val resultCode = source.readInt()
            val query = source.readString()

            return WallsCommerceCottagesParams(cityId, objectClass, selectedIds, resultCode, query)
        }

        override fun newArray(size: Int): Array<WallsCommerceCottagesParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is how the Parcelable lookup
         * finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WallsCommerceCottagesParams> = Creator()
    }
}
