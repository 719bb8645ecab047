/*
 * Holds whether a city is a space city plus a list of half-space modules, and makes it Parcelable.
 * writeToParcel writes the flag as an int, then the module count, then each module's enum name,
 * and createFromParcel must read them back in exactly that order. Equality and hashing both use
 * the flag and the module list.
 */
package com.core.models.data.navigationspace

import android.os.Parcel
import android.os.Parcelable

class CityType(val isSpace: Boolean, private val modules: List<HalfSpaceModules> = emptyList()) : Parcelable {

    /**
     * True only when the city is not a space city but its module list contains
     * NEWHOUSE_HALF_SPACE. For example, CityType(false, listOf(NEWHOUSE_HALF_SPACE)) gives true,
     * while CityType(true, the same list) gives false.
     */
    fun isSpaceNewhouse() = !isSpace && modules.contains(HalfSpaceModules.NEWHOUSE_HALF_SPACE)

    @Suppress("EnumEntryName")
    enum class HalfSpaceModules(val id: Long) {
        NEWHOUSE_HALF_SPACE(id = 1);
        companion object {
            /**
             * Scans every entry linearly and returns null for an id that no entry has, for example
             * getById(2).
             */
            fun getById(id: Long): HalfSpaceModules? {
                HalfSpaceModules.values().forEach {
                    if (it.id == id) {
                        return it
                    }
                }
                return null
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityType) return false

        if (isSpace != other.isSpace) return false
        if (modules != other.modules) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isSpace) 1 else 0
        // Uses the same two fields as equals, so equal instances always hash equally.
        result = 31 * result + modules.hashCode()
        return result
    }

    override fun toString(): String {
        return "CityType(isSpace=$isSpace, modules=$modules)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSpace) 1 else 0)
        dest.writeInt(modules.size)
        // Modules travel by enum name, not id, so each written name must still match an entry when
        // the parcel is read.
        modules.forEach { dest.writeString(it.name) }
    }

    companion object CREATOR : Parcelable.Creator<CityType> {
        override fun createFromParcel(source: Parcel): CityType {
            val isSpace = source.readInt() != 0
            val modulesSize = source.readInt()
            val modules = mutableListOf<HalfSpaceModules>()
            for (i in 0 until modulesSize) {
                // valueOf throws IllegalArgumentException for a name that no entry matches.
                modules.add(HalfSpaceModules.valueOf(source.readString()!!))
            }
            return CityType(isSpace, modules)
        }

        override fun newArray(size: Int): Array<CityType?> = arrayOfNulls(size)
    }
}
