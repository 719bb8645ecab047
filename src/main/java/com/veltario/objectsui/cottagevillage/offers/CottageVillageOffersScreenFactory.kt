/*
 * Flattens a CottageVillageQueueOffers snapshot into screen elements for one segment: promotions
 * when typeOffer is the STOCK id, installments otherwise. Each queue with offers gets a subhead
 * keyed and titled by its textQueue. That subhead's icon, and whether the queue's offers are
 * shown, depend on whether the name is in the segment's expanded set. Queues without offers get no
 * subhead, and every queue is followed by a canvas-colored spacer.
 */
package com.veltario.objectsui.cottagevillage.offers

import com.core.models.data.control.OfferTypeSegments
import com.core.models.space.data.cottagevillage.offers.CottageVillageQueueOffers
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.objectsui.R

internal class CottageVillageOffersScreenFactory(private val typeOffer: Int) {

    fun create(item: CottageVillageQueueOffers): MutableList<ScreenElement> {
        val listOffers = getScreenElements(item, typeOffer)

        return listOffers
    }

    private fun getScreenElements(offers: CottageVillageQueueOffers, typeOffer: Int) =
            mutableListOf<ScreenElement>().apply {
                // The leading spacer is always added, so a snapshot with no queues still yields
                // one element.
                add(SpacingElement())

                (if (typeOffer == OfferTypeSegments.STOCK.id) offers.promotions else offers.installments).forEach { offer ->
                    val list = if(offer.offers.isNotEmpty()) {
                        // The queue is open only when its textQueue is in the matching set:
                        // expandedPromotions {"Queue 2"} opens just the queue named "Queue 2".
                        val isOpen = if (typeOffer == OfferTypeSegments.STOCK.id) {
                            offers.expandedPromotions.isNotEmpty() && offers.expandedPromotions.contains(offer.textQueue)
                        } else {
                            offers.expandedInstallments.isNotEmpty() && offers.expandedInstallments.contains(offer.textQueue)
                        }

                        // Its key is the queue name the presenter toggles on tap, so queues
                        // sharing a textQueue would expand and collapse together.
                        add(CellElement.Subhead(
                                key = StringScreenElementKey(offer.textQueue),
                                firstText = TextValue.Text(offer.textQueue),
                                rightSecondItem = ItemType.Icon(if (isOpen) R.drawable.ic_expand_less else R.drawable.ic_expand_more)

                        ))

                        // offers of a collapsed queue are not shown
                        offer.offers.takeIf { isOpen }
                    } else {
                        // This branch's list is empty, so such a queue adds only its trailing
                        // spacer.
                        offer.offers
                    }

                    // list is null for a collapsed queue, so nothing is added. Otherwise each
                    // offer adds a non-clickable row with its dates and title, keyed by its id,
                    // followed by its content.
                    list?.forEach { part ->
                        add(CellElement.TinySubhead(
                                key = StringScreenElementKey(part.id.toString()),
                                firstText = TextValue.Text(part.dates),
                                rightSecondItem = ItemType.None,
                                isClickable = false,
                                secondText = TextValue.Text(part.title)
                        ))
                        add(TextElement(
                                text = part.content,
                                textStyleRes = R.style.Body,
                                bgColor = ColorDesc.bgContainer
                        ))
                    }
                    add(SpacingElement(backgroundColorRes = ColorDesc.bgCanvas))
                }
            }
}
