/*
 * Lists specialist states, each paired with its lowercase string value.
 */
package com.core.models.data.specialist.status

enum class SpecialistStatus(val value: String) {
    ACTIVE("active"),
    DELETED("deleted")
}
