/*
 * Holds an agency's contact details as a domain model shared with other contacts through
 * BaseContact.
 */
package com.core.models.data.specialist.agency

import com.core.models.data.specialist.BaseContact

class Agency(
    val id: Long,
    val name: String?,
    val cityId: Long?,
    val cityName: String?,
    val office: List<String>?,
    val site: String?,
    val email: String?,
    val phones: List<String>?,
) : BaseContact
