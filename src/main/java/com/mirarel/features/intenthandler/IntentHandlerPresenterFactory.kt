/*
 * Builds IntentHandlerPresenter for Toothpick by resolving each constructor argument from the
 * given scope. Most arguments are looked up by type alone, but the Bundle is looked up under the
 * IntentBundle qualifier's class name, so a plain Bundle binding is not used. The sixteen values
 * are passed to the constructor by position.
 */
package com.mirarel.features.intenthandler

import android.content.Context
import android.os.Bundle
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.echat.EChatInteractor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import com.quararo.ticketsries.businessspace.internal.juristic.JuristicTicketInteractor
import com.quararo.ticketsries.businessspace.internal.mortgage.MortgageTicketInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.di.IntentBundle
import com.mirarel.features.bottomtabs.BottomTabHolder
import com.mirarel.navigation.RootFragmentRouter
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick calls createInstance whenever an IntentHandlerPresenter is requested from a scope.
 */
class `IntentHandlerPresenter$$Factory` : Factory<IntentHandlerPresenter> {
  override fun createInstance(scope: Scope): IntentHandlerPresenter {
    val targetScope = getTargetScope(scope)
    // Named lookup: the binding must be registered under IntentBundle's class name, or resolution
    // fails.
    val param1 = targetScope.getInstance(
        Bundle::class.java, IntentBundle::class.java.name
    ) as android.os.Bundle
    val param2 = targetScope.getInstance(StubFacade::class.java)
    val param3 = targetScope.getInstance(RootFragmentRouter::class.java)
    val param4 = targetScope.getInstance(NotificationHandler::class.java)
    val param5 = targetScope.getInstance(JuristicTicketInteractor::class.java)
    val param6 = targetScope.getInstance(MortgageTicketInteractor::class.java)
    val param7 = targetScope.getInstance(BottomTabHolder::class.java)
    val param8 = targetScope.getInstance(TicketInteractor::class.java)
    val param9 = targetScope.getInstance(NewComplexInteractor::class.java)
    val param10 = targetScope.getInstance(ObjectInteractor::class.java) as com.quararo.objects.`object`.ObjectInteractor
    val param11 = targetScope.getInstance(FragmentRouter::class.java)
    val param12 = targetScope.getInstance(ResourceManager::class.java)
    val param13 = targetScope.getInstance(EChatInteractor::class.java)
    val param14 = targetScope.getInstance(Context::class.java)
    val param15 = targetScope.getInstance(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java)
    val param16 = targetScope.getInstance(com.core.stuffs.android.activity.aware.ActivityCommandExecutor::class.java)

    // The argument order must follow the constructor's parameter order. A reordered constructor
    // with matching types would still compile but receive the wrong values.
    return IntentHandlerPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, param15, param16)
  }

  /**
   * Dependencies are resolved in the scope that was passed in, not in a parent scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Returning false means the presenter is not kept as a singleton in any scope.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  /**
   * No scope annotation, so the factory does not bind the presenter to a particular scope.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
