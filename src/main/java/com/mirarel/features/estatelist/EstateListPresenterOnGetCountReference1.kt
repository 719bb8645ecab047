/*
 * Wraps a presenter so its onGetCount can be passed wherever a function of a SearchFilterCount and
 * a Boolean is expected. The presenter is fixed as receiver at construction.
 */
package com.mirarel.features.estatelist

import com.core.models.data.filter.SearchFilterCount

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to EstateListPresenter.onGetCount.
internal class EstateListPresenterOnGetCountReference1(listener: EstateListPresenter) :
    FunctionReferenceImpl(2, listener, EstateListPresenter::class.java,
        "onGetCount", "onGetCount(Lcom/core/models/data/filter/SearchFilterCount;Z)V", 0),
    (SearchFilterCount, Boolean) -> Unit {
    /**
     * Forwards both arguments unchanged; the receiver cast holds because the constructor only
     * accepts an EstateListPresenter.
     */
    override fun invoke(p1: SearchFilterCount, p2: Boolean) {
        (this.receiver as EstateListPresenter).onGetCount(p1, p2)
    }
}
