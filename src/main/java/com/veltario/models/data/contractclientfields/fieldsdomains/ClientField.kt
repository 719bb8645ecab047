/*
 * Sealed base of every client field kind, holding a key and a private block id.
 */
package com.veltario.models.data.contractclientfields.fieldsdomains

sealed class ClientField(
    open val key: String,
    private val blockId: Long
){
    companion object
}
