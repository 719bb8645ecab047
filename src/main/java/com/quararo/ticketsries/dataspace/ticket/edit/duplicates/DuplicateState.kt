/*
 * Models the result of a client duplicate search and, for a found result, builds its screen
 * elements. Await, NotFound and Error carry nothing and keep the base defaults: no elements, no
 * selection, and the not-my-client option reported as unselected. Exist keeps a mutable selection
 * that starts at the first duplicate's clientId. setSelected changes it, and getElements reads it
 * together with the caller's expandedMap to mark selected and expanded rows, so the list has to be
 * rebuilt after each selection change.
 */
package com.quararo.ticketsries.dataspace.ticket.edit.duplicates

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.BannerAdditionalElement
import com.veltario.coreandroid.recycler.screensconstructor.element.DuplicateElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R
import com.quararo.ticketsries.edit.adapter.EditTicketKeys

sealed class DuplicateState {

    open fun getElements(
        expandedMap: Map<Long, Boolean>,
        resourceManager: ResourceManager
    ): List<ScreenElement>? = null

    open fun getSelected(): Long? = null

    open fun isClientNotFoundSelected(): Boolean = false

    open fun setSelected(clientId: Long) {}

    object Await : DuplicateState()

    object NotFound : DuplicateState()

    object Error : DuplicateState()

    class Exist(private val duplicates: List<DuplicatesClient>) : DuplicateState() {

        /**
         * This is null only for an empty list; toDuplicateState never builds Exist from one, but a
         * direct constructor call can.
         */
        private var selectedId: Long? = duplicates.firstOrNull()?.clientId

        override fun getSelected(): Long? = selectedId

        /**
         * Any id is accepted, NOT_MY_CLIENT_ID included, without checking it against the
         * duplicates list.
         */
        override fun setSelected(clientId: Long) {
            selectedId = clientId
        }

        override fun isClientNotFoundSelected(): Boolean {
            return selectedId == NOT_MY_CLIENT_ID
        }

        override fun getElements(
            expandedMap: Map<Long, Boolean>,
            resourceManager: ResourceManager
        ): List<ScreenElement> {
            // Elements come in this order: the warning banner, one row per duplicate, the
            // not-my-client row, an info banner only when that row is selected, and then trailing
            // spacing. With two duplicates and selection -1, this gives six elements.
            val result = mutableListOf<ScreenElement>()

            result.add(
                BannerAdditionalElement.Warning(
                    key = EditTicketKeys.DuplicateHeaderBanner,
                    title = TextValue.TextRes(R.string.search_for_duplicates_info_header),
                    text = TextValue.TextRes(R.string.create_ticket_client_phone_elready_exist),
                    icon = R.drawable.ic_warning,
                    iconTint = ColorDesc.bannerAdditionalIconWarning
                )
            )

            duplicates.forEach { duplicate ->
                val clientId = duplicate.clientId
                val isSelected = (selectedId != null && selectedId == clientId)
                // A client missing from expandedMap renders collapsed.
                val isExpanded = expandedMap.getOrElse(clientId) { false }
                result.add(
                    DuplicateElement.DuplicateFound(
                        key = EditTicketKeys.DuplicateExist(clientId),
                        duplicates = duplicate.toUI(resourceManager),
                        isSelected = isSelected,
                        isExpanded = isExpanded
                    )
                )
            }

            result.add(
                DuplicateElement.ClientNotFound(
                    key = EditTicketKeys.DuplicateNotMyClient,
                    isSelected = selectedId != null && selectedId == NOT_MY_CLIENT_ID
                )
            )

            // This uses the same test as isClientNotFoundSelected, so the footer banner appears
            // only for that choice.
            if (selectedId != null && selectedId == NOT_MY_CLIENT_ID) {
                result.add(
                    BannerAdditionalElement.Info(
                        key = EditTicketKeys.DuplicateFooterBanner,
                        text = TextValue.TextRes(R.string.create_ticket_new_client_not_history),
                        icon = R.drawable.ic_info_outline_italic,
                        iconTint = ColorDesc.bannerAdditionalIconInfo
                    )
                )
            }

            result.add(SpacingElement())
            return result
        }

        private companion object {
            /** Идентификатор пункта «не мой клиент». */
            const val NOT_MY_CLIENT_ID = -1L
        }
    }
}
