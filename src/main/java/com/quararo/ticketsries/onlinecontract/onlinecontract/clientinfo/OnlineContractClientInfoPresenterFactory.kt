/*
 * Builds OnlineContractClientInfoPresenter for Toothpick. createInstance resolves eight
 * dependencies from the scope that getTargetScope returns and passes them to the constructor by
 * position. The ticket id is looked up by its class together with the string name of the TicketId
 * qualifier, so it resolves only if it was bound under exactly that name. The factory keeps no
 * instance of its own: each createInstance call builds a new presenter, and both annotation flags
 * return false.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.boolean_.toLong
import com.core.stuffs.contorls.BaseSegmentItem
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.contractclientfields.ClientFields
import com.veltario.models.data.contractclientfields.fieldsdomains.entity.FieldEntity
import com.veltario.models.data.dadata.banks.Bank
import com.veltario.models.data.dadata.companies.Company
import com.veltario.models.data.regions.Region
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.parsecatalogs.country.CountriesInteractor
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.onlinecontract.OnlineContractInteractor
import com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContractHolder
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.canBeClearedBankAndCompanyFields
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.clearValuesByKeys
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.convertToUiFields
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.getFieldsWithError
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.getSelectedValues
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.isFieldCleared
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.mapNotNullToChangesMap
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.merge
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.putAllIfAbsentCompat
import com.talmetec.sendToAnalytic
import com.fenritro.selector.SelectorScreen
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.selector.simpleselector.SimpleSelectorScreen
import com.fenritro.spacescreens.citizenship.CitizenshipParams
import com.fenritro.spacescreens.countrycompany.CountryCompanyParams
import com.fenritro.spacescreens.dadata.banks.BanksParams
import com.fenritro.spacescreens.dadata.companies.CompaniesParams
import com.fenritro.spacescreens.region.RegionParams
import java.util.Date
import network.HttpError
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `OnlineContractClientInfoPresenter$$Factory` : Factory<OnlineContractClientInfoPresenter> {

    /**
     * The unchecked cast covers the PrimitiveWrapper lookup. Generics are erased at runtime, so
     * the cast to PrimitiveWrapper<Long> is not checked there. A wrapper holding another type
     * would fail only later, where its value is read as a Long.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): OnlineContractClientInfoPresenter {
        // Every lookup goes through the scope returned by getTargetScope, which is the given scope
        // itself, so the dependencies are found in the scope that asked for the presenter.
        val targetScope = getTargetScope(scope)
        // The arguments must match the order of the presenter's constructor parameters:
        // schedulers, ticket id, dialog router, loader overlay, countries, online contract
        // interactor, holder and stub facade. A change in that order needs the same change here.
        return OnlineContractClientInfoPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(CountriesInteractor::class.java),
            targetScope.getInstance(OnlineContractInteractor::class.java),
            targetScope.getInstance(OnlineContractHolder::class.java),
            targetScope.getInstance(StubFacade::class.java)
        )
    }

    /**
     * Returns the scope unchanged, so the presenter is built in whatever scope requested it.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * False: the presenter class carries no scope annotation that ties it to one scope.
     */
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * False: no instance is kept in the scope as a singleton, so each request gets a newly built
     * presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
