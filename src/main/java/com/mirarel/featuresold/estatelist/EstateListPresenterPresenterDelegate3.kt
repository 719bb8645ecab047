package com.mirarel.featuresold.estatelist

import com.core.models.data.filter.SearchFilterCount

/**
 * Callback bound to onGetCount, passing both arguments unchanged and in order.
 */
internal class EstateListPresenterPresenterDelegate3(private val receiver: com.mirarel.featuresold.estatelist.EstateListPresenter) :
    (SearchFilterCount,Boolean) -> Unit {
    override fun invoke(p1: SearchFilterCount, p2: Boolean): Unit {
        return receiver.onGetCount(p1, p2)
    }
}
