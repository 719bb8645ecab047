/*
 * Display values for one specialist, built by Specialist.toUi with phone already formatted or
 * null. The internal constructor keeps creation inside this module, and all four values take part
 * in equals, hashCode and toString.
 */
package com.quararo.profile.ries.dataspace

class SpecialistUi internal constructor(
    val id: Long,
    val fullName: String,
    val photo: String?,
    val phone: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialistUi) return false

        if (id != other.id) return false
        if (fullName != other.fullName) return false
        if (photo != other.photo) return false
        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SpecialistUi(id=$id, fullName=$fullName, photo=$photo, phone=$phone)"
    }

}
