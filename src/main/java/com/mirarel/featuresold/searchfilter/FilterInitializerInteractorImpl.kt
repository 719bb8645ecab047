package com.mirarel.featuresold.searchfilter

import com.veltario.filter.FilterInitializerInteractor
import com.veltario.filter.SearchFilter

/**
 * The old search filter interactor passes its freshly built default filter (the application city
 * already set) through here; as for the space filter, this app adds nothing to it, so the filter is
 * used as built.
 */
class FilterInitializerInteractorImpl : FilterInitializerInteractor {

    override fun updateAfterInit(searchFilter: SearchFilter): SearchFilter = searchFilter
}
