/*
 * Shows a dialog that edits ads in two steps, a description step and then a photo-selection step,
 * with an error step in the same view animator. The fragment reads ids, an object id, locked ids
 * and a flag from its arguments and binds them into the presenter's scope under named qualifiers.
 * The presenter then drives the screen through the view methods, such as showFirstStage,
 * showSecondStage and showError. User input goes back the other way: the button, top bar,
 * switcher, photo and description events each call a presenter method.
 */
package com.mirarel.featuresold.ads.addedit

import com.core.stuffs.android.fragment.args
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.animator.StageType
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.objectsui.di.AdsId
import com.veltario.objectsui.di.IsParams
import com.veltario.objectsui.di.LockedIds
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setSwitcherState
import com.veltario.uikit.cell.setSwitcherStateListener
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.switcher.SwitcherState
import com.veltario.uikit.switcher.toBoolean
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.setNavigationIconBack
import com.veltario.uikit.topbar.setNavigationIconClose
import com.veltario.uikit.viewanimamatornavigator.ViewAnimatorSliderNavigator
import com.mirarel.R
import com.mirarel.databinding.FragmentAdEditOldBinding
import com.mirarel.databinding.FragmentAdEditStageFirstOldBinding
import com.mirarel.databinding.FragmentAdEditStageSecondOldBinding
import com.mirarel.di.ObjectsIds
import toothpick.config.Module

class AdEditFragment : BaseMvpDialogFragment(), AdEditView {

    @Suppress("DEPRECATION")
    @InjectPresenter
    lateinit var presenter: AdEditPresenter

    /**
     * Each argument is wrapped and bound under its own qualifier so the presenter can ask for it
     * by name. The arguments are read when this scope is built, so they must already be in the
     * fragment arguments, which newInstance writes.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(AdsId::class.java).toInstance(PrimitiveWrapper(ids))
                bind(PrimitiveWrapper::class.java).withName(ObjectsIds::class.java).toInstance(PrimitiveWrapper(objectId))
                bind(PrimitiveWrapper::class.java).withName(LockedIds::class.java).toInstance(PrimitiveWrapper(lockedIds))
                bind(PrimitiveWrapper::class.java).withName(IsParams::class.java).toInstance(PrimitiveWrapper(isParams))
            }
        )
    }

    /**
     * The key must match the one newInstance writes, and the same holds for the three delegates
     * below.
     */
    private val ids by arg<LongArray>(EXTRA_ADS_ID)

    private val objectId by arg<Long>(EXTRA_OBJECT_ID)

    private val lockedIds by arg<LongArray>(EXTRA_LOCKED_IDS)

    private val isParams by arg<Boolean>(EXTRA_IS_PARAMS)

    /**
     * Uses requireView(), so it may be read only after onCreateView has returned the inflated
     * layout.
     */
    private val adEdit by bind.stuff {
        FragmentAdEditOldBinding.bind(requireView())
    }

    /**
     * Takes the presenter from the fragment's injection scope, so it is built with the bindings
     * installed above.
     */
    @ProvidePresenter
    fun providePresenter(): AdEditPresenter {
        return scope.getInstance(AdEditPresenter::class.java)
    }

    private val navigator by bind.stuff {
        ViewAnimatorSliderNavigator(adEdit.viewAnimator)
    }

    /**
     * The presenter itself is the listener for photo element events.
     */
    private val photosAdapter by bind.stuff {
        ScreenAdapterV2(
            squareBoxPhotoListener = presenter
        )
    }

    /**
     * Holds the photo grid and the empty placeholder; showPhotos and showEmptyPhotos pick which
     * one to display.
     */
    private val photosViewSwitcher by bind.stuff {
        ViewSwitcher(
            adEdit.secondStage.photosContainer,
            adEdit.secondStage.photosEmptyView
        )
    }

    private val descriptionTextWatcher by bind.stuff {
        DescriptionTextWatcher()
    }

