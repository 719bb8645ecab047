/*
 * Displays a delineation ticket. The task id arrives as a fragment argument and is bound into a
 * Toothpick module, so the presenter taken from the scope can receive it. The presenter then
 * pushes one of three states: loader, placeholder or ticket data. showData hands the ticket to
 * helpers that fill the status, map, comments, object data and specialist card. User actions go
 * back to the presenter, and the comments and map buttons pass through a time-based click filter.
 */
package com.quararo.ticketsries.internaltickets.delineation

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.models.data.internaltickets.delineation.DelineationTicketUi
import com.dorroro.address.data.toPoint
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.map.view.YandexMapPoint
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TaskId
import com.quararo.ticketsries.databinding.FragmentDelineationTicketBinding
import com.quararo.ticketsries.setSpecialistCard
import toothpick.config.Module

internal class DelineationTicketFragment : BaseMvpFragment(),
    DelineationTicketView {

    companion object {
        /**
         * The id is stored under "TASK_ID", which taskId reads back, so the two keys must stay
         * identical.
         */
        fun newInstance(taskId: Long): DelineationTicketFragment {
            return DelineationTicketFragment().apply {
                arguments = Bundle().apply {
                    putLong("TASK_ID", taskId)
                }
            }
        }
    }

    /**
     * Arguments are read on first access. A missing key throws NullPointerException, and a value
     * that is not a Long fails the cast.
     */
    private val taskId: Long by lazy {
        (arguments?.get("TASK_ID")
            ?: throw NullPointerException("No argument for key [TASK_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * The block reads taskId when it runs, so the arguments set by newInstance must already be
     * present at that point.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(TaskId::class.java)
                    .toInstance(PrimitiveWrapper(taskId))
            }
        )
    }

    @InjectPresenter
    lateinit var presenter: DelineationTicketPresenter

    @ProvidePresenter
    fun providePresenter(): DelineationTicketPresenter {
        // Building the presenter from the scope lets its dependencies, including the TaskId-named
        // wrapper bound above, be resolved there.
        return getScope().getInstance(DelineationTicketPresenter::class.java)
    }

    private val binding: FragmentDelineationTicketBinding by bind.stuff {
        FragmentDelineationTicketBinding.bind(requireView())
    }

    /**
     * The show methods pick among the content, placeholder and loader views through display.
     */
    private val switcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            binding.content,
            binding.placeholder,
            binding.loader
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_delineation_ticket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    override fun showPlaceholder(uiData: PlaceholderUiData) {
        with(binding) {
            switcher.display(placeholder)
            placeholder.fill(uiData)
        }
    }

    override fun showLoader() {
        switcher.display(binding.loader)
    }

    /**
     * The view switches to content before the helpers below fill it with ticket data.
     */
    override fun showData(ticket: DelineationTicketUi) {
        switcher.display(binding.content)
        showStatus(ticket)
        showOnMap(ticket)
        showComments(ticket)
        showObjectData(ticket)
        showSpecialist(ticket)
    }

    private fun showSpecialist(ticket: DelineationTicketUi) = with(binding.specialist) {
        val specialistUi = ticket.specialist
        // Without a specialist, fallback texts are shown and the second icon is hidden, and
        // setVisible is not called in that branch.
        if (specialistUi != null) {
            setSpecialistCard(specialistUi, onCardClickAction = {
                presenter.onSpecialistClick(specialistUi.id, specialistUi.fio)
            })
            setVisible()
        } else {
            decorateFirstText { setText(R.string.shared_no_specialist) }
            decorateSecondText { setText(R.string.shared_outliner) }
            decorateSecondIcon { setVisible(false) }
        }
    }

    override fun openMap(mapHelper: OpenMapHelper) {
        mapHelper.openMap(requireContext())
    }

    private fun showStatus(ticket: DelineationTicketUi) {
        val statusText = ticket.status
        binding.topBar.setSubtitle(statusText)
    }

    private fun showObjectData(ticket: DelineationTicketUi) = with(binding) {
        info.decorateTextFirst { setText(ticket.title) }
        info.decorateTextSecond { setText(ticket.subtitle) }
        address.setText(ticket.fullAddress)

        // Each title/content pair from getCharacteristics is added to the table as one row.
        ticket
            .getCharacteristics(resources)
            .forEach { (title, content) ->
                table.addItem(title, content)
            }
    }

    override fun showMapDialog() {
        // ROSREESTR is dropped from the choices. items keeps the order of types, so the index the
        // sheet returns maps straight back: index 0 selects types[0].
        val types = MapType.values().toList().filter { it != MapType.ROSREESTR }
        val items = types.map(MapType::toBottomSheetCellItem)
        showSingleCellSelectSheet(
            title = R.string.objects_select_maps,
            options = items,
            onSuccess = { index -> presenter.onSelectMapType(type = types[index]) }
        )
    }

    private fun showComments(ticket: DelineationTicketUi) = with(binding) {
        val counter = ticket.commentsCount
        updateCommentsCount(count = counter)

        comments.setOnClickListener(
            SafeClickListener { presenter.onCommentsClick() }
        )
    }

    private fun showOnMap(ticket: DelineationTicketUi) = with(binding) {
        // A marker is placed only when the ticket has coordinates. The lines at the end of this
        // method hide the map block and its button when the coordinates are null.
        ticket.coordinates?.let { coordinates ->
            val mapPoint = YandexMapPoint(id = ticket.objectId, point = coordinates.toPoint())
            mapBlock.showMarker(mapPoint)
        }

        buttonMaps.setOnClickListener(SafeClickListener {
            presenter.onSeeOnMapClick()
        })

        // Fitting the bounds is capped at zoom level 14.
        mapBlock.fitBounds(maxZoom = 14F)

        mapBlock.setGone(ticket.coordinates == null)
        buttonMaps.setGone(ticket.coordinates == null)
    }

    override fun updateCommentsCount(count: Int) {
        binding.comments.apply {
            // A counter appears only for positive counts. A count of zero or below clears the
            // right-hand item.
            if (count > 0) setItemRightFirst(CellV2Item.Counter(count, CounterStyle.Normal24NoBg))
            else setItemRightFirst(CellV2Item.None)
        }
    }

    private fun setupToolbar() {
        binding.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }
    }

}

/** Ignores clicks that come sooner than [delay] ms after the previously handled one. */
private class SafeClickListener(
    private val delay: Long = 2000L,
    private val onSafeClick: () -> Unit
) : View.OnClickListener {

    /**
     * Because this starts at 0, the first click is handled unless fewer than delay milliseconds
     * have passed since boot.
     */
    private var mLastClickTime: Long = 0L

    override fun onClick(view: View) {
        // With the default delay and the last handled click at 10000, a click at 11500 (a gap of
        // 1500) is ignored. A click at 12000 is handled and becomes the new reference time.
        if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        onSafeClick()
    }
}
