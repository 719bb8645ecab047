/*
 * Resolves a ConfigurationParams value to the Configuration class that handles it, and returns a
 * Class object rather than an instance. Resolution in get runs a fixed chain of type checks over
 * known params classes. Only if none matches does it ask the mappers registered through
 * addConfiguration, in the order they were added, and it throws NotFoundConfiguration if every
 * source fails. The only state is the singleton's children list, which every caller in the process
 * shares. A params type known only to a child resolves only after that child has been registered,
 * and a get call made earlier throws.
 */
package com.fenritro.configuration

import com.fenritro.screens.address.city.CityConfiguration
import com.fenritro.screens.address.city.CityParams
import com.fenritro.screens.address.district.DistrictConfiguration
import com.fenritro.screens.address.district.DistrictParams
import com.fenritro.screens.address.district.DistrictsConfiguration
import com.fenritro.screens.address.district.DistrictsParams
import com.fenritro.screens.address.interregionalcity.InterregionalCityConfiguration
import com.fenritro.screens.address.interregionalcity.InterregionalCityParams
import com.fenritro.screens.address.office.OfficeConfiguration
import com.fenritro.screens.address.office.OfficeParams
import com.fenritro.screens.address.office.interregional.OfficeInterregionalConfiguration
import com.fenritro.screens.address.office.interregional.OfficeInterregionalParams
import com.fenritro.screens.address.street.StreetConfiguration
import com.fenritro.screens.address.street.StreetParams
import com.fenritro.screens.address.trakt.TractConfiguration
import com.fenritro.screens.address.trakt.TractParams
import com.fenritro.screens.address.trakt.TractsConfiguration
import com.fenritro.screens.address.trakt.TractsParams
import com.fenritro.screens.agency.AgenciesConfiguration
import com.fenritro.screens.agency.AgenciesParams
import com.fenritro.screens.apartmenthas.ApartmentHasConfiguration
import com.fenritro.screens.apartmenthas.ApartmentHasParams
import com.fenritro.screens.bank.BanksConfiguration
import com.fenritro.screens.bank.BanksParams
import com.fenritro.screens.beneficiary.BeneficiaryConfiguration
import com.fenritro.screens.beneficiary.BeneficiaryParams
import com.fenritro.screens.builder.BuilderConfiguration
import com.fenritro.screens.builder.BuilderParams
import com.fenritro.screens.builder.BuildersConfiguration
import com.fenritro.screens.builder.BuildersParams
import com.fenritro.screens.cottages.CottageConfiguration
import com.fenritro.screens.cottages.CottageParams
import com.fenritro.screens.cottages.CottagesConfiguration
import com.fenritro.screens.cottages.CottagesParams
import com.fenritro.screens.country.CountryConfiguration
import com.fenritro.screens.country.CountryParams
import com.fenritro.screens.deadline.DeadlinesConfiguration
import com.fenritro.screens.deadline.DeadlinesParams
import com.fenritro.screens.department.DepartmentConfiguration
import com.fenritro.screens.department.DepartmentParams
import com.fenritro.screens.developercompany.DeveloperCompanyConfiguration
import com.fenritro.screens.developercompany.DeveloperCompanyParams
import com.fenritro.screens.estate.StuffCharacteristicConfiguration
import com.fenritro.screens.estate.StuffCharacteristicParam
import com.fenritro.screens.estatecity.EstateCityConfiguration
import com.fenritro.screens.estatecity.EstateCityParams
import com.fenritro.screens.gp.GPConfiguration
import com.fenritro.screens.gp.GPParams
import com.fenritro.screens.gp.HouseNumberConfiguration
import com.fenritro.screens.gp.HouseNumberParams
import com.fenritro.screens.metro.MetroStationConfiguration
import com.fenritro.screens.metro.MetroStationParams
import com.fenritro.screens.newcomplexes.NewComplexesForEstateConfiguration
import com.fenritro.screens.newcomplexes.NewComplexesForEstateParams
import com.fenritro.screens.newcomplexes.NewComplexesForShowsConfiguration
import com.fenritro.screens.newcomplexes.NewComplexesForShowsParams
import com.fenritro.screens.people.ContactParams
import com.fenritro.screens.people.ContactsConfiguration
import com.fenritro.screens.position.PositionConfiguration
import com.fenritro.screens.position.PositionParams
import com.fenritro.screens.reasonfortransfer.ReasonForTransferConfiguration
import com.fenritro.screens.reasonfortransfer.ReasonForTransferParams
import com.fenritro.screens.series.SeriesConfiguration
import com.fenritro.screens.series.SeriesParams
import com.fenritro.screens.socialprogram.SocialProgramConfiguration
import com.fenritro.screens.socialprogram.SocialProgramParams
import com.fenritro.screens.suspendedreason.SuspendReasonConfiguration
import com.fenritro.screens.suspendedreason.SuspendReasonParams
import com.fenritro.screens.tickettype.TicketTypeConfiguration
import com.fenritro.screens.tickettype.TicketTypeParams
import com.fenritro.screens.wall.WallCottagesConfiguration
import com.fenritro.screens.wall.WallCottagesGroupsConfiguration
import com.fenritro.screens.wall.WallCottagesGroupsParams
import com.fenritro.screens.wall.WallCottagesParams
import com.fenritro.screens.wall.WallsCottagesConfiguration
import com.fenritro.screens.wall.WallsCottagesGroupsConfiguration
import com.fenritro.screens.wall.WallsCottagesGroupsParams
import com.fenritro.screens.wall.WallsCottagesParams
import com.fenritro.screens.wall.WallsEstateConfiguration
import com.fenritro.screens.wall.WallsEstateParams
import com.fenritro.screens.wall.WallsEstateSingleConfiguration
import com.fenritro.screens.wall.WallsEstateSingleParams
import com.fenritro.spacescreens.address.addresscomponent.AddressComponentsConfiguration
import com.fenritro.spacescreens.address.addresscomponent.AddressComponentsParams
import com.fenritro.spacescreens.address.city.AddressCityConfiguration
import com.fenritro.spacescreens.address.city.AddressCityParams
import com.fenritro.spacescreens.address.office.AddressOfficeConfiguration
import com.fenritro.spacescreens.address.office.AddressOfficeParams
import com.fenritro.spacescreens.address.streets.StreetsConfiguration
import com.fenritro.spacescreens.address.streets.StreetsParams
import com.fenritro.spacescreens.advancedsources.AdvancedSourcesConfiguration
import com.fenritro.spacescreens.advancedsources.AdvancedSourcesParams
import com.fenritro.spacescreens.agency.AgenciesForLawyerTicketConfiguration
import com.fenritro.spacescreens.agency.AgenciesForLawyerTicketParams
import com.fenritro.spacescreens.agency.AgencyConfiguration
import com.fenritro.spacescreens.agency.AgencyParams
import com.fenritro.spacescreens.bank.BankConfiguration
import com.fenritro.spacescreens.bank.BankParams
import com.fenritro.spacescreens.broker.BrokersConfiguration
import com.fenritro.spacescreens.broker.BrokersParams
import com.fenritro.spacescreens.builder.DeveloperConfiguration
import com.fenritro.spacescreens.builder.DeveloperParams
import com.fenritro.spacescreens.citizenship.CitizenshipConfiguration
import com.fenritro.spacescreens.citizenship.CitizenshipParams
import com.fenritro.spacescreens.countrycompany.CountryCompanyConfiguration
import com.fenritro.spacescreens.countrycompany.CountryCompanyParams
import com.fenritro.spacescreens.countryphone.CountryPhoneConfiguration
import com.fenritro.spacescreens.countryphone.CountryPhoneParams
import com.fenritro.spacescreens.developersprojects.DevelopersProjectsConfiguration
import com.fenritro.spacescreens.developersprojects.DevelopersProjectsParams
import com.fenritro.spacescreens.metro.MetroStationsConfiguration
import com.fenritro.spacescreens.metro.MetroStationsParams
import com.fenritro.spacescreens.newcomplexes.NewComplexesForNewHousesConfiguration
import com.fenritro.spacescreens.newcomplexes.NewComplexesForNewHousesParams
import com.fenritro.spacescreens.newcomplexes.gp.NewHousesForShowsConfiguration
import com.fenritro.spacescreens.newcomplexes.gp.NewHousesForShowsParams
import com.fenritro.spacescreens.objecttype.ObjectTypeConfiguration
import com.fenritro.spacescreens.objecttype.ObjectTypeParams
import com.fenritro.spacescreens.people.ClientConfiguration
import com.fenritro.spacescreens.people.ClientParams
import com.fenritro.spacescreens.region.RegionConfiguration
import com.fenritro.spacescreens.region.RegionParams
import com.fenritro.spacescreens.regionaloffice.RegionalOfficeConfiguration
import com.fenritro.spacescreens.regionaloffice.RegionalOfficeParams
import com.fenritro.spacescreens.regionalrealtor.RecommendedRealtorConfiguration
import com.fenritro.spacescreens.regionalrealtor.RecommendedRealtorParams
import com.fenritro.spacescreens.repairs.RepairsConfiguration
import com.fenritro.spacescreens.repairs.RepairsParams
import com.fenritro.spacescreens.searchByCatalog.SearchByCatalogConfiguration
import com.fenritro.spacescreens.searchByCatalog.SearchByCatalogParams
import com.fenritro.spacescreens.series.SeriesMultiConfiguration
import com.fenritro.spacescreens.series.SeriesMultiParams
import com.fenritro.spacescreens.sticker.StickingDistrictConfiguration
import com.fenritro.spacescreens.sticker.StickingDistrictParams
import com.fenritro.spacescreens.wall.commercecottages.WallCommerceCottagesConfiguration
import com.fenritro.spacescreens.wall.commercecottages.WallCommerceCottagesParams
import com.fenritro.spacescreens.wall.commercecottages.WallsCommerceCottagesConfiguration
import com.fenritro.spacescreens.wall.commercecottages.WallsCommerceCottagesParams

