/*
 * Lists estate object previews for mass ad submission, lets the user choose free or all platforms,
 * and forwards every tap to AdsMassSubmittingPresenter. The presenter comes from the Toothpick
 * scope, where this fragment's module exposes the isFromEstateList argument. The presenter drives
 * the screen through the view methods below, which switch among content, loader and placeholder
 * and feed the list adapter.
 */
package com.mirarel.features.ads.masssubmitting

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.objectsui.di.IsFromEstateList
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentAdsMassSubmittingBinding
import com.mirarel.features.estatelist.adapter.EstateListAdapter

import toothpick.config.Module
import com.core.stuffs.android.fragment.arg

class AdsMassSubmittingFragment : BaseMvpFragment(), AdsMassSubmittingView {

  @InjectPresenter
  lateinit var presenter: AdsMassSubmittingPresenter

  /**
   * The MVP library calls this through the presenter binder, so the presenter is resolved from the
   * Toothpick scope with the bindings installed below.
   */
  @Suppress("UNUSED")
  @ProvidePresenter
  fun providePresenter(): AdsMassSubmittingPresenter =
    scope.getInstance(AdsMassSubmittingPresenter::class.java)

  override val injector = ToothpickInjector {
    installModules(
      Module().apply {
        // Reading isFromEstateList needs the arguments bundle, so the fragment should be built
        // with newInstance before this module is installed.
        bind(PrimitiveWrapper::class.java)
          .withName(IsFromEstateList::class.java)
          .toInstance(PrimitiveWrapper(isFromEstateList))
      }
    )
  }

  /**
   * requireView() throws while no view exists, so this binding must not be touched before
   * onCreateView has returned.
   */
  private val adsMassSubmitting by bind.stuff { FragmentAdsMassSubmittingBinding.bind(requireView()) }
  /**
   * The presenter fills two of the adapter's roles, so it must be injected before the adapter is
   * first used.
   */
  private val selectedObjectsAdapter by bind.stuff { EstateListAdapter(presenter, null, presenter) }
  private val viewSwitcher by bind.stuff {
    ViewSwitcher(
      adsMassSubmitting.content,
      adsMassSubmitting.submitBtn,
      adsMassSubmitting.placeholder,
      adsMassSubmitting.loader
    )
  }

  private val isFromEstateList: Boolean by arg(IS_FROM_ESTATE_LIST)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_ads_mass_submitting, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(adsMassSubmitting) {
      topBar.setOnNavigationClickListener { presenter.onBackClick() }
      // Only the checked transition reaches the presenter; unchecking is ignored, and
      // updateStateWithSubmitBtn later sets both controls from the chosen type.
      freePlatforms.setControlCheckedListener { _, isChecked ->
        if (isChecked) {
          presenter.onFreePlatformsClick()
        }
      }
      allPlatforms.setControlCheckedListener { _, isChecked ->
        if (isChecked) {
          presenter.onAllPlatformsClick()
        }
      }
      submitBtn.setOnClickListener(object : View.OnClickListener {
        private val delay = 2000L
        private var mLastClickTime = 0L

        // ignores repeated taps within the delay
        override fun onClick(view: View) {
          // elapsedRealtime is monotonic, so wall clock changes do not shift the gap. Example:
          // taps at 10000 and 11500 ms differ by 1500, below 2000, so the second is dropped; a tap
          // at 12100 differs by 2100 from the last accepted one and goes through.
          if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
            return
          }
          mLastClickTime = SystemClock.elapsedRealtime()
          presenter.onSubmitClick()
        }
      })
    }
    configureRecycler()
  }

  override fun fillAlert(ui: AlertUi) = adsMassSubmitting.alert.fill(ui)

  /**
   * When every object is inactive, the platform choice container gets setGone(true) and submitting
   * is disabled; otherwise it gets setGone(false) and the button is enabled.
   */
  override fun showData(data: List<EstateObjectPreviewRies>, isAllObjectsNotActive: Boolean) {
    with(adsMassSubmitting) {
      selectedObjectsAdapter.replaceItems(data, true)
      viewSwitcher.displayViews(content, submitBtn)
      chooseSubmissionContainer.setGone(isAllObjectsNotActive)
      submitBtn.isEnabled = !isAllObjectsNotActive
    }
  }

  override fun showEmptyProgress() = viewSwitcher.display(adsMassSubmitting.loader)

  override fun showEmptyView() {
    with(adsMassSubmitting) {
      placeholder.fill(PlaceholderUiData.NoSelectedObjects)
      viewSwitcher.display(placeholder)
    }
  }

  /**
   * Network errors are checked before server errors, and anything else falls back to a simple
   * error; each variant receives the presenter.
   */
  override fun showEmptyError(error: Throwable) {
    with(adsMassSubmitting) {
      viewSwitcher.display(placeholder)
      placeholder.fill(
        when {
          error.isNetworkError() -> PlaceholderUiData.NetworkError(presenter)
          error.isServerError() -> PlaceholderUiData.ServiceError(presenter)
          else -> PlaceholderUiData.SimpleError(presenter)
        }
      )
    }
  }

  override fun showPageLoadingProgress() = selectedObjectsAdapter.showPageLoader()

  override fun hidePageLoadingProgress() = selectedObjectsAdapter.hidePageLoader()

  /**
   * The error is not inspected: the row always shows the shared generic message, and its action
   * calls onPageRetryClick.
   */
  override fun showPageLoadingError(error: Throwable) =
    selectedObjectsAdapter.showPageLoadingError(
      PageLoadingErrorItem(getString(R.string.shared_error_has_occurred)) {
        presenter.onPageRetryClick()
      }
    )

  override fun hidePageLoadingError() = selectedObjectsAdapter.hidePageLoadingError()

  /**
   * ALL_FREE checks freePlatforms and unchecks allPlatforms, ALL_AVAILABLE does the reverse, and
   * any other value leaves both unchecked.
   */
  override fun updateStateWithSubmitBtn(type: PlatformsType, buttonText: String) {
    with(adsMassSubmitting) {
      submitBtn.setText(buttonText)
      freePlatforms.decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) {
        setChecked(type == PlatformsType.ALL_FREE)
      }
      allPlatforms.decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) {
        setChecked(type == PlatformsType.ALL_AVAILABLE)
      }
    }
  }

  private fun configureRecycler(): RecyclerView =
    adsMassSubmitting.recycler.apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(context)
      adapter = selectedObjectsAdapter
      addItemDecoration(
        SpacingItemDecoration(
          requireContext(),
          selectedObjectsAdapter.derivedViewTypes,
          R.dimen.spacing_m
        )
      )
    }

  companion object {

    private const val IS_FROM_ESTATE_LIST = "IS_FROM_ESTATE_LIST"

    /**
     * Stores the flag under IS_FROM_ESTATE_LIST, the key the arg delegate reads back into
     * isFromEstateList.
     */
    fun newInstance(isFromEstateList: Boolean): AdsMassSubmittingFragment =
      AdsMassSubmittingFragment().apply {
        arguments = bundleOf(
          IS_FROM_ESTATE_LIST to isFromEstateList
        )
      }
  }
}