    private inner class DescriptionTextWatcher : EmptyTextWatcher() {

        /**
         * A null Editable is sent as an empty string, so the presenter never receives null.
         */
        override fun afterTextChanged(s: Editable?) {
            presenter.onDescriptionTextChange(s?.toString() ?: "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ad_edit_old, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBaseElements()
        adEdit.firstStage.initFirstStage()
        adEdit.secondStage.initSecondStage()
    }

    override fun onResume() {
        super.onResume()
        // Added here and cleared again in onPause, so description edits reach the presenter only
        // while the dialog is resumed.
        adEdit.firstStage.description.setExtraTextWatcher(descriptionTextWatcher)
    }

    override fun onPause() {
        super.onPause()
        adEdit.firstStage.description.clearTextListeners()
    }

    /**
     * isNext picks the slide direction: true moves forward to the first stage, false slides back
     * to it from the second. The button label goes back to Next, and the top bar gets a close icon
     * and no actions.
     */
    override fun showFirstStage(isNext: Boolean) {
        adEdit.apply {
            if (isNext) {
                navigator.forwardTo(StageType.FIRST.key)
            } else {
                navigator.backTo(StageType.FIRST.key)
            }
            topBar.setSubtitle(R.string.estate_ad_edit_first_description)
            continueBtn.setVisible()
            continueBtn.setText(R.string.shared_next)
            configureTopBar(false)
        }
    }

    /**
     * The button becomes Save, and the top bar gets a back icon and a Close action.
     */
    override fun showSecondStage() {
        adEdit.apply {
            navigator.forwardTo(StageType.SECOND.key)
            topBar.setSubtitle(R.string.estate_ad_edit_second_photos)
            continueBtn.setText(R.string.shared_save)
            configureTopBar(true)
        }
    }

    /**
     * Hides the continue button and fills the placeholder with the presenter as its handler.
     * Network errors get their own placeholder; any other throwable gets the service-error one.
     */
    override fun showError(error: Throwable) {
        adEdit.apply {
            // error stage position in the view animator
            navigator.forwardTo(2)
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

    override fun showDescriptionRestrictions() {
        adEdit.firstStage.apply {
            descriptionRestrictions.setVisible()
        }
    }

    private fun FragmentAdEditStageFirstOldBinding.initFirstStage() {
        descriptionRestrictions.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
            setMonkeyOnClickListener {
                presenter.onHelpClick()
            }
        }

        // Drops focus once per gesture, on its first DOWN or MOVE. UP or CANCEL re-arms the
        // listener for the next gesture.
        descriptionContent.setOnTouchListener(object : View.OnTouchListener {
            private var handled = false
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val action = event.action
                if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                    dropFocus()
                    handled = true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    handled = false
                }
                // Returning false leaves the event unconsumed, so the view still scrolls and
                // handles clicks as usual.
                return false
            }
        })
    }

    /**
     * A null description becomes empty text. Hiding the loader and showing the content and
     * continue button ends the first stage's loading state.
     */
    override fun showDescription(description: String?) {
        adEdit.firstStage.apply {
            this.description.setText(description.orEmpty())
            loader.setGone()
            descriptionContent.setVisible()
            adEdit.continueBtn.setVisible()
        }
    }

    override fun showPhotosRestrictions() {
        adEdit.secondStage.apply {
            photosRestrictions.setVisible()
        }
    }

    override fun showEmptyPhotos() {
        adEdit.secondStage.apply {
            photosViewSwitcher.display(photosEmptyView)
            photosEmptyView.fill(PlaceholderUiData.NoPhotosAndLayouts)
        }
    }

    override fun showPhotos(links: List<SquareBoxPhotoElement>) {
        adEdit.secondStage.apply {
            photosViewSwitcher.display(photosContainer)
            photosAdapter.replaceItems(links)
        }
    }

    /**
     * Unlike showPhotos, this passes true as the second replaceItems argument and leaves the view
     * switcher as it is.
     */
    override fun updatePhotos(links: List<SquareBoxPhotoElement>) {
        photosAdapter.replaceItems(links, true)
    }

    override fun showSelectedPhotosCount(count: Int) {
        adEdit.secondStage.apply {
            // For example, a count of 3 is formatted into shared_selected_item as its only
            // argument.
            selectCount.text = getString(R.string.shared_selected_item, count)
        }
    }

    override fun changeSelectAllSwitcherState(isChecked: Boolean) {
        // The listener set in initSecondStage forwards only changes flagged as made by the user.
        adEdit.secondStage.selectAllPhotos.setSwitcherState(SwitcherState.toSwitcherState(isChecked))
    }

    override fun changeButtonEnabled(isEnabled: Boolean) {
        adEdit.continueBtn.isEnabled = isEnabled
    }

    override fun changeButtonVisibility(gone: Boolean) {
        adEdit.continueBtn.setGone(gone)
    }

    override fun fillAlert(ui: AlertUi) {
        adEdit.alert.fill(ui)
    }

    private fun initBaseElements() {
        adEdit.apply {
            continueBtn.setOnClickListener {
                presenter.onContinueButtonClick()
            }
            topBar.setOnNavigationClickListener {
                presenter.onNavigationIconClick()
            }
        }
    }

    private fun FragmentAdEditStageSecondOldBinding.initSecondStage() {
        photosRestrictions.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
            setMonkeyOnClickListener {
                presenter.onHelpClick()
            }
        }

        // Changes not flagged as user changes are dropped here, so state pushed from the presenter
        // is not sent back to it as a click.
        selectAllPhotos.setSwitcherStateListener { newState, isUserSwitcher ->
            if (isUserSwitcher) {
                presenter.onSelectAllPhotosClick(newState.toBoolean())
            }
        }
        configurePhotos()
    }

    /**
     * true gives a back icon and a Close text action that calls onCloseClick; false gives a close
     * icon and clears the actions, as the first stage uses.
     */
    private fun configureTopBar(isNext: Boolean) {
        adEdit.topBar.apply {
            if (isNext) {
                setNavigationIconBack()
                setItems(
                    TopBarItem.TextButtonRes(R.string.shared_close) {
                        presenter.onCloseClick()
                    }
                )
            } else {
                setNavigationIconClose()
                setItems()
            }
        }
    }

    private fun configurePhotos() {
        adEdit.secondStage.photosRecycler.apply {
            adapter = photosAdapter
            // Lays out four square cells per row, spaced by the grid decoration from
            // SquareBoxView.
            layoutManager = GridLayoutManager(requireContext(), 4)
            addItemDecoration(SquareBoxView.getItemGridDecoration(context))
        }
    }

    companion object {

        private const val EXTRA_ADS_ID = "IDS"

        private const val EXTRA_OBJECT_ID = "OBJECT_ID"

        private const val EXTRA_IS_PARAMS = "IS_PARAMS"

        private const val EXTRA_LOCKED_IDS = "LOCKED_IDS"

        /**
         * Both lists are stored as long arrays under the keys above: data becomes the ads ids and
         * isEditLockIds the locked ids.
         */
        fun newInstance(
            data: List<Long>,
            isEditLockIds: List<Long>,
            objectId: Long,
            isParams: Boolean
        ) : AdEditFragment {
            return AdEditFragment().args {
                putLongArray(EXTRA_ADS_ID, data.toLongArray())
                putLongArray(EXTRA_LOCKED_IDS, isEditLockIds.toLongArray())
                putLong(EXTRA_OBJECT_ID, objectId)
                putBoolean(EXTRA_IS_PARAMS, isParams)
            }
        }
    }
}