/**
 * Declared as an object, so there is exactly one mapper and one children list for the whole
 * process, created on first access. Registrations made by one part of the program are visible to
 * every later get call anywhere else. Nothing in the object removes or clears a child, so a
 * registered mapper stays in the search for as long as the process lives. The built-in when chain
 * needs no setup; only the fallback path depends on what has been registered.
 */
object ConfigurationClassMapper {

    /**
     * Holds child mappers in insertion order, which is also the order in which findInChildren asks
     * them. The list keeps duplicates: adding the same mapper twice gives it two slots, and the
     * second slot is reached only when the first returned null for that params. Children are
     * consulted only after every built-in branch of get has failed, so a child cannot take over a
     * params class that one of those branches already matches. For example, a child that handles
     * CityParams is never called for it, because the CityParams branch answers first.
     */
    private val children = mutableListOf<ChildConfigurationClassMapper>()

    /**
     * Registers a fallback mapper for params types that the when chain in get does not cover.
     * There is no check for duplicates or for overlap with other children. When two children both
     * return a class for the same params, the one registered first wins and the later one is never
     * called for it. Registration has to happen before the first get call that needs it, since get
     * does not wait or retry. With no matching child present, that call throws
     * NotFoundConfiguration.
     */
    fun addConfiguration(configurationClassMapper: ChildConfigurationClassMapper) {
        // Appending keeps earlier registrations ahead of later ones. With children [A] and a later
        // addConfiguration(B), a params that A maps is resolved by A even if B also maps it. A
        // params that only B maps is resolved by B after A.get returns null.
        children.add(configurationClassMapper)
    }

