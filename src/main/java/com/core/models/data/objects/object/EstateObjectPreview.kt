/*
 * Base for object previews: each subclass supplies the object id and its city id.
 */
package com.core.models.data.objects.`object`

abstract class EstateObjectPreview {
    abstract val id: Long
    abstract val cityId: Long
}
