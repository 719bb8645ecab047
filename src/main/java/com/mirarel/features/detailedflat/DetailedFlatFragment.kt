/*
 * Shows one flat's detail card as an MVP view: DetailedFlatPresenter decides what to display and
 * calls the view methods here, while every tap in the layout is forwarded to a presenter method.
 * The flat id, realtor id and two flags arrive as fragment arguments written by newInstance. The
 * injector binds each of them into a DI module under its own name qualifier. A ViewSwitcher over
 * five views picks the visible state: loading, error placeholder or loaded flat. The status bar is
 * hidden while the screen is started and shown again when it stops.
 */
package com.mirarel.features.detailedflat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.estate.MiniPhoto
import com.core.models.space.data.newcomplex.NewComplex
import com.core.stuffs.android.context.copyToClipboard as copyToClipboardContext
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.tryToShare
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.models.data.newcomplex.flat.DetailedFlatsUi
import com.veltario.models.data.newcomplex.getAddressWithoutName
import com.veltario.models.data.walls.Wall
import com.veltario.objectsui.cardobjectheader.CardObjectAppBarLayout
import com.veltario.objectsui.cardobjectheader.MiniButtonUi
import com.veltario.objectsui.di.FlatId
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewhouseRealtorId
import com.veltario.objectsui.di.ShouldDisplayNewComplex
import com.veltario.objectsui.newcomplex.flatlist.getCharacteristics
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cards.action.CardActionView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setOnMultiClickListener
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentDetailedFlatBinding
import toothpick.config.Module

class DetailedFlatFragment : BaseMvpFragment(), DetailedFlatView {
	@InjectPresenter
	lateinit var presenter: DetailedFlatPresenter

	@ProvidePresenter
	fun providePresenter(): DetailedFlatPresenter {
		// The presenter is taken from the fragment's Toothpick scope instead of being constructed
		// directly, so the module installed by injector is the one in force when it is built.
		return scope.getInstance(DetailedFlatPresenter::class.java)
	}

	/**
	 * The binding is made against the already inflated root view, and requireView() throws if the
	 * view does not exist yet, so this must not be read before onCreateView has returned.
	 */
	private val detailFlatBinding: FragmentDetailedFlatBinding by bind.stuff {
		FragmentDetailedFlatBinding.bind(requireView())
	}

	/**
	 * Each argument key here must match the key newInstance writes for that value.
	 */
	private val flatId: Long by arg<Long>("ARGUMENT_ID_FLAT")
	// Нужно ли показывать информацию о новостройке внутри объекта
	private val shouldDisplayNewComplex: Boolean by arg<Boolean>("SHOULD_DISPLAY_NEW_COMPLEX")
	private val realtorId: Long by arg<Long>("REALTOR_ID")
	private val isSearchByFilter: Boolean by arg<Boolean>("IS_SEARCH_BY_FILTER")

	/**
	 * Holds the five top-level state views; each displayViews call below names the subset that
	 * makes up one screen state.
	 */
	private val viewSwitcher: ViewSwitcher by bind.stuff {
		with(detailFlatBinding) {
			ViewSwitcher(
				*arrayOf<View>(
					photosAppBarLayout,
					scroll,
					nonDataContainer,
					placeholder,
					loader
				)
			)
		}
	}

	/**
	 * All four values share the PrimitiveWrapper type and are told apart only by the qualifier
	 * class given to withName, so the realtor id and the flat id differ only by NewhouseRealtorId
	 * versus FlatId.
	 */
	override val injector: ToothpickInjector = ToothpickInjector {
		installModules(Module().apply {
			bind(PrimitiveWrapper::class.java).withName(FlatId::class.java).toInstance(PrimitiveWrapper(flatId))
			bind(PrimitiveWrapper::class.java).withName(ShouldDisplayNewComplex::class.java).toInstance(
				PrimitiveWrapper(shouldDisplayNewComplex)
			)
			bind(PrimitiveWrapper::class.java).withName(NewhouseRealtorId::class.java).toInstance(
				PrimitiveWrapper(realtorId)
			)
			bind(PrimitiveWrapper::class.java).withName(IsSearchByFilter::class.java).toInstance(
				PrimitiveWrapper(isSearchByFilter)
			)
		})
	}

