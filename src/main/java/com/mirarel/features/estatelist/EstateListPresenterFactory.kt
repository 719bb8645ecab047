/*
 * Builds EstateListPresenter for Toothpick by looking up each constructor dependency in the scope
 * it is given and passing it as a named argument. Most dependencies are resolved by class alone.
 * The search history id is resolved by class plus a name. The factory reports no scope or
 * singleton annotation, so Toothpick does not tie the presenter to any scope. Because of that,
 * each createInstance call constructs a new presenter rather than reusing one.
 */
package com.mirarel.features.estatelist

import com.core.models.data.objectssearch.EstateSearchTypeHolder
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.business.SortTypes
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.training.TrainingInteractor
import com.mirarel.features.ipaddress.IpAddressFacadeImpl

import toothpick.Factory
import toothpick.Scope

/**
 * The suppression covers the cast of the named PrimitiveWrapper to PrimitiveWrapper<Long>. The
 * type argument is erased at runtime, so the cast itself cannot check it. A wrapper holding
 * another type would only fail later, at the point where its value is read as a Long.
 */
@Suppress("UNCHECKED_CAST")
class `EstateListPresenter$$Factory` : Factory<EstateListPresenter> {

    /**
     * Each getInstance call runs in the order the arguments are written. A missing binding makes
     * that lookup throw before the presenter is constructed, so no partly built presenter can
     * escape.
     */
    override fun createInstance(scope: Scope): EstateListPresenter {
        // Every dependency comes from this one scope, so the bindings must be visible from the
        // scope Toothpick passes in.
        val targetScope = getTargetScope(scope)
        // searchHistoryId is a PrimitiveWrapper looked up by the name
        // "com.mirarel.di.SearchHistoryId", so a binding under exactly that name must exist;
        // renaming the qualifier on either side breaks this lookup. ipAddressFacade is requested
        // as the concrete IpAddressFacadeImpl, and currencyInteractor comes from CurrencyInteractor,
        // so those exact types must be bound.
        return EstateListPresenter(schedulers = targetScope.getInstance(
            SchedulersProvider::class.java),
            historyId = targetScope.getInstance(PrimitiveWrapper::class.java,
                "com.mirarel.di.SearchHistoryId") as PrimitiveWrapper<Long>,
            searchFilterInteractor = targetScope.getInstance(
                SearchFilterInteractor::class.java),
            searchTypeHolder = targetScope.getInstance(
                EstateSearchTypeHolder::class.java),
            updateEstateHolder = targetScope.getInstance(
                UpdateEstateHolder::class.java),
            networkStatusReceiver = targetScope.getInstance(
                NetworkStatusReceiver::class.java),
            sortTypes = targetScope.getInstance(SortTypes::class.java),
            fragmentRouter = targetScope.getInstance(FragmentRouter::class.java),
            objectInteractor = targetScope.getInstance(ObjectInteractor::class.java),
            selectObjectsInteractor = targetScope.getInstance(
                SelectObjectsInteractor::class.java),
            profileInteractor = targetScope.getInstance(ProfileInteractorRies::class.java),
            newComplexInteractor = targetScope.getInstance(
                NewComplexInteractor::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            resourceManager = targetScope.getInstance(
                ResourceManager::class.java),
            screenActionInteractor = targetScope.getInstance(
                ScreenActionInteractor::class.java),
            tipsInteractor = targetScope.getInstance(TipsInteractor::class.java),
            trainingInteractor = targetScope.getInstance(
                TrainingInteractor::class.java),
            appBannerFacade = targetScope.getInstance(AppBannerFacade::class.java),
            stubFacade = targetScope.getInstance(StubFacade::class.java),
            snackBarInteractor = targetScope.getInstance(
                SnackBarV2Interactor::class.java),
            ipAddressFacade = targetScope.getInstance(IpAddressFacadeImpl::class.java),
            currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java))
    }

    /**
     * Returns the scope it receives unchanged, so dependencies are resolved from the caller's
     * scope and not from a parent or child scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * False means Toothpick does not keep the created presenter as a singleton in any scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * False means the presenter class is not bound to a particular scope, so any scope with the
     * bindings can create it.
     */
    override fun hasScopeAnnotation(): Boolean = false
}
