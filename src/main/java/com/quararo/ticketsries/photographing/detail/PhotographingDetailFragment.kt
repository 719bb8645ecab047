/*
 * Shows the detail screen of one photographing ticket, driven by an MVP presenter taken from a
 * Toothpick scope. The ticket id comes from the fragment arguments and is bound into the
 * injector's module under the PhotographingTicketId name, so the presenter built from that scope
 * can receive it. The presenter drives the screen through showProgress, showData and showError,
 * each of which switches the ViewSwitcher to the progress, content or placeholder view. showData
 * fills the estate, specialist, client, notes and comments blocks, and hides a block when its data
 * is null. Clicks go back to the presenter, except the specialist call icon, which dials directly
 * and sends an analytics event.
 */
package com.quararo.ticketsries.photographing.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.specialist.SpecialistPreviewUi
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.network.NoNetworkException
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.glide.VeltarioImage
import com.dorroro.address.data.toPoint
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.map.view.YandexMapPoint
import com.quararo.ticketsries.PhotographingTicketId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.analytic.PhotographingAnalyticEvent
import com.quararo.ticketsries.data.photographing.PhotographingTicketUi
import com.quararo.ticketsries.data.photographing.client.PhotographingTicketClientUi
import com.quararo.ticketsries.data.photographing.estate.PhotographingTicketEstateUi
import com.quararo.ticketsries.databinding.FragmentPhotographingDetailBinding
import toothpick.config.Module

class PhotographingDetailFragment : BaseMvpFragment(), PhotographingDetailView {

    @InjectPresenter
    lateinit var presenter: PhotographingDetailPresenter

    /**
     * Read lazily from the arguments that newInstance sets, then cast to Long. A missing argument
     * throws NullPointerException with the key and class name in the message.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(TICKET_ID)
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Binds to requireView(), so it can be used only once onCreateView has returned the inflated
     * layout.
     */
    private val photographingDetail by bind.stuff {
        FragmentPhotographingDetailBinding.bind(requireView())
    }

    /**
     * The three views passed here are the screen states that display() switches between.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            photographingDetail.content,
            photographingDetail.progress,
            photographingDetail.placeholder,
        )
    }

    /**
     * Building this module reads ticketId, so the arguments must be set before injection. The Long
     * is wrapped in PrimitiveWrapper and bound under the PhotographingTicketId name as a single
     * instance.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            PrimitiveWrapper(ticketId).apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(PhotographingTicketId::class.java)
                    .toInstance(this)
            }
        })
    }

    /**
     * Resolved from the injection scope so the presenter gets the bound ticket id; the presenters
     * binder calls this when it needs a presenter.
     */
    @ProvidePresenter
    fun providePresenter(): PhotographingDetailPresenter =
        scope.getInstance(PhotographingDetailPresenter::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_photographing_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        photographingDetail.toolbar.apply {
            // For a ticket id of 42, "42" is passed as the format argument of shared_ticket_id.
            setTitle(getString(
                R.string.shared_ticket_id,
                ticketId.toString(),
            ))

            setOnNavigationClickListener { presenter.onBackClick() }
        }

        // The map block's own title is hidden; the address rows around it label the location
        // instead.
        photographingDetail.photographingMapBlock.setTitleVisible(false)
    }

    override fun showData(ticket: PhotographingTicketUi) {
        viewSwitcher.display(photographingDetail.content)
        photographingDetail.run {
            dateView.decorateTextSecond { setText(ticket.dateTime) }
            // Each optional section is filled by the matching show overload, or its view is hidden
            // when the ticket field is null.
            ticket.estate?.run { show(this) } ?: objectLayout.setGone()
            ticket.specialist?.run { show(this) } ?: specialistCardPeopleView.setGone()
            ticket.client?.run { show(this) } ?: clientCardPeopleView.setGone()
            setNotes(ticket)
            // notesCount appears twice: as the row's second text and as a bold secondary meta item
            // on the right.
            commentsView.run {
                decorateTextSecond {
                    setText(ticket.notesCount.toString()) }

                setItemRightFirst(
                    CellV2Item.Meta(
                        text = ticket.notesCount.toString(),
                        textAppearanceRes = R.style.BodyBold_Secondary,
                    )
                )

                setOnClickListener { presenter.onCommentsClick() }
            }
        }
    }

