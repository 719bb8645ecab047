/*
 * Builds a BuilderMoreTermsPresenter by fetching its three dependencies from the scope passed in.
 * They are passed in constructor order: schedulers provider, fragment router, snackbar interactor.
 */
package com.mirarel.features.builder.moreTerms

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import toothpick.Factory
import toothpick.Scope

class `BuilderMoreTermsPresenter$$Factory` : Factory<BuilderMoreTermsPresenter> {

  override fun createInstance(scope: Scope): BuilderMoreTermsPresenter {
    val targetScope = getTargetScope(scope)
    return BuilderMoreTermsPresenter(targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(FragmentRouter::class.java), targetScope.getInstance(SnackBarV2Interactor::class.java))
  }

  /**
   * Returns the scope unchanged, so dependencies resolve against the caller's scope.
   */
  override fun getTargetScope(scope: Scope) = scope

  /**
   * Declares neither singleton nor scope annotations.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
