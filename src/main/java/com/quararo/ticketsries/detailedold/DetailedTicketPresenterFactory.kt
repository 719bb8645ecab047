/*
 * Builds a DetailedTicketPresenter for Toothpick by pulling every constructor dependency from the
 * scope it is given. The ticket id and the created flag come from PrimitiveWrapper bindings looked
 * up by name, and the other dependencies are looked up by class. The overrides below make lookups
 * run in the requesting scope, with no scope or singleton annotation.
 */
package com.quararo.ticketsries.detailedold

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.echat.EChatInteractor
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.advancedsources.AdvancedSourcesInteractor
import com.quararo.catalogs.country.CountryInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.data.ticket.pik.PikInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import toothpick.Factory
import toothpick.Scope

class `DetailedTicketPresenter$$Factory` : Factory<DetailedTicketPresenter> {

  /**
   * Every call resolves the dependencies again and returns a new presenter, because the factory
   * keeps no instance of its own.
   */
  override fun createInstance(scope: Scope): DetailedTicketPresenter {
    val targetScope = getTargetScope(scope)
    // The names must match the qualifiers the bindings were installed under. The cast to
    // PrimitiveWrapper<Long> is unchecked because of type erasure, so a wrapper that holds another
    // type only fails where its value is read.
    val ticketId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
    val isCreated = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsCreated") as PrimitiveWrapper<Boolean>
    // Arguments are passed by name, so their order need not follow the constructor.
    // profileInteractor is likewise cast to ProfileInteractor<CommonProfile> with no runtime check
    // of the type argument.
    return DetailedTicketPresenter(
        ticketId = ticketId,
        isCreated = isCreated,
        ticketListHolder = targetScope.getInstance(TicketListHolder::class.java),
        ticketInteractor = targetScope.getInstance(TicketInteractor::class.java),
        ticketNavigator = targetScope.getInstance(TicketNavigator::class.java),
        resourceManager = targetScope.getInstance(ResourceManager::class.java),
        eChatInteractor = targetScope.getInstance(EChatInteractor::class.java),
        phoneNumberFormatter = targetScope.getInstance(PhoneNumberFormatter::class.java),
        countryInteractor = targetScope.getInstance(CountryInteractor::class.java),
        advancedSourcesInteractor = targetScope.getInstance(AdvancedSourcesInteractor::class.java),
        fragmentRouter = targetScope.getInstance(FragmentRouter::class.java),
        dialogRouter = targetScope.getInstance(DialogRouter::class.java),
        mobileServiceInteractor = targetScope.getInstance(MobileServiceInteractor::class.java),
        loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java),
        profileInteractor = targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>,
        snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java),
        schedulers = targetScope.getInstance(SchedulersProvider::class.java),
        estateInteractor = targetScope.getInstance(EstateInteractor::class.java),
        specialistInteractor = targetScope.getInstance(SpecialistInteractor::class.java),
        pikInteractor = targetScope.getInstance(PikInteractor::class.java),
        stubFacade = targetScope.getInstance(StubFacade::class.java),
        applicationCityInteractor = targetScope.getInstance(ApplicationCityInteractor::class.java),
        screenActionInteractor = targetScope.getInstance(ScreenActionInteractor::class.java),
        tipsInteractor = targetScope.getInstance(TipsInteractor::class.java)
    )
  }

  /**
   * Returning the given scope means lookups start in whichever scope asked for the presenter, so
   * that scope or one of its parents must hold every binding.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With this and hasScopeAnnotation both false, the presenter is tied to no named scope and is
   * not kept as a singleton, so each request gets a new instance.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
