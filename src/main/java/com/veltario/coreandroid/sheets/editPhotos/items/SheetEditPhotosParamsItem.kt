/*
 * Parcelable that carries a sheet title and an ordered list of photos. writeToParcel writes the
 * title, then the count, then each photo, and createFromParcel reads them back in that same order,
 * so the two methods must always change together.
 */
package com.veltario.coreandroid.sheets.editPhotos.items

import android.os.Parcel
import android.os.Parcelable
import com.veltario.models.data.estate.dragdrop.DraggablePhoto

class SheetEditPhotosParamsItem(val title: String, val photos: List<DraggablePhoto>) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<SheetEditPhotosParamsItem> {
        // Photos are read back as written, without checking each element for null
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SheetEditPhotosParamsItem {
            // A null title in the parcel throws here.
            val title = parcel.readString()!!
            // This count comes from writeToParcel and sizes the list exactly.
            val photosSize = parcel.readInt()
            val photos = ArrayList<DraggablePhoto?>(photosSize)
            for (i in 0 until photosSize) {
                // Uses this class's class loader to find each photo's Parcelable class.
                photos.add(parcel.readParcelable(SheetEditPhotosParamsItem::class.java.classLoader))
            }
            return SheetEditPhotosParamsItem(title, photos as List<DraggablePhoto>)
        }

        override fun newArray(size: Int): Array<SheetEditPhotosParamsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(photos.size)
        photos.forEach { parcel.writeParcelable(it, flags) }
    }
}
