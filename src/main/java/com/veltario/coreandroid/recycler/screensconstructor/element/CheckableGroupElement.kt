/*
 * Checkable group items that a Parcel can carry, split into a Header that lists its child ids and
 * a Value that points back to its parent id. Each subclass writes its own fields in a fixed order
 * in writeToParcel, and its Creator reads them back in that same order. The shared base exposes
 * id, text and state, so callers can treat both kinds alike. The checked state is stored as its
 * enum name.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import android.os.Parcel
import android.os.Parcelable
import com.veltario.uikit.controls.ControlState

/**
 * Sealed, so Header and Value are the only kinds, and each passes its private fields up as id,
 * text and state.
 */
sealed class CheckableGroupElement(
    val id: Long,
    val text: String,
    val state: ControlState
) : Parcelable {

    data class Header(
        private val _id: Long,
        private val _text: String,
        private val _state: ControlState = ControlState.UNCHECKED,
        val childIds: List<Long>
    ) : CheckableGroupElement(_id, _text, _state) {
        class Creator : Parcelable.Creator<Header> {

            /**
             * Reads must match writeToParcel's order exactly. For Header(5, "All", childIds = [7,
             * 8]) the Parcel holds 5, "All", "UNCHECKED", 2, 7, 8. A null string fails at !!, and
             * an unknown state name makes valueOf throw.
             */
            override fun createFromParcel(parcel: Parcel): Header = Header(
                _id = parcel.readLong(),
                _text = parcel.readString()!!,
                _state = ControlState.valueOf(parcel.readString()!!),
                childIds = List(parcel.readInt()) { parcel.readLong() }
            )

            override fun newArray(size: Int): Array<Header?> = arrayOfNulls(size)

        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeLong(_id)
                writeString(_text)
                writeString(_state.name)
                writeInt(childIds.size)
                // The count written just before lets createFromParcel know how many longs to read.
                // An empty list writes 0 and no ids.
                childIds.forEach { writeLong(it) }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Header> = Creator()
        }
    }

    data class Value(
        private val _text: String,
        private val _state: ControlState = ControlState.UNCHECKED,
        private val _id: Long,
        val parentId: Long
    ) : CheckableGroupElement(_id, _text, _state) {
        class Creator : Parcelable.Creator<Value> {

            /**
             * Value's order is text, state, id, parentId, which differs from Header's. It must
             * stay in step with writeToParcel below.
             */
            override fun createFromParcel(parcel: Parcel): Value = Value(
                _text = parcel.readString()!!,
                _state = ControlState.valueOf(parcel.readString()!!),
                _id = parcel.readLong(),
                parentId = parcel.readLong()
            )

            override fun newArray(size: Int): Array<Value?> = arrayOfNulls(size)

        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(_text)
                writeString(_state.name)
                writeLong(_id)
                writeLong(parentId)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Value> = Creator()
        }
    }
}
