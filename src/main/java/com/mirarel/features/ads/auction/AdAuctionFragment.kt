/*
 * Dialog fragment for editing an ad auction: the ids, start and end dates, bet size and submitting
 * flag arrive as arguments and are bound into a Toothpick module so that AdAuctionPresenter, taken
 * from the fragment's scope, can receive them. Button clicks only notify the presenter, and the
 * presenter drives the screen back through the AdAuctionView methods. A ViewSwitcher decides which
 * of the loader, error placeholder, content and apply button are on screen. Instances are meant to
 * come from newInstance, because the argument keys it writes are the ones the property delegates
 * read.
 */
package com.mirarel.features.ads.auction

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.models.data.ads.premium.auction.AuctionUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.di.AdId
import com.mirarel.di.AuctionBetSize
import com.mirarel.di.AuctionDateEnd
import com.mirarel.di.AuctionDateStart
import com.mirarel.di.IsFromSubmitting
import com.mirarel.di.PlatformId
import com.mirarel.di.PremiumId
import com.mirarel.di.TicketId
import com.fenritro.databinding.FragmentAdAuctionBinding

import java.util.Date

import toothpick.config.Module
import com.core.stuffs.android.fragment.arg

class AdAuctionFragment : BaseMvpDialogFragment(), AdAuctionView {

    /**
     * The presenter is resolved from the scope, where the module installed by the injector below
     * supplies the named values it needs.
     */
    @ProvidePresenter
    fun providePresenter(): AdAuctionPresenter {
        return scope.getInstance(AdAuctionPresenter::class.java)
    }

    @InjectPresenter
    lateinit var presenter: AdAuctionPresenter

