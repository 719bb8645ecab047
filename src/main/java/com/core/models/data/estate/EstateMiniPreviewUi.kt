/*
 * Abstract base for estate mini-preview items that extends EstateObjectMiniPreview and overrides
 * its id. The display values stay private, and radius is open so subclasses can override it.
 */
package com.core.models.data.estate

import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus

abstract class EstateMiniPreviewUi(
        override val id: Long,
        private val photo: ObjectImage?,
        private val estateClass: EstateClass?,
        private val status: EstateStatus?,
        private val description: String,
        private val address: String,
        private val price: String,
        private val oldPrice: String?,
        private val isActive: Boolean,
        open val radius: Float
) : EstateObjectMiniPreview()
