package com.mirarel.features.searchfilter

import com.veltario.filter.space.FilterInitializerInteractor
import com.veltario.filter.space.SpaceSearchFilter

/**
 * The space search filter interactor passes its freshly built default filter (the default office
 * already set) through here; this app adds nothing to it, so the filter is used as built.
 */
class FilterInitializerInteractorImpl : FilterInitializerInteractor {

    override fun updateAfterInit(searchFilter: SpaceSearchFilter): SpaceSearchFilter = searchFilter
}
