/*
 * Models where keys are kept: with a realtor or at an office.
 */
package com.core.models.data.estate.keys

sealed class KeyLocation {
    data class Realtor(
        val id: Long,
        val fio: String,
    ): KeyLocation()

    data class Office(
        val name: String,
    ): KeyLocation()
}
