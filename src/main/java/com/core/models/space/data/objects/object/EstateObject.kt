/*
 * Abstract base that makes every subclass supply a Long id.
 */
package com.core.models.space.data.objects.`object`

abstract class EstateObject {
    abstract val id: Long
}
