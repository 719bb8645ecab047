/*
 * Domain result of loading client fields: optional display props plus the parsed fields, empty by
 * default.
 */
package com.veltario.models.data.contractclientfields

import com.veltario.models.data.contractclientfields.fieldsdomains.ClientField

class ClientFields(
    val props: ClientProps? = null,
    val fields: List<ClientField> = emptyList()
)
