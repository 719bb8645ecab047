/*
 * Adapts a presenter's onGetCount to a two-argument function type taking a SearchFilterCount and a
 * Boolean. The presenter is bound as receiver when the object is created.
 */
package com.mirarel.features.estatelist

import com.core.models.data.filter.SearchFilterCount

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to EstateListPresenter.onGetCount.
internal class EstateListPresenterOnGetCountReference2(listener: EstateListPresenter) :
    FunctionReferenceImpl(2, listener, EstateListPresenter::class.java,
        "onGetCount", "onGetCount(Lcom/core/models/data/filter/SearchFilterCount;Z)V", 0),
    (SearchFilterCount, Boolean) -> Unit {
    /**
     * Passes the count and the flag straight to the bound presenter; the cast matches the
     * constructor's parameter type.
     */
    override fun invoke(p1: SearchFilterCount, p2: Boolean) {
        (this.receiver as EstateListPresenter).onGetCount(p1, p2)
    }
}
