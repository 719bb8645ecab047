/*
 * Holds the settings for a catalog search screen and flattens them into an Android Parcel. The
 * reader in CREATOR has no field names and works only by position, so writeToParcel and
 * createFromParcel must handle the fields in exactly the same order. Nullable fields that are not
 * strings are preceded by an int flag: 0 means null and 1 means a value follows. Nullable strings
 * rely on Parcel's own null handling. Enums are written by name and rebuilt with valueOf, so a
 * name that the reading side lacks makes valueOf throw.
 */
package com.fenritro.spacescreens.searchByCatalog

import android.os.Parcel
import android.os.Parcelable

import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.veltario.models.data.catalog.search.CatalogValue
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.ConfigurationParams

class SearchByCatalogParams(
        val catalogName: String?,
        val title: String,
        val choiceMode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT,
        val withSearch: Boolean = false,
        val withHeaders: Boolean = false,
        val hint: String? = null,
        val key: String? = null, // Имя поля в Назначение
        val values: List<CatalogValue>? = null,
        val returnType: ConfigurationParams.ReturnType = ConfigurationParams.ReturnType.VALUE,

        val objectType: ObjectType? = null,
        val objectClass: ObjectClass? = null,
        val officeId: Long? = null,
        val forWhat: String? = null,
        val isNewBuilding: Boolean? = null,

        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = "") : ConfigurationParams {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(catalogName)
            writeString(title)
            writeString(choiceMode.name)
            // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
            // non-zero value as true.
            writeInt(if (withSearch) 1 else 0)
            writeInt(if (withHeaders) 1 else 0)
            writeString(hint)

            writeString(key)
            // The presence flag keeps null and empty apart: null writes a single 0, an empty list
            // writes 1 then 0, and a list of two writes 1, then 2, then two parcelables.
            if (values == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(values.size)
                values.forEach {
                    writeParcelable(it, flags)
                }
            }

            // returnType cannot be null, so it is written without a flag.
            writeString(returnType.name)
            if (objectType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(objectType.name)
            }
            if (objectClass == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(objectClass.name)
            }
            if (officeId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(officeId)
            }
            writeString(forWhat)
            // When present this takes two ints, flag 1 and then 1 or 0 for the value; null writes
            // only a single 0.
            if (isNewBuilding == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isNewBuilding) 1 else 0)
            }

            // The id list is written as a count followed by that many longs, and the reader takes
            // exactly that count.
            writeInt(selectedIds.size)
            selectedIds.forEach {
                writeLong(it)
            }
            // These two writes must stay last, because the reader takes them inside the
            // constructor call, after the id list.
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchByCatalogParams> = object : Parcelable.Creator<SearchByCatalogParams> {
            override fun createFromParcel(source: Parcel): SearchByCatalogParams {
                with(source) {
                    val catalogName = readString()
                    val title = readString()
                    // valueOf throws for a name that is not a constant of ChoiceMode.
                    val choiceMode = ChoiceMode.valueOf(readString())
                    val withSearch = readInt() != 0
                    val withHeaders = readInt() != 0
                    val hint = readString()

                    val key = readString()
                    val values = if (readInt() == 0) null else {
                        val valuesSize = readInt()
                        val tempValues = ArrayList<CatalogValue>(valuesSize)
                        repeat(valuesSize) {
                            // Each element is read with this class's class loader, which must be
                            // able to load the CatalogValue type that was written.
                            tempValues.add(readParcelable(SearchByCatalogParams::class.java.classLoader))
                        }
                        tempValues
                    }

                    val returnType = ConfigurationParams.ReturnType.valueOf(readString())
                    val objectType = if (readInt() == 0) null else ObjectType.valueOf(readString())
                    val objectClass = if (readInt() == 0) null else ObjectClass.valueOf(readString())
                    val officeId = if (readInt() == 0) null else readLong()
                    val forWhat = readString()
                    // The value int is read only when the flag is non-zero, which matches the
                    // one-int or two-int layout on the write side.
                    val isNewBuilding = if (readInt() == 0) null else readInt() != 0

                    val selectedIdsSize = readInt()
                    val selectedIds = ArrayList<Long>(selectedIdsSize)
                    repeat(selectedIdsSize) {
                        selectedIds.add(readLong())
                    }
                    // The arguments are positional and are evaluated left to right, so resultCode
                    // is read before the event name, as they were written.
                    return SearchByCatalogParams(
                            catalogName, title, choiceMode, withSearch, withHeaders, hint, key, values,
                            returnType, objectType, objectClass, officeId, forWhat, isNewBuilding, selectedIds, readInt(),
                            readString()
                    )
                }
            }

            // Parcel uses this for arrays of this type, and every slot starts as null.
            override fun newArray(size: Int): Array<SearchByCatalogParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
