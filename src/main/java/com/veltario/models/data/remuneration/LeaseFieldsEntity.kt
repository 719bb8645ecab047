/*
 * Persists lease terms as one ObjectBox row; every term is nullable, so unset ones stay null, and
 * sums and percents are strings.
 */
package com.veltario.models.data.remuneration

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class LeaseFieldsEntity(
    @Id
    var id: Long = 0L,
    val contractType: String? = null,
    val commission: String? = null,
    val tenantRealtorPercent: String? = null,
    val landlordRealtorPercent: String? = null,
    val specialConditions: String? = null,
    val cleaning: Boolean? = null,
    val cleaningSum: String? = null,
    val insurance: Boolean? = null,
    val insuranceSum: String? = null
)
