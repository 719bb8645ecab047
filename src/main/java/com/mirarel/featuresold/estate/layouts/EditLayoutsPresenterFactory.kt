/*
 * Builds an EditLayoutsPresenter for Toothpick by resolving each of its twenty constructor
 * dependencies from the given scope and passing them positionally. Most dependencies are looked up
 * by class alone. The estate object id and the recommendations flag are both PrimitiveWrapper
 * bindings, so they are told apart only by their name qualifiers. Both annotation checks return
 * false, so Toothpick treats the presenter as neither scoped nor a singleton.
 */
package com.mirarel.featuresold.estate.layouts

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.tickets.CreateRiesTicketRepository
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.objectadditionalblock.ObjectAdditionalBlockInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.estate.layouts.EstateLayoutsInteractor
import com.quararo.profile.ries.ProfileInteractorImpl
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.business.outlined.OutlinedTicketInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.featuresold.estate.dragandddrop.PhotoUploadsItemHolder

import toothpick.Factory
import toothpick.Scope

class `EditLayoutsPresenter$$Factory` : Factory<EditLayoutsPresenter> {

  /**
   * Returns the caller's scope unchanged, so every lookup below uses exactly that scope and its
   * parents.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Provides an instance of the dependency.
   *
   * @param scope the scope used to resolve the dependencies of the presenter.
   *
   * @return a dependency instance.
   */
  override fun createInstance(scope: Scope): EditLayoutsPresenter {
    // Every dependency is resolved before the constructor runs.
    val targetScope = getTargetScope(scope)
    // The param order must match the presenter's constructor parameter order, because the values
    // are passed positionally.
    val param1 = targetScope.getInstance(SchedulersProvider::class.java)
    val param2 = targetScope.getInstance(UpdateEstateHolder::class.java)
    val param3 = targetScope.getInstance(PhotoUploadsItemHolder::class.java)
    val param4 = targetScope.getInstance(FragmentRouter::class.java)
    val param5 = targetScope.getInstance(ResourceManager::class.java)
    val param6 = targetScope.getInstance(ActivityCommandExecutor::class.java)
    val param7 = targetScope.getInstance(DialogRouter::class.java)
    val param8 = targetScope.getInstance(SnackBarV2Interactor::class.java)
    val param9 = targetScope.getInstance(EstateLayoutsInteractor::class.java)
    val param10 = targetScope.getInstance(EstateInteractor::class.java)
    val param11 = targetScope.getInstance(OutlinedTicketInteractor::class.java)
    val param12 = targetScope.getInstance(SpecialistInteractor::class.java)
    val param13 = targetScope.getInstance(TicketInteractor::class.java)
    val param14 = targetScope.getInstance(ObjectAdditionalBlockInteractor::class.java)
    val param15 = targetScope.getInstance(CreateRiesTicketRepository::class.java)
    val param16 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
    val param17 = targetScope.getInstance(ProfileInteractorImpl::class.java)
    val param18 = targetScope.getInstance(StubFacade::class.java)
    // Generic types are erased at runtime, so these casts are unchecked. Only the qualifier name
    // ties the wrapper to a Long or Boolean, and a wrongly typed binding would fail later, when
    // the value is read.
    val param19 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>
    val param20 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.IsFromRecommendations") as PrimitiveWrapper<Boolean>
    // Creates a new presenter on every call; nothing here caches it.
    return EditLayoutsPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, param15, param16, param17, param18, param19, param20)
  }

  /**
   * False means the scope does not hold this presenter as a singleton.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
