/*
 * Runs a four-stage dialog flow for the object whose id it is given: platform selection,
 * description, photo selection and a cost list, plus an error stage. The fragment is a passive MVP
 * view. Every click, switch, text change and placeholder action goes to AddSubmitPresenter, and
 * the presenter drives the screen back through the AddSubmitView methods. Stage changes slide the
 * layout's view animator through ViewAnimatorSliderNavigator, and each stage method also updates
 * the top bar subtitle and the continue button. The object id and recommendations flag come from
 * the arguments that newInstance writes, and reach the presenter as named bindings installed by
 * injector.
 */
package com.mirarel.features.ads.addsubmiting

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.animator.StageType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.sheets.showSingleLinesBottomSheet
import com.veltario.models.data.ads.platforms.PlatformCost
import com.veltario.models.data.ads.platforms.PlatformUi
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
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.switcher.SwitcherState
import com.veltario.uikit.switcher.toBoolean
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.setNavigationIconBack
import com.veltario.uikit.topbar.setNavigationIconClose
import com.veltario.uikit.viewanimamatornavigator.ViewAnimatorSliderNavigator
import com.mirarel.R
import com.mirarel.databinding.FragmentAddSubmitBinding
import com.mirarel.di.IsFromRecommendations
import com.mirarel.features.ads.addsubmiting.adapters.PlatformsAdapter
import com.mirarel.features.ads.addsubmiting.adapters.PlatformsCostAdapter
import toothpick.config.Module

class AddSubmitFragment : BaseMvpDialogFragment(), AddSubmitView {

    /**
     * Assigned by the generated presenters binder with the instance from providePresenter, so it
     * cannot be read before the MVP delegate has bound it.
     */
    @InjectPresenter
    lateinit var presenter: AddSubmitPresenter

    /**
     * Takes the presenter from the Toothpick scope, where injector has put the named object id and
     * recommendations flag that it can be built with.
     */
    @ProvidePresenter
    fun providePresenter(): AddSubmitPresenter = scope.getInstance(AddSubmitPresenter::class.java)

