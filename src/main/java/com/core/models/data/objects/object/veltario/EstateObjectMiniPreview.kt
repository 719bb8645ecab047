/*
 * Minimal base for a compact object preview, which subclasses give only an id.
 */
package com.core.models.data.objects.`object`.veltario

abstract class EstateObjectMiniPreview {
    abstract val id: Long
}
