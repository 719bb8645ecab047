/*
 * Builds FinishShowPresenter for Toothpick. It resolves each constructor argument from the given
 * scope, looking up qualified values by the qualifier annotation's class name and casting the
 * generic types back. It then passes all fifteen arguments in constructor order.
 */
package com.mirarel.featuresold.shows.finish

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.shows.data.ShowInfoArgument
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.shows.FinishShowInteractor
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.di.IsFromCalendar
import com.mirarel.di.IsFromList
import com.mirarel.di.ShowDefaultCriteriaType
import com.mirarel.di.ShowFromBuyer
import com.mirarel.di.ShowInfo
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class `FinishShowPresenter$$Factory` : Factory<FinishShowPresenter> {

  /**
   * There is no scope annotation, so Toothpick does not tie the presenter to a particular scope.
   */
  override fun hasScopeAnnotation() = false

  /**
   * A new presenter is built on every request and is not cached as a singleton.
   */
  override fun hasProvidesSingletonInScopeAnnotation() = false

  /**
   * Dependencies are resolved from the scope passed in, without moving to a parent scope.
   */
  override fun getTargetScope(scope: Scope) = scope

  override fun createInstance(scope: Scope): FinishShowPresenter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(SchedulersProvider::class.java)
    val param2 = targetScope.getInstance(FinishShowInteractor::class.java)
    val param3 = targetScope.getInstance(ShowsInteractor::class.java)
    val param4 = targetScope.getInstance(TicketInteractor::class.java)
    val param5 = targetScope.getInstance(SelectObjectsInteractor::class.java)
    // getInstance with a raw class returns an untyped ProfileInteractor, so it is cast to the
    // CommonProfile variant the constructor expects.
    val param6 = targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>
    val param7 = targetScope.getInstance(DialogRouter::class.java)
    val param8 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
    val param9 = targetScope.getInstance(SnackBarV2Interactor::class.java)
    // The ShowInfo qualifier name selects which ShowInfoArgument binding is used.
    val param10 = targetScope.getInstance(ShowInfoArgument::class.java, ShowInfo::class.java.name)
    // All PrimitiveWrapper bindings share one raw type, so only the qualifier name tells them
    // apart; each is then cast to its element type.
    val param11 = targetScope.getInstance(
        PrimitiveWrapper::class.java,
        ShowFromBuyer::class.java.name) as PrimitiveWrapper<Boolean>
    val param12 = targetScope.getInstance(
        PrimitiveWrapper::class.java,
        ShowDefaultCriteriaType::class.java.name) as PrimitiveWrapper<Int>
    val param13 = targetScope.getInstance(
        PrimitiveWrapper::class.java,
        com.mirarel.di.EntityType::class.java.name) as PrimitiveWrapper<String>
    val param14 = targetScope.getInstance(
        PrimitiveWrapper::class.java,
        IsFromList::class.java.name) as PrimitiveWrapper<Boolean>
    val param15 = targetScope.getInstance(
        PrimitiveWrapper::class.java,
        IsFromCalendar::class.java.name) as PrimitiveWrapper<Boolean>
    // The argument order must match the constructor's parameter order, because the calls are
    // positional.
    return FinishShowPresenter(
        param1,
        param2,
        param3,
        param4,
        param5,
        param6,
        param7,
        param8,
        param9,
        param10,
        param11,
        param12,
        param13,
        param14,
        param15
    )
  }

}