    /**
     * Read lazily from the Long that newInstance stores under OBJECT_ID, so the fragment has to be
     * created through newInstance.
     */
    private val objectId by lazy {
        (arguments?.get(OBJECT_ID)
            ?: NullPointerException("No argument for key [$OBJECT_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Read the same way as objectId, from the Boolean that newInstance stores under
     * IS_FROM_RECOMMENDATIONS.
     */
    private val isFromRecommendations by lazy {
        (arguments?.get(IS_FROM_RECOMMENDATIONS)
            ?: NullPointerException("No argument for key [$IS_FROM_RECOMMENDATIONS] in ${javaClass.simpleName}")) as Boolean
    }

    private val addSubmit by bind.stuff { FragmentAddSubmitBinding.bind(requireView()) }

    /**
     * The stage methods pass StageType keys to this navigator, while showError passes the number 4
     * directly.
     */
    private val navigator by bind.stuff { ViewAnimatorSliderNavigator(addSubmit.viewAnimator) }

    private val platformsAdapter by bind.stuff { PlatformsAdapter(presenter) }

    /**
     * Wraps platformsAdapter so that configurePlatforms can add platformsHeader as a header row
     * above the platform items.
     */
    private val platformsWrapperAdapter by bind.stuff {
        WrapperAdapter<RecyclerView.ViewHolder, PlatformsAdapter>(platformsAdapter)
    }

    private val photosAdapter by bind.stuff { ScreenAdapterV2(squareBoxPhotoListener = presenter) }

    private val platformsCostAdapter by bind.stuff { PlatformsCostAdapter(presenter) }

    /**
     * Holds the three third-stage photo views. showPhotosLoader, showPhotosError and showPhotos
     * each pass one of them to display().
     */
    private val photosViewSwitcher by bind.stuff {
        ViewSwitcher(
            *with(addSubmit.thirdStage) {
                arrayOf(
                    photosContainer,
                    photosPlaceholder,
                    photosLoader
                )
            }
        )
    }

    /**
     * Select-all checkbox row, used as the header of the platforms list.
     */
    private val platformsHeader by bind.stuff {
        CellViewV2.make(requireContext(), R.style.CellV2OneTextUnit_Subhead) {
            setBackgroundResource(R.drawable.selectable_row_background)
            setItemRightSecond(CellV2Item.Control(style = ControlStyle.CheckBox))
            decorateTextFirst { setText(R.string.shared_select_all) }
            setControlState(ControlState.UNCHECKED)
            // Only taps reported as by the user reach onSelectAll. When
            // changeSelectAllPlatformsState sets the state in code and the control reports that as
            // not by the user, nothing goes back to the presenter.
            setControlCheckedListener(0L) { isChecked, byUser -> if (byUser) presenter.onSelectAll(isChecked) }
        }
    }

    /**
     * Sends the whole current text on every change, with an empty string when the Editable is
     * null.
     */
    private val descriptionTextWatcher by bind.stuff {
        object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                presenter.onDescriptionTextChange(s?.toString() ?: "")
            }
        }
    }

    /**
     * Installs a module that binds the object id and the recommendations flag as PrimitiveWrapper
     * instances named by EstateObjectId and IsFromRecommendations. Running this block forces the
     * lazy argument reads.
     */
    override val injector =
        ToothpickInjector {
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java).toInstance(PrimitiveWrapper(objectId))
                bind(PrimitiveWrapper::class.java)
                    .withName(IsFromRecommendations::class.java).toInstance(PrimitiveWrapper(isFromRecommendations))
            }.let { installModules(it) }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_add_submit, container, false)
    }

    /**
     * Listeners, adapters and decorations are set once per view here. After that, every change to
     * the screen comes from a presenter call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addSubmit.apply {
            topBar.setOnNavigationClickListener { presenter.onNavigationIconClick() }
            continueBtn.setOnClickListener { presenter.onContinueButtonClick() }
            configureFirstStage()
            configureSecondStage()
            configureThirdStage()
            configurePlatforms()
            configurePhotos()
            configurePlatformsCost()
        }
    }

    /**
     * The watcher is attached only while the fragment is resumed and is cleared again in onPause.
     * Description edits therefore reach the presenter only between these two calls.
     */
    override fun onResume() {
        super.onResume()
        addSubmit.secondStage.description.setExtraTextWatcher(descriptionTextWatcher)
    }

    override fun onPause() {
        super.onPause()
        addSubmit.secondStage.description.clearTextListeners()
    }

    /**
     * isNext picks a forward or a backward slide. Going back restores the close icon and removes
     * the top bar items. Entering forward leaves the top bar as it is. The continue button is
     * shown again because showError and the photo loader can hide it.
     */
    override fun showFirstStage(isNext: Boolean) {
        addSubmit.run {
            dropFocus()
            if (isNext) {
                navigator.forwardTo(StageType.FIRST.key)
            } else {
                navigator.backTo(StageType.FIRST.key)
                configureTopBar(false)
            }
            topBar.setSubtitle(R.string.estate_add_submit_select)
            continueBtn.setVisible()
        }
    }

    /**
     * Entering forward switches the top bar to a back icon plus a close text button. Coming back
     * from a later stage keeps that top bar as it is.
     */
    override fun showSecondStage(isNext: Boolean) {
        addSubmit.run {
            if (isNext) {
                navigator.forwardTo(StageType.SECOND.key)
                configureTopBar(true)
            } else {
                navigator.backTo(StageType.SECOND.key)
            }
            topBar.setSubtitle(R.string.estate_add_submit_description)
        }
    }

    /**
     * Relabels the continue button as next. This undoes the submit label that showFourthStage sets
     * when the user comes back from the cost stage.
     */
    override fun showThirdStage(isNext: Boolean) {
        addSubmit.run {
            dropFocus()
            if (isNext) {
                navigator.forwardTo(StageType.THIRD.key)
            } else {
                navigator.backTo(StageType.THIRD.key)
            }
            topBar.setSubtitle(R.string.estate_add_submit_photos)
            continueBtn.setText(R.string.shared_next)
        }
    }

    /**
     * On this last stage the continue button carries the submit label.
     */
    override fun showFourthStage(isNext: Boolean) {
        addSubmit.run {
            if (isNext) {
                navigator.forwardTo(StageType.FOURTH.key)
            } else {
                navigator.backTo(StageType.FOURTH.key)
            }
            topBar.setSubtitle(R.string.estate_add_submit_cost)
            continueBtn.setText(R.string.estate_add_submit)
        }
    }

    /**
     * The placeholder's actions go to the presenter. Network errors get NetworkError data and
     * every other error gets ServiceError. The continue button is hidden.
     */
    override fun showError(error: Throwable) {
        addSubmit.run {
            navigator.forwardTo(4)
            topBar.setSubtitle(R.string.shared_error)
            continueBtn.setGone()
            val data = if (error.isNetworkError()) {
                PlaceholderUiData.NetworkError(presenter)
            } else {
                PlaceholderUiData.ServiceError(presenter)
            }
            errorStage.placeholder.fill(data)
        }
    }

    /**
     * The banner is visible only while the description is disabled.
     */
    override fun setSecondStageEnabled(isEnabled: Boolean) {
        addSubmit.secondStage.run {
            description.isEnabled = isEnabled
            banner.setGone(isEnabled)
        }
    }

    /**
     * The select-all switch and the count are visible only when enabled, and the banner only when
     * disabled, so the two sides are never shown together.
     */
    override fun setThirdStageEnabled(isEnabled: Boolean) {
        addSubmit.thirdStage.run {
            selectAllPhotos.setGone(!isEnabled)
            selectCount.setGone(!isEnabled)
            bannerContainer.setGone(isEnabled)
        }
    }

    /**
     * The loader is hidden and the list shown each time a platform list arrives.
     */
    override fun showPlatforms(values: List<PlatformUi>) {
        addSubmit.firstStage.run {
            loader.setGone()
            platformsRecycler.setVisible()
            platformsAdapter.replaceItems(values, true)
        }
    }

    /**
     * The header's listener forwards only changes made by the user, so this programmatic update
     * does not call onSelectAll.
     */
    override fun changeSelectAllPlatformsState(state: ControlState) {
        platformsHeader.setControlState(state)
    }

    override fun changeDescriptionRestrictionsVisibility(gone: Boolean) {
        addSubmit.secondStage.descriptionRestrictions.setGone(gone)
    }

    override fun setDescriptionRestrictionCount(maxCount: Int) {
        addSubmit.secondStage.description.setCounterMaxLength(maxCount)
    }

    override fun showDescriptionFromObject(text: String) {
        addSubmit.secondStage.description.setText(text)
    }

    override fun changePhotosRestrictionsVisibility(gone: Boolean) {
        addSubmit.thirdStage.photosRestrictions.setGone(gone)
    }

    /**
     * Converts the Boolean to a SwitcherState. The switch's listener ignores changes that are not
     * by the user, so this does not call onSelectAllPhotosClick.
     */
    override fun changeSelectAllSwitcherState(isChecked: Boolean) {
        addSubmit.thirdStage.selectAllPhotos.setSwitcherState(SwitcherState.toSwitcherState(isChecked))
    }

    /**
     * The continue button is hidden while photos load.
     */
    override fun showPhotosLoader() {
        val loader = addSubmit.thirdStage.photosLoader
        photosViewSwitcher.display(loader)
        changeButtonVisibility(true)
    }

    /**
     * Switches to the placeholder first and then fills it, choosing the data the same way as
     * showError. The continue button stays hidden.
     */
    override fun showPhotosError(error: Throwable) {
        val placeholder = addSubmit.thirdStage.photosPlaceholder
        photosViewSwitcher.display(placeholder)
        val data = if (error.isNetworkError()) {
            PlaceholderUiData.NetworkError(presenter)
        } else {
            PlaceholderUiData.ServiceError(presenter)
        }
        placeholder.fill(data)
        changeButtonVisibility(true)
    }

    /**
     * The continue button becomes visible again only on this path, once the grid is displayed.
     */
    override fun showPhotos(items: List<SquareBoxPhotoElement>) {
        val photos = addSubmit.thirdStage.photosContainer
        photosViewSwitcher.display(photos)
        photosAdapter.replaceItems(items, true)
        changeButtonVisibility(false)
    }

    /**
     * Replaces the grid items without changing which photo view is displayed or touching the
     * button.
     */
    override fun updatePhotos(links: List<SquareBoxPhotoElement>) {
        photosAdapter.replaceItems(links, true)
    }

    /**
     * The count is passed as a string into the formatted resource.
     */
    override fun showSelectedPhotosCount(count: Int) {
        addSubmit.thirdStage.selectCount
            .text = getString(R.string.shared_selected_item, count.toString())
    }

    override fun showTotalCost(value: String) {
        addSubmit.fourthStage.totalCost.setText(
            getString(R.string.estate_add_general_cost),
            value
        )
    }

    /**
     * showAdsCost and showAdsCostWithBind differ only in the two extra true flags that the latter
     * passes to replaceItems.
     */
    override fun showAdsCost(data: List<PlatformCost>) {
        platformsCostAdapter.replaceItems(data)
    }

    override fun showAdsCostWithBind(data: List<PlatformCost>) {
        platformsCostAdapter.replaceItems(data, true, true)
    }

    override fun changeButtonEnabled(isEnabled: Boolean) {
        addSubmit.continueBtn.isEnabled = isEnabled
    }

    /**
     * true hides the button. The photo loader and photo error paths pass true, and showPhotos
     * passes false.
     */
    override fun changeButtonVisibility(gone: Boolean) {
        addSubmit.continueBtn.setGone(gone)
    }

    override fun fillAlert(ui: AlertUi) {
        addSubmit.alert.fill(ui)
    }

    /**
     * The message becomes the sheet's single line, and the empty callback means closing the sheet
     * triggers nothing else.
     */
    override fun showDescriptionRestrictionsSheet(titleRes: Int, message: String) {
        showSingleLinesBottomSheet(titleRes, listOf(message)) { }
    }

    /**
     * true gives the top bar of every stage after the first: a back icon and a close button wired
     * to onCloseClick. false restores the first-stage bar with a close icon and no items.
     */
    private fun configureTopBar(isNext: Boolean) {
        addSubmit.topBar.run {
            if (isNext) {
                setNavigationIconBack()
                setItems(
                    TopBarItem.TextButtonRes(
                        R.string.shared_close,
                        onClickListener = { presenter.onCloseClick() })
                )
            } else {
                setNavigationIconClose()
                setItems()
            }
        }
    }

    /**
     * Only user toggles call onAutoContentClick with the switch state as a Boolean.
     */
    private fun configureFirstStage() {
        addSubmit.firstStage.autoContent.setSwitcherStateListener { state, byUser ->
            if (byUser) {
                presenter.onAutoContentClick(state.toBoolean())
            }
        }
    }

    private fun configureSecondStage() {
        addSubmit.secondStage.apply {
            // Focus is dropped once per gesture, on the first DOWN or MOVE. The flag resets on UP
            // or CANCEL. Returning false leaves the event to the view's normal scrolling and
            // clicks.
            descriptionContent.setOnTouchListener(object : View.OnTouchListener {
                private var handled = false
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> when {
                            !handled -> {
                                dropFocus(); handled = true
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                    }
                    return false
                }
            })
            // The help icon in the restrictions row calls onHelpClick, the same handler used by
            // the third stage's restrictions row.
            descriptionRestrictions.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                setMonkeyOnClickListener { presenter.onHelpClick() }
            }
        }
    }

    /**
     * Builds the cost list as a vertical list whose item spacing depends on platformsCostAdapter's
     * view types.
     */
    private fun configurePlatformsCost() =
        addSubmit.fourthStage.platformsCostRecycler.apply {
            adapter = platformsCostAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    platformsCostAdapter.viewTypes,
                    R.dimen.spacing_m
                )
            )
            // Uses the same once-per-gesture dropFocus rule as the description content, so
            // touching or scrolling the cost list also calls dropFocus.
            setOnTouchListener(object : View.OnTouchListener {
                private var handled = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> when {
                            !handled -> {
                                dropFocus(); handled = true
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                    }
                    return false
                }
            })
        }

    private fun configureThirdStage() {
        addSubmit.thirdStage.run {
            photosRestrictions.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                setMonkeyOnClickListener { presenter.onHelpClick() }
            }
            selectAllPhotos.setSwitcherStateListener { state, byUser ->
                if (byUser) {
                    presenter.onSelectAllPhotosClick(state.toBoolean())
                }
            }
        }
    }

    /**
     * The adapter is set before the header is added to platformsWrapperAdapter. The dividers are
     * keyed to the inner platformsAdapter's view types, not the wrapper's.
     */
    private fun configurePlatforms() {
        addSubmit.firstStage.platformsRecycler.apply {
            setHasFixedSize(true)
            adapter = platformsWrapperAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                CustomDividerItemDecoration(
                    requireContext(),
                    platformsAdapter.viewTypes,
                    R.dimen.spacing_h
                )
            )
        }
        platformsWrapperAdapter.addHeader(platformsHeader)
    }

    /**
     * Lays the photos out in a four-column grid, with the spacing decoration taken from
     * SquareBoxView.
     */
    private fun configurePhotos() =
        addSubmit.thirdStage.photosRecycler.apply {
            adapter = photosAdapter
            setHasFixedSize(true)

            layoutManager = GridLayoutManager(requireContext(), 4)
            addItemDecoration(SquareBoxView.getItemGridDecoration(context))
        }

    companion object {

        private const val OBJECT_ID: String = "OBJECT_ID"
        private const val IS_FROM_RECOMMENDATIONS: String = "IS_FROM_RECOMMENDATIONS"

        /**
         * The keys and types written here match the lazy reads: the id is stored as a Long and the
         * flag as a Boolean, which are the types those reads cast to.
         */
        fun newInstance(id: Long, isFromRecommendations: Boolean): AddSubmitFragment {
            val fragment = AddSubmitFragment()
            fragment.arguments = Bundle().apply {
                putLong(OBJECT_ID, id)
                putBoolean(IS_FROM_RECOMMENDATIONS, isFromRecommendations)
            }
            return fragment
        }
    }
}
