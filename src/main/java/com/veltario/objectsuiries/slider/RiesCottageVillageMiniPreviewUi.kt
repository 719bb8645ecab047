/*
 * Cottage-village slider card model that extends the core mini preview and adds a selection flag.
 */
package com.veltario.objectsuiries.slider

import com.core.models.data.cottagevillage.CottageVillageMiniPreviewUi
import com.core.models.data.estate.ObjectImage
import com.core.models.mnemonics.estate.EstateClass

/**
 * estateClass defaults to COTTAGE_VILLAGE and goes to the parent constructor with the other
 * fields, while isSelected stays only in this class.
 */
data class RiesCottageVillageMiniPreviewUi(
    override val id: Long,
    override val photo: ObjectImage?,
    val estateClass: EstateClass? = EstateClass.COTTAGE_VILLAGE,
    override val price: String,
    override val address: String,
    val description: String,
    override val name: String,
    val cottageAreasCount: Int,
    val isSelected: Boolean
) : CottageVillageMiniPreviewUi(
    id,
    photo,
    estateClass,
    price,
    address,
    description,
    name,
    cottageAreasCount,
)
