/*
 * Toothpick factory that builds SelectedObjectsPresenter by resolving each constructor argument
 * from the scope it is given. The new-complexes flag is looked up as a PrimitiveWrapper bound
 * under the IsNewComplexes qualifier name and cast to the Boolean form. The factory declares no
 * scope or singleton annotation and resolves from the scope passed in, so each call builds a new
 * presenter.
 */
package com.mirarel.featuresold.selectedobjects

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.feedback.FeedbackInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.di.IsNewComplexes
import toothpick.Factory
import toothpick.Scope

class `SelectedObjectsPresenter$$Factory` : Factory<SelectedObjectsPresenter> {
    override fun createInstance(scope: Scope): SelectedObjectsPresenter {
        val targetScope = getTargetScope(scope)
        // The qualifier lookup returns a raw PrimitiveWrapper, so the cast to
        // PrimitiveWrapper<Boolean> cannot be checked at runtime.
        @Suppress("UNCHECKED_CAST")
        return SelectedObjectsPresenter(
            isNewComplexes = targetScope.getInstance(
                PrimitiveWrapper::class.java,
                IsNewComplexes::class.java.name
            ) as PrimitiveWrapper<Boolean>,
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            fragmentRouter = targetScope.getInstance(FragmentRouter::class.java),
            searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java),
            selectObjectsInteractor = targetScope.getInstance(SelectObjectsInteractor::class.java),
            networkStatusReceiver = targetScope.getInstance(NetworkStatusReceiver::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            stubFacade = targetScope.getInstance(StubFacade::class.java),
            snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java),
            tipsInteractor = targetScope.getInstance(TipsInteractor::class.java),
            feedbackInteractor = targetScope.getInstance(FeedbackInteractor::class.java),
            screenActionInteractor = targetScope.getInstance(ScreenActionInteractor::class.java),
            resourceManager = targetScope.getInstance(ResourceManager::class.java),
            currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java)
        )
    }

    /**
     * Resolves dependencies from the scope passed in, with no move to a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * False means Toothpick does not keep the created presenter as a singleton in the scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
