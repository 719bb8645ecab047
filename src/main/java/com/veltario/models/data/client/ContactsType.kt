/*
 * Contact kinds, each paired with a fixed integer code in value.
 */
package com.veltario.models.data.client

enum class ContactsType(val value: Int) {
    PHONE(1),
    EMAIL(2)
}
