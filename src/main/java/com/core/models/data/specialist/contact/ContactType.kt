/*
 * Contact kinds with Int codes 1 to 3; the empty companion hosts extensions.
 */
package com.core.models.data.specialist.contact

enum class ContactType(val value: Int) {
    SPECIALIST(1),
    AGENT(2),
    AGENCY(3);

    companion object
}