	/**
	 * Runs once from onViewCreated, after the view and binding exist.
	 */
	private fun setupTopBar() = with(detailFlatBinding) {
		topBar.setOnNavigationClickListener { presenter.onBackPressed() }
		// Moves the bar content below the status bar: with a 24 px status bar and a 56 px bar, top
		// padding becomes 24 and height 80. Height grows from its current value, so a second run
		// on the same view would add the offset twice.
		val statusBarHeight: Int = StatusBarController.getHeight()
		topBar.setPadding(topBar.paddingLeft, statusBarHeight, topBar.paddingRight, topBar.paddingBottom)
		topBar.layoutParams.height = topBar.layoutParams.height + statusBarHeight
		val photosAppBarLayout: CardObjectAppBarLayout = photosAppBarLayout
		// The presenter gets the click's value together with the full photo list the app bar
		// currently holds.
		photosAppBarLayout.setOnPhotoClickListener { presenter.onPhotoClick(it, photosAppBarLayout.photos) }
		photosAppBarLayout.setOnBackClickListener { presenter.onBackPressed() }
	}

	override fun showFlat(flat: DetailedFlatsUi, walls: List<Wall>) = with(detailFlatBinding) {
		// Switches to the content state: only scroll and the photo app bar are shown.
		viewSwitcher.displayViews(scroll, photosAppBarLayout)
		photosAppBarLayout.setTopBarTitle(flat.captionItem)
		// The header always gets a one-item list built from urlPicture.
		photosAppBarLayout.setPhotos(listOf(MiniPhoto(null, flat.urlPicture, true)))
		// The menu is enabled only when the flat has a link, and the click lambda checks link for
		// null again before forwarding it.
		photosAppBarLayout.setTopBarMenu(
			flat.link != null,
			false,
			{ flat.link?.let { presenter.onMenuClick(it) } }
		)

		// The floor plan mini button is set only when floorPlan is not null.
		flat.floorPlan?.let {
			photosAppBarLayout.setMiniButtons(
				MiniButtonUi(
					iconRes = R.drawable.ic_plan_floor,
					textRes = R.string.shared_floor_plan,
					clickListener = { presenter.onFloorPlanClick(it) }
				)
			)
		}
		// Cleared first, so calling showFlat again replaces the rows instead of appending to them.
		characteristics.removeAllViews()

		flat.getCharacteristics(resources, walls).forEach { (key, value) ->
			characteristics.addItem(key, value)
		}
		moreView.setOnMultiClickListener { presenter.onMoreInfoClick() }

		val info: CardActionView = info
		// With a sale price, the title is the sale price and the subtitle the regular price;
		// without one, the regular price becomes the title.
		flat.salePrice?.let {
			info.setTitle(it)
			info.setSubtitle(flat.price)
		} ?: info.setTitle(flat.price)

		info.setLabel(flat.ownerTypeName)
		selectFlatsView.setOnButtonClickListener { presenter.onSelectFlatsClick() }
	}

