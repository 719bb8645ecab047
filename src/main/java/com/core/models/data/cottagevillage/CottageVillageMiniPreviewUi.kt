/*
 * Abstract base for a cottage village preview card that adds display fields to
 * EstateObjectMiniPreview. Estate class, description and areas count are private, so subclasses
 * cannot read them.
 */
package com.core.models.data.cottagevillage

import com.core.models.data.estate.ObjectImage
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.mnemonics.estate.EstateClass

abstract class CottageVillageMiniPreviewUi(
    override val id: Long,
    open val photo: ObjectImage?,
    private val estateClass: EstateClass?,
    open val price: String,
    open val address: String,
    private val description: String,
    open val name: String,
    private val cottageAreasCount: Int,
) : EstateObjectMiniPreview()
