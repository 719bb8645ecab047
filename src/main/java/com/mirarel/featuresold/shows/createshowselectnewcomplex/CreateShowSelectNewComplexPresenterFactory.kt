/*
 * Builds the presenter for Toothpick by taking each constructor dependency from the given scope.
 * The ticket id is looked up by the qualifier name string that matches the TicketId annotation.
 * The casts restore generic types that the class-based lookup cannot express. Both resourceManager
 * and resource come from the same ResourceManager binding.
 */
package com.mirarel.featuresold.shows.createshowselectnewcomplex

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateShowSelectNewComplexPresenter$$Factory` : Factory<CreateShowSelectNewComplexPresenter> {
    /**
     * Returns the requesting scope unchanged, so dependencies resolve from wherever the presenter
     * is asked for.
     */
    override fun getTargetScope(scope: Scope) = scope
    /**
     * With both flags false, the factory declares no scope annotation and no singleton rule, so
     * Toothpick does not tie the presenter to one scope.
     */
    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun createInstance(scope: Scope): CreateShowSelectNewComplexPresenter = CreateShowSelectNewComplexPresenter(
        ticketId = scope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as PrimitiveWrapper<Long>,
        selectObjectsInteractor = scope.getInstance(SelectObjectsInteractor::class.java),
        searchFilterInteractor = scope.getInstance(SearchFilterInteractor::class.java),
        resourceManager = scope.getInstance(ResourceManager::class.java),
        currencyInteractor = scope.getInstance(CurrencyInteractor::class.java),
        dialogRouter = scope.getInstance(DialogRouter::class.java),
        showsInteractor = scope.getInstance(ShowsInteractor::class.java),
        resource = scope.getInstance(ResourceManager::class.java),
        profileInteractor = scope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>,
        snackBarInteractor = scope.getInstance(SnackBarV2Interactor::class.java),
        overlayInteractor = scope.getInstance(LoaderOverlayInteractor::class.java),
        schedulers = scope.getInstance(SchedulersProvider::class.java),
        stubFacade = scope.getInstance(StubFacade::class.java)
    )
}
