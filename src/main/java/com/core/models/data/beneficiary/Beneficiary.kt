package com.core.models.data.beneficiary

/**
 * A beneficiary from the catalog.
 */
data class Beneficiary(
    val id: Long,
    val name: String
) {
    fun toDb(): BeneficiaryEntity = BeneficiaryEntity(id, name)
}
