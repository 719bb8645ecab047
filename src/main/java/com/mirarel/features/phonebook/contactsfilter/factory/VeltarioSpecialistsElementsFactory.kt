/*
 * Sets the filter rows for this list: the specialist type, then the city, department and position
 * rows, then the name-or-code input. Spacing keys sit between these rows, and two more close the
 * list. Rows come from a ContactsFilterElementsFactory over the given filter and default city.
 */
package com.mirarel.features.phonebook.contactsfilter.factory

import com.core.models.data.city.City
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.models.data.phonebook.SpecialistFilter

class VeltarioSpecialistsElementsFactory(filter: SpecialistFilter, defaultCity: City) : FilterFactory() {
    override val factory: ElementFactory = ContactsFilterElementsFactory(filter, defaultCity)

    override val filterElements = mutableListOf(FilterElementKey.SPACING, FilterElementKey.SPECIALIST_TYPE,
            FilterElementKey.SPACING, FilterElementKey.CITY, FilterElementKey.DEPARTMENT,
            FilterElementKey.POSITION, FilterElementKey.SPACING, FilterElementKey.CODE_OR_FIO,
            FilterElementKey.SPACING,
            FilterElementKey.SPACING)

}
