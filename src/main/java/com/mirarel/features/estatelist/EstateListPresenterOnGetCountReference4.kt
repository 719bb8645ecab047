/*
 * Binds a presenter's onGetCount into a function object taking a SearchFilterCount and a Boolean.
 * The receiver cannot change after construction.
 */
package com.mirarel.features.estatelist

import com.core.models.data.filter.SearchFilterCount

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to EstateListPresenter.onGetCount.
internal class EstateListPresenterOnGetCountReference4(listener: EstateListPresenter) :
    FunctionReferenceImpl(2, listener, EstateListPresenter::class.java,
        "onGetCount", "onGetCount(Lcom/core/models/data/filter/SearchFilterCount;Z)V", 0),
    (SearchFilterCount, Boolean) -> Unit {
    /**
     * Calls onGetCount on the bound presenter. The receiver is always the EstateListPresenter
     * given to the constructor.
     */
    override fun invoke(p1: SearchFilterCount, p2: Boolean) {
        (this.receiver as EstateListPresenter).onGetCount(p1, p2)
    }
}
