/*
 * Resolves a requested class to a toothpick Factory through a table of names and indices. The
 * constructor fills classNameToIndex once with 94 fully qualified class names, each with a
 * distinct index from 0 to 93. getFactory looks up the class name, getFromThisRegistry turns the
 * index into a group by dividing by 200, and getFromGroup0 picks the case for that index and
 * returns a new instance of the matching $$Factory class. A lookup that ends in null goes on to
 * the child registries inherited from AbstractFactoryRegistry. The map and the switch must agree
 * index by index.
 */
package com.quararo.catalogs;

import java.util.HashMap;
import java.util.Map;

import toothpick.Factory;
import toothpick.registries.factory.AbstractFactoryRegistry;

/**
 * As a subclass of AbstractFactoryRegistry it supplies the getFactory override, and it can hand
 * misses to child registries through the inherited getFactoryInChildrenRegistries. Being final, it
 * cannot be extended to add entries, so new classes go into registerGroup0 and getFromGroup0
 * directly.
 */
public final class FactoryRegistry extends AbstractFactoryRegistry {
    /**
     * Keys are the values Class.getName() returns for the requested classes, and values are case
     * labels in getFromGroup0. The map is written only during construction and only read
     * afterwards. A name put twice would keep the later index and leave the earlier case
     * unreachable, so each name must appear once; all 94 names here are distinct, including pairs
     * such as builder and space.builder that share a simple name.
     */
    private final Map<String, Integer> classNameToIndex = new HashMap<>();

    /**
     * The table is filled eagerly, before the object can be used, so the first getFactory call
     * already sees all 94 entries and no lookup ever fills the map lazily.
     */
    public FactoryRegistry() {
        registerGroup0();
    }

