/*
 * Domain bank record in which only name is required and every other field is nullable.
 */
package com.veltario.models.data.dadata.banks

data class Bank(
    val id: Long?,
    val name: String,
    val bik: String?,
    val correspondentAccount: String?,
    val registrationNumber: String?,
    val mfo: String?
)
