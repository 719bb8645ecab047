package com.quararo.ticketsries.internaltickets.create.evaluation

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.bank.BankInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.profile.ries.data.Profile
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import com.dorroro.profile.core.ProfileInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * This code was generated with Toothpick compiler
 * Please do not edit
 */
class `CreateEvaluationTicketPresenter$$Factory` : Factory<CreateEvaluationTicketPresenter> {

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun createInstance(scope: Scope): CreateEvaluationTicketPresenter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
    val param2 = targetScope.getInstance(SchedulersProvider::class.java)
    val param3 = targetScope.getInstance(DialogRouter::class.java)
    val param4 = targetScope.getInstance(PhoneNumberFormatter::class.java)
    val param5 = targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<Profile>
    val param6 = targetScope.getInstance(CurrencyInteractor::class.java)
    val param7 = targetScope.getInstance(TicketNavigator::class.java)
    val param8 = targetScope.getInstance(SpecialistInteractor::class.java)
    val param9 = targetScope.getInstance(BankInteractor::class.java)
    val param10 = targetScope.getInstance(ResourceManager::class.java)
    val param11 = targetScope.getInstance(TicketInteractor::class.java)
    val param12 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
    val param13 = targetScope.getInstance(SnackBarV2Interactor::class.java)
    return CreateEvaluationTicketPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13)
  }
}
