/*
 * Binds OperationTypeFilterElement rows to a segmented sale/rent control and reports the user's
 * choice back through FilterFieldsListener. onCreateViewHolder inflates view_operation_type into a
 * holder. onBindViewHolder fills the control with every OperationTypeSegments value and selects
 * the segment that matches the element's operation type. It also installs a click handler that
 * turns the chosen segment back into an ObjectOperationType, sent under the element's key.
 */
package com.veltario.filter.space.filteradapter.delegates

import android.view.ViewGroup
import com.core.models.data.control.OperationTypeSegments
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.filter.R
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.space.filteradapter.elements.OperationTypeFilterElement

class OperationTypeFilterFieldDelegate(private val listener: FilterFieldsListener) :
    EasyDelegate<Any, OperationTypeFilterElement, OperationTypeFilterFieldHolder>() {

    /**
     * Claims only OperationTypeFilterElement items from the mixed Any list.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is OperationTypeFilterElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): OperationTypeFilterFieldHolder {
        return OperationTypeFilterFieldHolder(parent.inflate(R.layout.view_operation_type))
    }

    override fun onBindViewHolder(
        item: OperationTypeFilterElement,
        holder: OperationTypeFilterFieldHolder,
        payloads: List<Any>
    ) {
        holder.operationTypeView.apply {
            setItems(OperationTypeSegments.values().toList())
            setSelect(item.operationType.toActionSegments(), true)
            // The handler is set again on every bind, so the lambda captures the item that is
            // currently bound and reports its key. Deselection events are ignored.
            setOnSegmentClickListener { segment, selected ->
                if (selected) {
                    when (segment) {
                        OperationTypeSegments.SALE -> listener.onActionChanged(item.key, ObjectOperationType.SELL)
                        OperationTypeSegments.RENT -> listener.onActionChanged(item.key, ObjectOperationType.RENT_OUT)
                    }
                }
            }
        }
    }

    /**
     * Any type other than SELL shows as RENT, so SELL becomes SALE and RENT_OUT becomes RENT, and
     * both map back unchanged in the click handler.
     */
    private fun ObjectOperationType.toActionSegments(): OperationTypeSegments {
        return when (this) {
            ObjectOperationType.SELL -> OperationTypeSegments.SALE
            else -> OperationTypeSegments.RENT
        }
    }
}
