/*
 * ObjectBox entity for an office's address, city, coordinates, phones, website and mnemonic, with
 * every field nullable or defaulted; workingHours is marked @Transient, so it stays out of the
 * stored fields.
 */
package com.core.models.data.office

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class OfficeEntity(
    @Id
    var id: Long = 0,
    val address: String? = null,
    val cityId: Long? = null,
    val lat: Float? = null,
    val lng: Float? = null,
    val officePhones: List<String> = emptyList(),
    val officePhonesNew: List<@JvmSuppressWildcards Any>? = emptyList(),
    val website: String? = null,
    val mnemonic: String? = null,
    @Transient
    val workingHours: List<@JvmSuppressWildcards Any> = listOf(),
)
