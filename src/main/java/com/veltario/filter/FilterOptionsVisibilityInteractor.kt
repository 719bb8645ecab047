package com.veltario.filter

interface FilterOptionsVisibilityInteractor {
    /**
     * Decides which option fields are shown for the given city and filter.
     */
    fun get(cityId: Long, searchFilter: SearchFilter): FilterOptionsVisibleFields
}