    override fun showError(error: Throwable) {
        viewSwitcher.display(photographingDetail.placeholder)
        // A NoNetworkException gets the network-error placeholder, and any other throwable gets
        // the service-error one. Both placeholders receive the presenter.
        if (error is NoNetworkException) {
            photographingDetail.placeholder.fill(
                PlaceholderUiData.NetworkError(this.presenter)
            )
        } else {
            photographingDetail.placeholder.fill(
                PlaceholderUiData.ServiceError(this.presenter)
            )
        }
    }

    override fun showProgress() {
        viewSwitcher.display(photographingDetail.progress)
    }

    override fun tryToCallOn(phoneNumber: String) {
        tryToCall(phoneNumber)
    }

    override fun showMapDialog() {
        // ROSREESTR is dropped before the sheet is built. The selected id indexes this same
        // filtered list, so mapTitles and mapTypes must stay in the same order.
        val mapTypes = MapType.values().filter { it != MapType.ROSREESTR }
        val mapTitles = mapTypes.map { it.toBottomSheetCellItem() }
        showSingleCellSelectSheet(
            title = R.string.objects_select_maps,
            options = mapTitles,
        ) { id ->
            presenter.onMapMenuItemClick(mapTypes[id])
        }
    }

    override fun openMap(mapHelper: OpenMapHelper) {
        mapHelper.openMap(requireContext())
    }

    private fun show(estate: PhotographingTicketEstateUi) {
        photographingDetail.run {
            objectInfoView.decorateTextFirst {
                setText(getString(R.string.photographing_object_info, estate.id)) }
            objectInfoView.decorateTextSecond { setText(estate.info) }
            objectAddressWithMapView.decorateTextFirst { setText(estate.address) }
            objectAddressView.run {
                decorateTextSecond { setText(estate.address) }
                decorateTextFirst { setText(R.string.shared_address) }
            }
            // With coordinates, the map shows a marker for this estate, fits its bounds and
            // forwards map clicks with the estate id. Without coordinates, hideMap is called, and
            // the see-on-map button appears only when an address is specified.
            estate.coordinates?.run {
                objectOnMapButton.setVisible()
                objectOnMapButton.setOnClickListener { presenter.onSeeOnMapClick() }
                val estatePoint = YandexMapPoint(estate.id, toPoint())
                photographingMapBlock.apply {
                    showMarker(estatePoint)
                    fitBounds()
                    onMapClick { presenter.onMapClick(estate.id) }
                }
                showMap()
            } ?: hideMap(isAddressSpecified = estate.isAddressSpecified)

            // A null isFreeForLiving leaves objectFreeView as it is; it is shown only when the
            // value is known.
            estate.isFreeForLiving?.let { isFree ->
                photographingDetail.objectFreeView.run {
                    decorateTextSecond {
                        setText(getString(
                            if (isFree) R.string.shared_yes else R.string.shared_no
                        ))
                    }
                    setVisible()
                }
            }
            // Inside apply, this@apply is the non-null keysInOffice Boolean. When keysInOffice is
            // null, the key row stays untouched and the divider of the free-for-living row is
            // turned off.
            estate.keysInOffice?.apply {
                photographingDetail.objectKeyView.run {
                    decorateTextSecond {
                        setText(getString(
                            if (this@apply) R.string.shared_yes else R.string.shared_no
                        ))
                    }
                    setVisible()
                }
            } ?: photographingDetail.objectFreeView.setDividerEnabled(false)
        }
    }

