package com.core.models.data.beneficiary

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class BeneficiaryEntity(
    var id: Long = 0,
    val name: String = ""
) {
    fun toDomain(): Beneficiary = Beneficiary(id, name)
}
