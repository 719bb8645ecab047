/*
 * Holds a specialist's id and fio; toShort copies both fields from a Specialist.
 */
package com.core.models.data.specialist

class ShortContact(
        val id: Long,
        val fio: String?
)

fun Specialist.toShort() = ShortContact(id = id, fio = fio)
