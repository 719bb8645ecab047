package com.veltario.filter.filteradapter

import com.core.models.data.filter.Range
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.contorls.BaseSegmentItem
import java.util.Date

/**
 * Listener that ignores every event. The three interface callbacks with default bodies are already
 * no-ops and are not overridden.
 */
class EmptyFilterFieldsListener: FilterFieldsListener {
    override fun onChangeObjectClass(key: FilterElementKey, objectClass: ObjectClass) {
    }

    override fun onChangeEstateClass(key: FilterElementKey, estateClass: EstateClass) {
    }

    override fun onRoomsChanged(key: FilterElementKey, roomsCount: List<BaseSegmentItem>) {
    }

    override fun onCheckedChanged(key: FilterElementKey, isChecked: Boolean) {
    }

    override fun onSingleLineClick(key: FilterElementKey) {
    }

    override fun onAfterTextIconClick(key: FilterElementKey) {
    }

    override fun onRangeChanged(key: FilterElementKey, range: Range<Long>) {
    }

    override fun onDateRangeClick(key: FilterElementKey, range: Range<Date>, isStartDate: Boolean) {
    }

    override fun onDateRangeClearClick(key: FilterElementKey) {
    }

    override fun onTenantActionChanged(
        key: FilterElementKey,
        action: TenantAction,
    ) {
    }

    override fun onActionChanged(
        key: FilterElementKey,
        operationType: ObjectOperationType,
    ) = Unit

    override fun onObjectsNearWithMeRadiusChanged(
        key: FilterElementKey,
        radius: Float,
    ) = Unit
}
