/*
 * Shows the details of one flat and forwards every user action to DetailedFlatPresenter.
 * newInstance stores the arguments, the arg delegates read them back, and the injector binds four
 * of them as named PrimitiveWrapper instances so the presenter resolved from the fragment's scope
 * can use them. The presenter then drives the screen through DetailedFlatView calls. showProgress,
 * showLoadingError and showFlat switch viewSwitcher between the loader, the error placeholder and
 * the content. The status bar is hidden from onStart to onStop.
 */
package com.mirarel.featuresold.detailedflat

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.estate.MiniPhoto
import com.core.models.data.flat.DetailedFlatsUi
import com.core.models.data.flat.getLayoutUrls
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.newcomplex.getAddressWithoutName
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.tryToShare
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.objectsui.di.FlatId
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewhouseRealtorId
import com.veltario.objectsui.di.ShouldDisplayNewComplex
import com.veltario.objectsui.groupflat.getCharacteristics
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentDetailedFlatBinding
import toothpick.config.Module

class DetailedFlatFragment : BaseMvpFragment(), DetailedFlatView {

  companion object {

    /**
     * The bundle keys must match the keys read by the arg delegates below. flatId and
     * shouldDisplayNewComplex are stored with putSerializable, and the other three with typed
     * puts.
     */
    fun newInstance(flatId: Long, realtorId: Long, shouldDisplayNewComplex: Boolean, openFromLink: Boolean, isSearchByFilter: Boolean) =
      DetailedFlatFragment().apply {
        arguments = Bundle().apply {
          putSerializable("ARGUMENT_ID_FLAT", flatId)
          putLong("REALTOR_ID", realtorId)
          putSerializable("SHOULD_DISPLAY_NEW_COMPLEX", shouldDisplayNewComplex)
          putBoolean("OPEN_FROM_LINK", openFromLink)
          putBoolean("IS_SEARCH_BY_FILTER", isSearchByFilter)
        }
      }
  }

  /**
   * This calls requireView(), which throws if no view exists yet. It must only be read after
   * onCreateView has returned a view.
   */
  private val detailFlatBinding by bind.stuff { FragmentDetailedFlatBinding.bind(requireView()) }

  @InjectPresenter
  lateinit var presenter: DetailedFlatPresenter

  private val flatId: Long by arg("ARGUMENT_ID_FLAT")
  private val shouldDisplayNewComplex: Boolean by arg("SHOULD_DISPLAY_NEW_COMPLEX")
  private val realtorId: Long by arg("REALTOR_ID")
  private val openFromLink: Boolean by arg("OPEN_FROM_LINK")
  private val isSearchByFilter: Boolean by arg("IS_SEARCH_BY_FILTER")

  /**
   * Each value is bound under its qualifier class, so the presenter's dependencies can ask for
   * them by name. The values come from the arg delegates, so the arguments must already be set
   * when this block runs.
   */
  override val injector = ToothpickInjector {
    val flatIdModule = Module().apply {
      bind(PrimitiveWrapper::class.java).withName(FlatId::class.java).toInstance(PrimitiveWrapper(flatId))
      bind(PrimitiveWrapper::class.java).withName(ShouldDisplayNewComplex::class.java).toInstance(PrimitiveWrapper(shouldDisplayNewComplex))
      bind(PrimitiveWrapper::class.java).withName(NewhouseRealtorId::class.java).toInstance(PrimitiveWrapper(realtorId))
      bind(PrimitiveWrapper::class.java).withName(IsSearchByFilter::class.java).toInstance(PrimitiveWrapper(isSearchByFilter))
    }
    installModules(flatIdModule)
  }

  /**
   * The content pair is photosAppBarLayout and scroll, and the non-data pair is nonDataContainer
   * with placeholder or loader. Every displayViews call below passes one of these pairs.
   */
  private val viewSwitcher: ViewSwitcher by bind.stuff {
    ViewSwitcher(
      detailFlatBinding.photosAppBarLayout,
      detailFlatBinding.scroll,
      detailFlatBinding.nonDataContainer,
      detailFlatBinding.placeholder,
      detailFlatBinding.loader
    )
  }

  @ProvidePresenter
  fun providePresenter(): DetailedFlatPresenter = getScope().getInstance(DetailedFlatPresenter::class.java)

  private fun setupTopBar() {
    with(detailFlatBinding) {
      topBar.run {
        setOnNavigationClickListener { presenter.onBackPressed() }
        // The top padding and the height grow by the same amount, so the bar's content keeps its
        // size below the status bar. For example, a 56px bar with a 24px status bar gets 24px of
        // top padding and an 80px height.
        val topPadding = StatusBarController.getHeight()
        setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        layoutParams.height += topPadding
      }
      photosAppBarLayout.run {
        setOnPhotoClickListener { index -> presenter.onPhotoClick(index, photos) }
        setOnBackClickListener { presenter.onBackPressed() }
      }
    }
  }

