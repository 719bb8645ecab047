/*
 * Registers the catalog layer's Toothpick bindings. Each catalog interface, mostly an interactor
 * and a repository per catalog, is mapped to its Impl class with singletonInScope, so a scope that
 * installs this module builds one instance of each on first request and reuses it after that.
 * Consumers ask the scope for the interface type and never name the Impl. Most catalogs bind both
 * an interactor and a repository, but CallAccess binds only a repository. Two Builder pairs from
 * different packages are both bound: one through imports and one through fully qualified names.
 */
package com.quararo.catalogs

import com.quararo.catalogs.bank.BankInteractor
import com.quararo.catalogs.bank.BankInteractorImpl
import com.quararo.catalogs.bank.BankRepository
import com.quararo.catalogs.bank.BankRepositoryImpl
import com.quararo.catalogs.beneficiary.BeneficiaryInteractor
import com.quararo.catalogs.beneficiary.BeneficiaryInteractorImpl
import com.quararo.catalogs.beneficiary.BeneficiaryRepository
import com.quararo.catalogs.beneficiary.BeneficiaryRepositoryImpl
import com.quararo.catalogs.callaccess.CallAccessRepository
import com.quararo.catalogs.callaccess.CallAccessRepositoryImpl
import com.quararo.catalogs.cancelreason.CancelReasonInteractor
import com.quararo.catalogs.cancelreason.CancelReasonInteractorImpl
import com.quararo.catalogs.cancelreason.CancelReasonRepository
import com.quararo.catalogs.cancelreason.CancelReasonRepositoryImpl
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.city.CityInteractorImpl
import com.quararo.catalogs.city.CityRepository
import com.quararo.catalogs.city.CityRepositoryImpl
import com.quararo.catalogs.country.CountryInteractor
import com.quararo.catalogs.country.CountryInteractorImpl
import com.quararo.catalogs.country.CountryRepository
import com.quararo.catalogs.country.CountryRepositoryImpl
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.currency.CurrencyInteractorImpl
import com.quararo.catalogs.currency.CurrencyRepository
import com.quararo.catalogs.currency.CurrencyRepositoryImpl
import com.quararo.catalogs.deadline.DeadlineInteractor
import com.quararo.catalogs.deadline.DeadlineInteractorImpl
import com.quararo.catalogs.deadline.DeadlineRepository
import com.quararo.catalogs.deadline.DeadlineRepositoryImpl
import com.quararo.catalogs.department.DepartmentInteractor
import com.quararo.catalogs.department.DepartmentInteractorImpl
import com.quararo.catalogs.department.DepartmentRepository
import com.quararo.catalogs.department.DepartmentRepositoryImpl
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.district.DistrictInteractorImpl
import com.quararo.catalogs.district.DistrictRepository
import com.quararo.catalogs.district.DistrictRepositoryImpl
import com.quararo.catalogs.interregionalcity.InterregionalCityInteractor
import com.quararo.catalogs.interregionalcity.InterregionalCityInteractorImpl
import com.quararo.catalogs.interregionalcity.InterregionalCityRepository
import com.quararo.catalogs.interregionalcity.InterregionalCityRepositoryImpl
import com.quararo.catalogs.lawyerticketdocuments.LawyerTicketDocumentsInteractor
import com.quararo.catalogs.lawyerticketdocuments.LawyerTicketDocumentsInteractorImpl
import com.quararo.catalogs.lawyerticketdocuments.LawyerTicketDocumentsRepository
import com.quararo.catalogs.lawyerticketdocuments.LawyerTicketDocumentsRepositoryImpl
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.metro.MetroStationInteractorImpl
import com.quararo.catalogs.metro.MetroStationRepository
import com.quararo.catalogs.metro.MetroStationRepositoryImpl
import com.quararo.catalogs.objectadditionalblock.ObjectAdditionalBlockInteractor
import com.quararo.catalogs.objectadditionalblock.ObjectAdditionalBlockInteractorImpl
import com.quararo.catalogs.objectadditionalblock.ObjectAdditionalBlockRepository
import com.quararo.catalogs.objectadditionalblock.ObjectAdditionalBlockRepositoryImpl
import com.quararo.catalogs.office.OfficeInteractor
import com.quararo.catalogs.office.OfficeInteractorImpl
import com.quararo.catalogs.office.OfficeRepository
import com.quararo.catalogs.office.OfficeRepositoryImpl
import com.quararo.catalogs.position.PositionInteractor
import com.quararo.catalogs.position.PositionInteractorImpl
import com.quararo.catalogs.position.PositionRepository
import com.quararo.catalogs.position.PositionRepositoryImpl
import com.quararo.catalogs.space.builder.BuilderInteractor
import com.quararo.catalogs.space.builder.BuilderInteractorImpl
import com.quararo.catalogs.space.builder.BuilderRepository
import com.quararo.catalogs.space.builder.BuilderRepositoryImpl
import com.quararo.catalogs.street.StreetInteractor
import com.quararo.catalogs.street.StreetInteractorImpl
import com.quararo.catalogs.street.StreetRepository
import com.quararo.catalogs.street.StreetRepositoryImpl
import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import com.quararo.catalogs.ticketagency.TicketAgencyInteractorImpl
import com.quararo.catalogs.ticketagency.TicketAgencyRepository
import com.quararo.catalogs.ticketagency.TicketAgencyRepositoryImpl
import com.quararo.catalogs.tract.TractInteractor
import com.quararo.catalogs.tract.TractInteractorImpl
import com.quararo.catalogs.tract.TractRepository
import com.quararo.catalogs.tract.TractRepositoryImpl
import com.quararo.catalogs.transferreason.TicketTransferReasonInteractor
import com.quararo.catalogs.transferreason.TicketTransferReasonInteractorImpl
import com.quararo.catalogs.transferreason.TicketTransferReasonRepository
import com.quararo.catalogs.transferreason.TicketTransferReasonRepositoryImpl
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.catalogs.wall.WallsInteractorImpl
import com.quararo.catalogs.wall.WallsRepository
import com.quararo.catalogs.wall.WallsRepositoryImpl
import toothpick.config.Module

