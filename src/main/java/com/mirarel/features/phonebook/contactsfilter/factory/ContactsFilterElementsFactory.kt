/*
 * Builds the filter row for one FilterElementKey from the current SpecialistFilter, so several key
 * lists can share one mapping. Id lists become counts, and the city and specialist type become
 * displayed values. Both text inputs read the same fastFilter text.
 */
package com.mirarel.features.phonebook.contactsfilter.factory

import com.core.models.data.city.City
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
import com.veltario.models.data.phonebook.SpecialistFilter
import com.mirarel.R

class ContactsFilterElementsFactory(
        private val specialistFilter: SpecialistFilter,
        private val defaultCity: City) : ElementFactory {

    /**
     * Keys with no branch here fall to the else branch and yield SpacingElement, so a new key
     * needs its own branch to produce anything else.
     */
    override fun createFromKey(key: FilterElementKey): FilterElement {
        return when (key) {
            // The specialist type row shows the single current type. Its final flag is always
            // false, unlike the other double-line rows.
            FilterElementKey.SPECIALIST_TYPE -> DoubleLineFilterElement(key,
                    R.string.pb_directory, Value(listOf(specialistFilter.specialistType)), false)
            // A null id list counts as 0. The flag is true only when the list holds at least one
            // id, so two departments give Count(2) and true.
            FilterElementKey.DEPARTMENT -> DoubleLineFilterElement(key,
                    R.string.shared_department, Count(specialistFilter.departmentIds?.size
                    ?: 0), !specialistFilter.departmentIds.isNullOrEmpty())
            FilterElementKey.POSITION -> DoubleLineFilterElement(key,
                    R.string.shared_position_in_company,
                    Count(specialistFilter.positionIds?.size ?: 0),
                    !specialistFilter.positionIds.isNullOrEmpty())
            // A null city shows an empty title with the flag true. A city whose id matches
            // defaultCity gives false, and any other city gives true.
            FilterElementKey.CITY -> DoubleLineFilterElement(
                    key,
                    R.string.shared_city_simple,
                    Strings(listOf(specialistFilter.city?.title ?: "")),
                    !(specialistFilter.city != null && specialistFilter.city?.id == defaultCity.id))
            // A null fastFilter becomes an empty string, and CODE_OR_FIO below does the same.
            FilterElementKey.REALTOR_FIO -> EditTextFilterElement(key, specialistFilter.fastFilter
                    ?: "", InputType.TEXT,  R.string.phone_book_realtor_full_name, R.string.phone_book_enter_least_3_characters,
                    bottomContainerHeight = R.dimen.spacing_h)
            FilterElementKey.AGENCIES -> DoubleLineFilterElement(key,
                    R.string.shared_agency,
                    Count(specialistFilter.agencyIds?.size ?: 0),
                    !specialistFilter.agencyIds.isNullOrEmpty())
            FilterElementKey.CODE_OR_FIO -> EditTextFilterElement(key, specialistFilter.fastFilter
                    ?: "", InputType.TEXT, R.string.phone_book_full_name_or_code, R.string.phone_book_enter_least_3_characters,
                    bottomContainerHeight = R.dimen.spacing_h)
            else -> SpacingElement
        }
    }
}
