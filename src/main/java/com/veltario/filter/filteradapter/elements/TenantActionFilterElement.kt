/*
 * Filter row data binding a key to one TenantAction; data-class equality compares both the key and
 * the action.
 */
package com.veltario.filter.filteradapter.elements

import com.core.models.mnemonics.estate.TenantAction
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey

data class TenantActionFilterElement(
    override val key: FilterElementKey,
    val action: TenantAction
) : FilterElement(key)