/**
 * Extends Toothpick's Module and adds every binding from the init block, so the bindings are in
 * place as soon as an instance of this class exists and is passed to a scope's installModules.
 */
class CatalogsModule : Module() {

	/**
	 * Every line has the form bind(interface).to(implementation).singletonInScope(). The binding
	 * is keyed by the interface class. Toothpick builds the implementation when it is first
	 * requested from the scope holding this module, then returns that same object to every later
	 * request from that scope or its child scopes until the scope is closed.
	 */
	init {
		// Space
		bind(BuilderRepository::class.java).to(BuilderRepositoryImpl::class.java).singletonInScope()
		// The interactor and repository are separate singletons. Instances are created on request,
		// not while this block runs, so the order of the lines within a pair, or of the pairs,
		// does not set construction order.
		bind(BuilderInteractor::class.java).to(BuilderInteractorImpl::class.java).singletonInScope()
		// City
		bind(CityRepository::class.java).to(CityRepositoryImpl::class.java).singletonInScope()
		// Consumers that request CityInteractor or CityRepository get whatever this line maps them
		// to, so swapping the Impl here needs no change on their side.
		bind(CityInteractor::class.java).to(CityInteractorImpl::class.java).singletonInScope()
		// Currency
		bind(CurrencyRepository::class.java).to(CurrencyRepositoryImpl::class.java).singletonInScope()
		// One CurrencyRepositoryImpl instance serves the whole scope, so any state it keeps
		// between calls is seen by every consumer that injects CurrencyRepository there.
		bind(CurrencyInteractor::class.java).to(CurrencyInteractorImpl::class.java).singletonInScope()
		// Walls
		bind(WallsRepository::class.java).to(WallsRepositoryImpl::class.java).singletonInScope()
		// The binding is keyed by the interface, so a request for WallsInteractorImpl itself is
		// not covered by this line and does not return this scoped singleton.
		bind(WallsInteractor::class.java).to(WallsInteractorImpl::class.java).singletonInScope()
		// Metro
		bind(MetroStationRepository::class.java).to(MetroStationRepositoryImpl::class.java).singletonInScope()
		// Toothpick must be able to construct MetroStationInteractorImpl, for example through a
		// Factory like the one shown for AdvancedSourcesInteractor; otherwise the first request
		// for MetroStationInteractor fails at runtime.
		bind(MetroStationInteractor::class.java).to(MetroStationInteractorImpl::class.java).singletonInScope()
		// Deadline
		bind(DeadlineRepository::class.java).to(DeadlineRepositoryImpl::class.java).singletonInScope()
		bind(DeadlineInteractor::class.java).to(DeadlineInteractorImpl::class.java).singletonInScope()
		// Street
		bind(StreetRepository::class.java).to(StreetRepositoryImpl::class.java).singletonInScope()
		bind(StreetInteractor::class.java).to(StreetInteractorImpl::class.java).singletonInScope()
		// District
		bind(DistrictRepository::class.java).to(DistrictRepositoryImpl::class.java).singletonInScope()
		// Bindings are not checked while this module is built, so a missing or unbuildable
		// implementation only shows up when the interface is first requested.
		bind(DistrictInteractor::class.java).to(DistrictInteractorImpl::class.java).singletonInScope()
		// Tract
		bind(TractRepository::class.java).to(TractRepositoryImpl::class.java).singletonInScope()
		bind(TractInteractor::class.java).to(TractInteractorImpl::class.java).singletonInScope()

		// CallAccess
		bind(CallAccessRepository::class.java).to(CallAccessRepositoryImpl::class.java).singletonInScope()
		// Builder
		bind(com.quararo.catalogs.builder.BuilderInteractor::class.java).to(com.quararo.catalogs.builder.BuilderInteractorImpl::class.java).singletonInScope()
		// These names are fully qualified because the simple names BuilderInteractor and
		// BuilderRepository are already imported from the space.builder package. These are
		// different types in catalogs.builder, so the two Builder pairs are separate bindings and
		// do not collide. Importing these with the same simple names would break compilation or
		// point the binding at the wrong type.
		bind(com.quararo.catalogs.builder.BuilderRepository::class.java).to(com.quararo.catalogs.builder.BuilderRepositoryImpl::class.java).singletonInScope()
		// Office
		bind(OfficeInteractor::class.java).to(OfficeInteractorImpl::class.java).singletonInScope()
		bind(OfficeRepository::class.java).to(OfficeRepositoryImpl::class.java).singletonInScope()
		// Department
		bind(DepartmentRepository::class.java).to(DepartmentRepositoryImpl::class.java).singletonInScope()
		bind(DepartmentInteractor::class.java).to(DepartmentInteractorImpl::class.java).singletonInScope()
		// Position
		bind(PositionRepository::class.java).to(PositionRepositoryImpl::class.java).singletonInScope()
		bind(PositionInteractor::class.java).to(PositionInteractorImpl::class.java).singletonInScope()
		// Country
		bind(CountryInteractor::class.java).to(CountryInteractorImpl::class.java).singletonInScope()
		bind(CountryRepository::class.java).to(CountryRepositoryImpl::class.java).singletonInScope()
		// Bank
		bind(BankInteractor::class.java).to(BankInteractorImpl::class.java).singletonInScope()
		// Each Impl is created once per scope, so its own dependencies are also resolved once, at
		// that first request, and kept for the life of the instance.
		bind(BankRepository::class.java).to(BankRepositoryImpl::class.java).singletonInScope()
		// CancelReason
		bind(CancelReasonInteractor::class.java).to(CancelReasonInteractorImpl::class.java).singletonInScope()
		bind(CancelReasonRepository::class.java).to(CancelReasonRepositoryImpl::class.java).singletonInScope()
		// ObjectAdditionalBlock
		bind(ObjectAdditionalBlockInteractor::class.java).to(ObjectAdditionalBlockInteractorImpl::class.java).singletonInScope()
		bind(ObjectAdditionalBlockRepository::class.java).to(ObjectAdditionalBlockRepositoryImpl::class.java).singletonInScope()
		// TicketTransferReason
		bind(TicketTransferReasonInteractor::class.java).to(TicketTransferReasonInteractorImpl::class.java).singletonInScope()
		bind(TicketTransferReasonRepository::class.java).to(TicketTransferReasonRepositoryImpl::class.java).singletonInScope()
		// TicketAgency
		bind(TicketAgencyInteractor::class.java).to(TicketAgencyInteractorImpl::class.java).singletonInScope()
		bind(TicketAgencyRepository::class.java).to(TicketAgencyRepositoryImpl::class.java).singletonInScope()
		//LawyerTicketDocuments
		bind(LawyerTicketDocumentsInteractor::class.java).to(LawyerTicketDocumentsInteractorImpl::class.java).singletonInScope()
		// To add a catalog, import its interface and Impl and add a bind line of the same form.
		bind(LawyerTicketDocumentsRepository::class.java).to(LawyerTicketDocumentsRepositoryImpl::class.java).singletonInScope()
		// Beneficiary
		bind(BeneficiaryInteractor::class.java).to(BeneficiaryInteractorImpl::class.java).singletonInScope()
		bind(BeneficiaryRepository::class.java).to(BeneficiaryRepositoryImpl::class.java).singletonInScope()
		// InterregionalCity
		bind(InterregionalCityInteractor::class.java).to(InterregionalCityInteractorImpl::class.java).singletonInScope()
		// Installing this module in a second scope produces a second, independent set of these
		// singletons, because singletonInScope ties each instance to the scope the module is
		// installed in.
		bind(InterregionalCityRepository::class.java).to(InterregionalCityRepositoryImpl::class.java).singletonInScope()
	}
}
