/*
 * Registers Toothpick bindings that map the filter feature's interactor and sort-type interfaces
 * to their implementations. Each binding is a singleton within the scope that installs this
 * module. Same-named interfaces live in different packages, so the imports alias one set with a
 * Feature prefix to tell them apart.
 */
package com.veltario.filter

import com.veltario.filter.business.SortTypes
import com.veltario.filter.business.SortTypesImpl
import com.veltario.filter.space.cottagevillage.CottageVillageInteractor
import com.veltario.filter.space.cottagevillage.CottageVillageInteractorImpl
import com.veltario.filter.space.newhouses.NewHouseFilterInteractor
import com.veltario.filter.space.newhouses.NewHouseFilterInteractorImpl
import toothpick.config.Module
import com.veltario.filter.newhouses.NewHouseFilterInteractor as FeatureNewHouseFilterInteractor
import com.veltario.filter.newhouses.NewHouseFilterInteractorImpl as FeatureNewHouseFilterInteractorImpl
import com.veltario.filter.space.SearchFilterInteractor as FeatureSearchFilterInteractor
import com.veltario.filter.space.SearchFilterInteractorImpl as FeatureSearchFilterInteractorImpl
import com.veltario.filter.space.business.SortTypes as FeatureSortTypes
import com.veltario.filter.space.business.SortTypesImpl as FeatureSortTypesImpl

class FilterModule : Module() {
    init {
        // The Feature-aliased interface and the unaliased one are separate binding keys. Each
        // needs its own line so both can be injected side by side, and swapping an alias pairs an
        // interface with the wrong class.
        bind(FeatureSearchFilterInteractor::class.java).to(FeatureSearchFilterInteractorImpl::class.java)
            .singletonInScope()
        bind(SearchFilterInteractor::class.java).to(SearchFilterInteractorImpl::class.java).singletonInScope()
        bind(FeatureSortTypes::class.java).to(FeatureSortTypesImpl::class.java).singletonInScope()
        bind(SortTypes::class.java).to(SortTypesImpl::class.java).singletonInScope()
        bind(FeatureNewHouseFilterInteractor::class.java).to(FeatureNewHouseFilterInteractorImpl::class.java)
            .singletonInScope()
        bind(NewHouseFilterInteractor::class.java).to(NewHouseFilterInteractorImpl::class.java).singletonInScope()
        // The implementation is built through its @Inject constructor, so its repository must be
        // resolvable from the same scope.
        bind(FilterOptionsVisibilityInteractor::class.java).to(FilterOptionsVisibilityInteractorImpl::class.java)
            .singletonInScope()

        bind(CottageVillageInteractor::class.java).to(CottageVillageInteractorImpl::class.java).singletonInScope()
    }
}
