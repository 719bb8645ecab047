package com.core.models.data.objects.`object`.ries

import com.core.models.data.objects.`object`.EstateObjectPreview

/**
 * Stays abstract and adds nothing, so concrete subclasses still supply id and cityId.
 */
abstract class EstateObjectPreviewRies : EstateObjectPreview() {
}
