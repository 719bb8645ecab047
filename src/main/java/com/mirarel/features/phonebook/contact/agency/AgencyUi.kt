/*
 * Display model for one agency. All fields are nullable except id, and id and cityId are not
 * exposed.
 */
package com.mirarel.features.phonebook.contact.agency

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
