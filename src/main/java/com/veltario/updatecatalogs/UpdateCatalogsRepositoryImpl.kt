/*
 * Gathers the catalog repositories that the update flow needs and exposes them through the
 * UpdateCatalogsRepository interface as one list of BaseCatalogRepository entries. The 34
 * dependencies come from two package trees and arrive as constructor parameters. The class keeps
 * no reference to them beyond the list it builds. Three groups are first wrapped in
 * ConcatUpdateCatalogRepository, so each group takes a single list slot and the list holds 30
 * entries. The class declares no methods of its own, so callers reach every repository only
 * through the catalogs property.
 */
package com.veltario.updatecatalogs

import com.veltario.basecatalogs.catalog.BaseCatalogRepository
import com.veltario.basecatalogs.catalog.ConcatUpdateCatalogRepository
import com.veltario.basecatalogs.update.UpdateCatalogsRepository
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

/**
 * The constructor is internal, so only code in this module can call it; the Toothpick factory
 * beside this class calls it and fills each parameter by type. The parameters are plain
 * constructor parameters, not properties, so they become no fields of the object and are used only
 * while catalogs is initialised. Their order fixes the argument order the factory must follow.
 * That order differs from the order of the catalogs list: reviewTypesReasonsRepository comes
 * before reviewTypesRepository here, but after it inside the list's wrapper.
 */
class UpdateCatalogsRepositoryImpl internal constructor(
    currenciesCatalogRepository: CurrenciesCatalogRepository,
    countriesCatalogRepository: CountriesCatalogRepository,
    citiesCatalogRepository: CitiesCatalogRepository,
    wallGroupsCatalogRepository: WallGroupsCatalogRepository,
    wallsCatalogRepository: WallsCatalogRepository,
    metroStationsCatalogRepository: MetroStationsCatalogRepository,
    cottageParamsCatalogRepository: CottageParamsCatalogRepository,
    estateProblemsCatalogRepository: EstateProblemsCatalogRepository,
    callAccessCatalogRepository: CallAccessCatalogRepository,
    cancelReasonsCatalogRepository: CancelReasonsCatalogRepository,
    documentTypesCatalogRepository: DocumentTypesCatalogRepository,
    showCloseCriteriaCatalogRepository: ShowCloseCriteriaCatalogRepository,
    showCloseCriteriaTypesCatalogRepository: ShowCloseCriteriaTypesCatalogRepository,
    ticketTransferReasonsCatalogRepository: TicketTransferReasonsCatalogRepository,
    departmentsCatalogRepository: DepartmentsCatalogRepository,
    positionsCatalogRepository: PositionsCatalogRepository,
    ticketRequiredFieldsCatalogRepository: TicketRequiredFieldsCatalogRepository,
    jurCommissionInfoCitiesCatalogRepository: JurCommissionInfoCitiesCatalogRepository,
    createObjectRequiredFieldsCatalogRepository: CreateObjectRequiredFieldsCatalogRepository,
    parseCitiesCatalogRepository: ParseCitiesCatalogRepository,
    parseCountriesCatalogRepository: ParseCountriesCatalogRepository,
    parseCurrenciesCatalogRepository: ParseCurrenciesCatalogRepository,
    relatedCitiesRepository: RelatedCitiesRepository,
    wallCommerceCottagesRepository: WallCommerceCottagesRepository,
    cityWallsCommerceCottagesRepository: CityWallsCommerceCottagesRepository,
    metroStationRepository: MetroStationRepository,
    officeSpaceRepositoryImpl: OfficeSpaceRepositoryImpl,
    reviewTypesReasonsRepository: ReviewTypesReasonsRepository,
    reviewTypesRepository: ReviewTypesRepository,
    deniedActionStoriesCatalogRepository: DeniedActionStoriesCatalogRepository,
    cityStoriesCatalogRepository: CityStoriesCatalogRepository,
    wallCottagesCatalogRepository: WallCottagesCatalogRepository,
    juristicDiscountSettingsRepository: JuristicDiscountSettingsRepository,
    dealsMembersRepository: DealsMembersRepository
) : UpdateCatalogsRepository {

    // The list is built once, when the object is constructed, so every read returns the same
    // read-only list. Its order is the declaration order below and does not depend on the
    // constructor order. There are three ConcatUpdateCatalogRepository wrappers: currencies,
    // countries and cities, in that argument order; wall commerce cottages with city walls
    // commerce cottages; and review types with review type reasons. Each wrapper counts as one
    // entry, so 34 repositories give 30 entries. Adding a repository needs three changes: a
    // constructor parameter, a getInstance call at the same position in the factory, and a slot
    // here.
    override val catalogs: List<BaseCatalogRepository> =
        listOf(
            ConcatUpdateCatalogRepository(
                currenciesCatalogRepository,
                countriesCatalogRepository,
                citiesCatalogRepository
            ),
            wallGroupsCatalogRepository,
            wallsCatalogRepository,
            wallCottagesCatalogRepository,
            metroStationsCatalogRepository,
            cottageParamsCatalogRepository,
            callAccessCatalogRepository,
            cancelReasonsCatalogRepository,
            showCloseCriteriaCatalogRepository,
            showCloseCriteriaTypesCatalogRepository,
            documentTypesCatalogRepository,
            ticketTransferReasonsCatalogRepository,
            estateProblemsCatalogRepository,
            departmentsCatalogRepository,
            positionsCatalogRepository,
            ticketRequiredFieldsCatalogRepository,
            jurCommissionInfoCitiesCatalogRepository,
            createObjectRequiredFieldsCatalogRepository,
            parseCitiesCatalogRepository,
            parseCountriesCatalogRepository,
            parseCurrenciesCatalogRepository,
            relatedCitiesRepository,
            ConcatUpdateCatalogRepository(
                wallCommerceCottagesRepository,
                cityWallsCommerceCottagesRepository
            ),
            metroStationRepository,
            officeSpaceRepositoryImpl,
            ConcatUpdateCatalogRepository(
                reviewTypesRepository,
                reviewTypesReasonsRepository
            ),
            deniedActionStoriesCatalogRepository,
            cityStoriesCatalogRepository,
            juristicDiscountSettingsRepository,
            dealsMembersRepository,
        )

}
