/*
 * Holds a nullable fio plus private, nullable phone and email string lists.
 */
package com.veltario.models.data.ticket.client

data class Client(
    val fio: String?,
    private val phone: List<String>?,
    private val email: List<String>?
)
