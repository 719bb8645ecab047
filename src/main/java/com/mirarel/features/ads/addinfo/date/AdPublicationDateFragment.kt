/*
 * Shows a dialog where the user sets how long an ad is published, and saves that choice. Every
 * decision is left to AdPublicationDatePresenter through Moxy. newInstance puts the ticket and
 * advert ids into the arguments. The lazy properties read them back, and the injector binds them
 * as named PrimitiveWrapper values in the scope that providePresenter takes the presenter from.
 * Taps, back presses and counter edits go to the presenter. The presenter answers through
 * updateState, fillPlaceholder, fillAlert, showContent and showLoader.
 */
package com.mirarel.features.ads.addinfo.date

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.os.SystemClock

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentAdPublicationDateBinding
import com.mirarel.di.AdId
import com.mirarel.di.TicketId

import toothpick.config.Module

class AdPublicationDateFragment : BaseMvpDialogFragment(), AdPublicationDateView {
    companion object {
        private const val TICKET_ID = "TICKET_ID"
        private const val ADVERT_ID = "ADVERT_ID"

        /**
         * Keeping the ids in the arguments Bundle lets them outlive the system recreating the
         * fragment, so the lazy readers below can still find them.
         */
        fun newInstance(
            ticketId: Long,
            advertId: Long,
        ): AdPublicationDateFragment = AdPublicationDateFragment().apply {
            arguments = Bundle().also {
                it.putLong(TICKET_ID, ticketId)
                it.putLong(ADVERT_ID, advertId)
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: AdPublicationDatePresenter

    @ProvidePresenter
    fun providePresenter(): AdPublicationDatePresenter = scope.getInstance(AdPublicationDatePresenter::class.java)

    /**
     * The id is read once, on first access. It throws NullPointerException when the arguments or
     * the key are missing, and the cast to Long fails for any other stored type.
     */
    private val adId by lazy {
        (arguments?.get(ADVERT_ID)
            ?: throw NullPointerException("No argument for key [$ADVERT_ID] in ${javaClass.simpleName}")) as Long
    }

    private val ticketId by lazy {
        (arguments?.get(TICKET_ID)
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    private val publicationDate by bind.stuff { FragmentAdPublicationDateBinding.bind(requireView()) }

    /**
     * This block reads adId and ticketId, so the arguments must already be set when it runs. The
     * two values are told apart only by the AdId and TicketId qualifiers, since both are bound as
     * PrimitiveWrapper.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        val adIdModule = Module().also {
            it.bind(PrimitiveWrapper::class.java).withName(AdId::class.java).toInstance(PrimitiveWrapper(adId))
            it.bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
        }

        installModules(adIdModule)
    }

    /**
     * The switcher is given all four panes. showContent later shows content and save together,
     * while placeholder and loader are each shown alone.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf(
                publicationDate.content,
                publicationDate.save,
                publicationDate.placeholder,
                publicationDate.loader
            )
        )
    }

    /**
     * Overriding onBackPressed without calling super keeps the dialog from cancelling itself on
     * back. The presenter decides what a back press does, just as it does for the top bar's
     * navigation click.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), R.style.ModalThemeV2) {
            override fun onBackPressed() {
                presenter.onBackClick()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_ad_publication_date, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(publicationDate) {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            removeBtn.setOnClickListener { presenter.onRemovePeriodClick() }
            addBtn.setOnClickListener { presenter.onAddPeriodClick() }
            // Ignores repeated taps within 2 seconds
            save.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    // mLastClickTime starts at 0, so the first tap passes once the device has been
                    // up for 2000 ms. Taps at 10000 then 11500 ignore the second, since 1500 <
                    // 2000, but accept one at 12100. Ignored taps do not move the timestamp.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onSaveClick()
                }
            })
            // Drops focus once per touch gesture
            mainContainer.setOnTouchListener(object : View.OnTouchListener {
                private var handled = false
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val action = event.action
                    when {
                        // handled stops every MOVE of the same gesture from dropping focus again,
                        // and UP or CANCEL clears it for the next gesture.
                        !handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) -> {
                            dropFocus()
                            handled = true
                        }
                        action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL -> {
                            handled = false
                        }
                    }
                    // Returning false leaves the event unconsumed, so the container's own touch
                    // handling still runs.
                    return false
                }
            })
        }
        setupPeriodCounter()
    }

    override fun updateState(state: AdPublicationDateState) {
        publicationDate.apply {
            // All fields are rewritten from the one state object, so each call fully redraws these
            // views.
            dates.decorateTextSecond { setText(state.datePeriod) }
            removeBtn.isEnabled = state.removeIsEnabled
            totalCost.setText(title = getString(R.string.shared_cost), value = state.coast)
            periodCounter.setText(state.period.toString())
        }
    }

    override fun fillPlaceholder(ui: PlaceholderUiData) {
        with(publicationDate) {
            viewSwitcher.display(placeholder)
            placeholder.fill(ui)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        publicationDate.alert.fill(ui)
    }

    override fun showContent() {
        with(publicationDate) {
            viewSwitcher.displayViews(*arrayOf(content, save))
        }
    }

    override fun showLoader() {
        with(publicationDate) {
            viewSwitcher.display(loader)
        }
    }

    /**
     * Empty, non-numeric or zero text resets the counter to "1", so "" becomes "1". Any other
     * integer goes to the presenter: "05" sends 5, and "-3" is sent as -3 because only zero is
     * filtered.
     */
    private fun setupPeriodCounter() {
        publicationDate.periodCounter.apply {
            setOnAfterTextChangedListener { text ->
                text?.toString()?.toIntOrNull()?.takeIf { it != 0 }?.let {
                    presenter.onPeriodChange(it)
                } ?: run {
                    setText("1")
                }
            }
        }
    }
}
