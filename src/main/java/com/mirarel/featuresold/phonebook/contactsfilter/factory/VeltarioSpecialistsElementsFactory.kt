/*
 * Pairs ContactsFilterElementsFactory, built from the given filter and default city, with ten
 * keys: specialist type, then city, department and position rows whose close icons follow their
 * selections, then the CODE_OR_FIO field, with spacers between groups.
 */
package com.mirarel.featuresold.phonebook.contactsfilter.factory

import com.core.models.data.city.City
import com.core.models.data.specialist.SpecialistFilter
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFactory

class VeltarioSpecialistsElementsFactory(
    filter: SpecialistFilter,
    defaultCity: City
) : FilterFactory() {

    override val factory: ElementFactory =
        ContactsFilterElementsFactory(filter, defaultCity)

    /**
     * Unlike the realtors list, this one uses DEPARTMENT, POSITION and CODE_OR_FIO in place of
     * AGENCIES and REALTOR_FIO.
     */
    override val filterElements = mutableListOf<FilterElementKey>(
        FilterElementKey.SPACING,
        FilterElementKey.SPECIALIST_TYPE,
        FilterElementKey.SPACING,
        FilterElementKey.CITY,
        FilterElementKey.DEPARTMENT,
        FilterElementKey.POSITION,
        FilterElementKey.SPACING,
        FilterElementKey.CODE_OR_FIO,
        FilterElementKey.SPACING,
        FilterElementKey.SPACING
    )
}
