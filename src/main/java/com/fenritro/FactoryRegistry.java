/*
 * Resolves a requested class to a Toothpick factory that builds it. The constructor fills a table
 * from fully qualified class name to an integer index once, and later calls only read that table.
 * getFactory turns a Class into its name, the name into an index, and the index into a newly made
 * factory through a switch. It asks the inherited child-registry lookup only when this table
 * yields nothing. The table and the switch form one mapping: the number beside each name must
 * equal the case that builds that class's factory.
 */
package com.fenritro;

import com.veltario.dadata.address.AddressRegistrationInteractor$$Factory;
import com.fenritro.address.SearchAddressFilterPresenter$$Factory;
import com.fenritro.address.city.CityRequesterPage$$Factory;
import com.fenritro.address.district.DistrictsRequesterPage$$Factory;
import com.fenritro.address.street.StreetsRequesterPage$$Factory;
import com.fenritro.address.tract.TractsRequesterPage$$Factory;
import com.fenritro.base.SelectorPresenter$$Factory;
import com.fenritro.builder.BuilderRequesterPage$$Factory;
import com.fenritro.business.sticker.StickingDistrictInteractor$$Factory;
import com.fenritro.business.sticker.StickingDistrictRepository$$Factory;
import com.fenritro.cottagevillage.CottageVillagesRequesterPage$$Factory;
import com.fenritro.gp.GpRequesterPage$$Factory;
import com.fenritro.metro.MetroStationRequest$$Factory;
import com.fenritro.mortgageonline.activitysphere.ActivitySphereRequesterPage$$Factory;
import com.fenritro.mortgageonline.basisownership.BasisOfOwnershipRequesterPage$$Factory;
import com.fenritro.mortgageonline.conditionincome.ConditionIncomeRequesterPage$$Factory;
import com.fenritro.mortgageonline.education.EducationRequesterPage$$Factory;
import com.fenritro.mortgageonline.employeesnumber.EmployeesNumberRequesterPage$$Factory;
import com.fenritro.mortgageonline.familystatus.FamilyStatusRequesterPage$$Factory;
import com.fenritro.mortgageonline.groundsresidence.GroundsOfResidenceRequesterPage$$Factory;
import com.fenritro.mortgageonline.mortgageestatetype.MortgageEstateTypeRequesterPage$$Factory;
import com.fenritro.mortgageonline.propertyestatetype.MortgagePropertyEstateTypeRequesterPage$$Factory;
import com.fenritro.mortgageonline.propertyform.PropertyFormRequesterPage$$Factory;
import com.fenritro.mortgageonline.propertytransporttype.MortgagePropertyTransportTypeRequesterPage$$Factory;
import com.fenritro.mortgageonline.propertytype.MortgagePropertyTypeRequesterPage$$Factory;
import com.fenritro.mortgageonline.socialstatus.SocialStatusRequesterPage$$Factory;
import com.fenritro.mortgageonline.worktype.WorkTypeRequesterPage$$Factory;
import com.fenritro.screens.address.city.CityConfiguration$$Factory;
import com.fenritro.screens.address.district.DistrictConfiguration$$Factory;
import com.fenritro.screens.address.district.DistrictsConfiguration$$Factory;
import com.fenritro.screens.address.interregionalcity.InterregionalCityConfiguration$$Factory;
import com.fenritro.screens.address.office.OfficeConfiguration$$Factory;
import com.fenritro.screens.address.office.interregional.OfficeInterregionalConfiguration$$Factory;
import com.fenritro.screens.address.street.StreetConfiguration$$Factory;
import com.fenritro.screens.address.street.StreetsConfiguration$$Factory;
import com.fenritro.screens.address.trakt.TractConfiguration$$Factory;
import com.fenritro.screens.address.trakt.TractsConfiguration$$Factory;
import com.fenritro.screens.advancedsources.AdvancedSourcesConfiguration$$Factory;
import com.fenritro.screens.agency.AgenciesConfiguration$$Factory;
import com.fenritro.screens.agency.AgencyConfiguration$$Factory;
import com.fenritro.screens.apartmenthas.ApartmentHasConfiguration$$Factory;
import com.fenritro.screens.bank.BankConfiguration$$Factory;
import com.fenritro.screens.bank.BanksConfiguration$$Factory;
import com.fenritro.screens.beneficiary.BeneficiaryConfiguration$$Factory;
import com.fenritro.screens.builder.BuilderConfiguration$$Factory;
import com.fenritro.screens.builder.BuildersConfiguration$$Factory;
import com.fenritro.screens.cottages.CottageConfiguration$$Factory;
import com.fenritro.screens.cottages.CottagesConfiguration$$Factory;
import com.fenritro.screens.country.CountryConfiguration$$Factory;
import com.fenritro.screens.dadata.address.AddressConfiguration$$Factory;
import com.fenritro.screens.dadata.address.AddressConfigurationV2$$Factory;
import com.fenritro.screens.dadata.department.code.DepartmentCodeConfiguration$$Factory;
import com.fenritro.screens.dadata.department.name.DepartmentNameConfiguration$$Factory;
import com.fenritro.screens.dadata.organization.name.OrganizationNameConfiguration$$Factory;
import com.fenritro.screens.dadata.organization.taxnumber.TaxNumberConfiguration$$Factory;
import com.fenritro.screens.deadline.DeadlinesConfiguration$$Factory;
import com.fenritro.screens.department.DepartmentConfiguration$$Factory;
import com.fenritro.screens.developercompany.DeveloperCompanyConfiguration$$Factory;
import com.fenritro.screens.estate.StuffCharacteristicConfiguration$$Factory;
import com.fenritro.screens.estatecity.EstateCityConfiguration$$Factory;
import com.fenritro.screens.gp.GPConfiguration$$Factory;
import com.fenritro.screens.gp.HouseNumberConfiguration$$Factory;
import com.fenritro.screens.metro.MetroStationConfiguration$$Factory;
import com.fenritro.screens.metro.MetroStationsConfiguration$$Factory;
import com.fenritro.screens.newcomplexes.NewComplexesForEstateConfiguration$$Factory;
import com.fenritro.screens.newcomplexes.NewComplexesForNewHousesConfiguration$$Factory;
import com.fenritro.screens.newcomplexes.NewComplexesForShowsConfiguration$$Factory;
import com.fenritro.screens.newcomplexshowgp.NewHousesForShowsConfiguration$$Factory;
import com.fenritro.screens.people.ContactsConfiguration$$Factory;
import com.fenritro.screens.people.brokers.BrokersConfiguration$$Factory;
import com.fenritro.screens.position.PositionConfiguration$$Factory;
import com.fenritro.screens.reasonfortransfer.ReasonForTransferConfiguration$$Factory;
import com.fenritro.screens.series.SeriesConfiguration$$Factory;
import com.fenritro.screens.series.SeriesMultiConfiguration$$Factory;
import com.fenritro.screens.socialprogram.SocialProgramConfiguration$$Factory;
import com.fenritro.screens.suspendedreason.SuspendReasonConfiguration$$Factory;
import com.fenritro.screens.tickettype.TicketTypeConfiguration$$Factory;
import com.fenritro.screens.wall.WallCottagesConfiguration$$Factory;
import com.fenritro.screens.wall.WallCottagesGroupsConfiguration$$Factory;
import com.fenritro.screens.wall.WallsCottagesConfiguration$$Factory;
import com.fenritro.screens.wall.WallsCottagesGroupsConfiguration$$Factory;
import com.fenritro.screens.wall.WallsEstateConfiguration$$Factory;
import com.fenritro.screens.wall.WallsEstateSingleConfiguration$$Factory;
import com.fenritro.selector.simpleselector.SimpleSelectorPresenter$$Factory;
import com.fenritro.series.SeriesRequesterPage$$Factory;
import com.fenritro.singleaddress.SingleAddressPresenter$$Factory;
import com.fenritro.singleaddress.holder.SingleAddressHolder$$Factory;
import com.fenritro.socialprogram.SocialProgramRequesterPage$$Factory;
import com.fenritro.spacescreens.address.addresscomponent.AddressComponentsConfiguration$$Factory;
import com.fenritro.spacescreens.address.city.AddressCityConfiguration$$Factory;
import com.fenritro.spacescreens.address.office.AddressOfficeConfiguration$$Factory;
import com.fenritro.spacescreens.addressbyoffice.AddressByOfficeConfiguration$$Factory;
import com.fenritro.spacescreens.agency.AgenciesForLawyerTicketConfiguration$$Factory;
import com.fenritro.spacescreens.builder.DeveloperConfiguration$$Factory;
import com.fenritro.spacescreens.citizenship.CitizenshipConfiguration$$Factory;
import com.fenritro.spacescreens.countrycompany.CountryCompanyConfiguration$$Factory;
import com.fenritro.spacescreens.countryphone.CountryPhoneConfiguration$$Factory;
import com.fenritro.spacescreens.dadata.companies.CompaniesConfiguration$$Factory;
import com.fenritro.spacescreens.developersprojects.DevelopersProjectsConfiguration$$Factory;
import com.fenritro.spacescreens.objecttype.ObjectTypeConfiguration$$Factory;
import com.fenritro.spacescreens.people.ClientConfiguration$$Factory;
import com.fenritro.spacescreens.region.RegionConfiguration$$Factory;
import com.fenritro.spacescreens.regionaloffice.RegionalOfficeConfiguration$$Factory;
import com.fenritro.spacescreens.regionalrealtor.RecommendedRealtorConfiguration$$Factory;
import com.fenritro.spacescreens.repairs.RepairsConfiguration$$Factory;
import com.fenritro.spacescreens.searchByCatalog.SearchByCatalogConfiguration$$Factory;
import com.fenritro.spacescreens.sticker.StickingDistrictConfiguration$$Factory;
import com.fenritro.spacescreens.wall.commercecottages.WallCommerceCottagesConfiguration$$Factory;
import com.fenritro.spacescreens.wall.commercecottages.WallsCommerceCottagesConfiguration$$Factory;
import com.fenritro.ticket.TicketTypeRequesterPage$$Factory;
import com.fenritro.ticketagency.TicketAgencyRequesterPage$$Factory;
import com.fenritro.wall.WallsCottagesRequesterPage$$Factory;
import com.fenritro.wall.WallsRequesterPage$$Factory;

