/*
 * Models ticket recommendations and turns each one into a flat list of screen elements for a
 * screen-constructor recycler. Every variant starts its list with the shared title cell from
 * createTitle and then appends its own content: one secondary button, a list of buttons, or
 * specialist and client cells for each counter ticket with dividers between tickets. Button
 * elements take their key from the action's key.
 */
package com.quararo.ticketsries.data.ticketrecommendations

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.DividerElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.cell.TypeLink
import com.quararo.ticketsries.R

/**
 * Subclasses override title and subtitle, so createTitle in the base class reads the subclass
 * values. Callers build the UI only through toUi.
 */
sealed class TicketRecommendation(
    open val title: String,
    open val subtitle: String?,
    private val isChecked: Boolean
) {

    data class UsualRecommendation(
        override val title: String,
        override val subtitle: String? = null,
        val isChecked: Boolean = false,
        private val button: ButtonAction,
    ) : TicketRecommendation(title, subtitle, isChecked) {

        /**
         * The result is always two elements: the title cell, then the single button.
         */
        override fun toUi() = mutableListOf<ScreenElement>(createTitle()).apply {
            add(button.create())
        }

    }

    data class AIRecommendation(
        override val title: String,
        override val subtitle: String? = null,
        val isChecked: Boolean = false,
        val buttons: List<ButtonAction>,
    ) : TicketRecommendation(title, subtitle, isChecked) {

        override fun toUi() = mutableListOf<ScreenElement>(createTitle()).apply {
            // Buttons appear in list order. An empty list yields only the title cell.
            addAll(buttons.map { case ->
                case.create()
            })
        }

    }

    data class CustomRecommendation(
        override val title: String,
        override val subtitle: String? = null,
        val isChecked: Boolean = false,
        val counterTickets: List<CounterTicket>,
    ) : TicketRecommendation(title, subtitle, isChecked) {

        data class CounterTicket(
            val specialist: Specialist,
            private val clientName: String,
        ) {

            /**
             * Returns exactly two cells, the specialist cell first and the client cell second. The
             * specialist id becomes the cell id.
             */
            fun toUi(): List<ScreenElement> {
                // Chat and call icons are shown only when the specialist has a phone
                val agent = CellElement.TinySubhead(
                    leftItem = ItemType.Icon(R.drawable.ic_chat_go, ColorDesc.accentNormal)
                        .takeIf { specialist.phone.isNotEmpty() } ?: ItemType.None,
                    firstText = TextValue.TextRes(R.string.specialists_by_estate),
                    secondText = TextValue.Text(specialist.name),
                    id = specialist.id,
                    rightSecondItem = ItemType.Icon(R.drawable.ic_call, ColorDesc.accentNormal)
                        .takeIf { specialist.phone.isNotEmpty() } ?: ItemType.None
                )

                // The client cell carries no icons and no id.
                val client = CellElement.TinySubhead(
                    firstText = TextValue.TextRes(R.string.shared_client),
                    secondText = TextValue.Text(clientName),
                    rightSecondItem = ItemType.None
                )

                return listOf(agent, client)
            }

        }

        override fun toUi() = mutableListOf<ScreenElement>(createTitle()).apply {
            counterTickets.forEachIndexed { index, it ->
                addAll(it.toUi())
                // Dividers go only between tickets, never after the last one. For example, three
                // tickets give the title, 2 cells, a divider, 2 cells, a divider and 2 cells,
                // which is 9 elements. An empty list gives only the title.
                if (index != counterTickets.lastIndex) {
                    add(DividerElement())
                }
            }
        }

        data class Specialist(
            val id: Long,
            val name: String,
            val phone: String,
        )

    }

    /**
     * Because this extension is protected, only the recommendation variants use it to build their
     * secondary buttons.
     */
    protected fun ButtonAction.create() = ButtonElement.Secondary(
        key = StringScreenElementKey(action.key),
        textButton = TextValue.Text(name),
        paddingTop = R.dimen.spacing_l
    )

    /**
     * Every variant's title cell uses this same important-label icon in the error colour.
     */
    protected fun createTitle() = CellElement.SubheadBody(
        firstText = TextValue.Text(title),
        secondText = TextValue.Text(subtitle),
        leftItem = ItemType.Icon(R.drawable.ic_label_important, ColorDesc.systemError, false),
        linkMask = TypeLink.WITH_WEB_LINK
    )

    abstract fun toUi(): List<ScreenElement>

}
