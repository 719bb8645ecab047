/*
 * Single-estate slider card model that extends the core mini preview and adds a selection flag.
 */
package com.veltario.objectsuiries.slider

import com.core.models.data.estate.EstateMiniPreviewUi
import com.core.models.data.estate.ObjectImage
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus

/**
 * isActive defaults to true and radius to 0f, and both go to the parent constructor with the other
 * fields, while isSelected is kept only here.
 */
data class RiesEstateMiniPreviewUi(
    override val id: Long,
    val photo: ObjectImage?,
    val estateClass: EstateClass?,
    val status: EstateStatus?,
    val description: String,
    val address: String,
    val price: String,
    val oldPrice: String?,
    val isActive: Boolean = true,
    override val radius: Float = 0f,
    val isSelected: Boolean,
) : EstateMiniPreviewUi(
    id,
    photo,
    estateClass,
    status,
    description,
    address,
    price,
    oldPrice,
    isActive,
    radius,
)
