/*
 * Builds a vertical, selectable catalog row: a header cell holding the title, with a container
 * below it that lists a text block for each ticket or an empty-state message. The init block
 * inflates the layout, reads the title and selection state from XML attributes, then calls
 * disableControl on the header. setSelected keeps the header's control state in step with the
 * view's own selected state. setTickets rebuilds the container from scratch on every call, and
 * make creates an instance in code from a style resource.
 */
package com.veltario.uikit.catalog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import com.veltario.uikit.R
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.disableControl
import com.veltario.uikit.cell.setControlState
import com.veltario.uikit.controls.ControlState.Companion.toControlState
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.text.ProximaTextView

class CatalogView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    @StyleRes defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val catalogHeader: CellViewV2
    private val catalogTickets: LinearLayout

    init {
        // The layout has to be inflated before the child views can be looked up
        View.inflate(context, R.layout.view_catalog, this)

        orientation = LinearLayout.VERTICAL
        background = AppCompatResources.getDrawable(context, R.drawable.selectable_row_background)

        catalogHeader = findViewById(R.id.catalogHeader)
        catalogTickets = findViewById(R.id.catalogTickets)

        // The last argument is 0, so title and isSelected come only from the XML attrs or from the
        // theme style named by defStyleAttr.
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.CatalogView,
            defStyleAttr,
            0
        )
        // Recycling in finally releases the TypedArray even if a read throws.
        try {
            setTitle(attributes.getString(R.styleable.CatalogView_title))
            // This assignment goes through the overridden setSelected, so the header's control
            // state is set here too, unselected by default.
            isSelected = attributes.getBoolean(R.styleable.CatalogView_isSelected, false)
        } finally {
            attributes.recycle()
        }
        // Runs after the attribute-driven setControlState call, so it is the last change made to
        // the header's control during init.
        catalogHeader.disableControl()
    }

    fun setTitle(title: CharSequence?) {
        catalogHeader.decorateTextFirst {
            setText(title)
        }
    }

    fun setTickets(tickets: List<CatalogTicketUi>) {
        // Clearing first makes each call replace the previous list rather than append to it.
        catalogTickets.removeAllViews()
        if (tickets.isNotEmpty()) {
            // Each ticket adds five text views in this order: ticket label, title, subtitle,
            // responsible label, responsible name. Every ticket except the last is followed by a
            // divider, so three tickets give 15 text views and 2 dividers.
            tickets.forEachIndexed { index, ticket ->
                val ticketLabel = ProximaTextView(
                    catalogTickets.context,
                ).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    applyTextAppearance(R.style.BodyBold_Secondary)
                    text = context.getString(R.string.shared_ticket)
                }
                val ticketTitle = ProximaTextView(catalogTickets.context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    applyTextAppearance(R.style.Body)
                    text = ticket.title
                }
                val ticketAddress = ProximaTextView(catalogTickets.context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    applyTextAppearance(R.style.Body)
                    text = ticket.subtitle
                }

                val responsibleLabel = ProximaTextView(catalogTickets.context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    applyTextAppearance(R.style.BodyBold_Secondary)
                    text = context.getString(R.string.shared_responsible)
                }
                val responsible = ProximaTextView(catalogTickets.context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    applyTextAppearance(R.style.Body)
                    text = ticket.responsible
                }

                catalogTickets.addView(ticketLabel)
                catalogTickets.addView(ticketTitle)
                catalogTickets.addView(ticketAddress)
                catalogTickets.addView(responsibleLabel)
                catalogTickets.addView(responsible)

                // applyMargins takes dimension resource ids, not pixel values.
                ticketTitle.applyMargins(top = R.dimen.spacing_xl)
                ticketAddress.applyMargins(top = R.dimen.spacing_xl)

                responsibleLabel.applyMargins(top = R.dimen.spacing_m)
                responsible.applyMargins(top = R.dimen.spacing_xl)

                // The first label gets no top margin, so the list starts right under the header.
                // Later labels get spacing_m to space them from the divider above.
                if (index != 0) {
                    ticketLabel.applyMargins(top = R.dimen.spacing_m)
                }

                // Every ticket but the last ends with spacing_m and a divider. The last one gets
                // spacing_xm and no divider, so the container never ends on a divider. With a
                // single ticket, index 0 is also lastIndex, so only the else branch runs.
                if (index != tickets.lastIndex) {
                    responsible.applyMargins(bottom = R.dimen.spacing_m)
                    catalogTickets.addView(DividerView.make(catalogTickets.context))
                } else {
                    responsible.applyMargins(bottom = R.dimen.spacing_xm)
                }
            }
        } else {
            // An empty list shows one secondary-styled message with the same spacing_xm bottom
            // margin that a last ticket would get.
            val catalogEmptyState = ProximaTextView(
                catalogTickets.context
            ).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                applyTextAppearance(R.style.Body_Secondary)
                text = context.getString(R.string.shared_no_tickets)
            }
            catalogTickets.addView(catalogEmptyState)
            catalogEmptyState.applyMargins(bottom = R.dimen.spacing_xm)
        }
    }

    override fun setSelected(isSelected: Boolean) {
        // super records the view's own selected state, and the header's control state then mirrors
        // it.
        super.setSelected(isSelected)
        catalogHeader.setControlState(isSelected.toControlState())
    }

    companion object {
        fun make(
            context: Context,
            @StyleRes styleRes: Int,
            decorator: CatalogView.() -> Unit = {}
        ): CatalogView {
            // With null attrs and defStyleAttr 0, init reads no title and sets isSelected to
            // false. The decorator is where callers set these.
            val catalogView = CatalogView(context, null, 0, styleRes)
            catalogView.layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // The decorator runs after the layout params are assigned, so it can replace them as
            // well as set the title or tickets.
            catalogView.decorator()
            return catalogView
        }
    }

}
