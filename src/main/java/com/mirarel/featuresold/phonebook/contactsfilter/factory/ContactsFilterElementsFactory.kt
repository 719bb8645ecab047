/*
 * Turns a filter key into the UI element that shows it, filling text, counts, the city title and
 * close-icon flags from the current SpecialistFilter. The three factories in this package each
 * build one of these from the same filter and default city and pair it with their own key list.
 */
package com.mirarel.featuresold.phonebook.contactsfilter.factory

import com.core.models.data.city.City
import com.core.models.data.specialist.SpecialistFilter
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.elements.Count
import com.veltario.filter.filteradapter.elements.DoubleLineFilterElement
import com.veltario.filter.filteradapter.elements.EditTextFilterElement
import com.veltario.filter.filteradapter.elements.InputType
import com.veltario.filter.filteradapter.elements.SpacingElement
import com.veltario.filter.filteradapter.elements.Strings
import com.veltario.filter.filteradapter.elements.Value
import com.mirarel.R

class ContactsFilterElementsFactory(
    private val specialistFilter: SpecialistFilter,
    private val defaultCity: City
) : ElementFactory {

    /**
     * Reads the filter's fields at call time, so elements built after the filter changes reflect
     * the new values; keys without a branch, spacing keys included, yield the SpacingElement
     * object.
     */
    override fun createFromKey(key: FilterElementKey): FilterElement {
        return when (key) {
            // REALTOR_FIO and CODE_OR_FIO both edit codeOrFio and differ only in hint and helper
            // strings; a null codeOrFio shows as empty text.
            FilterElementKey.REALTOR_FIO -> EditTextFilterElement(
                key = key,
                text = specialistFilter.codeOrFio ?: "",
                inputType = InputType.TEXT,
                hintRes = R.string.shared_realtor,
                helperRes = R.string.shared_fio,
                bottomContainerHeight = R.dimen.spacing_h
            )
            FilterElementKey.CODE_OR_FIO -> EditTextFilterElement(
                key = key,
                text = specialistFilter.codeOrFio ?: "",
                inputType = InputType.TEXT,
                hintRes = R.string.pb_employee,
                helperRes = R.string.pb_fio_or_code_employee,
                bottomContainerHeight = R.dimen.spacing_h
            )
            // The selected count is the list size and the close icon shows only when it is above
            // zero, e.g. two agencies give Count(2) with the icon shown, none give Count(0) with
            // it hidden.
            FilterElementKey.AGENCIES -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_agency,
                selectedParam = Count(specialistFilter.agencies.size),
                closeIconVisible = specialistFilter.agencies.isNotEmpty()
            )

            FilterElementKey.POSITION -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_position_in_company,
                selectedParam = Count(specialistFilter.positions.size),
                closeIconVisible = specialistFilter.positions.isNotEmpty()
            )
            FilterElementKey.DEPARTMENT -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_department,
                selectedParam = Count(specialistFilter.departments.size),
                closeIconVisible = specialistFilter.departments.isNotEmpty()
            )
            // Shows the chosen city's title, or an empty string when none is set; the close icon
            // is hidden only when the chosen city's id equals the default city's id, so picking
            // the default city hides it.
            FilterElementKey.CITY -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_city_simple,
                selectedParam = Strings(listOf(specialistFilter.city?.title ?: "")),
                closeIconVisible = !(
                        specialistFilter.city?.id == defaultCity.id
                        )
            )
            // Wraps the single specialist type in a list; this row never shows a close icon.
            FilterElementKey.SPECIALIST_TYPE -> DoubleLineFilterElement(
                key = key,
                title = R.string.pb_directory,
                selectedParam = Value(listOf(specialistFilter.specialistType)),
                closeIconVisible = false
            )
            else -> SpacingElement
        }
    }
}
