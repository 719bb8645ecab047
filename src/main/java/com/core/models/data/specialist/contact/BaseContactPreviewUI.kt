/*
 * Common fields a contact preview exposes, tagged with its ContactType.
 */
package com.core.models.data.specialist.contact

interface BaseContactPreviewUI {
    val id: Long
    val type: ContactType
    val name: String
    val cityName: String
}
