/*
 * Wraps EstateListPresenter as a two-argument callback; each invoke passes the count and the
 * cottage village flag unchanged to onGetCount.
 */
package com.mirarel.featuresold.estatelist

import com.core.models.data.filter.SearchFilterCount

internal class EstateListPresenterCottagesDelegateOnGetCount(private val receiver: com.mirarel.featuresold.estatelist.EstateListPresenter) :
    (SearchFilterCount,Boolean) -> Unit {
    override fun invoke(count: SearchFilterCount, isCottageVillage: Boolean): Unit {
        return receiver.onGetCount(count, isCottageVillage)
    }
}
