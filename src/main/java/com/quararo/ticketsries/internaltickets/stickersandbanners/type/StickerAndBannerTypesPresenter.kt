/*
 * Shows three sticker and banner task types as radio cells, marks the picked one as checked, and
 * opens the matching creation dialog. The init block first shows an unchecked list and then
 * listens to selectedType. That relay has no starting value, so it emits only after the first
 * click. Each click pushes its id into the relay, which rebuilds the list with that cell checked,
 * and then the dialog router forwards to a screen that carries the ticket and object ids.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.type

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.objectsui.di.EstateObjectId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay

class StickerAndBannerTypesPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @EstateObjectId private val objectId: PrimitiveWrapper<Long>,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<StickerAndBannerTypesView>(), RadioCellDelegate.Listener {
    /**
     * Sets the order of the cells on screen; both list builders map over this list, so the order
     * stays the same before and after a selection.
     */
    private val types = listOf(
        BaseStickerAndBannerTypes.STICKER,
        BaseStickerAndBannerTypes.MAKING_BANNER,
        BaseStickerAndBannerTypes.INSTALL_BANNER
    )

    /**
     * Holds the last picked type id and hands it to the subscriber in init, which rebuilds every
     * cell from it.
     */
    private val selectedType = BehaviorRelay.create<Long>()

    init {
        initElement()
        selectedType.hide().bindSubscriptionAsync { selectedId ->
            val taskList = types.map { type ->
                RadioCellElement(
                    id = type.id,
                    firstText = resourceManager.getString(type.res),
                    isChecked = selectedId != null && type.id == selectedId
                )
            }
            viewState.showTaskType(taskList)
        }
    }

    override fun onRadioClickListener(item: RadioCellElement) {
        selectedType.accept(item.id)
        // The id is turned back into a type so that each of the three types opens its own creation
        // screen, all with the same two ids.
        val dialogScreen: DialogScreen = when(BaseStickerAndBannerTypes[item.id]) {
            BaseStickerAndBannerTypes.STICKER -> {
                TicketScreens.CreateStickerTaskScreen(ticketId = ticketId.value, objectId = objectId.value)
            }
            BaseStickerAndBannerTypes.MAKING_BANNER -> {
                TicketScreens.CreateBannerOrderTaskScreen(ticketId = ticketId.value, objectId = objectId.value)
            }
            BaseStickerAndBannerTypes.INSTALL_BANNER -> {
                TicketScreens.CreateBannerInstallationTaskScreen(ticketId = ticketId.value, objectId = objectId.value)
            }
        }
        dialogRouter.forward(dialogScreen)
    }

    /**
     * Closes the current dialog through the same router that the click handler uses to move
     * forward.
     */
    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Builds the cells with isChecked left at its default, for the first display before any
     * selection exists.
     */
    private fun initElement() {
        val taskList = types.map { type ->
            RadioCellElement(
                id = type.id,
                firstText = resourceManager.getString(type.res)
            )
        }
        viewState.showTaskType(taskList)
    }
}