import java.util.HashMap;
import java.util.Map;

import toothpick.Factory;
import toothpick.registries.factory.AbstractFactoryRegistry;

/**
 * The annotation covers every cast to Factory<T> in the switch. T is erased at run time, so those
 * casts are never checked. If a name in the table were paired with the wrong case, no
 * ClassCastException would be raised here. The mismatch would only show once the built object is
 * used as the requested type.
 */
@SuppressWarnings("unchecked")
public final class FactoryRegistry extends AbstractFactoryRegistry {

	/**
	 * Keys are the strings Class.getName() returns, so they must be fully qualified. A nested
	 * class would need its binary name with a dollar sign, although every key listed is a
	 * top-level name. Values run from 0 to 128 with no gaps or repeats, 129 entries in all. A
	 * second put with an existing key would replace its index, leaving the earlier number with no
	 * name that reaches it. Only registerGroup0 writes the map, and only from the constructor.
	 */
	private final Map<String, Integer> classNameToIndex = new HashMap<>();

	/**
	 * The table is filled before the constructor returns, so every getFactory call sees all 129
	 * entries, and nothing is registered later. A class left out of the table can still be
	 * resolved, but only if a child registry supplies its factory.
	 */
	public FactoryRegistry() {
		// The constructor is the only place the table is filled. registerGroup0 and getFromGroup0
		// share one numbering, which the check in getFromThisRegistry caps below 200.
		registerGroup0();
	}

