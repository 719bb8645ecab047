/*
 * Holds a presenter and exposes its onGetCount as a function of a SearchFilterCount and a Boolean.
 * This lets the presenter's method be handed to callers expecting that type.
 */
package com.mirarel.features.estatelist

import com.core.models.data.filter.SearchFilterCount

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to EstateListPresenter.onGetCount.
internal class EstateListPresenterOnGetCountReference3(listener: EstateListPresenter) :
    FunctionReferenceImpl(2, listener, EstateListPresenter::class.java,
        "onGetCount", "onGetCount(Lcom/core/models/data/filter/SearchFilterCount;Z)V", 0),
    (SearchFilterCount, Boolean) -> Unit {
    /**
     * Delegates to onGetCount on the stored presenter with the same two arguments, in the same
     * order.
     */
    override fun invoke(p1: SearchFilterCount, p2: Boolean) {
        (this.receiver as EstateListPresenter).onGetCount(p1, p2)
    }
}
