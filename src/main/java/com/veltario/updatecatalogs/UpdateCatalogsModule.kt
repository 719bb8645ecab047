/*
 * Toothpick module binding the catalog update interactor and repository interfaces to their
 * implementations, each as a singleton in the installing scope.
 */
package com.veltario.updatecatalogs

import com.veltario.basecatalogs.update.UpdateCatalogsRepository

import toothpick.config.Module

class UpdateCatalogsModule : Module() {
    init {
        bind(UpdateCatalogsInteractor::class.java).to(UpdateCatalogsInteractorImpl::class.java).singletonInScope()
        bind(UpdateCatalogsRepository::class.java).to(UpdateCatalogsRepositoryImpl::class.java).singletonInScope()
    }
}