	/**
	 * The order of the put calls does not affect lookup in a HashMap; only the pairing of each
	 * name with its number counts. A new class can take index 129 together with a new case 129 in
	 * getFromGroup0, and indices must stay below 200. Inserting it partway down the list would
	 * mean renumbering every later entry in both places. A single missed number would then pair a
	 * name with another class's factory.
	 */
	private void registerGroup0() {
		// Index 0 is the only key whose top-level package differs from the rest. Its factory
		// import comes from that same other package, and the entry is otherwise handled like any
		// other.
		classNameToIndex.put("com.veltario.dadata.address.AddressRegistrationInteractor", 0);
		classNameToIndex.put("com.fenritro.address.SearchAddressFilterPresenter", 1);
		classNameToIndex.put("com.fenritro.address.city.CityRequesterPage", 2);
		classNameToIndex.put("com.fenritro.address.district.DistrictsRequesterPage", 3);
		classNameToIndex.put("com.fenritro.address.street.StreetsRequesterPage", 4);
		classNameToIndex.put("com.fenritro.address.tract.TractsRequesterPage", 5);
		// This SelectorPresenter in the base package and the one in the selector package at 83
		// differ only in their package. Each has its own key, so a lookup for one class never
		// yields the other's index.
		classNameToIndex.put("com.fenritro.base.SelectorPresenter", 6);
		classNameToIndex.put("com.fenritro.builder.BuilderRequesterPage", 7);
		classNameToIndex.put("com.fenritro.business.sticker.StickingDistrictInteractor", 8);
		classNameToIndex.put("com.fenritro.business.sticker.StickingDistrictRepository", 9);
		classNameToIndex.put("com.fenritro.cottagevillage.CottageVillagesRequesterPage", 10);
		classNameToIndex.put("com.fenritro.gp.GpRequesterPage", 11);
		classNameToIndex.put("com.fenritro.metro.MetroStationRequest", 12);
		// Indices 13 to 26 cover the requester pages under mortgageonline. None of these simple
		// names repeats elsewhere in the table, so each matching case uses its imported short
		// name.
		classNameToIndex.put("com.fenritro.mortgageonline.activitysphere.ActivitySphereRequesterPage", 13);
		classNameToIndex.put("com.fenritro.mortgageonline.basisownership.BasisOfOwnershipRequesterPage", 14);
		classNameToIndex.put("com.fenritro.mortgageonline.conditionincome.ConditionIncomeRequesterPage", 15);
		classNameToIndex.put("com.fenritro.mortgageonline.education.EducationRequesterPage", 16);
		classNameToIndex.put("com.fenritro.mortgageonline.employeesnumber.EmployeesNumberRequesterPage", 17);
		classNameToIndex.put("com.fenritro.mortgageonline.familystatus.FamilyStatusRequesterPage", 18);
		classNameToIndex.put("com.fenritro.mortgageonline.groundsresidence.GroundsOfResidenceRequesterPage", 19);
		classNameToIndex.put("com.fenritro.mortgageonline.mortgageestatetype.MortgageEstateTypeRequesterPage", 20);
		classNameToIndex.put("com.fenritro.mortgageonline.propertyestatetype.MortgagePropertyEstateTypeRequesterPage", 21);
		classNameToIndex.put("com.fenritro.mortgageonline.propertyform.PropertyFormRequesterPage", 22);
		classNameToIndex.put("com.fenritro.mortgageonline.propertytransporttype.MortgagePropertyTransportTypeRequesterPage", 23);
		classNameToIndex.put("com.fenritro.mortgageonline.propertytype.MortgagePropertyTypeRequesterPage", 24);
		classNameToIndex.put("com.fenritro.mortgageonline.socialstatus.SocialStatusRequesterPage", 25);
		classNameToIndex.put("com.fenritro.mortgageonline.worktype.WorkTypeRequesterPage", 26);
		// Indices 27 to 82 cover the screens package. Several simple names here reappear under
		// spacescreens further down, and both copies are kept as separate keys with separate
		// numbers.
		classNameToIndex.put("com.fenritro.screens.address.city.CityConfiguration", 27);
		classNameToIndex.put("com.fenritro.screens.address.district.DistrictConfiguration", 28);
		classNameToIndex.put("com.fenritro.screens.address.district.DistrictsConfiguration", 29);
		classNameToIndex.put("com.fenritro.screens.address.interregionalcity.InterregionalCityConfiguration", 30);
		classNameToIndex.put("com.fenritro.screens.address.office.OfficeConfiguration", 31);
		classNameToIndex.put("com.fenritro.screens.address.office.interregional.OfficeInterregionalConfiguration", 32);
		classNameToIndex.put("com.fenritro.screens.address.street.StreetConfiguration", 33);
		classNameToIndex.put("com.fenritro.screens.address.street.StreetsConfiguration", 34);
		classNameToIndex.put("com.fenritro.screens.address.trakt.TractConfiguration", 35);
		classNameToIndex.put("com.fenritro.screens.address.trakt.TractsConfiguration", 36);
		classNameToIndex.put("com.fenritro.screens.advancedsources.AdvancedSourcesConfiguration", 37);
		classNameToIndex.put("com.fenritro.screens.agency.AgenciesConfiguration", 38);
		classNameToIndex.put("com.fenritro.screens.agency.AgencyConfiguration", 39);
		classNameToIndex.put("com.fenritro.screens.apartmenthas.ApartmentHasConfiguration", 40);
		classNameToIndex.put("com.fenritro.screens.bank.BankConfiguration", 41);
		classNameToIndex.put("com.fenritro.screens.bank.BanksConfiguration", 42);
		classNameToIndex.put("com.fenritro.screens.beneficiary.BeneficiaryConfiguration", 43);
		classNameToIndex.put("com.fenritro.screens.builder.BuilderConfiguration", 44);
		classNameToIndex.put("com.fenritro.screens.builder.BuildersConfiguration", 45);
		classNameToIndex.put("com.fenritro.screens.cottages.CottageConfiguration", 46);
		classNameToIndex.put("com.fenritro.screens.cottages.CottagesConfiguration", 47);
		classNameToIndex.put("com.fenritro.screens.country.CountryConfiguration", 48);
		// AddressConfiguration and AddressConfigurationV2 are distinct classes with indices 49 and
		// 50. A request for either reaches only its own factory.
		classNameToIndex.put("com.fenritro.screens.dadata.address.AddressConfiguration", 49);
		classNameToIndex.put("com.fenritro.screens.dadata.address.AddressConfigurationV2", 50);
		classNameToIndex.put("com.fenritro.screens.dadata.department.code.DepartmentCodeConfiguration", 51);
		classNameToIndex.put("com.fenritro.screens.dadata.department.name.DepartmentNameConfiguration", 52);
		classNameToIndex.put("com.fenritro.screens.dadata.organization.name.OrganizationNameConfiguration", 53);
		classNameToIndex.put("com.fenritro.screens.dadata.organization.taxnumber.TaxNumberConfiguration", 54);
		classNameToIndex.put("com.fenritro.screens.deadline.DeadlinesConfiguration", 55);
		classNameToIndex.put("com.fenritro.screens.department.DepartmentConfiguration", 56);
		classNameToIndex.put("com.fenritro.screens.developercompany.DeveloperCompanyConfiguration", 57);
		classNameToIndex.put("com.fenritro.screens.estate.StuffCharacteristicConfiguration", 58);
		classNameToIndex.put("com.fenritro.screens.estatecity.EstateCityConfiguration", 59);
		classNameToIndex.put("com.fenritro.screens.gp.GPConfiguration", 60);
		classNameToIndex.put("com.fenritro.screens.gp.HouseNumberConfiguration", 61);
		classNameToIndex.put("com.fenritro.screens.metro.MetroStationConfiguration", 62);
		classNameToIndex.put("com.fenritro.screens.metro.MetroStationsConfiguration", 63);
		classNameToIndex.put("com.fenritro.screens.newcomplexes.NewComplexesForEstateConfiguration", 64);
		classNameToIndex.put("com.fenritro.screens.newcomplexes.NewComplexesForNewHousesConfiguration", 65);
		classNameToIndex.put("com.fenritro.screens.newcomplexes.NewComplexesForShowsConfiguration", 66);
		classNameToIndex.put("com.fenritro.screens.newcomplexshowgp.NewHousesForShowsConfiguration", 67);
		classNameToIndex.put("com.fenritro.screens.people.ContactsConfiguration", 68);
		classNameToIndex.put("com.fenritro.screens.people.brokers.BrokersConfiguration", 69);
		classNameToIndex.put("com.fenritro.screens.position.PositionConfiguration", 70);
		classNameToIndex.put("com.fenritro.screens.reasonfortransfer.ReasonForTransferConfiguration", 71);
		classNameToIndex.put("com.fenritro.screens.series.SeriesConfiguration", 72);
		classNameToIndex.put("com.fenritro.screens.series.SeriesMultiConfiguration", 73);
		classNameToIndex.put("com.fenritro.screens.socialprogram.SocialProgramConfiguration", 74);
		classNameToIndex.put("com.fenritro.screens.suspendedreason.SuspendReasonConfiguration", 75);
		classNameToIndex.put("com.fenritro.screens.tickettype.TicketTypeConfiguration", 76);
		classNameToIndex.put("com.fenritro.screens.wall.WallCottagesConfiguration", 77);
		classNameToIndex.put("com.fenritro.screens.wall.WallCottagesGroupsConfiguration", 78);
		classNameToIndex.put("com.fenritro.screens.wall.WallsCottagesConfiguration", 79);
		classNameToIndex.put("com.fenritro.screens.wall.WallsCottagesGroupsConfiguration", 80);
		classNameToIndex.put("com.fenritro.screens.wall.WallsEstateConfiguration", 81);
		classNameToIndex.put("com.fenritro.screens.wall.WallsEstateSingleConfiguration", 82);
		classNameToIndex.put("com.fenritro.selector.SelectorPresenter", 83);
		classNameToIndex.put("com.fenritro.selector.simpleselector.SimpleSelectorPresenter", 84);
		classNameToIndex.put("com.fenritro.series.SeriesRequesterPage", 85);
		classNameToIndex.put("com.fenritro.singleaddress.SingleAddressPresenter", 86);
		classNameToIndex.put("com.fenritro.singleaddress.holder.SingleAddressHolder", 87);
		classNameToIndex.put("com.fenritro.socialprogram.SocialProgramRequesterPage", 88);
		classNameToIndex.put("com.fenritro.spacescreens.address.SearchAddressFilterPresenter", 89);
		classNameToIndex.put("com.fenritro.spacescreens.address.addresscomponent.AddressComponentsConfiguration", 90);
		classNameToIndex.put("com.fenritro.spacescreens.address.city.AddressCityConfiguration", 91);
		classNameToIndex.put("com.fenritro.spacescreens.address.office.AddressOfficeConfiguration", 92);
		// This shares its simple name with the class mapped to 34 in com.fenritro.screens. Only
		// the full name keeps the two apart, both here and in case 93.
		classNameToIndex.put("com.fenritro.spacescreens.address.streets.StreetsConfiguration", 93);
		classNameToIndex.put("com.fenritro.spacescreens.addressbyoffice.AddressByOfficeConfiguration", 94);
		// Besides the pairs noted elsewhere, these simple names appear twice, earlier index first:
		// AdvancedSourcesConfiguration 37 and 95, AgenciesConfiguration 38 and 96,
		// AgencyConfiguration 39 and 98, BankConfiguration 41 and 99, BanksConfiguration 42 and
		// 105, DepartmentConfiguration 56 and 107, MetroStationsConfiguration 63 and 109,
		// NewComplexesForNewHousesConfiguration 65 and 110, NewHousesForShowsConfiguration 67 and
		// 111, ContactsConfiguration 68 and 114, BrokersConfiguration 69 and 100,
		// PositionConfiguration 70 and 115, and SeriesMultiConfiguration 73 and 121. In each pair,
		// the higher number is the spacescreens class.
		classNameToIndex.put("com.fenritro.spacescreens.advancedsources.AdvancedSourcesConfiguration", 95);
		classNameToIndex.put("com.fenritro.spacescreens.agency.AgenciesConfiguration", 96);
		classNameToIndex.put("com.fenritro.spacescreens.agency.AgenciesForLawyerTicketConfiguration", 97);
		classNameToIndex.put("com.fenritro.spacescreens.agency.AgencyConfiguration", 98);
		classNameToIndex.put("com.fenritro.spacescreens.bank.BankConfiguration", 99);
		classNameToIndex.put("com.fenritro.spacescreens.broker.BrokersConfiguration", 100);
		classNameToIndex.put("com.fenritro.spacescreens.builder.DeveloperConfiguration", 101);
		classNameToIndex.put("com.fenritro.spacescreens.citizenship.CitizenshipConfiguration", 102);
		classNameToIndex.put("com.fenritro.spacescreens.countrycompany.CountryCompanyConfiguration", 103);
		classNameToIndex.put("com.fenritro.spacescreens.countryphone.CountryPhoneConfiguration", 104);
		classNameToIndex.put("com.fenritro.spacescreens.dadata.banks.BanksConfiguration", 105);
		classNameToIndex.put("com.fenritro.spacescreens.dadata.companies.CompaniesConfiguration", 106);
		classNameToIndex.put("com.fenritro.spacescreens.department.DepartmentConfiguration", 107);
		classNameToIndex.put("com.fenritro.spacescreens.developersprojects.DevelopersProjectsConfiguration", 108);
		classNameToIndex.put("com.fenritro.spacescreens.metro.MetroStationsConfiguration", 109);
		classNameToIndex.put("com.fenritro.spacescreens.newcomplexes.NewComplexesForNewHousesConfiguration", 110);
		classNameToIndex.put("com.fenritro.spacescreens.newcomplexes.gp.NewHousesForShowsConfiguration", 111);
		classNameToIndex.put("com.fenritro.spacescreens.objecttype.ObjectTypeConfiguration", 112);
		classNameToIndex.put("com.fenritro.spacescreens.people.ClientConfiguration", 113);
		classNameToIndex.put("com.fenritro.spacescreens.people.ContactsConfiguration", 114);
		classNameToIndex.put("com.fenritro.spacescreens.position.PositionConfiguration", 115);
		classNameToIndex.put("com.fenritro.spacescreens.region.RegionConfiguration", 116);
		classNameToIndex.put("com.fenritro.spacescreens.regionaloffice.RegionalOfficeConfiguration", 117);
		classNameToIndex.put("com.fenritro.spacescreens.regionalrealtor.RecommendedRealtorConfiguration", 118);
		classNameToIndex.put("com.fenritro.spacescreens.repairs.RepairsConfiguration", 119);
		classNameToIndex.put("com.fenritro.spacescreens.searchByCatalog.SearchByCatalogConfiguration", 120);
		classNameToIndex.put("com.fenritro.spacescreens.series.SeriesMultiConfiguration", 121);
		classNameToIndex.put("com.fenritro.spacescreens.sticker.StickingDistrictConfiguration", 122);
		classNameToIndex.put("com.fenritro.spacescreens.wall.commercecottages.WallCommerceCottagesConfiguration", 123);
		classNameToIndex.put("com.fenritro.spacescreens.wall.commercecottages.WallsCommerceCottagesConfiguration", 124);
		// Indices 125 to 128 close the table. 128 is the largest index, and 128 / 200 = 0, so the
		// range check in getFromThisRegistry passes for every entry.
		classNameToIndex.put("com.fenritro.ticket.TicketTypeRequesterPage", 125);
		classNameToIndex.put("com.fenritro.ticketagency.TicketAgencyRequesterPage", 126);
		classNameToIndex.put("com.fenritro.wall.WallsCottagesRequesterPage", 127);
		classNameToIndex.put("com.fenritro.wall.WallsRequesterPage", 128);
	}

