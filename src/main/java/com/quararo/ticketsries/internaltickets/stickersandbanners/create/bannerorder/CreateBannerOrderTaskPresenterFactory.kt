/*
 * Builds CreateBannerOrderTaskPresenter for Toothpick by fetching each constructor argument from
 * the scope it is given. Ordinary services are looked up by class alone. The three
 * PrimitiveWrapper values are told apart by the name of their qualifier annotation: TicketId,
 * EstateObjectId or IsFromObject. Both scope flags return false, so no scope is tied to the
 * presenter, and a new instance is made on each createInstance call.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.file.FileHelper
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.IsFromObject
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.parsecatalogs.country.CountriesInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateBannerOrderTaskPresenter$$Factory` : Factory<CreateBannerOrderTaskPresenter> {

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * No other scope is chosen; lookups start in the scope passed in.
     */
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): CreateBannerOrderTaskPresenter {

        val targetScope: Scope = getTargetScope(scope)

        // Named arguments are used, so their order here need not follow the constructor.
        return CreateBannerOrderTaskPresenter(
            ticketId = targetScope.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>,
            ticketInteractor = targetScope.getInstance(TicketInteractor::class.java),
            bannersInteractor = targetScope.getInstance(StickersAndBannersInteractor::class.java),
            currenciesInteractor = targetScope.getInstance(CurrenciesInteractor::class.java),
            applicationCityInteractor = targetScope.getInstance(ApplicationCityInteractor::class.java),
            overlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java),
            countriesInteractor = targetScope.getInstance(CountriesInteractor::class.java),
            phoneNumberFormatter = targetScope.getInstance(PhoneNumberFormatter::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            resourceManager = targetScope.getInstance(ResourceManager::class.java),
            snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java),
            activityCommandExecutor = targetScope.getInstance(ActivityCommandExecutor::class.java),
            fileHelper = targetScope.getInstance(FileHelper::class.java),
            officeInteractor = targetScope.getInstance(OfficeSpaceInteractor::class.java),
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            stubFacade = targetScope.getInstance(StubFacade::class.java),
            objectId = targetScope.getInstance(PrimitiveWrapper::class.java, EstateObjectId::class.java.name) as PrimitiveWrapper<Long>,
            isFromObject = targetScope.getInstance(PrimitiveWrapper::class.java, IsFromObject::class.java.name) as PrimitiveWrapper<Boolean>,
        )
    }
}
