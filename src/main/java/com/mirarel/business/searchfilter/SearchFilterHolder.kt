/*
 * Keeps the active search filter in a mutable property whose starting value is taken once from the
 * interactor's get call.
 */
package com.mirarel.business.searchfilter

import com.veltario.filter.SearchFilter
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.FilterHolder

class SearchFilterHolder(private val searchFilterInteractor: SearchFilterInteractor) : FilterHolder {
    override var filter: SearchFilter = searchFilterInteractor.get()
}