	/**
	 * Looks in this registry's own table first and uses the inherited child-registry lookup only
	 * on a miss. A class listed here is therefore always answered from this table, even if a child
	 * registry could also supply it. The result is null when neither source has the class.
	 */
	@Override
	public <T> Factory<T> getFactory(Class<T> clazz) {
		// Each call builds a new factory object. Nothing is cached, so two requests for the same
		// class get two different factory instances.
		Factory<T> factory = getFromThisRegistry(clazz);
		if (factory == null) {
			// Reached for any class missing from the table. It is also reached for a listed class
			// whose index fails the range check or has no case, since both paths come back as
			// null.
			factory = getFactoryInChildrenRegistries(clazz);
		}
		return factory;
	}

	/**
	 * Worked example: for the spacescreens BankConfiguration class, getName() gives its full
	 * dotted name and the table returns 99. Since 99 / 200 is 0, the range check passes, and
	 * getFromGroup0(99) builds the spacescreens factory, not the screens one at 41.
	 */
	private <T> Factory<T> getFromThisRegistry(Class<T> clazz) {
		// A null clazz throws NullPointerException here, before any lookup. The key is the exact
		// getName() string, so a subclass of a listed class, which has a name of its own, finds no
		// entry.
		Integer index = classNameToIndex.get(clazz.getName());
		if (index == null) {
			// Null here is not an error; getFactory takes it as the signal to try the child
			// registries.
			return null;
		} else if (index / 200 != 0) {
			// Integer division maps indices 0 to 199 to 0, so only an index of 200 or more reaches
			// this return. Java truncates toward zero, so a negative index from -199 to -1 would
			// pass the check and fall through to the switch's default instead.
			return null;
		}
		// The Integer is unboxed here. It cannot be null, because that case returned above.
		return getFromGroup0(index);
	}

