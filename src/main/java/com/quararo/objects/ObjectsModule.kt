/*
 * Registers the objects feature's repositories and interactors with Toothpick: each bind maps an
 * interface to the implementation class that is created when that interface is requested from a
 * scope that installs this module. Every binding is marked singletonInScope, so the first request
 * builds one instance and every later injection in that scope receives the same one, meaning any
 * state an implementation keeps is shared by all its consumers. Implementations get their own
 * constructor arguments, such as Http for the analytics repository, through their Toothpick
 * factories, which look dependencies up in that same scope. Several interfaces share a simple name
 * but live in different packages, so they form separate bindings.
 */
package com.quararo.objects

import com.quararo.objects.analytics.AnalyticsRepository
import com.quararo.objects.analytics.AnalyticsRepositoryImpl
import com.quararo.objects.cottagevillage.CottageVillageQueuesRepository
import com.quararo.objects.cottagevillage.CottageVillageQueuesRepositoryImpl
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.quararo.objects.cottagevillage.CottageVillageRepositoryImpl
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.estate.EstateInteractorImpl
import com.quararo.objects.estate.EstateRepository
import com.quararo.objects.estate.EstateRepositoryImpl
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexRepository
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexRepositoryImpl
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.`object`.ObjectInteractorImpl
import com.quararo.objects.space.flat.NewHouseFlatInteractor
import com.quararo.objects.space.flat.NewHouseFlatInteractorImpl
import com.quararo.objects.space.flat.NewHouseFlatRepository
import com.quararo.objects.space.flat.NewHouseFlatRepositoryImpl
import com.quararo.objects.space.newcomplex.NewComplexCatalogInteractor
import com.quararo.objects.space.newcomplex.NewComplexCatalogInteractorImpl
import com.quararo.objects.space.newcomplex.NewComplexCatalogRepository
import com.quararo.objects.space.newcomplex.NewComplexCatalogRepositoryImpl
import com.quararo.objects.space.newcomplex.NewComplexInBuilderInteractor
import com.quararo.objects.space.newcomplex.NewComplexInBuilderInteractorImpl
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import com.quararo.objects.space.newcomplex.NewComplexInteractorImpl
import com.quararo.objects.space.newcomplex.NewComplexRepository
import com.quararo.objects.space.newcomplex.NewComplexRepositoryImpl
import com.quararo.objects.space.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.objects.space.newhouseinnewcomplex.NewHouseInNewComplexInteractorImpl
import com.quararo.objects.training.genplan.GenplanTrainingInteractor
import com.quararo.objects.training.genplan.GenplanTrainingInteractorImpl
import com.quararo.objects.training.genplan.GenplanTrainingRepository
import com.quararo.objects.training.genplan.GenplanTrainingRepositoryImpl
import com.quararo.objects.training.virtuallayout.VirtualLayoutTrainingInteractor
import com.quararo.objects.training.virtuallayout.VirtualLayoutTrainingInteractorImpl
import com.quararo.objects.training.virtuallayout.VirtualLayoutTrainingRepository
import com.quararo.objects.training.virtuallayout.VirtualLayoutTrainingRepositoryImpl

import toothpick.config.Module

/**
 * Bindings are declared in the init block, so they are in place as soon as the module is
 * constructed and installed in a scope; the order of the lines does not set construction order,
 * because instances are built only when first requested.
 */
