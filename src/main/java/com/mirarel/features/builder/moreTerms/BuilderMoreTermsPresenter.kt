/*
 * Handles the terms screen's user actions. Back exits through the fragment router. Copy asks the
 * view to copy the text and then shows a "copied" snackbar.
 */
package com.mirarel.features.builder.moreTerms

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.mirarel.R

class BuilderMoreTermsPresenter(
  override val schedulers: SchedulersProvider,
  private val fragmentRouter: FragmentRouter,
  private val snackBarInteractor: SnackBarV2Interactor,
) : RxMvpPresenter<BuilderMoreTermsView>() {

  fun onBackClick() {
    fragmentRouter.exit()
  }

  fun copyText(text: String) {
    // Routed through viewState: if no view is attached, the copy waits until one attaches, while
    // the snackbar is shown immediately.
    viewState.copyToClipboard(text)
    snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.shared_text_copied))
  }
}
