/*
 * Contact sort keys; field is the name sent in order requests.
 */
package com.veltario.models.data.phonebook

enum class ContactSortingField(
    val field: String
) {
    NAME("fullName")
}