class ObjectsModule : Module() {
    init {
        // These are the space.newcomplex interface and implementation from the imports; the
        // same-named types in objects.newcomplex are bound separately with fully qualified names
        // further down.
        bind(NewComplexRepository::class.java).to(NewComplexRepositoryImpl::class.java).singletonInScope()
        bind(NewComplexRepository::class.java).to(NewComplexRepositoryImpl::class.java).singletonInScope()

        bind(NewHouseInNewComplexInteractor::class.java).to(NewHouseInNewComplexInteractorImpl::class.java).singletonInScope()
        bind(NewHouseFlatRepository::class.java).to(NewHouseFlatRepositoryImpl::class.java).singletonInScope()
        bind(NewHouseFlatInteractor::class.java).to(NewHouseFlatInteractorImpl::class.java).singletonInScope()
        bind(NewComplexInteractor::class.java).to(NewComplexInteractorImpl::class.java).singletonInScope()
        bind(NewComplexInBuilderInteractor::class.java).to(NewComplexInBuilderInteractorImpl::class.java).singletonInScope()
        bind(NewComplexCatalogInteractor::class.java).to(NewComplexCatalogInteractorImpl::class.java).singletonInScope()
        bind(EstateRepository::class.java).to(EstateRepositoryImpl::class.java).singletonInScope()
        // Fully qualified because objects.newcomplex.NewComplexRepository is a different type from
        // the imported space.newcomplex one, so each key resolves to its own singleton.
        bind(com.quararo.objects.newcomplex.NewComplexRepository::class.java).to(com.quararo.objects.newcomplex.NewComplexRepositoryImpl::class.java).singletonInScope()
        bind(NewComplexCatalogRepository::class.java).to(NewComplexCatalogRepositoryImpl::class.java).singletonInScope()
        bind(com.quararo.objects.newcomplex.NewComplexCatalogRepository::class.java).to(com.quararo.objects.newcomplex.NewComplexCatalogRepositoryImpl::class.java).singletonInScope()
        bind(CottageVillageRepository::class.java).to(CottageVillageRepositoryImpl::class.java).singletonInScope()
        bind(CottageVillageQueuesRepository::class.java).to(CottageVillageQueuesRepositoryImpl::class.java).singletonInScope()
        // AnalyticsRepositoryImpl is built by its $$Factory, which pulls Http from the scope; the
        // one-instance-per-scope caching comes from this binding, since that factory reports no
        // scope annotation of its own.
        bind(AnalyticsRepository::class.java).to(AnalyticsRepositoryImpl::class.java).singletonInScope()

        bind(EstateInteractor::class.java).to(EstateInteractorImpl::class.java).singletonInScope()
        bind(ObjectInteractor::class.java).to(ObjectInteractorImpl::class.java).singletonInScope()
        bind(ObjectInteractor::class.java).to(ObjectInteractorImpl::class.java).singletonInScope()
        bind(com.quararo.objects.newcomplex.NewComplexInteractor::class.java).to(com.quararo.objects.newcomplex.NewComplexInteractorImpl::class.java).singletonInScope()
        bind(com.quararo.objects.newcomplex.NewComplexInBuilderInteractor::class.java).to(com.quararo.objects.newcomplex.NewComplexInBuilderInteractorImpl::class.java).singletonInScope()
        bind(NewHouseInNewComplexRepository::class.java).to(NewHouseInNewComplexRepositoryImpl::class.java).singletonInScope()
        bind(com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor::class.java).to(com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractorImpl::class.java).singletonInScope()

        bind(GenplanTrainingInteractor::class.java).to(GenplanTrainingInteractorImpl::class.java).singletonInScope()
        bind(GenplanTrainingRepository::class.java).to(GenplanTrainingRepositoryImpl::class.java).singletonInScope()

        bind(VirtualLayoutTrainingInteractor::class.java).to(VirtualLayoutTrainingInteractorImpl::class.java).singletonInScope()
        bind(VirtualLayoutTrainingRepository::class.java).to(VirtualLayoutTrainingRepositoryImpl::class.java).singletonInScope()

        // These objects.flat types differ from the imported space.flat NewHouseFlatInteractor and
        // NewHouseFlatRepository bound above, so both variants can be injected side by side.
        bind(com.quararo.objects.flat.NewHouseFlatInteractor::class.java).to(com.quararo.objects.flat.NewHouseFlatInteractorImpl::class.java).singletonInScope()
        bind(com.quararo.objects.flat.NewHouseFlatRepository::class.java).to(com.quararo.objects.flat.NewHouseFlatRepositoryImpl::class.java).singletonInScope()
        // This is space.cottagevillage.CottageVillageRepository, not the imported cottagevillage
        // one bound earlier; a request for either interface gets its own instance.
        bind(com.quararo.objects.space.cottagevillage.CottageVillageRepository::class.java).to(com.quararo.objects.space.cottagevillage.CottageVillageRepositoryImpl::class.java).singletonInScope()
    }
}
