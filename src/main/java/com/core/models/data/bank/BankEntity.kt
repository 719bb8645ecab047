package com.core.models.data.bank

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class BankEntity(
    var id: Long = 0,
    val name: String = ""
) {
    fun toDomain(): Bank = Bank(id, name)
}
