package com.core.models.data.objects.`object`.veltario

/**
 * Subclasses must provide id; this base declares nothing else.
 */
abstract class EstateObject {
    abstract val id: Long
}
