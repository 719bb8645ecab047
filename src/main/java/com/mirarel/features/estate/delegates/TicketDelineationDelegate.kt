/*
 * Renders one RecyclerView row for an ActiveDelineationTaskUi by switching a single inflated
 * layout between four areas: a loader, an error placeholder, an outline-ticket action card, and a
 * container showing an existing internal ticket with its specialist. onBindViewHolder picks
 * exactly one state from the item's flags in a fixed priority order. Each setup method hides the
 * sibling areas before filling its own, because a recycled holder keeps whatever visibility the
 * previous bind left. Taps go to the optional listener, and ticket and specialist taps pass
 * through a per-view debounce.
 */
package com.mirarel.features.estate.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.AdapterDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.models.data.estate.delineationlayout.ActiveDelineationTaskUi
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.veltario.uikit.cardRequest.CardRequestView
import com.veltario.uikit.cardRequest.StatusTicketTag
import com.veltario.uikit.cards.action.CardActionView
import com.veltario.uikit.cards.people.small.CardPeopleSmallView
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.mirarel.R

class TicketDelineationDelegate(
	private val listener: TicketDelineationListener?
) : AdapterDelegate<List<Any>>() {

	/**
	 * This delegate claims every position whose item is an ActiveDelineationTaskUi, so the cast in
	 * onBindViewHolder cannot fail for positions it handles.
	 */
	override fun isForViewType(items: List<Any>, position: Int): Boolean {
		return items[position] is ActiveDelineationTaskUi
	}

	override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		return TicketDelineationViewHolder(
			parent.inflate(R.layout.view_ticket_delineation)
		)
	}

	override fun onBindViewHolder(
		items: List<Any>,
		position: Int,
		holder: RecyclerView.ViewHolder,
		payloads: List<Any>
	) {
		val typedHolder = holder as TicketDelineationViewHolder
		val item = items[position] as ActiveDelineationTaskUi

		// The first true flag wins, so the order matters. For example, an item with both isLoading
		// and delineationTask set shows only the loader. The outline card is the fallback when no
		// flag is set.
		when {
			item.isLoading -> setupLoading(typedHolder)
			item.isError -> setupError(typedHolder)
			item.delineationTask -> setupTicketContainer(item, typedHolder)
			item.isAutoDelineationFinished -> setupAutoDelineationFinished(typedHolder)
			item.isAutomaticСreation -> hideCreation(typedHolder)
			item.isNotAvailable -> setupNotAvailable(typedHolder)
			else -> setupOutlineTicket(
				item,
				typedHolder,
				item.canCreateWithoutRawLayouts
			)
		}
	}

	private fun setupOutlineTicket(
		item: ActiveDelineationTaskUi,
		holder: TicketDelineationViewHolder,
		canCreateWithoutRawLayouts: Boolean
	) = holder.run {
		loader.setGone()
		placeholder.setGone()
		ticketContainer.setGone()
		outlineTicket.apply {
			// When drafts exist or creation without raw layouts is allowed, flat objects get the
			// create-info subtitle and others get no subtitle. Otherwise the draft-info subtitle
			// is shown and the create button is hidden. For example, with isDraftLayouts and
			// canCreateWithoutRawLayouts both false, the row shows the draft-info text and no
			// button.
			val subtitleRes = when {
				item.isDraftLayouts || canCreateWithoutRawLayouts -> {
					if (item.isFlats) {
						R.string.delineation_create_ticket_info
					} else null
				}
				else -> R.string.delineation_create_ticket_draft_info
			}
			setSubtitle(subtitleRes)
			setButtonVisibility(item.isDraftLayouts || canCreateWithoutRawLayouts)
			decorateButton {
				setMonkeyOnClickListener { listener?.onCreateOutlinedTicketClick() }
			}
			// Visibility is driven by the card's own isEnabled state, not by any item field.
			setGone(!this.isEnabled)
		}
	}

	private fun setupTicketContainer(
		item: ActiveDelineationTaskUi,
		holder: TicketDelineationViewHolder
	) = holder.run {
		loader.setGone()
		placeholder.setGone()
		outlineTicket.setGone()
		ticketContainer.setVisible()
		internalTicket.apply {
			// A new debounce listener is built on every bind, so its last-click time starts again
			// from zero after each rebind.
			setOnClickListener(debounceClickListener { listener?.onInternalTicketClick(item.taskId) })
			removeTextsMargin(this)
		}
		internalTicketInfo.apply {
			setTitle(resources.getString(R.string.shared_id, item.taskId))
			setSubtitle(item.date)
			removePaddings()
			// IN_WORK and COMPLETED map to a success tag, IN_QUEUE and PLANING map to a neutral
			// tag, and every other status maps to a warning tag.
			item.status?.let { status ->
				val titleTag = when (status) {
					InternalTaskStatus.IN_WORK, 
					InternalTaskStatus.COMPLETED -> StatusTicketTag.Success(status.res)
					InternalTaskStatus.IN_QUEUE, 
					InternalTaskStatus.PLANING -> StatusTicketTag.Other(status.res)
					else -> StatusTicketTag.Warning(status.res)
				}
				setTitleTag(titleTag)
			}
		}
		val specialist = item.specialist
		internalSpecialist.apply {
			if (specialist != null) {
				setTitle(specialist.fio)
				setSubtitle(specialist.position)
				removeIconMargin(this)
				decorateControl { setVisible(true) }
				decorateAvatar {
					loadAvatar(AvatarParams.x40(specialist.avatar, fio = specialist.fio))
				}
				setOnClickListener(
					debounceClickListener {
						// The listener is qualified with the delegate's this so it names the
						// delegate's listener and not a member of the view receiver.
						this@TicketDelineationDelegate.listener?.onSpecialistClick(
							specialist.id,
							specialist.fio
						)
					}
				)
			} else {
				setTitle(resources.getString(R.string.shared_no_specialist))
				decorateControl { setVisible(false) }
				// Clearing the listener stops a recycled row from still opening the specialist of
				// an earlier item.
				setOnClickListener(null)
			}
		}
	}

	/**
	 * This state reuses the outline card with its button hidden and an informational subtitle, so
	 * the user cannot start creation from it.
	 */
	private fun setupAutoDelineationFinished(
		holder: TicketDelineationViewHolder
	) = holder.run {
		loader.setGone()
		placeholder.setGone()
		ticketContainer.setGone()
		outlineTicket.apply {
			setGone(!this.isEnabled)
			setButtonVisibility(false)
			setSubtitle(R.string.delineation_creating_auto_delineation_info)
		}
	}

	private fun hideCreation(
		holder: TicketDelineationViewHolder
	) = holder.run {
		loader.setGone()
		placeholder.setGone()
		outlineTicket.setGone()
		ticketContainer.setGone()
	}

	private fun setupLoading(
		holder: TicketDelineationViewHolder
	) = holder.run {
		loader.setVisible()
		placeholder.setGone()
		outlineTicket.setGone()
		ticketContainer.setGone()
	}

	private fun setupError(
		holder: TicketDelineationViewHolder
	) = holder.run {
		loader.setGone()
		outlineTicket.setGone()
		ticketContainer.setGone()
		placeholder.apply {
			setVisible()
			removeHorizontalMargin()
			// The retry button asks the listener to load the outline ticket again.
			fill(PlaceholderUi(
				textRes = R.string.delineation_loading_error,
				centerButtonTextRes = R.string.shared_retry,
				onCenterButtonClick = { listener?.onLoadOutlinedTicketClick() }
			))
		}
	}

	private fun setupNotAvailable(
		holder: TicketDelineationViewHolder
	) = holder.run {
		loader.setGone()
		placeholder.setGone()
		ticketContainer.setGone()
		outlineTicket.apply {
			setGone(!this.isEnabled)
			setButtonVisibility(false)
			setSubtitle(R.string.delineation_not_available_for_object)
		}
	}

	/**
	 * Both margins are set from the spacing_empty dimension so the texts sit flush with the cell
	 * edges.
	 */
	private fun removeTextsMargin(view: CellViewV2) = view.run {
		setTextsLeftMargin(R.dimen.spacing_empty)
		setItemsRightMargin(R.dimen.spacing_empty)
	}

	private fun removeIconMargin(view: CardPeopleSmallView) = view.run {
		decorateControl { applyMargins(end = R.dimen.spacing_empty) }
	}

	// Ignores clicks that come within [delay] ms of the last handled one
	private inline fun debounceClickListener(
		delay: Long = 2000L,
		crossinline onClick: (View) -> Unit
	) = object : View.OnClickListener {
		private var mLastClickTime = 0L

		override fun onClick(view: View) {
			// With the default 2000 ms delay, if the last handled tap was at 10000 ms, a tap at
			// 11500 ms is dropped and a tap at 12100 ms is handled. Because the field starts at 0,
			// the first tap is handled once the uptime exceeds the delay.
			if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return
			mLastClickTime = SystemClock.elapsedRealtime()
			onClick(view)
		}
	}

	/**
	 * Child views are looked up once when the holder is created and reused on every bind.
	 */
	class TicketDelineationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val outlineTicket: CardActionView = itemView.findViewById(R.id.outlineTicket)
		val ticketContainer: LinearLayout = itemView.findViewById(R.id.ticketContainer)
		val internalTicket: CellViewV2 = itemView.findViewById(R.id.internalTicket)
		val loader: LoaderView = itemView.findViewById(R.id.loader)
		val placeholder: PlaceholderView = itemView.findViewById(R.id.placeholder)
		val internalTicketInfo: CardRequestView = itemView.findViewById(R.id.internalTicketInfo)
		val internalSpecialist: CardPeopleSmallView = itemView.findViewById(R.id.internalSpecialist)
	}

	/**
	 * The delegate calls each method on the UI thread in response to the matching tap. Every call
	 * is skipped when no listener was given.
	 */
	interface TicketDelineationListener {
		fun onCreateOutlinedTicketClick()
		fun onInternalTicketClick(taskId: Long?)
		fun onSpecialistClick(id: Long, fio: String)
		fun onLoadOutlinedTicketClick()
	}
}
