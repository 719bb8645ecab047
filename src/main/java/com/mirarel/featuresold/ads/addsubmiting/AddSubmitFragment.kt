/*
 * Runs a dialog for submitting an ad for an object in several stages: pick platforms, edit the
 * description, choose photos, then review costs. The view only forwards user actions to the
 * presenter: top bar, continue button, select-all controls, description edits and help icons. The
 * presenter then calls the show and change methods to move between stages and fill them. All
 * stages are pages of one view animator, reached forward or back by stage key, and errors jump to
 * a separate error page. The object id and recommendations flag come in as fragment arguments and
 * are bound into the DI scope that provides the presenter.
 */
package com.mirarel.featuresold.ads.addsubmiting

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.ads.AdsCostData
import com.core.models.data.ads.AdsPlatformUi
import com.core.stuffs.android.animator.StageType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.cell.setControlState
import com.veltario.uikit.cell.setSwitcherState
import com.veltario.uikit.cell.setSwitcherStateListener
import com.veltario.uikit.controls.ControlState
import com.veltario.uikit.controls.ControlStyle
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.switcher.SwitcherState
import com.veltario.uikit.switcher.toBoolean
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.setNavigationIconBack
import com.veltario.uikit.topbar.setNavigationIconClose
import com.veltario.uikit.viewanimamatornavigator.ViewAnimatorSliderNavigator
import com.mirarel.R
import com.mirarel.databinding.FragmentAddSubmitOldBinding
import com.mirarel.di.IsFromRecommendations
import com.mirarel.featuresold.ads.addsubmiting.adapters.PlatformsAdapter
import toothpick.config.Module

class AddSubmitFragment : BaseMvpDialogFragment(), AddSubmitView {

    @InjectPresenter
    lateinit var presenter: AddSubmitPresenter

