/*
 * Shows one regional ticket in a modal dialog and lets the user accept or refuse it. The ticket id
 * comes in through the fragment arguments and is bound into the DI scope, so the presenter taken
 * from that scope can use it. The presenter then calls showLoader, showData, showError and
 * fillAlert. The ViewSwitcher decides which of content plus buttons, the loader or the placeholder
 * is visible. Accept and refuse clicks are throttled before they reach the presenter.
 */
package com.quararo.ticketsries.detailed.regionalbanner

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.isSellOrRentOut
import com.core.stuffs.android.fragment.getDimen
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.models.data.ticket.regionalRelation.RegionalTicketUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.createRoundedDrawable
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentRegionalBannerBinding
import toothpick.config.Module

class RegionalBannerFragment : BaseMvpDialogFragment(), RegionalBannerView {

    companion object {
        /**
         * Stores the id under "TICKET_ID", the same key the ticketId delegate reads back; a
         * fragment built without this method throws on first access to ticketId.
         */
        fun newInstance(ticketId: Long): RegionalBannerFragment {
            return RegionalBannerFragment().apply {
                arguments = Bundle().apply {
                    putLong("TICKET_ID", ticketId)
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: RegionalBannerPresenter

    /**
     * Read lazily so the arguments are only looked up once the fragment has them; a missing key
     * throws instead of falling back to a default id.
     */
    private val ticketId: Long by lazy {
        arguments?.get("TICKET_ID") as Long?
                ?: throw NullPointerException("No argument for key [TICKET_ID] in ${javaClass.simpleName}")
    }

    /**
     * The presenter comes from the fragment's scope, so whatever it needs, including the ticket id
     * wrapper bound in injector, is resolved from that scope.
     */
    @ProvidePresenter
    fun providePresenter(): RegionalBannerPresenter = scope.getInstance(RegionalBannerPresenter::class.java)

    /**
     * Wraps this fragment's id in PrimitiveWrapper under the TicketId name, so any injection
     * qualified with TicketId receives it; building the module reads ticketId and therefore needs
     * the arguments.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
        })
    }

    /**
     * Built on first access from requireView(), so it may only be touched after onCreateView has
     * returned the inflated view.
     */
    private val regional by bind.stuff { FragmentRegionalBannerBinding.bind(requireView()) }

    /**
     * Display and displayViews choose among exactly these four views.
     */
    private val viewSwitcher by bind.stuff {
        regional.run { ViewSwitcher(content, loader, placeholder, buttonsContainer) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalThemeV2)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_regional_banner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        regional.run {
            topBar.setTitle(getString(R.string.shared_ticket_id, ticketId.toString()))
            topBar.setOnNavigationClickListener { presenter.onBackClick() }

            content.background = requireContext().createRoundedDrawable(
                    ColorDesc.bgContainer,
                    getDimen(R.dimen.spacing_xm).toFloat(),
                    0f
            )

            // Repeated clicks within two seconds are ignored
            btnAccept.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(v: View) {
                    // Example: a click at elapsed time 10000 ms is accepted and recorded, one at
                    // 11500 (difference 1500) is dropped, and one at 12100 (difference 2100) goes
                    // through.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onAcceptClick()
                }
            })
            // This is its own listener object with its own lastClickTime, so refuse is throttled
            // separately, and a refuse click right after accept is not blocked.
            btnRefuse.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onRefuseClick()
                }
            })
        }
    }

    override fun showData(ticket: RegionalTicketUi) {
        // Content and buttons are shown together, so the accept and refuse buttons appear only
        // once data has arrived.
        viewSwitcher.displayViews(regional.content, regional.buttonsContainer)

        regional.run {
            regionalCommission.text = ticket.commission
            regionalClient.decorateSecondText { setText(ticket.clientFio) }

            regionalClient.decorateAvatar { loadAvatar(AvatarParams.x40(null, null, ticket.clientFio)) }

            regionalDate.decorateTextSecond { setText(ticket.dateCreated) }
            regionalStatus.decorateTextSecond { setText(ticket.status.res) }

            regionalType.decorateTextSecond { setText(ticket.type.res) }

            // The object row is shown only when temporaryTypeId is present. For sell or rent-out
            // tickets the id is read as an ObjectType, otherwise as an ObjectClass, and the label
            // changes to match. The type row's divider is turned on only in this case.
            ticket.temporaryTypeId?.let { typeId ->
                regionalType.setDividerEnabled(true)

                regionalObjectType.apply {
                    if (ticket.type.isSellOrRentOut) {
                        decorateTextFirst { setText(R.string.shared_estate_type) }
                        decorateTextSecond { setText(ObjectType.get(typeId).res) }
                    } else {
                        decorateTextFirst { setText(R.string.shared_by_class) }
                        decorateTextSecond { setText(ObjectClass.get(typeId).res) }
                    }
                }
            } ?: regionalObjectType.setGone()

            // The city row is hidden when the ticket has no city name.
            ticket.cityName?.let {
                regionalCity.decorateTextSecond { setText(it) }
            } ?: regionalCity.setGone()
        }
    }

    override fun showLoader() {
        viewSwitcher.display(regional.loader)
    }

    /**
     * A network failure and any other failure fill the placeholder with different data, and the
     * presenter is passed into both.
     */
    override fun showError(error: Throwable) {
        regional.placeholder.fill(
                if (error.isNetworkError()) {
                    PlaceholderUiData.NetworkError(presenter)
                } else {
                    PlaceholderUiData.ServiceError(presenter)
                }
        )

        viewSwitcher.display(regional.placeholder)
    }

    /**
     * Fills the alert directly without going through the ViewSwitcher, so it does not change which
     * of the switched views is visible.
     */
    override fun fillAlert(ui: AlertUi) {
        regional.alert.fill(ui)
    }
}
