/*
 * Field holding child ClientFields, so field lists can nest inside one another under a key and
 * block id.
 */
package com.veltario.models.data.contractclientfields.fieldsdomains

import com.core.stuffs.string.empty
import com.veltario.models.data.contractclientfields.ClientProps

class ClientNestedField(
    override val key: String = String.empty(),
    val blockId: Long,
    val props: ClientProps?,
    val fields: List<ClientField>
) : ClientField(key, -1L)