    /**
     * Every index put here is below 200, so getFromThisRegistry maps each of them to group 0.
     * Insertion order does not affect lookups, since only the index values are read back. To add a
     * class, give it the next free index, 94, and add a case 94 to getFromGroup0 that builds that
     * class's $$Factory. An index of 200 or more would also need a new group case in
     * getFromThisRegistry, or the lookup returns null.
     */
    private void registerGroup0() {
        classNameToIndex.put("com.quararo.catalogs.advancedsources.AdvancedSourcesInteractor", 0);
        classNameToIndex.put("com.quararo.catalogs.advancedsources.AdvancedSourcesRepository", 1);
        classNameToIndex.put("com.quararo.catalogs.bank.BankInteractorImpl", 2);
        classNameToIndex.put("com.quararo.catalogs.bank.BankRepositoryImpl", 3);
        classNameToIndex.put("com.quararo.catalogs.bank.BaseBankRepositoryImpl", 4);
        classNameToIndex.put("com.quararo.catalogs.beneficiary.BeneficiaryInteractorImpl", 5);
        classNameToIndex.put("com.quararo.catalogs.beneficiary.BeneficiaryRepositoryImpl", 6);
        // The builder package takes indices 7 to 9, and its space.builder counterparts of the same
        // simple names take 59 to 61. The full package name in the key keeps them apart.
        classNameToIndex.put("com.quararo.catalogs.builder.BaseBuilderRepositoryImpl", 7);
        classNameToIndex.put("com.quararo.catalogs.builder.BuilderInteractorImpl", 8);
        classNameToIndex.put("com.quararo.catalogs.builder.BuilderRepositoryImpl", 9);
        classNameToIndex.put("com.quararo.catalogs.callaccess.CallAccessRepositoryImpl", 10);
        classNameToIndex.put("com.quararo.catalogs.cancelreason.CancelReasonInteractorImpl", 11);
        classNameToIndex.put("com.quararo.catalogs.cancelreason.CancelReasonRepositoryImpl", 12);
        classNameToIndex.put("com.quararo.catalogs.city.BaseCityRepositoryImpl", 13);
        classNameToIndex.put("com.quararo.catalogs.city.CityInteractorImpl", 14);
        classNameToIndex.put("com.quararo.catalogs.city.CityRepositoryImpl", 15);
        classNameToIndex.put("com.quararo.catalogs.country.CountryInteractorImpl", 16);
        classNameToIndex.put("com.quararo.catalogs.country.CountryRepositoryImpl", 17);
        classNameToIndex.put("com.quararo.catalogs.currency.BaseCurrencyRepositoryImpl", 18);
        classNameToIndex.put("com.quararo.catalogs.currency.CurrencyInteractorImpl", 19);
        classNameToIndex.put("com.quararo.catalogs.currency.CurrencyRepositoryImpl", 20);
        classNameToIndex.put("com.quararo.catalogs.deadline.BaseDeadlineRepositoryImpl", 21);
        classNameToIndex.put("com.quararo.catalogs.deadline.DeadlineInteractorImpl", 22);
        classNameToIndex.put("com.quararo.catalogs.deadline.DeadlineRepositoryImpl", 23);
        classNameToIndex.put("com.quararo.catalogs.deniedaction.DeniedActionRepositoryImpl", 24);
        classNameToIndex.put("com.quararo.catalogs.department.BaseDepartmentRepositoryImpl", 25);
        classNameToIndex.put("com.quararo.catalogs.department.DepartmentInteractorImpl", 26);
        classNameToIndex.put("com.quararo.catalogs.department.DepartmentRepositoryImpl", 27);
        // The district package takes 28 to 30, separate from space.district at 70 and 71. The two
        // DistrictInteractor-like names differ in simple name as well as in package, so a lookup
        // by Class never confuses them.
        classNameToIndex.put("com.quararo.catalogs.district.BaseDistrictRepositoryImpl", 28);
        classNameToIndex.put("com.quararo.catalogs.district.DistrictInteractorImpl", 29);
        classNameToIndex.put("com.quararo.catalogs.district.DistrictRepositoryImpl", 30);
        classNameToIndex.put("com.quararo.catalogs.estatefilter.FilterOptionsVisibilityRepository", 31);
        classNameToIndex.put("com.quararo.catalogs.interregionalcity.InterregionalCityInteractorImpl", 32);
        classNameToIndex.put("com.quararo.catalogs.interregionalcity.InterregionalCityRepositoryImpl", 33);
        classNameToIndex.put("com.quararo.catalogs.lawyerticketdocuments.LawyerTicketDocumentsInteractorImpl", 34);
        classNameToIndex.put("com.quararo.catalogs.lawyerticketdocuments.LawyerTicketDocumentsRepositoryImpl", 35);
        classNameToIndex.put("com.quararo.catalogs.metro.BaseMetroStationRepositoryImpl", 36);
        classNameToIndex.put("com.quararo.catalogs.metro.MetroStationInteractorImpl", 37);
        classNameToIndex.put("com.quararo.catalogs.metro.MetroStationRepositoryImpl", 38);
        classNameToIndex.put("com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor", 39);
        classNameToIndex.put("com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsRepository", 40);
        classNameToIndex.put("com.quararo.catalogs.objectadditionalblock.ObjectAdditionalBlockInteractorImpl", 41);
        classNameToIndex.put("com.quararo.catalogs.objectadditionalblock.ObjectAdditionalBlockRepositoryImpl", 42);
        classNameToIndex.put("com.quararo.catalogs.office.BaseOfficeRepositoryImpl", 43);
        classNameToIndex.put("com.quararo.catalogs.office.OfficeInteractorImpl", 44);
        classNameToIndex.put("com.quararo.catalogs.office.OfficeRepositoryImpl", 45);
        classNameToIndex.put("com.quararo.catalogs.position.BasePositionRepositoryImpl", 46);
        classNameToIndex.put("com.quararo.catalogs.position.PositionInteractorImpl", 47);
        classNameToIndex.put("com.quararo.catalogs.position.PositionRepositoryImpl", 48);
        // The key is the full name, so com.quararo.catalogs.series.SeriesInteractor gets 49 while
        // space.series.SeriesInteractor further down gets 76. A lookup keyed by simple name alone
        // could not tell the two apart.
        classNameToIndex.put("com.quararo.catalogs.series.SeriesInteractor", 49);
        classNameToIndex.put("com.quararo.catalogs.series.SeriesRepository", 50);
        classNameToIndex.put("com.quararo.catalogs.space.CatalogsInteractor", 51);
        classNameToIndex.put("com.quararo.catalogs.space.CatalogsRepository", 52);
        classNameToIndex.put("com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor", 53);
        classNameToIndex.put("com.quararo.catalogs.space.addresscomponents.AddressComponentsRepository", 54);
        classNameToIndex.put("com.quararo.catalogs.space.agency.AgencyInteractor", 55);
        classNameToIndex.put("com.quararo.catalogs.space.agency.AgencyRepository", 56);
        classNameToIndex.put("com.quararo.catalogs.space.banks.BanksInteractor", 57);
        classNameToIndex.put("com.quararo.catalogs.space.banks.BanksRepository", 58);
        classNameToIndex.put("com.quararo.catalogs.space.builder.BaseBuilderRepositoryImpl", 59);
        classNameToIndex.put("com.quararo.catalogs.space.builder.BuilderInteractorImpl", 60);
        classNameToIndex.put("com.quararo.catalogs.space.builder.BuilderRepositoryImpl", 61);
        classNameToIndex.put("com.quararo.catalogs.space.callaccess.CallOwnerInteractorImpl", 62);
        classNameToIndex.put("com.quararo.catalogs.space.callaccess.CallOwnerRepositoryImpl", 63);
        classNameToIndex.put("com.quararo.catalogs.space.companies.CompaniesInteractor", 64);
        classNameToIndex.put("com.quararo.catalogs.space.companies.CompaniesRepository", 65);
        classNameToIndex.put("com.quararo.catalogs.space.developersprojects.DevelopersProjectsInteractor", 66);
        classNameToIndex.put("com.quararo.catalogs.space.developersprojects.DevelopersProjectsRepository", 67);
        classNameToIndex.put("com.quararo.catalogs.space.direction.DirectionInteractor", 68);
        classNameToIndex.put("com.quararo.catalogs.space.direction.DirectionRepository", 69);
        classNameToIndex.put("com.quararo.catalogs.space.district.DistrictInteractor", 70);
        classNameToIndex.put("com.quararo.catalogs.space.district.DistrictRepository", 71);
        classNameToIndex.put("com.quararo.catalogs.space.regions.RegionInteractor", 72);
        classNameToIndex.put("com.quararo.catalogs.space.regions.RegionRepository", 73);
        classNameToIndex.put("com.quararo.catalogs.space.searchByCatalog.SearchByCatalogInteractor", 74);
        classNameToIndex.put("com.quararo.catalogs.space.searchByCatalog.SearchByCatalogRepository", 75);
        classNameToIndex.put("com.quararo.catalogs.space.series.SeriesInteractor", 76);
        classNameToIndex.put("com.quararo.catalogs.space.series.SeriesRepository", 77);
        // space.street uses indices 78 and 79, while the street package below uses 81 to 83. Both
        // lists of StreetRepository-like names live in one map without collision because their
        // packages differ.
        classNameToIndex.put("com.quararo.catalogs.space.street.StreetInteractor", 78);
        classNameToIndex.put("com.quararo.catalogs.space.street.StreetRepository", 79);
        classNameToIndex.put("com.quararo.catalogs.stories.CityStoriesRepositoryImpl", 80);
        classNameToIndex.put("com.quararo.catalogs.street.BaseStreetRepositoryImpl", 81);
        classNameToIndex.put("com.quararo.catalogs.street.StreetInteractorImpl", 82);
        classNameToIndex.put("com.quararo.catalogs.street.StreetRepositoryImpl", 83);
        classNameToIndex.put("com.quararo.catalogs.ticketagency.TicketAgencyInteractorImpl", 84);
        classNameToIndex.put("com.quararo.catalogs.ticketagency.TicketAgencyRepositoryImpl", 85);
        classNameToIndex.put("com.quararo.catalogs.tract.BaseTractRepositoryImpl", 86);
        classNameToIndex.put("com.quararo.catalogs.tract.TractInteractorImpl", 87);
        classNameToIndex.put("com.quararo.catalogs.tract.TractRepositoryImpl", 88);
        classNameToIndex.put("com.quararo.catalogs.transferreason.TicketTransferReasonInteractorImpl", 89);
        classNameToIndex.put("com.quararo.catalogs.transferreason.TicketTransferReasonRepositoryImpl", 90);
        classNameToIndex.put("com.quararo.catalogs.wall.BaseWallsRepositoryImpl", 91);
        classNameToIndex.put("com.quararo.catalogs.wall.WallsInteractorImpl", 92);
        // The last and highest index is 93. It still divides by 200 to group 0, so the group
        // switch in getFromThisRegistry needs no change until indices reach 200.
        classNameToIndex.put("com.quararo.catalogs.wall.WallsRepositoryImpl", 93);
    }

