/*
 * Creates UpdateCatalogsRepositoryImpl for the Toothpick dependency injector by implementing its
 * Factory interface. When Toothpick asks for an instance, createInstance first calls
 * getTargetScope to choose the scope to resolve from. It then fetches each of the 34 catalog
 * repositories from that scope by class and passes them to the internal constructor in parameter
 * order. The two annotation queries report no scope annotation and no singleton-in-scope
 * annotation, so Toothpick treats the class as unscoped rather than tying an instance to one
 * scope.
 */
package com.veltario.updatecatalogs

import com.veltario.updatecatalogs.catalog.CallAccessCatalogRepository
import com.veltario.updatecatalogs.catalog.CancelReasonsCatalogRepository
import com.veltario.updatecatalogs.catalog.CitiesCatalogRepository
import com.veltario.updatecatalogs.catalog.CityStoriesCatalogRepository
import com.veltario.updatecatalogs.catalog.CottageParamsCatalogRepository
import com.veltario.updatecatalogs.catalog.CountriesCatalogRepository
import com.veltario.updatecatalogs.catalog.CreateObjectRequiredFieldsCatalogRepository
import com.veltario.updatecatalogs.catalog.CurrenciesCatalogRepository
import com.veltario.updatecatalogs.catalog.DeniedActionStoriesCatalogRepository
import com.veltario.updatecatalogs.catalog.DepartmentsCatalogRepository
import com.veltario.updatecatalogs.catalog.DocumentTypesCatalogRepository
import com.veltario.updatecatalogs.catalog.EstateProblemsCatalogRepository
import com.veltario.updatecatalogs.catalog.JurCommissionInfoCitiesCatalogRepository
import com.veltario.updatecatalogs.catalog.MetroStationsCatalogRepository
import com.veltario.updatecatalogs.catalog.PositionsCatalogRepository
import com.veltario.updatecatalogs.catalog.ShowCloseCriteriaCatalogRepository
import com.veltario.updatecatalogs.catalog.ShowCloseCriteriaTypesCatalogRepository
import com.veltario.updatecatalogs.catalog.TicketRequiredFieldsCatalogRepository
import com.veltario.updatecatalogs.catalog.TicketTransferReasonsCatalogRepository
import com.veltario.updatecatalogs.catalog.WallCottagesCatalogRepository
import com.veltario.updatecatalogs.catalog.WallGroupsCatalogRepository
import com.veltario.updatecatalogs.catalog.WallsCatalogRepository
import com.quararo.parsecatalogs.catalogs.ParseCitiesCatalogRepository
import com.quararo.parsecatalogs.catalogs.ParseCountriesCatalogRepository
import com.quararo.parsecatalogs.catalogs.ParseCurrenciesCatalogRepository
import com.quararo.parsecatalogs.citywallscommercecottages.CityWallsCommerceCottagesRepository
import com.quararo.parsecatalogs.dealsmembers.DealsMembersRepository
import com.quararo.parsecatalogs.juristicdiscountsettings.JuristicDiscountSettingsRepository
import com.quararo.parsecatalogs.metro.MetroStationRepository
import com.quararo.parsecatalogs.offices.OfficeSpaceRepositoryImpl
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository
import com.quararo.parsecatalogs.reviewtypes.ReviewTypesRepository
import com.quararo.parsecatalogs.reviewtypesreasons.ReviewTypesReasonsRepository
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesRepository
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its "$$Factory" class name.
class `UpdateCatalogsRepositoryImpl$$Factory` : Factory<UpdateCatalogsRepositoryImpl> {
    /**
     * All dependencies are resolved synchronously, one after another in argument order. If any
     * getInstance call throws, the exception leaves this method and no
     * UpdateCatalogsRepositoryImpl is created.
     */
    override fun createInstance(scope: Scope): UpdateCatalogsRepositoryImpl {
        // getTargetScope hands back the scope it receives, so dependencies are looked up from the
        // scope that asked for this object. Toothpick then searches that scope's parents for any
        // binding the scope does not hold itself.
        val factoryTargetScope = getTargetScope(scope)
        // Arguments are positional, so each getInstance call must sit at the same index as the
        // constructor parameter of that type. This list therefore follows the constructor's order,
        // not the catalogs order; for example, ReviewTypesReasonsRepository comes before
        // ReviewTypesRepository. Whether each dependency is shared or new is decided by that
        // dependency's own binding, not here.
        return UpdateCatalogsRepositoryImpl(
            factoryTargetScope.getInstance(CurrenciesCatalogRepository::class.java),
            factoryTargetScope.getInstance(CountriesCatalogRepository::class.java),
            factoryTargetScope.getInstance(CitiesCatalogRepository::class.java),
            factoryTargetScope.getInstance(WallGroupsCatalogRepository::class.java),
            factoryTargetScope.getInstance(WallsCatalogRepository::class.java),
            factoryTargetScope.getInstance(MetroStationsCatalogRepository::class.java),
            factoryTargetScope.getInstance(CottageParamsCatalogRepository::class.java),
            factoryTargetScope.getInstance(EstateProblemsCatalogRepository::class.java),
            factoryTargetScope.getInstance(CallAccessCatalogRepository::class.java),
            factoryTargetScope.getInstance(CancelReasonsCatalogRepository::class.java),
            factoryTargetScope.getInstance(DocumentTypesCatalogRepository::class.java),
            factoryTargetScope.getInstance(ShowCloseCriteriaCatalogRepository::class.java),
            factoryTargetScope.getInstance(ShowCloseCriteriaTypesCatalogRepository::class.java),
            factoryTargetScope.getInstance(TicketTransferReasonsCatalogRepository::class.java),
            factoryTargetScope.getInstance(DepartmentsCatalogRepository::class.java),
            factoryTargetScope.getInstance(PositionsCatalogRepository::class.java),
            factoryTargetScope.getInstance(TicketRequiredFieldsCatalogRepository::class.java),
            factoryTargetScope.getInstance(JurCommissionInfoCitiesCatalogRepository::class.java),
            factoryTargetScope.getInstance(CreateObjectRequiredFieldsCatalogRepository::class.java),
            factoryTargetScope.getInstance(ParseCitiesCatalogRepository::class.java),
            factoryTargetScope.getInstance(ParseCountriesCatalogRepository::class.java),
            factoryTargetScope.getInstance(ParseCurrenciesCatalogRepository::class.java),
            factoryTargetScope.getInstance(RelatedCitiesRepository::class.java),
            factoryTargetScope.getInstance(WallCommerceCottagesRepository::class.java),
            factoryTargetScope.getInstance(CityWallsCommerceCottagesRepository::class.java),
            factoryTargetScope.getInstance(MetroStationRepository::class.java),
            factoryTargetScope.getInstance(OfficeSpaceRepositoryImpl::class.java),
            factoryTargetScope.getInstance(ReviewTypesReasonsRepository::class.java),
            factoryTargetScope.getInstance(ReviewTypesRepository::class.java),
            factoryTargetScope.getInstance(DeniedActionStoriesCatalogRepository::class.java),
            factoryTargetScope.getInstance(CityStoriesCatalogRepository::class.java),
            factoryTargetScope.getInstance(WallCottagesCatalogRepository::class.java),
            factoryTargetScope.getInstance(JuristicDiscountSettingsRepository::class.java),
            factoryTargetScope.getInstance(DealsMembersRepository::class.java),
        )
    }

    /**
     * Returning false tells Toothpick the class has no scope annotation, so it is bound to no
     * named scope and can be built in whichever scope requests it.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Returning false means instances are not kept as singletons within a scope. With the other
     * flag also false, each request builds a new UpdateCatalogsRepositoryImpl, and with it a new
     * catalogs list.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Returns the requesting scope unchanged, because with no scope annotation there is no other
     * scope to look for.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
