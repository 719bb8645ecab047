/*
 * Carries one selectable row's display data through a Parcel, for example inside a Bundle
 * argument. writeToParcel and CREATOR.createFromParcel handle the fields in one fixed order. Each
 * nullable Int or Long is preceded by an Int flag, 0 for null and 1 for present. Text goes through
 * TextUtils, and colours are written as nested Parcelables.
 */
package com.veltario.coreandroid.sheets.selector.items

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.core.stuffs.resources.ColorDesc

class SheetSelectorParamsItem(
    val id: Long? = null,
    val textRes: Int? = null,
    val text: CharSequence? = null,
    val textSecond: Int? = null,
    val textColor: ColorDesc? = null,
    val leftIcon: Int? = null,
    val leftIconColor: ColorDesc? = null,
    val isClickable: Boolean = true,
    val metaRes: Int? = null,
    val count: Int? = null,
    val isCopied: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id = 42 writes Int 1 then Long 42, while id = null writes only Int 0, so the
        // reader skips readLong and the next field starts right after the flag.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }

        if (textRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textRes)
        }

        // TextUtils encodes a null text itself, so no presence flag is written here.
        TextUtils.writeToParcel(text, parcel, flags)

        if (textSecond == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textSecond)
        }

        // writeParcelable stores the class name, or a null marker, before the content;
        // readParcelable needs a class loader to rebuild the ColorDesc from it.
        parcel.writeParcelable(textColor, flags)

        if (leftIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leftIcon)
        }

        parcel.writeParcelable(leftIconColor, flags)
        // Booleans are stored as Int 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isClickable) 1 else 0)

        if (metaRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(metaRes)
        }

        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }

        parcel.writeInt(if (isCopied) 1 else 0)
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Kotlin evaluates named
     * arguments in source order, so reordering either side would misalign every later field.
     */
    companion object CREATOR : Parcelable.Creator<SheetSelectorParamsItem> {
        override fun createFromParcel(parcel: Parcel) =
            SheetSelectorParamsItem(
                id = if (parcel.readInt() != 0) parcel.readLong() else null,
                textRes = if (parcel.readInt() != 0) parcel.readInt() else null,
                text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                textSecond = if (parcel.readInt() != 0) parcel.readInt() else null,
                textColor = parcel.readParcelable(
                    SheetSelectorParamsItem::class.java.classLoader
                ),
                leftIcon = if (parcel.readInt() != 0) parcel.readInt() else null,
                leftIconColor = parcel.readParcelable(
                    SheetSelectorParamsItem::class.java.classLoader
                ),
                isClickable = parcel.readInt() != 0,
                metaRes = if (parcel.readInt() != 0) parcel.readInt() else null,
                count = if (parcel.readInt() != 0) parcel.readInt() else null,
                isCopied = parcel.readInt() != 0
            )


        /**
         * Required by Parcelable.Creator; returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<SheetSelectorParamsItem?> = arrayOfNulls(size)
    }
}