    /**
     * Gets its result in two steps: this registry's own table first, then the children. For
     * example, a request for com.quararo.catalogs.city.CityInteractorImpl finds index 14, group 14
     * / 200 = 0, case 14, and returns a new CityInteractorImpl$$Factory without consulting the
     * children. A class absent from the map skips straight to getFactoryInChildrenRegistries.
     */
    @Override
    public <T> Factory<T> getFactory(Class<T> clazz) {
        // For any name in the map this is a freshly built, non-null factory, because every index
        // from 0 to 93 has a case. It is null only for an unmapped class or an index with no
        // matching group or case.
        Factory<T> factory = getFromThisRegistry(clazz);

        if (factory == null) {
            // The children are asked only after this registry misses, so an entry here always wins
            // over one for the same class in a child registry.
            return getFactoryInChildrenRegistries(clazz);
        } else {
            return factory;
        }
    }

    /**
     * Looks up the class's full name and routes the index to a group method, returning null when
     * either step finds nothing. clazz must be non-null, since getName is called on it directly.
     * Classes are matched by exact name, so a subclass or interface of a mapped class does not
     * match unless its own name is in the map.
     */
    private <T> Factory<T> getFromThisRegistry(Class<T> clazz) {
        // The Integer is boxed so that an absent key comes back as null rather than as a default
        // value. That is how an unmapped class is detected below.
        Integer index = classNameToIndex.get(clazz.getName());
        if (index == null) {
            return null;
        }

        // Integer division groups indices in blocks of 200. Index 0 and index 93 both give 0;
        // index 199 would still give 0, while index 200 would give 1. Java's int division
        // truncates, and indices here are never negative, so no index maps to a negative group.
        int groupIndex = index / 200;
        // Only group 0 exists, covering indices 0 to 199. Any other group value falls out of the
        // switch without a match.
        switch (groupIndex) {
            case 0:
                return getFromGroup0(index);
        }

        // Reached when the group has no case, such as an index of 200 or more. getFactory then
        // treats it the same as an unmapped class and asks the children.
        return null;
    }

