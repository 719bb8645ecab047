/*
 * Pairs ContactsFilterElementsFactory, built from the given filter and default city, with a list
 * of eleven keys: spacers around the specialist type and city rows, then PHONE, ADDRESS, EMAIL and
 * SITE keys, ending in BIG_SPACING.
 */
package com.mirarel.featuresold.phonebook.contactsfilter.factory

import com.core.models.data.city.City
import com.core.models.data.specialist.SpecialistFilter
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFactory

class OtherAgenciesElementsFactory(
    filter: SpecialistFilter,
    defaultCity: City

) : FilterFactory() {

    override val factory: ElementFactory =
        ContactsFilterElementsFactory(filter, defaultCity)

    /**
     * Repeated SPACING keys are allowed; the element factory maps each one to the same spacer
     * object.
     */
    override val filterElements = mutableListOf<FilterElementKey>(
        FilterElementKey.SPACING,
        FilterElementKey.SPECIALIST_TYPE,
        FilterElementKey.SPACING,
        FilterElementKey.CITY,
        FilterElementKey.SPACING,
        FilterElementKey.WHITE_SPACING,
        FilterElementKey.PHONE,
        FilterElementKey.ADDRESS,
        FilterElementKey.EMAIL,
        FilterElementKey.SITE,
        FilterElementKey.BIG_SPACING
    )
}
