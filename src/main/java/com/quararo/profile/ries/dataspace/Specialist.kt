package com.quararo.profile.ries.dataspace

import com.core.stuffs.format.PhoneNumberFormatter

class Specialist internal constructor(
    private val id: Long,
    private val fullName: String,
    private val photo: String?,
    private val position: String,
    private val phones: List<String>
) {

    /**
     * Only the first entry of phones is used, formatted by toAsYouTypeFormat for the given region;
     * an empty list gives a null phone without calling the formatter. position is not carried into
     * SpecialistUi.
     */
    fun toUi(
        phoneNumberFormatter: PhoneNumberFormatter,
        region: String
    ) = SpecialistUi(
        id = id,
        fullName = fullName,
        photo = photo,
        phone = phones.firstOrNull()
            ?.let { phone -> phoneNumberFormatter.toAsYouTypeFormat(phone, region) }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Specialist) return false

        if (id != other.id) return false
        if (fullName != other.fullName) return false
        if (photo != other.photo) return false
        if (position != other.position) return false
        if (phones != other.phones) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + position.hashCode()
        result = 31 * result + phones.hashCode()
        return result
    }

    override fun toString(): String {
        return "Specialist(id=$id, fullName=$fullName, photo=$photo, position=$position, phones=$phones)"
    }

}