    /**
     * Branches are tried top to bottom and the first matching is check wins. If one params class
     * ever extends another, the subtype must stay above it. Several simple names exist in both the
     * screens and spacescreens packages. Each pair is told apart by which one is imported above
     * and which is spelled out in full, and the imported side is not always the same package. For
     * example, unqualified StreetsParams is the spacescreens one, while
     * com.fenritro.screens.address.street.StreetsParams is written out. For ContactParams it is
     * the other way round: the unqualified one is from screens.people and the spacescreens one is
     * written out. Changing an import therefore silently changes which package's configuration a
     * branch returns. Each branch yields a different Class type, and the suppression silences the
     * implicit-cast warning this raises. Throws NotFoundConfiguration, an
     * IllegalArgumentException, when neither a branch nor a child matches.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    operator fun get(params: ConfigurationParams): Class<out Configuration<out ConfigurationParams>> =
        when (params) {
            is NewComplexesForNewHousesParams -> NewComplexesForNewHousesConfiguration::class.java
            is AdvancedSourcesParams -> AdvancedSourcesConfiguration::class.java

            is com.fenritro.screens.newcomplexes.NewComplexesForNewHousesParams -> com.fenritro.screens.newcomplexes.NewComplexesForNewHousesConfiguration::class.java
            is com.fenritro.screens.advancedsources.AdvancedSourcesParams -> com.fenritro.screens.advancedsources.AdvancedSourcesConfiguration::class.java
            is CityParams -> CityConfiguration::class.java
            is AddressComponentsParams -> AddressComponentsConfiguration::class.java
            is CountryParams -> CountryConfiguration::class.java
            is StreetParams -> StreetConfiguration::class.java
            is StreetsParams -> StreetsConfiguration::class.java
            is com.fenritro.screens.address.street.StreetsParams -> com.fenritro.screens.address.street.StreetsConfiguration::class.java
            is AgencyParams -> AgencyConfiguration::class.java
            is DistrictParams -> DistrictConfiguration::class.java
            is DistrictsParams -> DistrictsConfiguration::class.java
            is TractsParams -> TractsConfiguration::class.java
            is TractParams -> TractConfiguration::class.java
            is DeadlinesParams -> DeadlinesConfiguration::class.java
            is NewComplexesForEstateParams -> NewComplexesForEstateConfiguration::class.java
            is BuildersParams -> BuildersConfiguration::class.java
            is BuilderParams -> BuilderConfiguration::class.java
            is WallCottagesGroupsParams -> WallCottagesGroupsConfiguration::class.java
            is WallCottagesParams -> WallCottagesConfiguration::class.java
            is WallsCottagesGroupsParams -> WallsCottagesGroupsConfiguration::class.java
            is WallsCottagesParams -> WallsCottagesConfiguration::class.java
            is WallsEstateParams -> WallsEstateConfiguration::class.java
            is WallsEstateSingleParams -> WallsEstateSingleConfiguration::class.java
            is MetroStationParams -> MetroStationConfiguration::class.java
            is MetroStationsParams -> MetroStationsConfiguration::class.java
            is com.fenritro.screens.metro.MetroStationsParams -> com.fenritro.screens.metro.MetroStationsConfiguration::class.java
            is BanksParams -> BanksConfiguration::class.java
            is BankParams -> BankConfiguration::class.java
            is com.fenritro.screens.bank.BankParams -> com.fenritro.screens.bank.BankConfiguration::class.java
            is SeriesMultiParams -> SeriesMultiConfiguration::class.java
            is com.fenritro.screens.series.SeriesMultiParams -> com.fenritro.screens.series.SeriesMultiConfiguration::class.java
            is ApartmentHasParams -> ApartmentHasConfiguration::class.java
            is CottagesParams -> CottagesConfiguration::class.java
            is TicketTypeParams -> TicketTypeConfiguration::class.java
            is EstateCityParams -> EstateCityConfiguration::class.java
            is CottageParams -> CottageConfiguration::class.java
            is GPParams -> GPConfiguration::class.java
            is HouseNumberParams -> HouseNumberConfiguration::class.java

            is ContactParams -> ContactsConfiguration::class.java
            is BrokersParams -> BrokersConfiguration::class.java
            is com.fenritro.spacescreens.people.ContactParams -> com.fenritro.spacescreens.people.ContactsConfiguration::class.java
            is ClientParams -> ClientConfiguration::class.java

            is StuffCharacteristicParam -> StuffCharacteristicConfiguration::class.java
            is ReasonForTransferParams -> ReasonForTransferConfiguration::class.java
            is InterregionalCityParams -> InterregionalCityConfiguration::class.java
            is DepartmentParams -> DepartmentConfiguration::class.java
            is com.fenritro.spacescreens.department.DepartmentParams -> com.fenritro.spacescreens.department.DepartmentConfiguration::class.java
            is PositionParams -> PositionConfiguration::class.java
            is com.fenritro.spacescreens.position.PositionParams -> com.fenritro.spacescreens.position.PositionConfiguration::class.java
            is RegionalOfficeParams -> RegionalOfficeConfiguration::class.java
            is RecommendedRealtorParams -> RecommendedRealtorConfiguration::class.java
            is AgenciesParams -> AgenciesConfiguration::class.java
            is com.fenritro.spacescreens.agency.AgenciesParams -> com.fenritro.spacescreens.agency.AgenciesConfiguration::class.java
            is SuspendReasonParams -> SuspendReasonConfiguration::class.java
            is BeneficiaryParams -> BeneficiaryConfiguration::class.java
            is NewHousesForShowsParams -> NewHousesForShowsConfiguration::class.java
            is SocialProgramParams -> SocialProgramConfiguration::class.java
            is ObjectTypeParams -> ObjectTypeConfiguration::class.java


            is OfficeInterregionalParams -> OfficeInterregionalConfiguration::class.java
            is OfficeParams -> OfficeConfiguration::class.java
            is WallsCommerceCottagesParams -> WallsCommerceCottagesConfiguration::class.java
            is SeriesParams -> SeriesConfiguration::class.java
            is WallCommerceCottagesParams -> WallCommerceCottagesConfiguration::class.java
            is AgenciesForLawyerTicketParams -> AgenciesForLawyerTicketConfiguration::class.java
            is com.fenritro.screens.agency.AgencyParams -> com.fenritro.screens.agency.AgencyConfiguration::class.java
            is NewComplexesForShowsParams -> NewComplexesForShowsConfiguration::class.java
            is com.fenritro.screens.newcomplexshowgp.NewHousesForShowsParams -> com.fenritro.screens.newcomplexshowgp.NewHousesForShowsConfiguration::class.java
            is StickingDistrictParams -> StickingDistrictConfiguration::class.java

            is DeveloperParams -> DeveloperConfiguration::class.java
            is CitizenshipParams -> CitizenshipConfiguration::class.java
            is CountryCompanyParams -> CountryCompanyConfiguration::class.java
            is CountryPhoneParams -> CountryPhoneConfiguration::class.java
            is RegionParams -> RegionConfiguration::class.java

            is AddressOfficeParams -> AddressOfficeConfiguration::class.java
            is AddressCityParams -> AddressCityConfiguration::class.java
            is com.fenritro.screens.people.brokers.BrokersParams -> com.fenritro.screens.people.brokers.BrokersConfiguration::class.java
            is DeveloperCompanyParams -> DeveloperCompanyConfiguration::class.java
            is SearchByCatalogParams -> SearchByCatalogConfiguration::class.java
            is DevelopersProjectsParams -> DevelopersProjectsConfiguration::class.java
            is RepairsParams -> RepairsConfiguration::class.java

            else -> findInChildren(params) ?: throw NotFoundConfiguration(params)
        }

    /**
     * Asks each child in registration order and returns the first non-null class. asSequence makes
     * mapNotNull lazy, so firstOrNull stops the walk at the first child that answers and later
     * children are not called at all; with a plain list, mapNotNull would call get on every child
     * before picking the first. For children [A, B, C] where A returns null and B returns a class,
     * C is never asked. Returns null when the list is empty or every child returns null, and get
     * turns that into NotFoundConfiguration through the elvis operator.
     */
    private fun findInChildren(params: ConfigurationParams) =
        children.asSequence().mapNotNull { it.get(params) }.firstOrNull()
}
