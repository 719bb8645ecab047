/*
 * Builds a DetailedTicketPresenter for the Toothpick injection library by pulling every
 * constructor dependency out of a scope. createInstance first asks for two named primitive
 * wrappers, the ticket id and the created flag. It then requests each interactor, router and
 * helper by class and passes them all positionally to the presenter constructor. The scope
 * overrides tell Toothpick the presenter is neither bound to a scope nor kept as a singleton.
 */
package com.quararo.ticketsries.detailed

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
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.country.CountryInteractor
import com.quararo.catalogs.space.callaccess.CallOwnerInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.parsecatalogs.dealsmembers.DealsMembersInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.businessspace.remuneration.RemunerationInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder
import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.businessspace.ticket.transfer.TransferTicketInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile

import toothpick.Factory
import toothpick.Scope

/**
 * Implements toothpick.Factory for DetailedTicketPresenter; Toothpick calls createInstance with
 * the scope the request is resolved in.
 */
class `DetailedTicketPresenter$$Factory` : Factory<DetailedTicketPresenter> {

  /**
   * If the scope cannot supply one of the dependencies, getInstance throws and no presenter is
   * built.
   */
  override fun createInstance(scope: Scope): DetailedTicketPresenter {
    // getTargetScope returns the given scope unchanged, so every lookup below goes to the scope
    // the request came in.
    val targetScope = getTargetScope(scope)
    // The Long id is looked up by the PrimitiveWrapper class plus a string name, so the binding
    // must use exactly this name. The cast to PrimitiveWrapper<Long> is unchecked because of type
    // erasure, so a wrapper holding another type would only fail when its value is read.
    val ticketId = targetScope.getInstance(
        com.core.stuffs.di.PrimitiveWrapper::class.java,
        "com.quararo.ticketsries.TicketId"
    ) as com.core.stuffs.di.PrimitiveWrapper<Long>
    // Same pattern as the ticket id, under the IsCreated name, with a Boolean-typed wrapper.
    val isCreated = targetScope.getInstance(
        com.core.stuffs.di.PrimitiveWrapper::class.java,
        "com.quararo.ticketsries.IsCreated"
    ) as com.core.stuffs.di.PrimitiveWrapper<Boolean>
    val ticketListHolder = targetScope.getInstance(TicketListHolder::class.java)
    val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
    val transferTicketInteractor = targetScope.getInstance(TransferTicketInteractor::class.java)
    val objectInteractor = targetScope.getInstance(ObjectInteractor::class.java)
    val ticketNavigator = targetScope.getInstance(TicketNavigator::class.java)
    val resourceManager = targetScope.getInstance(ResourceManager::class.java)
    val eChatInteractor = targetScope.getInstance(EChatInteractor::class.java)
    val phoneNumberFormatter = targetScope.getInstance(PhoneNumberFormatter::class.java)
    val countryInteractor = targetScope.getInstance(CountryInteractor::class.java)
    val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
    val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
    val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
    // ProfileInteractor is generic, so the lookup by raw class is cast to the CommonProfile
    // variant; the annotation silences the unchecked-cast warning.
    @Suppress("UNCHECKED_CAST")
    val profileInteractor = targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>
    val snackBarV2Interactor = targetScope.getInstance(SnackBarV2Interactor::class.java)
    val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
    val estateInteractor = targetScope.getInstance(EstateInteractor::class.java)
    val specialistInteractor = targetScope.getInstance(SpecialistInteractor::class.java)
    val stubFacade = targetScope.getInstance(StubFacade::class.java)
    val applicationCityInteractor = targetScope.getInstance(ApplicationCityInteractor::class.java)
    val ticketDocumentsInteractor = targetScope.getInstance(TicketDocumentsInteractor::class.java)
    val remunerationInteractor = targetScope.getInstance(RemunerationInteractor::class.java)
    val screenActionInteractor = targetScope.getInstance(ScreenActionInteractor::class.java)
    val tipsInteractor = targetScope.getInstance(TipsInteractor::class.java)
    val callOwnerInteractor = targetScope.getInstance(CallOwnerInteractor::class.java)
    val dealsMembersInteractor = targetScope.getInstance(DealsMembersInteractor::class.java)
    // Arguments are positional, so their order must match the DetailedTicketPresenter constructor
    // parameter list.
    return DetailedTicketPresenter(ticketId, isCreated, ticketListHolder, ticketInteractor, transferTicketInteractor, objectInteractor, ticketNavigator, resourceManager, eChatInteractor, phoneNumberFormatter, countryInteractor, fragmentRouter, dialogRouter, loaderOverlayInteractor, profileInteractor, snackBarV2Interactor, schedulersProvider, estateInteractor, specialistInteractor, stubFacade, applicationCityInteractor, ticketDocumentsInteractor, remunerationInteractor, screenActionInteractor, tipsInteractor, callOwnerInteractor, dealsMembersInteractor)
    }

  /**
   * No redirection to a parent or named scope; resolution happens in the caller's scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * false: no instance is cached as a singleton, so each request builds a new presenter.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  /**
   * false: the presenter is not tied to a particular scope annotation.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
