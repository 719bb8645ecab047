/*
 * Callbacks through which FilterAdapter's field delegates report user actions. Each call is tagged
 * with the FilterElementKey of the row that produced it.
 */
package com.veltario.filter.filteradapter

import com.core.models.data.filter.Range
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.contorls.BaseSegmentItem
import java.util.Date

interface FilterFieldsListener {
    fun onChangeObjectClass(key: FilterElementKey, objectClass: ObjectClass)

    fun onChangeEstateClass(key: FilterElementKey, estateClass: EstateClass)

    fun onRoomsChanged(key: FilterElementKey, roomsCount: List<BaseSegmentItem>)

    fun onCheckedChanged(key: FilterElementKey, isChecked: Boolean)

    fun onSingleLineClick(key: FilterElementKey)

    /**
     * The single-line text change and both double-line callbacks default to doing nothing.
     * Implementors, EmptyFilterFieldsListener included, need not override them.
     */
    fun onSingleLineChanged(key: FilterElementKey, text: String) = Unit

    fun onDoubleLineClick(key: FilterElementKey) = Unit

    fun onDoubleLineClearClick(key: FilterElementKey) = Unit

    fun onAfterTextIconClick(key: FilterElementKey)

    fun onRangeChanged(key: FilterElementKey, range: Range<Long>)

    fun onDateRangeClick(key: FilterElementKey, range: Range<Date>, isStartDate: Boolean)

    fun onDateRangeClearClick(key: FilterElementKey)

    fun onTenantActionChanged(
        key: FilterElementKey,
        action: TenantAction,
    )

    fun onActionChanged(
        key: FilterElementKey,
        operationType: ObjectOperationType,
    )

    /**
     * radius arrives as a Float, unlike the Long bounds passed to onRangeChanged.
     */
    fun onObjectsNearWithMeRadiusChanged(key: FilterElementKey, radius: Float)
}
