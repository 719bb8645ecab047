/*
 * Builds a SelectedObjectsPresenter for the Toothpick DI library by resolving the thirteen
 * constructor arguments from the given scope, in constructor order. The Boolean wrapper is looked
 * up by the IsNewComplexes qualifier name, and every other dependency is looked up by class alone.
 * getTargetScope returns the passed scope and both annotation checks return false. As a result,
 * the presenter is neither kept as a singleton nor tied to a scope, and each createInstance call
 * builds a new one.
 */
package com.mirarel.features.selectedobjects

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
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.di.IsNewComplexes
import toothpick.Factory
import toothpick.Scope

class `SelectedObjectsPresenter$$Factory` : Factory<SelectedObjectsPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): SelectedObjectsPresenter {
        val targetScope = getTargetScope(scope)
        // The unchecked cast relies on the IsNewComplexes binding holding a Boolean; a different
        // value type would only fail when the presenter reads it.
        return SelectedObjectsPresenter(targetScope.getInstance(PrimitiveWrapper::class.java, IsNewComplexes::class.java.name) as PrimitiveWrapper<Boolean>, targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(FragmentRouter::class.java), targetScope.getInstance(SearchFilterInteractor::class.java), targetScope.getInstance(SelectObjectsInteractor::class.java), targetScope.getInstance(NetworkStatusReceiver::class.java), targetScope.getInstance(DialogRouter::class.java), targetScope.getInstance(StubFacade::class.java), targetScope.getInstance(SnackBarV2Interactor::class.java), targetScope.getInstance(TipsInteractor::class.java), targetScope.getInstance(FeedbackInteractor::class.java), targetScope.getInstance(ScreenActionInteractor::class.java), targetScope.getInstance(ResourceManager::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