    /**
     * Returns a new factory on each call; nothing is cached, so two lookups of the same class give
     * two different factory objects. The unchecked cast relies on the map pairing each class name
     * with the index whose case builds that same class's $$Factory. If the two sides disagreed, a
     * factory for another class would be returned as Factory<T>, and the mismatch would show up
     * only when the caller used the result as T.
     */
    private <T> Factory<T> getFromGroup0(int index) {
        switch (index) {
            // Index 0 matches the first entry put in registerGroup0, the advancedsources
            // AdvancedSourcesInteractor. The case order follows the map's index order, so case n
            // and the put with value n name the same class.
            case 0:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.advancedsources.AdvancedSourcesInteractor$$Factory();
            case 1:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.advancedsources.AdvancedSourcesRepository$$Factory();
            case 2:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.bank.BankInteractorImpl$$Factory();
            case 3:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.bank.BankRepositoryImpl$$Factory();
            case 4:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.bank.BaseBankRepositoryImpl$$Factory();
            case 5:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.beneficiary.BeneficiaryInteractorImpl$$Factory();
            case 6:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.beneficiary.BeneficiaryRepositoryImpl$$Factory();
            case 7:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.builder.BaseBuilderRepositoryImpl$$Factory();
            case 8:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.builder.BuilderInteractorImpl$$Factory();
            case 9:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.builder.BuilderRepositoryImpl$$Factory();
            case 10:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.callaccess.CallAccessRepositoryImpl$$Factory();
            case 11:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.cancelreason.CancelReasonInteractorImpl$$Factory();
            case 12:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.cancelreason.CancelReasonRepositoryImpl$$Factory();
            // Cases 13 to 15 follow the pattern shared by several packages here: a Base
            // repository, an interactor and a repository, each with its own index and its own
            // factory class.
            case 13:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.city.BaseCityRepositoryImpl$$Factory();
            case 14:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.city.CityInteractorImpl$$Factory();
            case 15:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.city.CityRepositoryImpl$$Factory();
            case 16:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.country.CountryInteractorImpl$$Factory();
            case 17:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.country.CountryRepositoryImpl$$Factory();
            case 18:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.currency.BaseCurrencyRepositoryImpl$$Factory();
            case 19:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.currency.CurrencyInteractorImpl$$Factory();
            case 20:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.currency.CurrencyRepositoryImpl$$Factory();
            case 21:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.deadline.BaseDeadlineRepositoryImpl$$Factory();
            case 22:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.deadline.DeadlineInteractorImpl$$Factory();
            case 23:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.deadline.DeadlineRepositoryImpl$$Factory();
            case 24:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.deniedaction.DeniedActionRepositoryImpl$$Factory();
            case 25:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.department.BaseDepartmentRepositoryImpl$$Factory();
            case 26:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.department.DepartmentInteractorImpl$$Factory();
            case 27:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.department.DepartmentRepositoryImpl$$Factory();
            // District classes at 28 to 30 build factories from the district package. The
            // space.district classes at 70 and 71 use different factory classes even though the
            // topic is the same.
            case 28:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.district.BaseDistrictRepositoryImpl$$Factory();
            case 29:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.district.DistrictInteractorImpl$$Factory();
            case 30:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.district.DistrictRepositoryImpl$$Factory();
            case 31:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.estatefilter.FilterOptionsVisibilityRepository$$Factory();
            case 32:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.interregionalcity.InterregionalCityInteractorImpl$$Factory();
            case 33:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.interregionalcity.InterregionalCityRepositoryImpl$$Factory();
            case 34:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.lawyerticketdocuments.LawyerTicketDocumentsInteractorImpl$$Factory();
            case 35:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.lawyerticketdocuments.LawyerTicketDocumentsRepositoryImpl$$Factory();
            case 36:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.metro.BaseMetroStationRepositoryImpl$$Factory();
            case 37:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.metro.MetroStationInteractorImpl$$Factory();
            case 38:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.metro.MetroStationRepositoryImpl$$Factory();
            case 39:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor$$Factory();
            case 40:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsRepository$$Factory();
            case 41:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.objectadditionalblock.ObjectAdditionalBlockInteractorImpl$$Factory();
            case 42:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.objectadditionalblock.ObjectAdditionalBlockRepositoryImpl$$Factory();
            case 43:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.office.BaseOfficeRepositoryImpl$$Factory();
            case 44:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.office.OfficeInteractorImpl$$Factory();
            case 45:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.office.OfficeRepositoryImpl$$Factory();
            case 46:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.position.BasePositionRepositoryImpl$$Factory();
            case 47:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.position.PositionInteractorImpl$$Factory();
            case 48:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.position.PositionRepositoryImpl$$Factory();
            // Builds the Factory of com.quararo.catalogs.series.SeriesInteractor. The class of the
            // same simple name in space.series is built at case 76.
            case 49:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.series.SeriesInteractor$$Factory();
            case 50:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.series.SeriesRepository$$Factory();
            // Cases 51 and 52 build the factories for classes directly in the space package; the
            // cases that follow, up to 79, belong to its subpackages.
            case 51:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.CatalogsInteractor$$Factory();
            case 52:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.CatalogsRepository$$Factory();
            case 53:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor$$Factory();
            case 54:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.addresscomponents.AddressComponentsRepository$$Factory();
            case 55:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.agency.AgencyInteractor$$Factory();
            case 56:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.agency.AgencyRepository$$Factory();
            case 57:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.banks.BanksInteractor$$Factory();
            case 58:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.banks.BanksRepository$$Factory();
            // Cases 59 to 61 build the space.builder factories, which are separate classes from
            // the builder package's factories at 7 to 9 despite the same simple names.
            case 59:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.builder.BaseBuilderRepositoryImpl$$Factory();
            case 60:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.builder.BuilderInteractorImpl$$Factory();
            case 61:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.builder.BuilderRepositoryImpl$$Factory();
            case 62:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.callaccess.CallOwnerInteractorImpl$$Factory();
            case 63:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.callaccess.CallOwnerRepositoryImpl$$Factory();
            case 64:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.companies.CompaniesInteractor$$Factory();
            case 65:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.companies.CompaniesRepository$$Factory();
            case 66:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.developersprojects.DevelopersProjectsInteractor$$Factory();
            case 67:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.developersprojects.DevelopersProjectsRepository$$Factory();
            case 68:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.direction.DirectionInteractor$$Factory();
            case 69:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.direction.DirectionRepository$$Factory();
            case 70:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.district.DistrictInteractor$$Factory();
            case 71:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.district.DistrictRepository$$Factory();
            case 72:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.regions.RegionInteractor$$Factory();
            case 73:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.regions.RegionRepository$$Factory();
            case 74:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.searchByCatalog.SearchByCatalogInteractor$$Factory();
            case 75:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.searchByCatalog.SearchByCatalogRepository$$Factory();
            // Builds the Factory of com.quararo.catalogs.space.series.SeriesInteractor, not the
            // series package's class at case 49.
            case 76:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.series.SeriesInteractor$$Factory();
            case 77:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.series.SeriesRepository$$Factory();
            // space.street's two factories come from cases 78 and 79. The street package's three,
            // including its Base repository, are built at 81 to 83.
            case 78:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.street.StreetInteractor$$Factory();
            case 79:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.space.street.StreetRepository$$Factory();
            // Index 80 stands alone for the stories package, which has only a repository entry in
            // the map and no interactor.
            case 80:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.stories.CityStoriesRepositoryImpl$$Factory();
            case 81:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.street.BaseStreetRepositoryImpl$$Factory();
            case 82:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.street.StreetInteractorImpl$$Factory();
            case 83:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.street.StreetRepositoryImpl$$Factory();
            case 84:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.ticketagency.TicketAgencyInteractorImpl$$Factory();
            case 85:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.ticketagency.TicketAgencyRepositoryImpl$$Factory();
            case 86:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.tract.BaseTractRepositoryImpl$$Factory();
            case 87:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.tract.TractInteractorImpl$$Factory();
            case 88:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.tract.TractRepositoryImpl$$Factory();
            case 89:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.transferreason.TicketTransferReasonInteractorImpl$$Factory();
            case 90:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.transferreason.TicketTransferReasonRepositoryImpl$$Factory();
            case 91:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.wall.BaseWallsRepositoryImpl$$Factory();
            case 92:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.wall.WallsInteractorImpl$$Factory();
            // Case 93 is the highest index in the table. A class added to registerGroup0 as 94
            // needs a matching case placed after this one, or its lookup falls to the return
            // below.
            case 93:
                //noinspection unchecked
                return (Factory<T>) new com.quararo.catalogs.wall.WallsRepositoryImpl$$Factory();
        }

        // Reached only for an index in group 0 with no case, that is 94 to 199.
        // getFromThisRegistry passes the null up, and getFactory then asks the child registries.
        return null;
    }
}
