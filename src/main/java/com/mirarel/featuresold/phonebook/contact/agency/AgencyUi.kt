/*
 * Holds an agency in display form, with its phone strings already formatted.
 */
package com.mirarel.featuresold.phonebook.contact.agency

class AgencyUi(
    private val id: Long,
    val name: String?,
    private val cityId: Long?,
    val cityName: String?,
    val office: List<String>?,
    val site: String?,
    val email: String?,
    val phones: List<String>?
)
