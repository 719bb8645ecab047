/*
 * Pairs a phone string with a uuid as one immutable value.
 */
package com.quararo.ticketsries.data.ticket

data class PhoneParam(
    val phone: String,
    val uuid: String
)
