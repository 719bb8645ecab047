/*
 * Phonebook entry for a specialist, agent or agency, whose Type is matched from the string key
 * sent in the response.
 */
package com.core.models.data.specialist.contact

class PhonebookContact(
    val id: Long,
    val type: Type,
    val fio: String,
    val photo: String?,
    val phone: String,
    val positionName: String?,
    val agencyName: String?,
    val cityName: String,
) {
    enum class Type(val key: String) {
        SPECIALIST("user"),
        AGENT("agent"),
        AGENCY("agency");

        companion object {
            /**
             * The match is exact and case-sensitive: "agent" gives AGENT, while "Agent" or any
             * unknown key throws RuntimeException.
             */
            fun find(key: String): Type {
                return values().find { it.key == key } ?: throw RuntimeException("Invalid key $key")
            }
        }
    }
}
