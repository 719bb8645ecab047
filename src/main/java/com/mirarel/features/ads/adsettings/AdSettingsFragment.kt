/*
 * Dialog fragment that shows and edits ad settings for one object id, passing user input to
 * AdSettingsPresenter and carrying out the AdSettingsView calls the presenter makes back. The id
 * is written into the arguments by newInstance and read lazily by objectId. The injector module
 * binds it as a PrimitiveWrapper named ObjectId, so the presenter resolved from scope can receive
 * it. The switch listeners act only on user-made changes. configureCommentView derives both the
 * comment's visibility and the banned switch's divider.
 */
package com.mirarel.features.ads.adsettings

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.setSwitcherChecked
import com.veltario.uikit.cell.setSwitcherCheckedListener
import com.veltario.uikit.extensions.isVisible
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentAdSettingsBinding
import com.mirarel.di.ObjectId
import toothpick.config.Module

class AdSettingsFragment : BaseMvpDialogFragment(), AdSettingsView {

    private val adSettings by bind.stuff { FragmentAdSettingsBinding.bind(requireView()) }
    private val viewSwitcher by bind.stuff { ViewSwitcher(adSettings.content, adSettings.loader, adSettings.placeholder, adSettings.saveBtn) }

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // Reading objectId here resolves the lazy argument, so a fragment built without
            // newInstance fails when this module is installed.
            val wrapper = PrimitiveWrapper(objectId)
            bind(PrimitiveWrapper::class.java).withName(ObjectId::class.java).toInstance(wrapper)
        })
    }

    lateinit var presenter: AdSettingsPresenter

    /**
     * Throws NullPointerException when the key is missing, and ClassCastException when the stored
     * value is not a Long.
     */
    private val objectId: Long by lazy {
        (arguments?.get(OBJECT_ID)
            ?: throw NullPointerException("No argument for key [$OBJECT_ID] in ${this::class.java.simpleName}")) as Long
    }

    /**
     * Called through the presenters binder when the presenter is first needed.
     */
    fun providePresenter(): AdSettingsPresenter = scope.getInstance(AdSettingsPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_ad_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(adSettings) {
            topBar.setOnNavigationClickListener { presenter.onCloseClick() }
            // Drops focus once per touch gesture
            content.setOnTouchListener(object : View.OnTouchListener {
                private var handled = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                            if (!handled) {
                                dropFocus()
                                handled = true
                            }
                        }
                        // Only ACTION_UP or ACTION_CANCEL re-arms the flag, so the DOWN and MOVE
                        // events of one gesture drop focus at most once.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                    }
                    // Not consuming the event lets the content view and its children keep their
                    // normal touch handling.
                    return false
                }
            })
            bannedOnSites.setSwitcherCheckedListener { isChecked, isFromUser ->
                if (isFromUser) {
                    presenter.onBannedSiteCheckChange(isChecked)
                    // Checking the switch passes false, so the comment container appears;
                    // unchecking hides it again.
                    configureCommentView(!isChecked)
                }
            }
            // A null Editable is sent to the presenter as an empty string.
            comment.setOnAfterTextChangedListener { presenter.onCommentValueChange(it?.toString().orEmpty()) }
            placeInClosedBase.setSwitcherCheckedListener { isChecked, isFromUser ->
                if (isFromUser) {
                    presenter.onPlaceInClosedBaseCheckChange(isChecked)
                }
            }
            saveBtn.setOnClickListener(object : View.OnClickListener {
                private val delay = 2000L
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    // Clicks less than 2000 ms after the last accepted one are dropped. For
                    // example, if a click is accepted at 10000 ms, one at 11500 is ignored and one
                    // at 12000 passes, since 2000 is not below the delay.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onSaveClick()
                }
            })
        }
    }

    override fun showBannedComment() {
        // Passes false, which shows the comment container.
        configureCommentView(false)
    }

    override fun hideBannedComment() {
        configureCommentView(true)
    }

    override fun showCommentError() {
        with(adSettings) {
            comment.setHasError(true)
        }
    }

    override fun showCloseBase() {
        with(adSettings) {
            // Once the closed-base row is visible, the banned row gets a divider to separate the
            // two.
            bannedOnSites.setDividerEnabled(true)
            placeInClosedBase.setVisible()
        }
    }

    override fun showError(error: Throwable) = with(adSettings) {
        viewSwitcher.display(placeholder)
        // Network errors choose the NetworkError variant and every other throwable chooses
        // ServiceError; both receive the presenter.
        placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
            else PlaceholderUiData.ServiceError(presenter)
        )
    }

    override fun showProgress() = viewSwitcher.display(adSettings.loader)

    /**
     * The save button is shown only together with the content, so it stays hidden while loading or
     * on error.
     */
    override fun showContent() = viewSwitcher.displayViews(adSettings.content, adSettings.saveBtn)

    override fun changeCloseBaseState(state: Boolean) {
        with(adSettings) {
            placeInClosedBase.setSwitcherChecked(state)
        }
    }

    override fun changeSiteState(state: Boolean) {
        with(adSettings) {
            bannedOnSites.setSwitcherChecked(state)
        }
        // A true state shows the comment, the same mapping the user toggle uses.
        configureCommentView(!state)
    }

    override fun hideCloseBaseState() {
        with(adSettings) {
            placeInClosedBase.setGone()
            // With no closed-base row below it, the banned row loses its divider.
            bannedOnSites.setDividerEnabled(false)
        }
    }

    override fun hideSiteState() {
        with(adSettings) {
            bannedOnSites.setGone()
        }
    }

    override fun fillAlert(ui: AlertUi) = adSettings.alert.fill(ui)

    private fun configureCommentView(isCommentHidden: Boolean) = with(adSettings) {
        commentContainer.setGone(isCommentHidden)
        // The divider is shown only when the comment is hidden and the closed-base row is visible.
        // With the comment hidden and the row visible it is on; with the comment shown it is off
        // whatever the row's state.
        bannedOnSites.setDividerEnabled(
            isCommentHidden && placeInClosedBase.isVisible()
        )
    }

    companion object {
        private const val OBJECT_ID = "OBJECT_ID"

        fun newInstance(objectId: Long) = AdSettingsFragment().apply {
            arguments = Bundle().apply {
                // Stored under the same key that objectId reads back.
                putLong(OBJECT_ID, objectId)
            }
        }
    }
}
