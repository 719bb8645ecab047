/*
 * Keeps the active space search filter in a mutable property whose starting value is fetched once
 * from the space package's interactor when the holder is built.
 */
package com.mirarel.business.searchfilter

import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.SpaceSearchFilter

class SpaceSearchFilterHolder(private val searchFilterInteractor: SearchFilterInteractor) : SpaceFilterHolder {
    override var filter: SpaceSearchFilter = searchFilterInteractor.get()
}
