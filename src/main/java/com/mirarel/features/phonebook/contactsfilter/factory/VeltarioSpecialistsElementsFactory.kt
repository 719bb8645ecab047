package com.mirarel.features.phonebook.contactsfilter.factory

import com.core.models.data.city.City
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.models.data.phonebook.SpecialistFilter

class VeltarioSpecialistsElementsFactory(filter: SpecialistFilter, defaultCity: City) : FilterFactory() {
    private val factory: ElementFactory = ContactsFilterElementsFactory(filter, defaultCity)

    /**
     * Every SPACING key falls to the else branch of createFromKey and becomes SpacingElement.
     */
    private val filterElements = mutableListOf(FilterElementKey.SPACING, FilterElementKey.SPECIALIST_TYPE,
            FilterElementKey.SPACING, FilterElementKey.CITY, FilterElementKey.DEPARTMENT,
            FilterElementKey.POSITION, FilterElementKey.SPACING, FilterElementKey.CODE_OR_FIO,
            FilterElementKey.SPACING,
            FilterElementKey.SPACING)

    override fun getFactory(): ElementFactory {
        return factory
    }

    /**
     * This returns the same mutable list on every call, so changes made by a caller persist.
     */
    override fun getFilterElements(): MutableList<FilterElementKey> {
        return filterElements
    }

}
