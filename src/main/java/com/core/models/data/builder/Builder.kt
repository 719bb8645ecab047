package com.core.models.data.builder

import com.core.models.data.builderselector.BuilderSelector
import com.veltario.glide.VeltarioImage

data class Builder(
    val id: Long,
    val address: String?,
    private val reservationDays: Int,
    private val documentUrl: String?,
    private val active: Boolean,
    private val contacts: String?,
    private val fullName: String?,
    val name: String?,
    val logoUrl: VeltarioImage?,
    val contactPhones: String?,
    val description: String?,
    val reward: String?
) {
    /**
     * A null name becomes an empty string, so the selector always has a non-null label.
     */
    fun toBuilderSelector(): BuilderSelector {
        return BuilderSelector(id, name ?: "")
    }
}
