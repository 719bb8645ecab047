@file:JvmName("AlienRealtorKt")

package com.veltario.models.data.phonebook.alienrealtor

/**
 * Null for an empty list or a blank first phone; later phones are ignored.
 */
val AlienRealtor.firstPhone get() = phones.firstOrNull()?.takeIf { it.isNotBlank() }

/**
 * The same phone as firstPhone, for callers that read it as a function.
 */
@JvmName("getFirstPhoneOrNull")
fun AlienRealtor.getFirstPhone(): String? = firstPhone
