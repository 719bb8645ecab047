package com.veltario.models.data.repairs

import com.core.models.space.mnemonics.objects.Repair
import com.google.gson.annotations.SerializedName

/**
 * Тип ремонта из справочника. The catalog item's value is the Repair id.
 */
class RepairResponse(
    @SerializedName("value")
    private val id: Long = 0
) {
    fun toDomain() = Repair.get(id)
}
