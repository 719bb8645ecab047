/*
 * Sets the filter rows for other realtors: the specialist type, then the city and agency rows,
 * then the realtor name input, separated by spacing keys. It reuses ContactsFilterElementsFactory
 * with the given filter and default city, so its rows follow that factory's rules.
 */
package com.mirarel.features.phonebook.contactsfilter.factory

import com.core.models.data.city.City
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.models.data.phonebook.SpecialistFilter

class OtherRealtorsElementsFactory(filter: SpecialistFilter, defaultCity: City) : FilterFactory() {
    override val factory: ElementFactory = ContactsFilterElementsFactory(filter, defaultCity)

    /**
     * Unlike the Veltario list, this one uses AGENCIES and REALTOR_FIO, but REALTOR_FIO shares
     * fastFilter with CODE_OR_FIO.
     */
    override val filterElements = mutableListOf(FilterElementKey.SPACING, FilterElementKey.SPECIALIST_TYPE,
            FilterElementKey.SPACING, FilterElementKey.CITY, FilterElementKey.AGENCIES,
            FilterElementKey.SPACING, FilterElementKey.REALTOR_FIO, FilterElementKey.SPACING,
            FilterElementKey.SPACING)
}
