/*
 * Runs a dialog that takes the user through editing an ad in stages inside one view animator:
 * description, photo selection, per-platform cost, and an error stage. The ids, object id and
 * isParams flag come in through the arguments. The injector wraps them as named Toothpick bindings
 * for the presenter. The fragment passes clicks, text changes and user switch toggles to the
 * presenter, and the presenter calls back through the AdEditView methods. Each stage method is
 * told whether the stage is entered going forward or back, and from that sets the top bar and the
 * continue button. The description watcher is attached only between onResume and onPause.
 */
package com.mirarel.features.ads.addedit

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.animator.StageType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.models.data.ads.platforms.PlatformCost
import com.veltario.objectsui.di.AdsId
import com.veltario.objectsui.di.IsParams
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setSwitcherState
import com.veltario.uikit.cell.setSwitcherStateListener
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.switcher.SwitcherState.Companion.toSwitcherState
import com.veltario.uikit.switcher.toBoolean
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.setNavigationIconBack
import com.veltario.uikit.topbar.setNavigationIconClose
import com.veltario.uikit.viewanimamatornavigator.ViewAnimatorSliderNavigator
import com.mirarel.R
import com.mirarel.databinding.FragmentAdEditBinding
import com.mirarel.di.ObjectsIds
import com.mirarel.features.ads.addsubmiting.adapters.PlatformsCostAdapter
import toothpick.config.Module

/**
 * @see R.layout.fragment_ad_edit
 */
class AdEditFragment : BaseMvpDialogFragment(), AdEditView {

    companion object {

        /**
         * The three keys written here must match the keys the lazy properties below read back;
         * renaming one side alone breaks the lookup.
         */
        fun newInstance(data: List<Long>, objectId: Long, isParams: Boolean) = AdEditFragment().apply {
            arguments = bundleOf(
                    "IDS" to data.toLongArray(),
                    "OBJECT_ID" to objectId,
                    "IS_PARAMS" to isParams
            )
        }
    }

    /**
     * Lazy, so the arguments bundle is read on first access rather than at construction.
     */
    private val ids by lazy {
        (arguments?.get("IDS")
                ?: NullPointerException("No argument for key [IDS] in ${javaClass.simpleName}")) as LongArray
    }

    private val objectId by lazy {
        (arguments?.get("OBJECT_ID")
                ?: NullPointerException("No argument for key [OBJECT_ID] in ${javaClass.simpleName}")) as Long
    }

