/*
 * Domain record of a complex listed under a builder, made Parcelable so it can travel in an
 * Android Bundle or Intent. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: long, string, int, then the coordinates parcelable. Equality covers all four fields.
 */
package com.veltario.models.data.newcomplex.builder

import android.os.Parcel
import android.os.Parcelable

import com.core.models.data.coordinates.LatLng

class NewComplexesInBuilder(

	/**
	 * Идентификатор ЖК
	 */
	val id: Long,

	/**
	 * Имя ЖК
	 */
	val name: String,

	/**
	 * Количество квартир
	 */
	val flatsCount: Int,

	/**
	 * Координаты ЖК
	 */
	val coordinates: LatLng?,

	) : Parcelable {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NewComplexesInBuilder) return false

		if (id != other.id) return false
		if (name != other.name) return false
		if (flatsCount != other.flatsCount) return false
		if (coordinates != other.coordinates) return false

		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + name.hashCode()
		result = 31 * result + flatsCount.hashCode()
		result = 31 * result + (coordinates?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "NewComplexesInBuilder(id=$id, name=$name, flatsCount=$flatsCount, coordinates=$coordinates)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(id)
		parcel.writeString(name)
		parcel.writeInt(flatsCount)
		// A null coordinates value writes a null marker, which readParcelable turns back into
		// null.
		parcel.writeParcelable(coordinates, flags)
	}

	/**
	 * Nothing here holds file descriptors, hence 0.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NewComplexesInBuilder> {
		override fun createFromParcel(parcel: Parcel): NewComplexesInBuilder {
			return NewComplexesInBuilder(
				parcel.readLong(),
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readParcelable(NewComplexesInBuilder::class.java.classLoader)
			)
		}

		override fun newArray(size: Int): Array<NewComplexesInBuilder?> {
			return arrayOfNulls(size)
		}
	}

}