    /**
     * Used when there are no coordinates: the embedded map and the map-attached address row are
     * removed, and the plain address row is shown.
     */
    private fun hideMap(isAddressSpecified: Boolean) {
        photographingDetail.photographingMapBlock.setGone()

        with(photographingDetail) {
            objectAddressWithMapView.setGone()
            objectAddressView.setVisible()
            objectInfoView.setDividerEnabled(true)
            // The see-on-map button is shown only for an address that is specified. Its click goes
            // to the same presenter handler as the coordinates case, and the address row's divider
            // is turned off above it.
            if (isAddressSpecified) {
                objectOnMapButton.run {
                    setVisible()
                    photographingDetail.objectAddressView.setDividerEnabled(false)
                    setOnClickListener { presenter.onSeeOnMapClick() }
                }
            } else {
                objectOnMapButton.setGone()
            }
        }
    }

    /**
     * The reverse of hideMap: the map block is shown with spacing_h horizontal padding and
     * spacing_empty vertical padding, and the address moves to the row attached to the map.
     */
    private fun showMap() {
        val horizontalPadding = R.dimen.spacing_h
        val verticalPadding = R.dimen.spacing_empty
        photographingDetail.photographingMapBlock.apply {
            setVisible()
            applyPadding(
                left = horizontalPadding,
                right = horizontalPadding,
                top = verticalPadding,
                bottom = verticalPadding,
            )
        }
        photographingDetail.objectInfoView.setDividerEnabled(false)
        photographingDetail.objectAddressWithMapView.setVisible()
        photographingDetail.objectAddressView.setGone()
    }

    private fun show(specialist: SpecialistPreviewUi) {
        photographingDetail.specialistCardPeopleView.run {
            decorateFirstText { setText(specialist.fio) }
            setDividerBottom(true)
            decorateSecondText { setText(specialist.position) }
            // The avatar is drawn at x40 but loaded from the W160H160 image variant. The fio is
            // passed along with the URL.
            decorateAvatar {
                loadAvatar(
                    with(specialist.avatar) {
                        AvatarParams.x40(
                            url = forSize(VeltarioImage.Size.W160H160),
                            fio = specialist.fio,
                        )
                    }
                )
            }
            decorateFirstIcon {
                // This call skips the presenter: it dials the specialist's phone and sends
                // PHOTO_TICKET_CALL_RIELT.
                setOnClickListener {
                    tryToCall(specialist.phone)
                    AnalyticsInteractor.sendEvent(PhotographingAnalyticEvent.PHOTO_TICKET_CALL_RIELT)
                }
            }
        }
    }

    /**
     * The client avatar is built from the fio only, with no image URL.
     */
    private fun show(client: PhotographingTicketClientUi) {
        photographingDetail.clientCardPeopleView.run {
            decorateFirstText { setText(client.fio) }
            decorateSecondText { setText(R.string.shared_client) }
            decorateAvatar {
                loadAvatar(
                    AvatarParams.x40(fio = client.fio)
                )
            }

            // Calling the client goes through the presenter by uuid. Without a uuid, the call icon
            // is hidden.
            client.uuid?.let { uuid ->
                decorateFirstIcon {
                    setOnClickListener { presenter.onCallClient(uuid) }
                }
            } ?: hideCallClientView()
        }
    }

    private fun setNotes(ticket: PhotographingTicketUi) {
        // Realtor comments are joined with line breaks; for example, ["a", "b"] becomes "a\nb". An
        // empty list yields null here, and the notes view is then hidden.
        val notes = ticket.commentsFromRealtor
            .takeIf { it.isNotEmpty() }
            ?.joinToString(separator = "\n")
            ?.let { notes ->
                photographingDetail.notes.apply {
                    setVisible()
                    setContent(notes)
                }
            }

        if (notes == null) {
            photographingDetail.notes.setGone()
        }
    }

    private fun hideCallClientView() {
        photographingDetail.clientCardPeopleView.decorateFirstIcon {
            setVisible(isVisible = false)
        }
    }

    companion object {
        private const val TICKET_ID = "TICKET_ID"

        /**
         * Stores the id under TICKET_ID. Both the lazy ticketId and the injector depend on this
         * argument.
         */
        fun newInstance(ticketId: Long): PhotographingDetailFragment {
            return PhotographingDetailFragment().apply {
                arguments = Bundle()
                    .apply { putLong(TICKET_ID, ticketId) }
            }
        }
    }
}
