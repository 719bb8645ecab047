/*
 * Builds a vertical block with a header cell holding a radio control and, under it, a container of
 * ticket cards that is shown or hidden by the isExpanded flag. updateExpanded turns that flag into
 * the view state: the arrow icon, the header divider and the container's visibility. It runs at
 * init, from setExpanded and from header clicks. setTickets fills the container and decides
 * whether the header can be tapped: with tickets, a tap flips expansion and notifies
 * onExpandListener. Without tickets, the header shows the client name with a no-tickets line and
 * cannot be tapped.
 */
package com.veltario.uikit.catalogV2

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.cardRequest.CardRequestView
import com.veltario.uikit.cardRequest.DuplicateClientUI
import com.veltario.uikit.cardRequest.DuplicateTicketUI
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlStateCheckedListener
import com.veltario.uikit.cell.toHeadline
import com.veltario.uikit.cell.toHeadlineBody
import com.veltario.uikit.controls.ControlState
import com.veltario.uikit.controls.ControlStyle
import com.veltario.uikit.divider.DividerStyle
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setGone

class CatalogV2View(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayout(
    context, attrs, defStyleAttr, defStyleRes
) {

    companion object {
        fun make(
            context: Context,
            @StyleRes styleRes: Int,
            decorator: CatalogV2View.() -> Unit = { }
        ): CatalogV2View {
            // attrs is null and defStyleAttr is 0, so only styleRes styles the view. Layout params
            // are set before the decorator runs, so the decorator can replace them.
            return CatalogV2View(
                context = context,
                attrs = null,
                defStyleAttr = 0,
                defStyleRes = styleRes
            ).also {
                it.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }.apply(decorator)
        }
    }

    /**
     * The radio control sits in RIGHT_SECOND. RIGHT_FIRST is left for the expand arrow, which
     * setClickableTitle adds or clears.
     */
    private val catalogHeader: CellViewV2 = CellViewV2.make(context, R.style.CellV2TwoTextUnits_HeadlineBody)
        .apply {
            setDividerMargins(R.dimen.spacing_h, R.dimen.spacing_h)
            setItemRightSecond(CellV2Item.Control(ControlStyle.RadioButton))
        }

    /**
     * Ticket cards go here. The container is gone whenever isExpanded is false.
     */
    private val catalogTickets: LinearLayout = LinearLayout(context)
        .apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            applyMargins(left = R.dimen.spacing_h, right = R.dimen.spacing_h)
            orientation = VERTICAL
            background = DrawableDesc.bgContainer.create(context)
        }

    /**
     * Starts false, so the init call to updateExpanded hides the tickets and enables the header
     * divider.
     */
    private var isExpanded: Boolean = false
    private var onExpandListener: ((Boolean) -> Unit) = { }

    init {
        orientation = VERTICAL
        addView(catalogHeader)
        addView(catalogTickets)
        updateExpanded()
    }

    /**
     * Mirrors the selected flag into the radio control's state, so selecting the view checks the
     * radio.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        catalogHeader.decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) {
            setControlState(ControlState.toControlState(selected))
        }
    }

    /**
     * Only updates the view state. onExpandListener is not called here, only on a header tap.
     */
    fun setExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
        updateExpanded()
    }

    fun setHeadlineBodyTitle(title: String, subtitle: String) {
        catalogHeader.toHeadlineBody(title, subtitle)
    }

    private fun setClickableTitle(isClickable: Boolean) {
        if (isClickable) {
            catalogHeader.setBackgroundResource(R.drawable.selectable_row_background)
            catalogHeader.setItemRightFirst(
                CellV2Item.IconRes(
                    resId = R.drawable.ic_expand_more,
                    tintDesc = ColorDesc.iconNormal
                )
            )
            // Flips the flag, redraws, then reports the new value. A tap while collapsed expands
            // the tickets and passes true.
            catalogHeader.setOnClickListener {
                isExpanded = !isExpanded
                updateExpanded()
                onExpandListener.invoke(isExpanded)
            }
        } else {
            catalogHeader.setItemRightFirst(CellV2Item.None)
            catalogHeader.setBackgroundColor(ColorDesc.bgContainer)
            catalogHeader.setOnClickListener(null)
        }
    }

    fun setTickets(item: DuplicateClientUI, listener: (String) -> Unit) {
        // Clears old cards first, so repeated calls replace the list instead of appending to it.
        catalogTickets.removeAllViews()
        when {
            // A null list and an empty list both fall to the else branch.
            item.ticketsUi?.isNotEmpty() == true -> {
                setClickableTitle(true)
                item.ticketsUi.forEachIndexed { index, ticket ->
                    catalogTickets.addView(createTicketCard(ticket, listener))
                    // One divider is added after the last card only. For example, 3 tickets give 3
                    // cards and then 1 divider.
                    if (item.ticketsUi.lastIndex == index) {
                        catalogTickets.addView(DividerView.make(context, DividerStyle.HorizontalPaddingH16))
                    }
                }
            }

            else -> {
                // Rewrites the header text, re-sets the radio control and clears RIGHT_FIRST;
                // setClickableTitle(false) then drops the tap handler.
                setEmptyView(item.clientName)
                setClickableTitle(false)
            }
        }
    }

    fun setOnDuplicateClickListener(listener: () -> Unit) {
        // The listener fires only when the control becomes checked; unchecking is ignored.
        catalogHeader.setControlStateCheckedListener { _, isChecked ->
            when (isChecked) {
                true -> listener.invoke()
                else -> {}
            }
        }
    }

    fun setOnExpandClickListener(listener: (Boolean) -> Unit) {
        onExpandListener = listener
    }

    /**
     * Shows a single headline with no divider and no tap handler. A later updateExpanded call
     * turns the divider on again while collapsed.
     */
    fun setClientNotFound() {
        with(catalogHeader) {
            setDividerEnabled(false)
            toHeadline(resources.getText(R.string.create_ticket_my_client_not_list))
            setBackgroundColor(ColorDesc.bgContainer)
            setItemRightFirst(CellV2Item.None)
            setOnClickListener(null)
        }
    }

    private fun createTicketCard(ticket: DuplicateTicketUI, block: (String) -> Unit): CardRequestView {
        return CardRequestView.make(
            context,
            R.style.CardRequest
        ) {
            setTitle(ticket.title)
            // If status is null, the tag is hidden.
            ticket.status?.let { setTitleTag(it) } ?: hideTag()
            setSubtitle(ticket.subtitle)
            // If responsibleName is null, the specialist row is hidden. A null avatar URL becomes
            // an empty string.
            ticket.responsibleName?.let { name ->
                setSpecialist(name, ticket.avatarUrl.orEmpty())
                // block receives only non-null values from the specialist click.
                setOnSpecialistClick({ it?.let(block) }, ticket.realtorPhone)
            } ?: hideSpecialist()
            setBackgroundColor(ColorDesc.bgContainer)
        }
    }

    private fun setEmptyView(clientName: String): CellViewV2 {
        with(catalogHeader) {
            toHeadlineBody(clientName, resources.getString(R.string.shared_no_tickets))
            setItemRightSecond(
                CellV2Item.Control(
                    style = ControlStyle.RadioButton
                )
            )
            setItemRightFirst(CellV2Item.None)
        }

        return catalogHeader
    }

    private fun updateExpanded() {
        catalogHeader.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setDrawable(
                drawableRes = when (isExpanded) {
                    true -> R.drawable.ic_expand_less
                    else -> R.drawable.ic_expand_more
                },
                tintDesc = ColorDesc.iconNormal
            )
        }
        // The divider is shown only while collapsed: true becomes false for the divider, and the
        // container is gone.
        catalogHeader.setDividerEnabled(!isExpanded)
        catalogTickets.setGone(!isExpanded)
    }
}
