/*
 * Sets the filter rows for other agencies. Spacing keys surround the specialist type and city
 * rows, then come the phone, address, email and site keys and a closing BIG_SPACING. Rows are
 * built by a ContactsFilterElementsFactory over the given filter and default city.
 */
package com.mirarel.features.phonebook.contactsfilter.factory

import com.core.models.data.city.City
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.models.data.phonebook.SpecialistFilter

class OtherAgenciesElementsFactory(filter: SpecialistFilter, defaultCity: City) : FilterFactory() {
    override val factory: ElementFactory = ContactsFilterElementsFactory(filter, defaultCity)

    override val filterElements = mutableListOf(FilterElementKey.SPACING, FilterElementKey.SPECIALIST_TYPE,
            FilterElementKey.SPACING, FilterElementKey.CITY, FilterElementKey.SPACING,
            FilterElementKey.WHITE_SPACING, FilterElementKey.PHONE, FilterElementKey.ADDRESS,
            FilterElementKey.EMAIL, FilterElementKey.SITE, FilterElementKey.BIG_SPACING)
}