  override fun showFlat(flat: DetailedFlatsUi) {
    with(detailFlatBinding) {
      viewSwitcher.displayViews(scroll, photosAppBarLayout)
      photosAppBarLayout.run {
        setTopBarTitle(flat.captionItem)
        // Only the first layout URL is marked selected. With three URLs, only index 0 gets
        // isSelected = true.
        setPhotos(flat.getLayoutUrls().mapIndexed { index, url -> MiniPhoto(url = url, isSelected = index == 0) })
        // Sharing is offered only when the flat has a link. The listener checks link again before
        // passing it to the presenter.
        setTopBarMenu(isShareVisible = flat.link != null, isAddToFavoriteVisible = false, shareListener = {
          flat.link?.let { presenter.onMenuClick(it) }
        })
      }

      // Each characteristic is added to the characteristics view as a key and value pair.
      flat.getCharacteristics(resources).forEach {
        characteristics.addItem(it.key, it.value)
      }

      // Ignores repeated taps within 2 seconds
      moreView.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
          // Suppose a tap at 10000 ms is accepted. A tap at 11500 ms is dropped because 1500 <
          // 2000, and a tap at 12100 ms is accepted. The first tap is compared against 0.
          if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
          lastClickTime = SystemClock.elapsedRealtime()
          presenter.onMoreInfoClick()
        }
      })

      info.setTitle(flat.price)
      info.setSubtitle(flat.oldPrice)

      selectFlatsView.setOnButtonClickListener { presenter.onSelectFlatsClick() }

      // Called last because, for shareholder flats, it sets another click listener on moreView.
      showLabel(flat)
    }
  }

  override fun showFlatNewComplexBlock(newComplex: NewComplex) {
    with(detailFlatBinding.cardNewComplex) {
      decorateTextFirst { setText(newComplex.getAddressWithoutName()) }
      decorateTextSecond { setText(newComplex.name) }
      // Ignores repeated taps within 2 seconds
      setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
          if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
          lastClickTime = SystemClock.elapsedRealtime()
          presenter.onNewComplexClick(newComplex.id)
        }
      })
      // The card is made visible only after its texts and click handling are set.
      setVisible()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_detailed_flat, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setupTopBar()
  }

  override fun onStart() {
    super.onStart()
    // The status bar stays hidden only while this fragment is started. onStop shows it again.
    StatusBarController.newVisibility(visibility = false)
  }

  override fun onStop() {
    super.onStop()
    StatusBarController.newVisibility(visibility = true)
  }

  override fun updateSelectState(isSelected: Boolean, objectId: Long) {
    detailFlatBinding.info.decorateButton {
      // The button text and icon follow isSelected. The click always reports objectId, and the
      // presenter decides whether that selects or deselects.
      setText(if (isSelected) R.string.shared_apartment_selected else R.string.new_complex_choose_an_apartment)
      setIcon(
        if (isSelected) R.drawable.ic_check_circle_filled else R.drawable.ic_check_circle,
        ColorDesc.accentDynamicNormal
      )
      setOnClickListener { presenter.onSelectButtonClick(objectId) }
    }
  }

  override fun setSelectedFlats(isVisible: Boolean, title: String) {
    detailFlatBinding.selectFlatsView.setGone(!isVisible)
    // When the select-flats view is shown, the bottom space gets a spacing_xxxh margin. When it is
    // hidden, the margin becomes spacing_empty.
    changePaddingBottom(isVisible)
    detailFlatBinding.selectFlatsView.setText(title)
  }

  override fun showSelectedFlatsBottomSheet(items: List<SheetSelectorParamsItem>) {
    showSingleCellSelectSheet(title = R.string.shared_select_action_common, options = items) { index ->
      presenter.onPopupItemClick(index)
    }
  }

  override fun showProgress() {
    with(detailFlatBinding) {
      viewSwitcher.displayViews(nonDataContainer, loader)
    }
  }

  override fun showLoadingError(error: Throwable) {
    with(detailFlatBinding) {
      viewSwitcher.displayViews(nonDataContainer, placeholder)
      // A network error and any other error fill the placeholder with different data. Both receive
      // the presenter.
      if (error.isNetworkError()) {
        placeholder.fill(PlaceholderUiData.NetworkError(presenter))
      } else {
        placeholder.fill(PlaceholderUiData.ServiceError(presenter))
      }
    }
  }

  override fun showMenuDialog(link: String) {
    showSingleCellSelectSheet(
      R.string.shared_share,
      listOf(
        SheetSelectorParamsItem(
          textRes = R.string.shared_send_link,
          leftIcon = R.drawable.ic_share,
          leftIconColor = ColorDesc.iconNormal
        ),
        SheetSelectorParamsItem(
          textRes = R.string.shared_copy_link,
          leftIcon = R.drawable.ic_content_copy,
          leftIconColor = ColorDesc.iconNormal
        )
      )
    ) { index ->
      when (index) {
        // The indices follow the order of the list above: 0 sends the link and 1 copies it.
        0 -> presenter.menuSendLink(link)
        1 -> presenter.menuCopyLink(link)
      }
    }
  }

  override fun goToShare(link: String) {
    requireContext().tryToShare(link)
  }

  override fun copyToClipboard(link: String) {
    requireContext().copyToClipboard(link)
  }

  override fun hideSelectButton() {
    detailFlatBinding.info.setButtonVisibility(isVisible = false)
  }

  private fun showLabel(flat: DetailedFlatsUi) {
    with(detailFlatBinding) {
      when {
        // The branches are checked in order, so a flat with both fromShareholder and
        // fromContractor set gets the shareholder label.
        flat.fromShareholder -> {
          moreView.setVisible()
          moreInfoDivider.setVisible()
          // This replaces the throttled listener set in showFlat, so for shareholder flats taps on
          // moreView reach the presenter without the 2-second check.
          moreView.setOnClickListener { presenter.onMoreInfoClick() }
          info.setLabel(getString(R.string.flat_from_shareholder))
        }
        flat.fromContractor -> {
          info.setLabel(getString(R.string.flat_from_contractor))
        }
        else -> info.setLabel(getString(R.string.flat_from_builder))
      }
    }
  }

  private fun changePaddingBottom(isSelectFlats: Boolean) {
    detailFlatBinding.bottomSpace.applyMargins(
      bottom = if (isSelectFlats) R.dimen.spacing_xxxh else R.dimen.spacing_empty
    )
  }
}
