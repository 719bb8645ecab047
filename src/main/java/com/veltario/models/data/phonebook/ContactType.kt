/*
 * Maps the type string from the wire to a contact kind.
 */
package com.veltario.models.data.phonebook

enum class ContactType(val typeName: String) {
    USER("user"),
    AGENT("agent");

    companion object {
        fun get(name: String): ContactType {
            // The match is exact and case-sensitive: "agent" gives AGENT, while "Agent" or any
            // unknown name gives USER.
            return ContactType.values().firstOrNull { it.typeName == name } ?: USER
        }
    }
}