    /**
     * Read lazily from the arguments written by newInstance. A missing key throws
     * NullPointerException, and a value of another type fails the cast with ClassCastException.
     */
    private val objectId: Long by lazy {
        (arguments?.get(OBJECT_ID)
            ?: throw NullPointerException("No argument for key [$OBJECT_ID] in ${javaClass.simpleName}")) as Long
    }
    /**
     * Same rule as objectId, for the boolean flag stored under IS_FROM_RECOMMENDATIONS.
     */
    private val isFromRecommendations: Boolean by lazy {
        (arguments?.get(IS_FROM_RECOMMENDATIONS)
            ?: throw NullPointerException("No argument for key [$IS_FROM_RECOMMENDATIONS] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * Built from requireView(), so reading it before onCreateView has returned a view throws
     * IllegalStateException.
     */
    private val addSubmit: FragmentAddSubmitOldBinding by bind.stuff { FragmentAddSubmitOldBinding.bind(requireView()) }

    private val navigator: ViewAnimatorSliderNavigator by bind.stuff {
        ViewAnimatorSliderNavigator(addSubmit.viewAnimator)
    }

    /**
     * The presenter is passed in as the listener for platform item actions.
     */
    private val platformsAdapter: PlatformsAdapter by bind.stuff { PlatformsAdapter(presenter) }
    /**
     * Wraps the platform adapter so that a header row, the select-all cell, can sit above the
     * platform items.
     */
    private val platformsWrapperAdapter: WrapperAdapter<RecyclerView.ViewHolder, PlatformsAdapter> by bind.stuff { WrapperAdapter(platformsAdapter) }

    private val photosAdapter: ScreenAdapterV2 by bind.stuff { ScreenAdapterV2(squareBoxPhotoListener = presenter) }
    private val photosViewSwitcher: ViewSwitcher by bind.stuff {
        with(addSubmit.thirdStage) {
            ViewSwitcher(photosContainer, photosEmptyView)
        }
    }

    /**
     * Select-all row above the platform list, with a three-state checkbox that starts partially
     * checked.
     */
    private val platformsHeader: CellViewV2 by bind.stuff {
        CellViewV2.make(requireContext(), R.style.CellV2OneTextUnit_Subhead) {
            setBackgroundResource(R.drawable.selectable_row_background)
            setItemRightSecond(CellV2Item.Control(ControlStyle.CheckBox))
            decorateTextFirst { setText(R.string.shared_select_all) }
            setControlState(ControlState.PARTIALLY_CHECKED)
            // Only changes the listener flags as coming from the user reach the presenter. State
            // set in code, such as through changeSelectAllPlatformsState, is not sent back as a
            // new selection.
            setControlCheckedListener(200) { isChecked, isFromUser ->
                if (isFromUser) {
                    presenter.onSelectAll(isChecked)
                }
            }
        }
    }

    private val descriptionTextWatcher by bind.stuff {
        object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as an empty string, so the presenter always gets a
                // non-null description.
                presenter.onDescriptionTextChange(s?.toString() ?: "")
            }
        }
    }

    companion object {
        private const val OBJECT_ID = "OBJECT_ID"
        private const val IS_FROM_RECOMMENDATIONS = "IS_FROM_RECOMMENDATIONS"

        /**
         * Sets both argument keys that the lazy objectId and isFromRecommendations readers
         * require.
         */
        fun newInstance(id: Long, isFromRecommendations: Boolean) = AddSubmitFragment().apply {
            arguments = Bundle().apply {
                putLong(OBJECT_ID, id)
                putBoolean(IS_FROM_RECOMMENDATIONS, isFromRecommendations)
            }
        }
    }

    /**
     * Exposes the id and the flag as PrimitiveWrapper instances qualified by name. Building this
     * module reads both lazy properties, so the arguments must already be set.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java)
                .toInstance(PrimitiveWrapper(objectId))
            bind(PrimitiveWrapper::class.java).withName(IsFromRecommendations::class.java)
                .toInstance(PrimitiveWrapper(isFromRecommendations))
        })
    }

    @ProvidePresenter
    fun providePresenter(): AddSubmitPresenter {
        // The presenter comes from this fragment's DI scope, so it can receive the named bindings
        // installed by the injector.
        return scope.getInstance(AddSubmitPresenter::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_submit_old, container, false)
    }

    /**
     * Wires the top bar and continue button to the presenter, then sets up each stage. All of
     * these use the binding, so they must run after the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(addSubmit) {
            topBar.setOnNavigationClickListener { presenter.onNavigationIconClick() }
            continueBtn.setOnClickListener { presenter.onContinueButtonClick() }
        }

        configureSecondStage()
        configureThirdStage()
        configurePlatforms()
        configurePhotos()
    }

    override fun onResume() {
        super.onResume()
        // The description watcher is attached only while the fragment is resumed. The presenter
        // therefore hears edits only in that window.
        addSubmit.secondStage.description.setExtraTextWatcher(descriptionTextWatcher)
    }

    override fun onPause() {
        super.onPause()
        // Removes the text listeners from the description field on pause. onResume attaches the
        // watcher again, so each resume adds it once.
        addSubmit.secondStage.description.clearTextListeners()
    }

    private fun configureSecondStage() {
        with(addSubmit.secondStage) {
            // Drops focus once per touch gesture on the description area
            descriptionContent.setOnTouchListener(object : View.OnTouchListener {

                // Marks that focus was already dropped in the current gesture. ACTION_UP or
                // ACTION_CANCEL resets it for the next gesture.
                private var handled = false

                // For a gesture DOWN, MOVE, MOVE, UP, focus is dropped only on the DOWN; the MOVEs
                // are skipped, and UP clears the flag for the next touch.
                override fun onTouch(v: View, event: MotionEvent): Boolean {

                    when (event.action) {
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_MOVE -> {
                            if (!handled) {
                                dropFocus()
                                handled = true
                            }
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                    }

                    // Returning false leaves the event unconsumed, so normal touch handling such
                    // as scrolling still runs.
                    return false
                }
            })
            // The help icon on the restrictions cell forwards to the presenter's help handler.
            descriptionRestrictions.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                setMonkeyOnClickListener { presenter.onHelpClick() }
            }
        }
    }


    /**
     * Going back to the first stage restores the close icon and clears the top bar items set by
     * configureTopBar(true). Going forward leaves the top bar as it is.
     */
    override fun showFirstStage(isNext: Boolean) {
        val view = addSubmit
        dropFocus()
        if (isNext) {
            navigator.forwardTo(StageType.FIRST.key)
        } else {
            navigator.backTo(StageType.FIRST.key)
            configureTopBar(false)
        }
        view.topBar.setSubtitle(R.string.estate_add_submit_select)
        // The continue button is made visible here because showError and changeButtonVisibility
        // can hide it.
        view.continueBtn.setVisible()
    }

    /**
     * Moving forward into this stage switches the top bar to a back icon plus a Close text button.
     * Coming back from later stages keeps that setup.
     */
    override fun showSecondStage(isNext: Boolean) {
        if (isNext) {
            navigator.forwardTo(StageType.SECOND.key)
            configureTopBar(true)
        } else {
            navigator.backTo(StageType.SECOND.key)
        }
        addSubmit.topBar.setSubtitle(R.string.estate_add_submit_description)
    }

    override fun showThirdStage(isNext: Boolean) {
        val view = addSubmit
        dropFocus()
        if (isNext) {
            navigator.forwardTo(StageType.THIRD.key)
        } else {
            navigator.backTo(StageType.THIRD.key)
        }
        view.topBar.setSubtitle(R.string.estate_add_submit_photos)
        // The button label changes to "next" here, and the fourth stage changes it to the submit
        // label. Going back from the fourth stage therefore restores "next".
        view.continueBtn.setText(R.string.shared_next)
    }

    override fun showFourthStage(isNext: Boolean) {
        val view = addSubmit
        if (isNext) {
            navigator.forwardTo(StageType.FOURTH.key)
        } else {
            navigator.backTo(StageType.FOURTH.key)
        }
        view.topBar.setSubtitle(R.string.estate_add_submit_cost)
        view.continueBtn.setText(R.string.estate_add_submit)
    }

    override fun showError(error: Throwable) {
        val view = addSubmit
        // Index of the error stage in the view animator
        navigator.forwardTo(4)
        view.topBar.setSubtitle(R.string.shared_error)
        // The continue button is hidden on the error page, and showFirstStage makes it visible
        // again.
        view.continueBtn.setGone()
        // Network failures get the network placeholder and all other errors get the service one.
        // The presenter is passed to both as the placeholder's handler.
        val placeholderUiData = if (error.isNetworkError()) {
            PlaceholderUiData.NetworkError(presenter)
        } else {
            PlaceholderUiData.ServiceError(presenter)
        }
        view.errorStage.placeholder.fill(placeholderUiData)
    }

    /**
     * Shows the owner cell with the label text, a space and the owner's name. The whole name is
     * bold, because the span runs from 0 to fio.length. The avatar is loaded at the 40 size
     * variant, with the name passed alongside.
     */
    override fun showObjectOwner(fio: String, avatarUrl: String) {
        addSubmit.firstStage.objectAdOwner.apply {
            setVisible()
            decorateTextFirst {
                setText(SpannableStringBuilder(getString(R.string.estate_ad_object_owner))
                    .append(" ")
                    .append(SpannableString(fio).apply {
                        setSpan(StyleSpan(Typeface.BOLD), 0, fio.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }))
            }
            decorateItemImageBox(CellV2ItemPlace.LEFT) { loadAvatar(AvatarParams.x40(avatarUrl, fio = fio)) }
        }
    }

    /**
     * Hides the loader and shows the list before replacing the platform items.
     */
    override fun showPlatforms(values: List<AdsPlatformUi>) {
        addSubmit.firstStage.run {
            loader.setGone()
            platformsRecycler.setVisible()
            platformsAdapter.replaceItems(values, true)
        }
    }

    override fun changeSelectAllPlatformsState(state: ControlState) {
        // Updates the header checkbox to the state the presenter computed, for example
        // PARTIALLY_CHECKED when only some platforms are selected.
        platformsHeader.setControlState(state)
    }

    override fun changeDescriptionRestrictionsVisibility(gone: Boolean) {
        addSubmit.secondStage.descriptionRestrictions.setGone(gone)
    }

    override fun showDescriptionFromObject(text: String) {
        addSubmit.secondStage.description.setText(text)
    }

    override fun changePhotosRestrictionsVisibility(gone: Boolean) {
        addSubmit.thirdStage.photosRestrictions.setGone(gone)
    }

    override fun changeSelectAllSwitcherState(isChecked: Boolean) {
        // Converts the boolean into the switcher's state type before applying it.
        addSubmit.thirdStage.selectAllPhotos.setSwitcherState(SwitcherState.toSwitcherState(isChecked))
    }

    override fun showEmptyPhotos() {
        val emptyPhotosView = addSubmit.thirdStage.photosEmptyView

        // The view switcher shows the empty placeholder instead of the photo container.
        photosViewSwitcher.display(emptyPhotosView)

        emptyPhotosView.fill(PlaceholderUiData.NoPhotosAndLayouts)
    }

    override fun showPhotos(links: List<SquareBoxPhotoElement>) {
        val photosContainer = addSubmit.thirdStage.photosContainer

        // Switches back to the photo container before loading the new elements.
        photosViewSwitcher.display(photosContainer)

        photosAdapter.replaceItems(links)
    }

    /**
     * Replaces the items without switching views, so it relies on showPhotos having already shown
     * the container.
     */
    override fun updatePhotos(links: List<SquareBoxPhotoElement>) {
        photosAdapter.replaceItems(links, true)
    }

    override fun showSelectedPhotosCount(count: Int) {
        // The count is passed as a string into the "selected items" format, for example 3 becomes
        // "3".
        addSubmit.thirdStage.selectCount.text = this@AddSubmitFragment.getString(R.string.shared_selected_item, count.toString())
    }

    override fun showTotalCost(value: String) {
        addSubmit.fourthStage.totalCost.decorateItemMeta(CellV2ItemPlace.RIGHT_SECOND) { setText(value) }
    }

    override fun showAdsCost(data: List<AdsCostData>) {
        val container = addSubmit.fourthStage.platformsCostContainer
        // The container is cleared first so that repeated calls do not add duplicate rows.
        container.removeAllViews()
        // Builds one two-line cell per cost item: the add date on the first line, the platform
        // name on the second, and the cost as meta text on the right.
        data.forEach { item ->
            CellViewV2.make(container.context, R.style.CellV2TwoTextUnits_TinySubhead) {
                decorateTextFirst { setText(item.addDate) }
                decorateTextSecond { setText(item.platformName) }
                setItemRightSecond(CellV2Item.Meta(item.addCost))
            }.apply {
                container.addView(this)
            }
        }
    }

    override fun changeButtonEnabled(isEnabled: Boolean) {
        addSubmit.continueBtn.isEnabled = isEnabled
    }

    override fun changeButtonVisibility(gone: Boolean) {
        addSubmit.continueBtn.setGone(gone)
    }

    override fun fillAlert(ui: AlertUi) {
        addSubmit.alert.fill(ui)
    }

    /**
     * Shows the title and text as a single-option selector sheet whose selection callback does
     * nothing.
     */
    override fun showInfoSheet(@StringRes titleRes: Int, text: String) {
        showSingleCellSelectSheet(
            title = titleRes,
            options = listOf(SheetSelectorParamsItem(text = text))
        ) { }
    }

    /**
     * When isNext is true the top bar gets a back icon and a Close action; when false it gets a
     * close icon and no items.
     */
    private fun configureTopBar(isNext: Boolean) {
        with(addSubmit.topBar) {
            if (isNext) {
                setNavigationIconBack()
                setItems(TopBarItem.TextButtonRes(R.string.shared_close) { presenter.onCloseClick() })
            } else {
                setNavigationIconClose()
                setItems()
            }
        }
    }

    private fun configureThirdStage() {
        with(addSubmit.thirdStage) {
            photosRestrictions.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                setMonkeyOnClickListener { presenter.onHelpClick() }
            }
            // The presenter is called only when the listener's second argument is true. The first
            // argument, converted to a boolean, is passed on as the select-all value.
            selectAllPhotos.setSwitcherStateListener { switcherState, isChecked ->
                if (isChecked) {
                    presenter.onSelectAllPhotosClick(switcherState.toBoolean())
                }
            }
        }
    }

    private fun configurePlatforms() {
        addSubmit.firstStage.platformsRecycler.apply {
            // Fixed size means the RecyclerView does not re-measure itself when items change.
            setHasFixedSize(true)
            adapter = platformsWrapperAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Dividers are drawn according to the platform adapter's view types, with
            // R.dimen.spacing_h used as the spacing.
            addItemDecoration(
                CustomDividerItemDecoration(
                    requireContext(),
                    platformsAdapter.viewTypes,
                    R.dimen.spacing_h,
                )
            )
        }
        // The header is added through the wrapper adapter, so it stays above the platform items
        // supplied to platformsAdapter.
        platformsWrapperAdapter.addHeader(platformsHeader)
    }

    private fun configurePhotos() = addSubmit.thirdStage.photosRecycler.apply {
        adapter = photosAdapter
        // Photos are laid out in four columns with the square-box grid spacing.
        layoutManager = GridLayoutManager(requireContext(), 4)
        addItemDecoration(SquareBoxView.getItemGridDecoration(context))
    }
}