	/**
	 * Builds the factory for one index with a switch whose cases mirror the numbers in
	 * registerGroup0. The class name is not rechecked here, so the result is only right if the
	 * index and the case agree.
	 */
	private <T> Factory<T> getFromGroup0(int index) {
		// Indices 0 to 128 each have exactly one case, matching the 129 table entries one to one.
		switch (index) {
			case 0:
				return (Factory<T>) new AddressRegistrationInteractor$$Factory();
			case 1:
				return (Factory<T>) new SearchAddressFilterPresenter$$Factory();
			case 2:
				return (Factory<T>) new CityRequesterPage$$Factory();
			case 3:
				return (Factory<T>) new DistrictsRequesterPage$$Factory();
			case 4:
				return (Factory<T>) new StreetsRequesterPage$$Factory();
			case 5:
				return (Factory<T>) new TractsRequesterPage$$Factory();
			case 6:
				return (Factory<T>) new SelectorPresenter$$Factory();
			case 7:
				return (Factory<T>) new BuilderRequesterPage$$Factory();
			case 8:
				return (Factory<T>) new StickingDistrictInteractor$$Factory();
			case 9:
				return (Factory<T>) new StickingDistrictRepository$$Factory();
			case 10:
				return (Factory<T>) new CottageVillagesRequesterPage$$Factory();
			case 11:
				return (Factory<T>) new GpRequesterPage$$Factory();
			case 12:
				return (Factory<T>) new MetroStationRequest$$Factory();
			case 13:
				return (Factory<T>) new ActivitySphereRequesterPage$$Factory();
			case 14:
				return (Factory<T>) new BasisOfOwnershipRequesterPage$$Factory();
			case 15:
				return (Factory<T>) new ConditionIncomeRequesterPage$$Factory();
			case 16:
				return (Factory<T>) new EducationRequesterPage$$Factory();
			case 17:
				return (Factory<T>) new EmployeesNumberRequesterPage$$Factory();
			case 18:
				return (Factory<T>) new FamilyStatusRequesterPage$$Factory();
			case 19:
				return (Factory<T>) new GroundsOfResidenceRequesterPage$$Factory();
			case 20:
				return (Factory<T>) new MortgageEstateTypeRequesterPage$$Factory();
			case 21:
				return (Factory<T>) new MortgagePropertyEstateTypeRequesterPage$$Factory();
			case 22:
				return (Factory<T>) new PropertyFormRequesterPage$$Factory();
			case 23:
				return (Factory<T>) new MortgagePropertyTransportTypeRequesterPage$$Factory();
			case 24:
				return (Factory<T>) new MortgagePropertyTypeRequesterPage$$Factory();
			case 25:
				return (Factory<T>) new SocialStatusRequesterPage$$Factory();
			case 26:
				return (Factory<T>) new WorkTypeRequesterPage$$Factory();
			case 27:
				return (Factory<T>) new CityConfiguration$$Factory();
			case 28:
				return (Factory<T>) new DistrictConfiguration$$Factory();
			case 29:
				return (Factory<T>) new DistrictsConfiguration$$Factory();
			case 30:
				return (Factory<T>) new InterregionalCityConfiguration$$Factory();
			case 31:
				return (Factory<T>) new OfficeConfiguration$$Factory();
			case 32:
				return (Factory<T>) new OfficeInterregionalConfiguration$$Factory();
			case 33:
				return (Factory<T>) new StreetConfiguration$$Factory();
			case 34:
				return (Factory<T>) new StreetsConfiguration$$Factory();
			case 35:
				return (Factory<T>) new TractConfiguration$$Factory();
			case 36:
				return (Factory<T>) new TractsConfiguration$$Factory();
			case 37:
				return (Factory<T>) new AdvancedSourcesConfiguration$$Factory();
			case 38:
				return (Factory<T>) new AgenciesConfiguration$$Factory();
			case 39:
				return (Factory<T>) new AgencyConfiguration$$Factory();
			case 40:
				return (Factory<T>) new ApartmentHasConfiguration$$Factory();
			case 41:
				return (Factory<T>) new BankConfiguration$$Factory();
			case 42:
				return (Factory<T>) new BanksConfiguration$$Factory();
			case 43:
				return (Factory<T>) new BeneficiaryConfiguration$$Factory();
			case 44:
				return (Factory<T>) new BuilderConfiguration$$Factory();
			case 45:
				return (Factory<T>) new BuildersConfiguration$$Factory();
			case 46:
				return (Factory<T>) new CottageConfiguration$$Factory();
			case 47:
				return (Factory<T>) new CottagesConfiguration$$Factory();
			case 48:
				return (Factory<T>) new CountryConfiguration$$Factory();
			case 49:
				return (Factory<T>) new AddressConfiguration$$Factory();
			case 50:
				return (Factory<T>) new AddressConfigurationV2$$Factory();
			case 51:
				return (Factory<T>) new DepartmentCodeConfiguration$$Factory();
			case 52:
				return (Factory<T>) new DepartmentNameConfiguration$$Factory();
			case 53:
				return (Factory<T>) new OrganizationNameConfiguration$$Factory();
			case 54:
				return (Factory<T>) new TaxNumberConfiguration$$Factory();
			case 55:
				return (Factory<T>) new DeadlinesConfiguration$$Factory();
			case 56:
				return (Factory<T>) new DepartmentConfiguration$$Factory();
			case 57:
				return (Factory<T>) new DeveloperCompanyConfiguration$$Factory();
			case 58:
				return (Factory<T>) new StuffCharacteristicConfiguration$$Factory();
			case 59:
				return (Factory<T>) new EstateCityConfiguration$$Factory();
			case 60:
				return (Factory<T>) new GPConfiguration$$Factory();
			case 61:
				return (Factory<T>) new HouseNumberConfiguration$$Factory();
			case 62:
				return (Factory<T>) new MetroStationConfiguration$$Factory();
			case 63:
				return (Factory<T>) new MetroStationsConfiguration$$Factory();
			case 64:
				return (Factory<T>) new NewComplexesForEstateConfiguration$$Factory();
			case 65:
				return (Factory<T>) new NewComplexesForNewHousesConfiguration$$Factory();
			case 66:
				return (Factory<T>) new NewComplexesForShowsConfiguration$$Factory();
			case 67:
				return (Factory<T>) new NewHousesForShowsConfiguration$$Factory();
			case 68:
				return (Factory<T>) new ContactsConfiguration$$Factory();
			case 69:
				return (Factory<T>) new BrokersConfiguration$$Factory();
			case 70:
				return (Factory<T>) new PositionConfiguration$$Factory();
			case 71:
				return (Factory<T>) new ReasonForTransferConfiguration$$Factory();
			case 72:
				return (Factory<T>) new SeriesConfiguration$$Factory();
			case 73:
				return (Factory<T>) new SeriesMultiConfiguration$$Factory();
			case 74:
				return (Factory<T>) new SocialProgramConfiguration$$Factory();
			case 75:
				return (Factory<T>) new SuspendReasonConfiguration$$Factory();
			case 76:
				return (Factory<T>) new TicketTypeConfiguration$$Factory();
			// Cases 77 to 82 build the six wall configurations under screens.wall. The two
			// commerce-cottage configurations at 123 and 124 come from spacescreens but have names
			// of their own, so they too use imports.
			case 77:
				return (Factory<T>) new WallCottagesConfiguration$$Factory();
			case 78:
				return (Factory<T>) new WallCottagesGroupsConfiguration$$Factory();
			case 79:
				return (Factory<T>) new WallsCottagesConfiguration$$Factory();
			case 80:
				return (Factory<T>) new WallsCottagesGroupsConfiguration$$Factory();
			case 81:
				return (Factory<T>) new WallsEstateConfiguration$$Factory();
			case 82:
				return (Factory<T>) new WallsEstateSingleConfiguration$$Factory();
			case 83:
				// Two classes named SelectorPresenter exist. The import binds the short name to
				// the one in com.fenritro.base (case 6), so this one, for com.fenritro.selector,
				// is written out in full. Renaming either import would silently swap the two
				// factories.
				return (Factory<T>) new com.fenritro.selector.SelectorPresenter$$Factory();
			case 84:
				return (Factory<T>) new SimpleSelectorPresenter$$Factory();
			case 85:
				return (Factory<T>) new SeriesRequesterPage$$Factory();
			case 86:
				return (Factory<T>) new SingleAddressPresenter$$Factory();
			case 87:
				return (Factory<T>) new SingleAddressHolder$$Factory();
			case 88:
				return (Factory<T>) new SocialProgramRequesterPage$$Factory();
			case 89:
				// This name clashes with the imported SearchAddressFilterPresenter from
				// com.fenritro.address (case 1). Writing it out in full is what selects the
				// spacescreens class for index 89. The cases below that spell out a package do so
				// for the same reason.
				return (Factory<T>) new com.fenritro.spacescreens.address.SearchAddressFilterPresenter$$Factory();
			case 90:
				return (Factory<T>) new AddressComponentsConfiguration$$Factory();
			case 91:
				return (Factory<T>) new AddressCityConfiguration$$Factory();
			case 92:
				return (Factory<T>) new AddressOfficeConfiguration$$Factory();
			case 93:
				return (Factory<T>) new com.fenritro.spacescreens.address.streets.StreetsConfiguration$$Factory();
			case 94:
				return (Factory<T>) new AddressByOfficeConfiguration$$Factory();
			// To add a class whose simple name is already imported, keep the existing import and
			// write the new factory's full name in its case. A second single-type import with the
			// same simple name does not compile.
			case 95:
				return (Factory<T>) new com.fenritro.spacescreens.advancedsources.AdvancedSourcesConfiguration$$Factory();
			case 96:
				return (Factory<T>) new com.fenritro.spacescreens.agency.AgenciesConfiguration$$Factory();
			case 97:
				return (Factory<T>) new AgenciesForLawyerTicketConfiguration$$Factory();
			case 98:
				return (Factory<T>) new com.fenritro.spacescreens.agency.AgencyConfiguration$$Factory();
			case 99:
				return (Factory<T>) new com.fenritro.spacescreens.bank.BankConfiguration$$Factory();
			case 100:
				return (Factory<T>) new com.fenritro.spacescreens.broker.BrokersConfiguration$$Factory();
			// DeveloperConfiguration, CitizenshipConfiguration and the short names next to them
			// have no twin in the table, so their imports alone pick the right class.
			case 101:
				return (Factory<T>) new DeveloperConfiguration$$Factory();
			case 102:
				return (Factory<T>) new CitizenshipConfiguration$$Factory();
			case 103:
				return (Factory<T>) new CountryCompanyConfiguration$$Factory();
			case 104:
				return (Factory<T>) new CountryPhoneConfiguration$$Factory();
			case 105:
				return (Factory<T>) new com.fenritro.spacescreens.dadata.banks.BanksConfiguration$$Factory();
			case 106:
				return (Factory<T>) new CompaniesConfiguration$$Factory();
			case 107:
				return (Factory<T>) new com.fenritro.spacescreens.department.DepartmentConfiguration$$Factory();
			case 108:
				return (Factory<T>) new DevelopersProjectsConfiguration$$Factory();
			case 109:
				return (Factory<T>) new com.fenritro.spacescreens.metro.MetroStationsConfiguration$$Factory();
			// Of the three NewComplexes configurations, only the NewHouses one has a spacescreens
			// twin. The Estate and Shows ones at 64 and 66 are built from their imports by short
			// name.
			case 110:
				return (Factory<T>) new com.fenritro.spacescreens.newcomplexes.NewComplexesForNewHousesConfiguration$$Factory();
			// The class at 111 sits under spacescreens.newcomplexes.gp, while the imported one
			// used at 67 sits under screens.newcomplexshowgp. The two packages differ in more than
			// their prefix, so the full name here has to match the table key for 111 exactly.
			case 111:
				return (Factory<T>) new com.fenritro.spacescreens.newcomplexes.gp.NewHousesForShowsConfiguration$$Factory();
			case 112:
				return (Factory<T>) new ObjectTypeConfiguration$$Factory();
			case 113:
				return (Factory<T>) new ClientConfiguration$$Factory();
			case 114:
				return (Factory<T>) new com.fenritro.spacescreens.people.ContactsConfiguration$$Factory();
			case 115:
				return (Factory<T>) new com.fenritro.spacescreens.position.PositionConfiguration$$Factory();
			case 116:
				return (Factory<T>) new RegionConfiguration$$Factory();
			case 117:
				return (Factory<T>) new RegionalOfficeConfiguration$$Factory();
			case 118:
				return (Factory<T>) new RecommendedRealtorConfiguration$$Factory();
			case 119:
				return (Factory<T>) new RepairsConfiguration$$Factory();
			case 120:
				return (Factory<T>) new SearchByCatalogConfiguration$$Factory();
			case 121:
				return (Factory<T>) new com.fenritro.spacescreens.series.SeriesMultiConfiguration$$Factory();
			case 122:
				return (Factory<T>) new StickingDistrictConfiguration$$Factory();
			case 123:
				return (Factory<T>) new WallCommerceCottagesConfiguration$$Factory();
			case 124:
				return (Factory<T>) new WallsCommerceCottagesConfiguration$$Factory();
			// Cases 125 to 128 use imported names from the ticket, ticketagency and wall packages.
			// The wall requester pages here are separate classes from the wall configurations at
			// 77 to 82.
			case 125:
				return (Factory<T>) new TicketTypeRequesterPage$$Factory();
			case 126:
				return (Factory<T>) new TicketAgencyRequesterPage$$Factory();
			case 127:
				return (Factory<T>) new WallsCottagesRequesterPage$$Factory();
			// 128 is the last case and the largest index in the table. A new entry at 129 needs
			// its case added after this one.
			case 128:
				return (Factory<T>) new WallsRequesterPage$$Factory();
			// Any index without a case yields null. A table entry added without its case therefore
			// makes that class look unregistered in this registry. getFactory then moves on to the
			// child registries with no error to show the case is absent.
			default:
				return null;
			}
		}
	}
