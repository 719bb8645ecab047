/*
 * Base for compact new-complex previews. It adds photo, title, address, price text and
 * select-button visibility to EstateObjectMiniPreview, and subclasses may override these open
 * fields.
 */
package com.core.models.data.newcomplex

import com.core.models.data.estate.ObjectImage
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview

abstract class NewComplexMiniPreviewUi(
        override val id: Long,
        open val photo: ObjectImage?,
        open val title: String,
        open val address: String,
        open val price: String,
        open val isSelectButtonVisible: Boolean
) : EstateObjectMiniPreview()
