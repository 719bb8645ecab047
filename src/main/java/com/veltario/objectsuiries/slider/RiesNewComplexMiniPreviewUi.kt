/*
 * Card model for a new-complex mini preview. Each parent property is re-declared as a data-class
 * field and passed on to the parent constructor.
 */
package com.veltario.objectsuiries.slider

import com.core.models.data.estate.ObjectImage
import com.core.models.data.newcomplex.NewComplexMiniPreviewUi

/**
 * isSelected is kept only here, yet equals and copy still cover it.
 */
data class RiesNewComplexMiniPreviewUi(
    override val id: Long,
    override val photo: ObjectImage?,
    override val title: String,
    override val address: String,
    override val price: String,
    override val isSelectButtonVisible: Boolean,
    val isSelected: Boolean,
) : NewComplexMiniPreviewUi(
    id = id,
    photo = photo,
    title = title,
    address = address,
    price = price,
    isSelectButtonVisible = isSelectButtonVisible,
)
