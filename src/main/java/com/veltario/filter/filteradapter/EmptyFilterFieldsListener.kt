/*
 * Gives an empty body to every callback that FilterFieldsListener leaves abstract. A subclass can
 * then override only the events it handles and inherit no-ops for the rest. The three callbacks
 * that already have interface defaults are not overridden here.
 */
package com.veltario.filter.filteradapter

import com.core.models.data.filter.Range
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.contorls.BaseSegmentItem
import java.util.Date

open class EmptyFilterFieldsListener: FilterFieldsListener {
    override open fun onChangeObjectClass(key: FilterElementKey, objectClass: ObjectClass) {
    }

    override open fun onChangeEstateClass(key: FilterElementKey, estateClass: EstateClass) {
    }

    override open fun onRoomsChanged(key: FilterElementKey, roomsCount: List<BaseSegmentItem>) {
    }

    override open fun onCheckedChanged(key: FilterElementKey, isChecked: Boolean) {
    }

    override open fun onSingleLineClick(key: FilterElementKey) {
    }

    override open fun onAfterTextIconClick(key: FilterElementKey) {
    }

    override open fun onRangeChanged(key: FilterElementKey, range: Range<Long>) {
    }

    override open fun onDateRangeClick(key: FilterElementKey, range: Range<Date>, isStartDate: Boolean) {
    }

    override open fun onDateRangeClearClick(key: FilterElementKey) {
    }

    override open fun onTenantActionChanged(
        key: FilterElementKey,
        action: TenantAction,
    ) {
    }

    /**
     * The expression form = Unit behaves the same as the empty blocks above, and subclasses
     * override it the same way.
     */
    override open fun onActionChanged(
        key: FilterElementKey,
        operationType: ObjectOperationType,
    ) = Unit

    override open fun onObjectsNearWithMeRadiusChanged(
        key: FilterElementKey,
        radius: Float,
    ) = Unit
}
