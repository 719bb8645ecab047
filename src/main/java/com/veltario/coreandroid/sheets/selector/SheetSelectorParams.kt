/*
 * Describes the content of a selector sheet as one of six immutable variants that can be passed
 * inside a Parcel. Each variant writes its fields by hand in writeToParcel and reads them back in
 * the same order in its CREATOR, so the two methods must always change together. Lists are written
 * as a count followed by their entries. A nullable list gets a 0 or 1 presence flag in front.
 * CharSequence values go through TextUtils so their text spans survive the trip.
 */
package com.veltario.coreandroid.sheets.selector

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem

/**
 * Every variant overrides title with its own constructor property. SingleLineSelector narrows it
 * to String.
 */
sealed class SheetSelectorParams(
    open val title: CharSequence
) : Parcelable {

    /**
     * Holds pairs of an Int and a String with a plain String title, and no selection or disabled
     * state.
     */
    data class SingleLineSelector(
        val values: List<Pair<Int, String>>,
        override val title: String
    ) : SheetSelectorParams(title) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(values.size)
            // Each Pair is written through Java serialization, which works because Kotlin's Pair
            // implements Serializable and so do its Int and String parts.
            values.forEach { parcel.writeSerializable(it) }
            parcel.writeString(title)
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
         * up when it rebuilds this class from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<SingleLineSelector> {
            override fun createFromParcel(parcel: Parcel): SingleLineSelector {
                val valuesSize = parcel.readInt()
                val values = mutableListOf<Pair<Int, String>>()
                repeat(valuesSize) {
                    // Generics are erased, so the cast checks only that the object is a Pair and
                    // does not check the types of its two parts.
                    @Suppress("UNCHECKED_CAST")
                    values.add(parcel.readSerializable() as Pair<Int, String>)
                }
                // The writer always writes a non-null title because the property is a non-null
                // String, so the assertion holds for parcels this class produced.
                val title = parcel.readString()!!
                return SingleLineSelector(values, title)
            }

            override fun newArray(size: Int): Array<SingleLineSelector?> = arrayOfNulls(size)
        }
    }

    /**
     * A single choice over CharSequence values, with one selected index and optional disabled
     * indexes. The indexes are stored exactly as given, with no check against the size of values.
     */
    data class SingleSelector(
        val values: List<CharSequence>,
        val selectedIndex: Int,
        val disabledIndexes: List<Int>?,
        override val title: CharSequence
    ) : SheetSelectorParams(title) {
        /**
         * The order written is: value count, values, selectedIndex, disabled flag and list, then
         * title. createFromParcel reads the fields in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(values.size)
            for (value in values) {
                TextUtils.writeToParcel(value, parcel, flags)
            }
            parcel.writeInt(selectedIndex)
            // A null list is written as a single 0. A non-null list is written as 1, then its
            // size, then its entries, so listOf(2, 5) becomes 1, 2, 2, 5. An empty list becomes 1,
            // 0 and reads back as an empty list, not null.
            if (disabledIndexes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(disabledIndexes.size)
                disabledIndexes.forEach { parcel.writeInt(it) }
            }
            // TextUtils keeps the title's supported spans, and CHAR_SEQUENCE_CREATOR restores them
            // when reading.
            TextUtils.writeToParcel(title, parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SingleSelector> {
            override fun createFromParcel(parcel: Parcel): SingleSelector {
                val valuesSize = parcel.readInt()
                val values = mutableListOf<CharSequence>()
                repeat(valuesSize) {
                    values.add(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))
                }
                val selectedIndex = parcel.readInt()
                // When the flag is 0, no further ints are read, which keeps the title's position
                // correct.
                val disabledIndexes = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    mutableListOf<Int>().apply {
                        repeat(size) { add(parcel.readInt()) }
                    }
                }
                val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                return SingleSelector(values, selectedIndex, disabledIndexes, title)
            }

            override fun newArray(size: Int): Array<SingleSelector?> = arrayOfNulls(size)
        }
    }

    /**
     * A multiple choice over CharSequence values. selectedIndexes cannot be null, so an empty list
     * means nothing is selected.
     */
    data class MultiSelector(
        val values: List<CharSequence>,
        val selectedIndexes: List<Int>,
        override val title: CharSequence
    ) : SheetSelectorParams(title) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(values.size)
            for (value in values) {
                TextUtils.writeToParcel(value, parcel, flags)
            }
            // The reader uses this count to know where the selected indexes end and the title
            // begins.
            parcel.writeInt(selectedIndexes.size)
            for (index in selectedIndexes) {
                parcel.writeInt(index)
            }
            TextUtils.writeToParcel(title, parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<MultiSelector> {
            override fun createFromParcel(parcel: Parcel): MultiSelector {
                val valuesSize = parcel.readInt()
                val values = mutableListOf<CharSequence>()
                repeat(valuesSize) {
                    values.add(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))
                }
                val selectedIndexesSize = parcel.readInt()
                val selectedIndexes = mutableListOf<Int>()
                repeat(selectedIndexesSize) { selectedIndexes.add(parcel.readInt()) }
                val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                return MultiSelector(values, selectedIndexes, title)
            }

            override fun newArray(size: Int): Array<MultiSelector?> = arrayOfNulls(size)
        }
    }

    /**
     * Like MultiSelector, but its entries are SheetSelectorParamsItem objects and it has an
     * optional disabled list that defaults to null. The title is the second constructor parameter
     * here.
     */
    data class MultiCellSelector(
        val values: List<SheetSelectorParamsItem>,
        override val title: CharSequence,
        val selectedIndexes: List<Int>,
        val disabledIndexes: List<Int>? = null
    ) : SheetSelectorParams(title) {
        /**
         * This variant writes the title right after the items and before the indexes. That differs
         * from SingleSelector and MultiSelector, so each reader matches only its own writer.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(values.size)
            for (item in values) {
                // Each item writes itself, and the reader passes the parcel to
                // SheetSelectorParamsItem.CREATOR. The item layout must match that creator, or
                // every later field is read from the wrong position.
                item.writeToParcel(parcel, flags)
            }
            TextUtils.writeToParcel(title, parcel, flags)
            parcel.writeInt(selectedIndexes.size)
            for (index in selectedIndexes) {
                parcel.writeInt(index)
            }
            if (disabledIndexes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(disabledIndexes.size)
                for (index in disabledIndexes) {
                    parcel.writeInt(index)
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<MultiCellSelector> {
            override fun createFromParcel(parcel: Parcel): MultiCellSelector {
                val valuesSize = parcel.readInt()
                val values = mutableListOf<SheetSelectorParamsItem>()
                repeat(valuesSize) {
                    values.add(SheetSelectorParamsItem.CREATOR.createFromParcel(parcel))
                }
                val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                val selectedIndexesSize = parcel.readInt()
                val selectedIndexes = mutableListOf<Int>()
                repeat(selectedIndexesSize) {
                    selectedIndexes.add(parcel.readInt())
                }
                // Uses the same presence-flag scheme as the writer: 0 gives null, otherwise a size
                // and that many ints follow.
                val disabledIndexes = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    mutableListOf<Int>().apply { repeat(size) { add(parcel.readInt()) } }
                }
                return MultiCellSelector(values, title, selectedIndexes, disabledIndexes)
            }

            override fun newArray(size: Int): Array<MultiCellSelector?> = arrayOfNulls(size)
        }
    }

    /**
     * A single choice over SheetSelectorParamsItem entries, with one selected index, optional
     * disabled indexes and an isRadio flag.
     */
    data class SingleCellOneTextSelector(
        val values: List<SheetSelectorParamsItem>,
        override val title: CharSequence,
        val selectedIndex: Int,
        val disabledIndexes: List<Int>?,
        val isRadio: Boolean
    ) : SheetSelectorParams(title) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(values.size)
            for (item in values) {
                item.writeToParcel(parcel, flags)
            }
            TextUtils.writeToParcel(title, parcel, flags)
            parcel.writeInt(selectedIndex)
            if (disabledIndexes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(disabledIndexes.size)
                for (index in disabledIndexes) {
                    parcel.writeInt(index)
                }
            }
            // The flag is stored as an int, 1 or 0, and is the last field written.
            parcel.writeInt(if (isRadio) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SingleCellOneTextSelector> {
            override fun createFromParcel(parcel: Parcel): SingleCellOneTextSelector {
                val valuesSize = parcel.readInt()
                val values = mutableListOf<SheetSelectorParamsItem>()
                repeat(valuesSize) {
                    values.add(SheetSelectorParamsItem.CREATOR.createFromParcel(parcel))
                }
                val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                val selectedIndex = parcel.readInt()
                val disabledIndexes = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    mutableListOf<Int>().apply { repeat(size) { add(parcel.readInt()) } }
                }
                // Any non-zero int reads as true, which matches the 1 written for true.
                val isRadio = parcel.readInt() != 0
                return SingleCellOneTextSelector(values, title, selectedIndex, disabledIndexes, isRadio)
            }

            override fun newArray(size: Int): Array<SingleCellOneTextSelector?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds items, a title and optional disabled indexes, with no selected index stored in the
     * parcel.
     */
    data class SingleCellTwoTextSelector(
        val values: List<SheetSelectorParamsItem>,
        override val title: CharSequence,
        val disabledIndexes: List<Int>?
    ) : SheetSelectorParams(title) {
        /**
         * The order written is: item count, items, title, then the disabled flag and list. Nothing
         * follows the disabled list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(values.size)
            for (item in values) {
                item.writeToParcel(parcel, flags)
            }
            TextUtils.writeToParcel(title, parcel, flags)
            if (disabledIndexes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(disabledIndexes.size)
                for (index in disabledIndexes) {
                    parcel.writeInt(index)
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SingleCellTwoTextSelector> {
            override fun createFromParcel(parcel: Parcel): SingleCellTwoTextSelector {
                val valuesSize = parcel.readInt()
                val values = mutableListOf<SheetSelectorParamsItem>()
                repeat(valuesSize) {
                    values.add(SheetSelectorParamsItem.CREATOR.createFromParcel(parcel))
                }
                val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                val disabledIndexes = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    mutableListOf<Int>().apply { repeat(size) { add(parcel.readInt()) } }
                }
                return SingleCellTwoTextSelector(values, title, disabledIndexes)
            }

            override fun newArray(size: Int): Array<SingleCellTwoTextSelector?> = arrayOfNulls(size)
        }
    }
}
