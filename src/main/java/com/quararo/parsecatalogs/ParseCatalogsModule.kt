/*
 * Registers Toothpick bindings for the Parse catalogs and office space interactors and
 * repositories. Each binding gives one instance per scope where this module is installed.
 */
package com.quararo.parsecatalogs

import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractorImpl
import com.quararo.parsecatalogs.offices.OfficeSpaceRepository
import com.quararo.parsecatalogs.offices.OfficeSpaceRepositoryImpl

import toothpick.config.Module

class ParseCatalogsModule : Module() {
    init {
        // The interactor factory asks the scope for ParseCatalogsRepository, so it gets the shared
        // instance from the binding below, whatever the declaration order.
        bind(ParseCatalogsInteractor::class.java).to(ParseCatalogsInteractorImpl::class.java).singletonInScope()
        bind(ParseCatalogsRepository::class.java).to(ParseCatalogsRepositoryImpl::class.java).singletonInScope()

        bind(OfficeSpaceInteractor::class.java).to(OfficeSpaceInteractorImpl::class.java).singletonInScope()
        bind(OfficeSpaceRepository::class.java).to(OfficeSpaceRepositoryImpl::class.java).singletonInScope()
    }
}
