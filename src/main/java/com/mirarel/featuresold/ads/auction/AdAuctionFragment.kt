/*
 * Shows an auction setup dialog for an ad as a passive MVP view driven by AdAuctionPresenter. User
 * actions are forwarded to the presenter: cancel, the two date fields, apply, back and typing a
 * bet. The presenter calls back into the show and hide methods to fill text, mark errors and open
 * the date picker. A ViewSwitcher chooses among the scrollable content with its apply button, the
 * loader and an error placeholder. The bet field's text watcher is attached only between onResume
 * and onPause.
 */
package com.mirarel.featuresold.ads.auction

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.text.NumberFormatTextWatcherV3
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.android.view.hideSoftKeyboard
import com.mirarel.R
import com.fenritro.databinding.FragmentAdAuctionOldBinding

import java.text.NumberFormat
import java.util.Date

class AdAuctionFragment : BaseMvpDialogFragment(),
    AdAuctionView {

    /**
     * Called through the presenter binder, so the presenter comes from the fragment's scope
     * instead of being constructed here.
     */
    @ProvidePresenter
    fun providePresenter() =
        scope.getInstance(AdAuctionPresenter::class.java)

    /**
     * Assigned by the binder; reading it before that throws because the property is lateinit.
     */
    @InjectPresenter
    lateinit var presenter: AdAuctionPresenter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ad_auction_old, container, false)
    }

    /**
     * Uses requireView, so this binding can only be read after onCreateView has returned the
     * inflated layout, i.e. from onViewCreated onward.
     */
    private val adAuction: FragmentAdAuctionOldBinding by bind.stuff {
        FragmentAdAuctionOldBinding.bind(requireView())
    }

    /**
     * The four views listed here are the ones that showLoader, showContent and showErrorAuction
     * switch among.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            views = arrayOf(
                adAuction.scroll,
                adAuction.loader,
                adAuction.placeholder,
                adAuction.apply
            )
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adAuction.run {
            auctionCancel.setOnClickListener { presenter.onCancelAuction() }
            dateStart.setOnClickListener { presenter.onStartDateClick() }
            dateEnd.setOnClickListener { presenter.onEndDateClick() }
            // Drops focus once per gesture when the user starts touching the scroll
            scroll.setOnTouchListener(object : View.OnTouchListener {
                private var handled = false
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val action = event.action

                    if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                        dropFocus()
                        handled = true
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        // Resetting at the end of a gesture lets the next touch drop focus again.
                        handled = false
                    }

                    // Returning false leaves the event unconsumed, so the scroll view still
                    // scrolls.
                    return false
                }
            })
            apply.setOnClickListener { presenter.onApplyClick() }
            topbar.setOnNavigationClickListener { presenter.onBackClick() }
        }
    }

    override fun onResume() {
        super.onResume()
        adAuction.run {
            // Attached on resume and cleared on pause, so the watcher exists only while the
            // fragment is resumed. It formats input with the default locale's NumberFormat and
            // passes the field's current text to the presenter as a string on each change.
            specifyPromotionField.setExtraTextWatcher(
                NumberFormatTextWatcherV3(NumberFormat.getInstance()) {
                    presenter.onBetValueChange("${specifyPromotionField.getText()}")
                }
            )
        }
    }

    override fun onPause() {
        super.onPause()
        adAuction.run {
            specifyPromotionField.clearTextListeners()
        }
    }

    override fun showLoader() {
        viewSwitcher.display(adAuction.loader)
    }

    override fun showContent() {
        viewSwitcher.displayViews(
            *adAuction.run { arrayOf(scroll, apply) }
        )
    }

    override fun showPromotion(value: String) {
        adAuction.specifyPromotion.setText(value)
    }

    override fun showBet(value: String) {
        adAuction.specifyPromotionField.setPlaceholderText(value)
    }

    override fun showCancelAuction() {
        adAuction.auctionCancel.setVisible()
    }

    override fun hideCancelAuction() {
        adAuction.auctionCancel.setGone()
    }

    override fun showStartDate(value: String) {
        adAuction.dateStart.run {
            setText(value)
            // Showing a value also clears any earlier error mark on the field.
            setHasError(false)
        }
    }

    override fun showEndDate(value: String) {
        adAuction.dateEnd.run {
            setText(value)
            setHasError(false)
        }
    }

    override fun showStartDateError() {
        adAuction.dateStart.setHasError(true)
    }

    override fun showEndDateError() {
        adAuction.dateEnd.setHasError(true)
    }

    /**
     * Both bet errors mark the same field and differ only in message: this one is for a missing
     * value, and showStepError is for an incorrect bet.
     */
    override fun showBetError() {
        adAuction.specifyPromotionField.run {
            setHasError(true)
            setErrorText(getString(R.string.shared_necessarily))
        }
    }

    override fun showStepError() {
        adAuction.specifyPromotionField.run {
            setHasError(true)
            setErrorText(getString(R.string.ad_incorrect_bet))
        }
    }

    override fun showBetValue(value: String) {
        adAuction.specifyPromotionField.setText(value)
    }

    override fun showTitleMessageButton(value: String) {
        adAuction.apply.setText(value)
    }

    override fun fillAlert(ui: AlertUi) {
        adAuction.alert.fill(ui)
    }

    override fun showDatePicker(selectedDate: Date?, minDate: Date?, maxDate: Date?) {
        // With no selected date, the picker opens on the current date; the min and max bounds may
        // be null.
        showDatePickerDialog(date = selectedDate ?: Date(), minDate = minDate, maxDate = maxDate)
    }

    override fun clearFocus() {
        requireView().hideSoftKeyboard()
    }

    override fun showErrorAuction(error: Throwable) {
        viewSwitcher.display(adAuction.placeholder)
        adAuction.placeholder.fill(
            if (error.isNetworkError()) {
                PlaceholderUiData.NetworkError(presenter)
            } else {
                PlaceholderUiData.ServiceError(presenter)
            }
        )
    }

    companion object {
        fun newInstance() =
            AdAuctionFragment()
    }
}
