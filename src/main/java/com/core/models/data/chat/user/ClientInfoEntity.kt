/*
 * ObjectBox entity holding a client's identifiers, contact details and a list of tickets.
 */
package com.core.models.data.chat.user

import io.objectbox.annotation.Entity

@Entity
class ClientInfoEntity(
    var clientId: Long,
    val riesId: Long?,
    val fio: String?,
    val photo: String?,
    val phone: String?,
    val tickets: List<Any>,
)
