/*
 * Fields every profile type exposes; most are nullable, except id and isFromRentalDepartment.
 */
package com.dorroro.profile.core.data

interface CommonProfile {

    val id: Long

    val name: String?

    val link: String?

    val riesId: Long?

    val cityId: Long?

    val workAddressId: Long?

    val notify: Boolean?

    val isFromRentalDepartment: Boolean
}