    /**
     * All eight values share the PrimitiveWrapper type, so each binding gets its own name
     * annotation; that name is the only way injection can tell them apart.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
                bind(PrimitiveWrapper::class.java).withName(AdId::class.java)
                    .toInstance(PrimitiveWrapper(advertId))
                bind(PrimitiveWrapper::class.java).withName(PlatformId::class.java)
                    .toInstance(PrimitiveWrapper(platformId))
                bind(PrimitiveWrapper::class.java).withName(PremiumId::class.java)
                    .toInstance(PrimitiveWrapper(premiumId))
                bind(PrimitiveWrapper::class.java).withName(AuctionDateStart::class.java)
                    .toInstance(PrimitiveWrapper(dateStart))
                bind(PrimitiveWrapper::class.java).withName(AuctionDateEnd::class.java)
                    .toInstance(PrimitiveWrapper(dateEnd))
                bind(PrimitiveWrapper::class.java).withName(AuctionBetSize::class.java)
                    .toInstance(PrimitiveWrapper(betSize))
                bind(PrimitiveWrapper::class.java).withName(IsFromSubmitting::class.java)
                    .toInstance(PrimitiveWrapper(isFromSubmitting))
            }
        )
    }

    companion object {
        /**
         * Dates are stored as Date.time, so they travel as epoch milliseconds. For example, a Date
         * one day after the epoch is stored as 86400000. They also reach the module as Long, not
         * as Date.
         */
        fun newInstance(
            ticketId: Long,
            advertId: Long,
            platformId: Long,
            premiumId: Long,
            dateStart: Date,
            dateEnd: Date,
            betSize: Int,
            isFromSubmitting: Boolean,
        ): AdAuctionFragment {
            return AdAuctionFragment().apply {
                arguments = Bundle().apply {
                    putLong("TICKET_ID", ticketId)
                    putLong("ADVERT_ID", advertId)
                    putLong("PLATFORM_ID", platformId)
                    putLong("PREMIUM_ID", premiumId)
                    putLong("DATE_START", dateStart.time)
                    putLong("DATE_END", dateEnd.time)
                    putInt("BET_SIZE", betSize)
                    putBoolean("IS_FROM_SUBMITTING", isFromSubmitting)
                }
            }
        }
    }

    /**
     * Each key mirrors a put in newInstance, and renaming only one side breaks the lookup.
     */
    private val ticketId by arg<Long>("TICKET_ID")
    private val advertId by arg<Long>("ADVERT_ID")
    private val platformId by arg<Long>("PLATFORM_ID")
    private val premiumId by arg<Long>("PREMIUM_ID")
    private val dateStart by arg<Long>("DATE_START")
    private val dateEnd by arg<Long>("DATE_END")
    private val betSize by arg<Int>("BET_SIZE")
    private val isFromSubmitting by arg<Boolean>("IS_FROM_SUBMITTING")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_ad_auction, container, false)

    /**
     * The binding is built from requireView(), so it can only be used once onCreateView has
     * returned a view, as in onViewCreated and later.
     */
    private val adAuction by bind.stuff { FragmentAdAuctionBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside with(adAuction), dateStart and dateEnd refer to the binding's views, not the
        // fragment's Long properties of the same names, because the nearest receiver wins.
        with(adAuction) {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }

            dateStart.setOnClickListener { presenter.onStartDateClick() }
            dateEnd.setOnClickListener { presenter.onEndDateClick() }

            decreaseBetBtn.setOnClickListener { presenter.onDecreaseBetClick() }
            increaseBetBtn.setOnClickListener { presenter.onIncreaseBetClick() }

            auctionCancel.setOnClickListener { presenter.onCancelAuctionClick() }
            applyBtn.setOnClickListener { presenter.onApplyClick() }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    /**
     * This lists the views the switcher controls. Content and applyBtn are kept separate so
     * showContent can show both together while loader and error states use one view.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            *adAuction.run {
                arrayOf<View>(content, loader, placeholder, applyBtn)
            }
        )
    }

    override fun showLoader() {
        viewSwitcher.display(adAuction.loader)
    }

    /**
     * Failures that isNetworkError() recognises get the NetworkError placeholder, and every other
     * Throwable gets ServiceError. The presenter is handed to both kinds of placeholder data.
     */
    override fun showError(error: Throwable) {
        val placeholder = adAuction.placeholder

        viewSwitcher.display(placeholder)

        val placeholderUiData = when {
            error.isNetworkError() -> PlaceholderUiData.NetworkError(presenter)
            else -> PlaceholderUiData.ServiceError(presenter)
        }

        placeholder.fill(placeholderUiData)
    }

    /**
     * All six helpers read the same AuctionUi, so each field on screen reflects one consistent
     * state from the presenter.
     */
    override fun showContent(auction: AuctionUi) {
        viewSwitcher.displayViews(
            *adAuction.run { arrayOf<View>(content, applyBtn) }
        )

        showTotalCost(auction)
        showDate(auction)
        showBet(auction)
        changeDecreaseBetEnabled(auction)
        changeIncreaseBetEnabled(auction)
        showDescription(auction)
    }

    override fun fillAlert(ui: AlertUi) {
        adAuction.alert.fill(ui)
    }

    /**
     * The selected date and both bounds are forwarded exactly as given, including null bounds.
     */
    override fun showDatePicker(selectedDate: Date, minDate: Date?, maxDate: Date?) {
        showDatePickerDialog(date = selectedDate, minDate = minDate, maxDate = maxDate)
    }

    /**
     * The label comes from the shared_cost string resource and is paired with the auction's
     * totalCost value.
     */
    private fun showTotalCost(auction: AuctionUi) {
        adAuction.totalCost.setText(getString(R.string.shared_cost), auction.totalCost)
    }

    private fun showDate(auction: AuctionUi) {
        with(adAuction) {
            dateStart.setText(auction.dateStart)
            dateEnd.setText(auction.dateEnd)
        }
    }

    /**
     * The enabled flags come ready-made in AuctionUi. The fragment does not check bet limits
     * itself.
     */
    private fun changeDecreaseBetEnabled(auction: AuctionUi) {
        adAuction.decreaseBetBtn.isEnabled = auction.isDecreaseBetEnabled
    }

    private fun changeIncreaseBetEnabled(auction: AuctionUi) {
        adAuction.increaseBetBtn.isEnabled = auction.isIncreaseBetEnabled
    }

    private fun showBet(auction: AuctionUi) {
        adAuction.betCounter.setNumber(auction.betSize)
    }

    private fun showDescription(auction: AuctionUi) {
        adAuction.betDescription.setText(auction.description)
    }
}
