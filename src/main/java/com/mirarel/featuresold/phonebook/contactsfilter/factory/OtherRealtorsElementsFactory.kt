/*
 * Pairs ContactsFilterElementsFactory, built from the given filter and default city, with nine
 * keys: specialist type, then city and agencies, then the REALTOR_FIO field that edits codeOrFio,
 * separated by spacers.
 */
package com.mirarel.featuresold.phonebook.contactsfilter.factory

import com.core.models.data.city.City
import com.core.models.data.specialist.SpecialistFilter
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFactory

class OtherRealtorsElementsFactory(
    filter: SpecialistFilter,
    defaultCity: City

) : FilterFactory() {

    override val factory: ElementFactory = ContactsFilterElementsFactory(filter, defaultCity)

    /**
     * Ends with two SPACING keys in a row, which the element factory turns into two spacer
     * elements.
     */
    override val filterElements = mutableListOf< FilterElementKey>(
        FilterElementKey.SPACING,
        FilterElementKey.SPECIALIST_TYPE,
        FilterElementKey.SPACING,
        FilterElementKey.CITY,
        FilterElementKey.AGENCIES,
        FilterElementKey.SPACING,
        FilterElementKey.REALTOR_FIO,
        FilterElementKey.SPACING,
        FilterElementKey.SPACING
    )
}
