package com.core.models.data.objects.`object`.veltario

import com.core.models.mnemonics.estate.EstateClass

/**
 * Subclasses provide their id and their class of property.
 */
abstract class EstateObject {
    abstract val id: Long
    abstract val classType: EstateClass?
}
