/*
 * A filter list item that carries a filter key and the selected ObjectOperationType, compared by
 * value.
 */
package com.veltario.filter.space.filteradapter.elements

import com.core.models.space.enums.objects.ObjectOperationType
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey

class OperationTypeFilterElement(
    override val key: FilterElementKey,
    val operationType: ObjectOperationType
) : FilterElement(key) {

    /**
     * Two elements are equal only when their key is the same instance and their operation types
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OperationTypeFilterElement) return false

        if (key !== other.key) return false
        if (operationType == other.operationType) return true

        return false
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Mixes the key hash and the operation type hash with the usual 31 multiplier.
        result = 31 * result + operationType.hashCode()
        return result
    }

    override fun toString(): String {
        return "OperationTypeFilterElement(key=$key, operationType=$operationType)"
    }
}