	/**
	 * The new-complex card is made visible only here, after its address line, name and click
	 * target have been filled.
	 */
	override fun showFlatNewComplexBlock(newComplex: NewComplex) {
		detailFlatBinding.cardNewComplex.also {
			it.decorateTextFirst { setText(newComplex.getAddressWithoutName()) }
			it.decorateTextSecond { setText(newComplex.name) }
			it.setOnMultiClickListener { presenter.onNewComplexClick(newComplex.id) }
		}.setVisible()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		inflater.inflate(R.layout.fragment_detailed_flat, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		setupTopBar()
	}

	/**
	 * Hides the status bar while started; onStop restores it, so the two calls must stay paired.
	 */
	override fun onStart() {
		super.onStart()
		StatusBarController.newVisibility(false)
	}

	override fun onStop() {
		super.onStop()
		StatusBarController.newVisibility(true)
	}

	/**
	 * Обновить состояние актора кнопки "choose an apartment"
	 */
	override fun updateSelectState(isSelected: Boolean, objectId: Long) {
		// Text, icon and click listener are all reset on each update, and the icon keeps the
		// accentDynamicNormal tint in both states.
		with(detailFlatBinding) {
			info.decorateButton {
				setText(if (isSelected) R.string.shared_apartment_selected else R.string.new_complex_choose_an_apartment)
				setIcon(
					if (isSelected) R.drawable.ic_check_circle_filled else R.drawable.ic_check_circle,
					ColorDesc.accentDynamicNormal
				)
				setOnClickListener { presenter.onSelectButtonClick(objectId) }
			}
		}
	}

	/**
	 * bottomSpace gets a margin matching the bar's visibility so the bar does not cover the end of
	 * the content; the title is set even when the bar is hidden.
	 */
	override fun setSelectedFlats(isVisible: Boolean, title: String) = with(detailFlatBinding) {
		selectFlatsView.setGone(!isVisible)
		changePaddingBottom(isVisible)
		selectFlatsView.setText(title)
	}

	/**
	 * Whatever value the sheet reports for the picked row is passed to onPopupItemClick unchanged.
	 */
	override fun showSelectedFlatsBottomSheet(items: List<SheetSelectorParamsItem>) {
		showSingleCellSelectSheet(
			R.string.shared_select_action_common,
			items
		) { presenter.onPopupItemClick(it) }
	}

	override fun showProgress() {
		viewSwitcher.displayViews(detailFlatBinding.nonDataContainer, detailFlatBinding.loader)
	}

	/**
	 * The error state also hides the selected-flats bar. Network errors get the NetworkError
	 * placeholder and all other errors get ServiceError; both receive the presenter.
	 */
	override fun showLoadingError(error: Throwable) = with(detailFlatBinding) {
		viewSwitcher.displayViews(nonDataContainer, placeholder)
		selectFlatsView.setGone()
		if (error.isNetworkError()) placeholder.fill(PlaceholderUiData.NetworkError(presenter))
		else placeholder.fill(PlaceholderUiData.ServiceError(presenter))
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
		) {
			// Positions follow the order of the list above: 0 sends the link, 1 copies it, and any
			// other value does nothing.
			when (it) {
				0 -> presenter.menuSendLink(link)
				1 -> presenter.menuCopyLink(link)
			}
		}
	}

	/**
	 * Both link actions use requireContext(), which throws if the fragment is not attached.
	 */
	override fun goToShare(link: String) = requireContext().tryToShare(link)
	override fun copyToClipboard(link: String) = requireContext().copyToClipboardContext(link)
	/**
	 * spacing_xxxh while the selected-flats bar is shown, spacing_empty otherwise.
	 */
	private fun changePaddingBottom(isSelectFlats: Boolean) {
		with(detailFlatBinding) {
			bottomSpace.applyMargins(
				bottom = if (isSelectFlats) R.dimen.spacing_xxxh else R.dimen.spacing_empty
			)
		}
	}

	companion object {
		fun newInstance(
			flatId: Long,
			realtorId: Long,
			shouldDisplayNewComplex: Boolean,
			openFromLink: Boolean,
			isSearchByFilter: Boolean
		): DetailedFlatFragment {
			// Creates the fragment with all arguments in its Bundle, so they survive the fragment
			// being recreated by the system.
			return DetailedFlatFragment().apply {
				arguments = Bundle().apply {
					// flatId and shouldDisplayNewComplex go in through putSerializable, while
					// realtorId and isSearchByFilter use the typed put methods.
					putSerializable("ARGUMENT_ID_FLAT", flatId)
					putLong("REALTOR_ID", realtorId)
					putSerializable("SHOULD_DISPLAY_NEW_COMPLEX", shouldDisplayNewComplex)
					putBoolean("OPEN_FROM_LINK", openFromLink)
					putBoolean("IS_SEARCH_BY_FILTER", isSearchByFilter)
				}
			}
		}
	}
}
