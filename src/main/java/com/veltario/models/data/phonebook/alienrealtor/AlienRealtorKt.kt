@file:JvmName("AlienRealtorKt")

package com.veltario.models.data.phonebook.alienrealtor

/**
 * Null for an empty list or a blank first phone; later phones are ignored.
 */
val AlienRealtor.firstPhone get() = phones.firstOrNull()?.takeIf { it.isNotBlank() }