    private val isParams by lazy {
        (arguments?.get("IS_PARAMS")
                ?: NullPointerException("No argument for key [IS_PARAMS] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * Assigned by the generated PresentersBinder through providePresenter, so it is not usable
     * before the MVP delegate attaches.
     */
    @InjectPresenter
    lateinit var presenter: AdEditPresenter


    /**
     * Takes the presenter from the Toothpick scope rather than constructing it, so its
     * dependencies, such as the named wrappers bound in injector, come from DI.
     */
    @ProvidePresenter
    fun providePresenter(): AdEditPresenter = scope.getInstance(AdEditPresenter::class.java)

    /**
     * Uses requireView, so it is only valid after onCreateView has returned the inflated layout.
     */
    private val adEdit: FragmentAdEditBinding by bind.stuff { FragmentAdEditBinding.bind(requireView()) }
    /**
     * showError addresses this animator with the literal 3 rather than a StageType key.
     */
    private val navigator: ViewAnimatorSliderNavigator by bind.stuff {
        ViewAnimatorSliderNavigator(adEdit.viewAnimator)
    }

    /**
     * Photo tile events go straight to the presenter, not through the fragment.
     */
    private val photosAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
                squareBoxPhotoListener = presenter
        )
    }
    private val platformsCostAdapter: PlatformsCostAdapter by bind.stuff {
        PlatformsCostAdapter(
                listener = presenter
        )
    }

    /**
     * The display calls in the photo methods pick which of these three views is shown.
     */
    private val photosViewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
                *adEdit.secondStage.run {
                    arrayOf(
                            photosContainer,
                            photosPlaceholder,
                            photosLoader
                    )
                }
        )
    }

    private val descriptionTextWatcher by bind.stuff {
        object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as an empty string, so the presenter always receives
                // a non-null value.
                presenter.onDescriptionTextChange(s?.toString() ?: "")
            }
        }
    }

    /**
     * All three values are bound to the same raw PrimitiveWrapper class, so each needs its own
     * qualifier annotation to avoid colliding.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            val primitiveWrapper = PrimitiveWrapper<LongArray>(ids)
            bind(PrimitiveWrapper::class.java).withName(AdsId::class.java).toInstance(primitiveWrapper)

            val primitiveWrapperObjectId = PrimitiveWrapper<Long>(objectId)
            bind(PrimitiveWrapper::class.java).withName(ObjectsIds::class.java).toInstance(primitiveWrapperObjectId)

            val isParamsWrapper = PrimitiveWrapper<Boolean>(isParams)
            bind(PrimitiveWrapper::class.java).withName(IsParams::class.java).toInstance(isParamsWrapper)
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_ad_edit, container, false)

    /**
     * Listeners and recyclers are set once per view; the description watcher is handled separately
     * in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adEdit.apply {

            topBar.setOnNavigationClickListener { presenter.onNavigationIconClick() }
            continueBtn.setOnClickListener { presenter.onContinueButtonClick() }

            configureFirstStage()
            configureSecondStage()
            configurePhotos()
            configurePlatformsCost()
        }
    }

    override fun onResume() {
        super.onResume()
        // While the fragment is paused, description changes are not reported, because the watcher
        // is only present between onResume and onPause.
        adEdit.firstStage.description.setExtraTextWatcher(descriptionTextWatcher)
    }

    override fun onPause() {
        super.onPause()
        // Detaches the watcher added in onResume.
        adEdit.firstStage.description.clearTextListeners()
    }

    /**
     * Only the backward path resets the top bar to the close icon with no items. setVisible undoes
     * any hiding done by showPhotosLoader, showPhotosError or showError.
     */
    override fun showFirstStage(isNext: Boolean) {
        adEdit.apply {
            if (isNext) {
                navigator.forwardTo(StageType.FIRST.key)
            } else {
                navigator.backTo(StageType.FIRST.key)
                configureTopBar(isNext = false)
            }
            topBar.setSubtitle(R.string.ad_edit_first_description)
            continueBtn.setVisible()
        }
    }

    /**
     * Only forward entry switches the top bar to the back icon plus Close. Coming back from the
     * third stage, the top bar is already in that state.
     */
    override fun showSecondStage(isNext: Boolean) {
        adEdit.apply {
            if (isNext) {
                navigator.forwardTo(StageType.SECOND.key)
                configureTopBar(isNext = true)
            } else {
                navigator.backTo(StageType.SECOND.key)
            }
            topBar.setSubtitle(R.string.ad_edit_second_photos)
            continueBtn.setText(R.string.shared_next)
            dropFocus()
        }
    }


    /**
     * The button reads Save here; showSecondStage sets it back to Next when the user returns.
     */
    override fun showThirdStage(isNext: Boolean) {
        adEdit.apply {
            if (isNext) navigator.forwardTo(StageType.THIRD.key)
            else navigator.backTo(StageType.THIRD.key)
            topBar.setSubtitle(R.string.ad_edit_third_submit_cost)
            continueBtn.setText(R.string.shared_save)
        }
    }

    private fun configureFirstStage() {

        adEdit.firstStage.apply {

            descriptionContent.setOnTouchListener(object : View.OnTouchListener {
                // Ensures dropFocus runs once per gesture: on the first DOWN or MOVE, and again
                // only after an UP or CANCEL resets the flag.
                private var handled = false
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Holds only the action code and shadows the parameter, so the MotionEvent
                    // itself is no longer reachable below.
                    val event = event.action
                    if (!handled && (event == MotionEvent.ACTION_DOWN || event == MotionEvent.ACTION_MOVE)) {
                        dropFocus()
                        handled = true
                    } else if (event == MotionEvent.ACTION_UP || event == MotionEvent.ACTION_CANCEL) {
                        handled = false
                    }
                    // Returning false leaves the event unconsumed, so scrolling and child touches
                    // still work after dropFocus.
                    return false
                }
            })

            // The help icon in the second right slot calls the same presenter handler as the
            // photos restrictions cell.
            descriptionRestrictions.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                setMonkeyOnClickListener { presenter.onHelpClick() }
            }

        }
    }

    private fun configurePlatformsCost() = adEdit.thirdStage.platformsCostRecycler.apply {

        adapter = platformsCostAdapter
        layoutManager = LinearLayoutManager(requireContext())
        // Spacing is applied per view type, using the adapter's own viewTypes.
        addItemDecoration(SpacingItemDecoration(requireContext(), platformsCostAdapter.viewTypes, R.dimen.spacing_m))

        // Same once-per-gesture dropFocus logic as the description container: it fires on the
        // first DOWN or MOVE and resets on UP or CANCEL.
        setOnTouchListener(object : View.OnTouchListener {
            private var handled = false
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val event = event.action
                if (!handled && (event == MotionEvent.ACTION_DOWN || event == MotionEvent.ACTION_MOVE)) {
                    dropFocus()
                    handled = true
                } else if (event == MotionEvent.ACTION_UP || event == MotionEvent.ACTION_CANCEL) {
                    handled = false
                }
                return false
            }
        })
    }


    override fun showError(error: Throwable) {

        // Network failures get the NetworkError placeholder and anything else gets ServiceError;
        // both use the presenter as their listener.
        val data = if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
        else PlaceholderUiData.ServiceError(presenter)
        adEdit.apply {
            navigator.forwardTo(3)
            topBar.setSubtitle(R.string.shared_error)
            // Hidden because the error stage has no continue action; showFirstStage makes it
            // visible again.
            continueBtn.setGone()
            errorStage.placeholder.fill(data)
        }
    }

    override fun changeDescriptionRestrictionsVisibility(gone: Boolean) {
        // True hides the restrictions cell, false shows it.
        adEdit.firstStage.descriptionRestrictions.setGone(gone)
    }

    override fun setDescriptionRestrictionCount(maxCount: Int) {
        adEdit.firstStage.description.apply {
            setCounterMaxLength(maxCount)
        }

    }

    /**
     * Swaps the loader for the content before filling the text, so the field only appears once a
     * value is present.
     */
    override fun showDescription(text: String) {
        adEdit.firstStage.apply {
            loader.setGone()
            descriptionContent.setVisible()
            description.setText(text)
        }

    }

    override fun changePhotosRestrictionsVisibility(gone: Boolean) {
        adEdit.secondStage.photosRestrictions.setGone(gone)
    }

    override fun changeSelectAllSwitcherState(isChecked: Boolean) {
        adEdit.secondStage.selectAllPhotos.setSwitcherState((isChecked.toSwitcherState()))
    }

    override fun showPhotosLoader() {
        photosViewSwitcher.display(adEdit.secondStage.photosLoader)
        // The continue button stays hidden while photos load or fail, and is shown again only by
        // showPhotos.
        changeButtonVisibility(true)
    }

    override fun showPhotosError(error: Throwable) {
        adEdit.secondStage.photosPlaceholder.apply {

            photosViewSwitcher.display(this)
            fill(if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
            else PlaceholderUiData.ServiceError(presenter))
            changeButtonVisibility(true)
        }
    }


    override fun showPhotos(items: List<SquareBoxPhotoElement>) {
        adEdit.secondStage.photosContainer.apply {
            photosViewSwitcher.display(this)
            photosAdapter.replaceItems(items,true)
            changeButtonVisibility(false)
        }
    }

    /**
     * Unlike showPhotos, this changes neither the visible view nor the button visibility.
     */
    override fun updatePhotos(items: List<SquareBoxPhotoElement>) {
        photosAdapter.replaceItems(items,true)
    }

    override fun showSelectedPhotosCount(count: Int) {
        adEdit.secondStage.selectCount
                .text = getString(R.string.shared_selected_item, count.toString())
    }

    override fun showTotalCost(value: String) {
        adEdit.thirdStage.totalCost.setText(getString(R.string.estate_add_general_cost), value)
    }

    override fun showAdsCost(data: List<PlatformCost>) {
        // Uses the adapter's default for withDiff, whereas showAdsCostWithBind passes false.
        platformsCostAdapter.replaceItems(data)
    }

    override fun showAdsCostWithBind(data: List<PlatformCost>) {
        platformsCostAdapter.replaceItems(data, withDiff = false)
    }

    override fun changeButtonEnabled(isEnabled: Boolean) {
        // Enabled state is independent of visibility, which changeButtonVisibility controls.
        adEdit.continueBtn.isEnabled = isEnabled
    }

    override fun changeButtonVisibility(gone: Boolean) {
        adEdit.continueBtn.setGone(gone)
    }

    override fun fillAlert(ui: AlertUi) {
        adEdit.alert.fill(ui)
    }


    /**
     * With isNext true, the top bar shows a back arrow plus a Close text button calling
     * onCloseClick. With false, it shows the close icon and an empty item list. The navigation
     * icon always calls onNavigationIconClick, whatever icon is shown.
     */
    private fun configureTopBar(isNext: Boolean) {
        adEdit.topBar.apply {
            if (isNext) {
                setNavigationIconBack()
                setItems(TopBarItem.TextButtonRes(
                        R.string.shared_close,
                        onClickListener = { presenter.onCloseClick() }
                ))
            } else {
                setNavigationIconClose()
                setItems()
            }
        }
    }

    private fun configureSecondStage() {
        adEdit.secondStage.apply {

            photosRestrictions.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                setMonkeyOnClickListener { presenter.onHelpClick() }
            }

            // Only toggles flagged isFromUser reach the presenter, converted to a boolean.
            selectAllPhotos.setSwitcherStateListener { state, isFromUser ->
                if (isFromUser) presenter.onSelectAllPhotosClick(state.toBoolean())
            }
        }
    }

    private fun configurePhotos() = adEdit.secondStage.photosRecycler.apply {

        adapter = photosAdapter
        setHasFixedSize(true)
        // Photos are laid out four per row, with spacing from SquareBoxView's grid decoration.
        layoutManager = GridLayoutManager(requireContext(), 4)
        addItemDecoration(SquareBoxView.getItemGridDecoration(context))
    }
}
