/*
 * Binds each similar-object preview into a row inflated from item_similar_object. The object card
 * is filled from the preview's estate data, and the optional specialist card below it is shown or
 * hidden. A full bind sets the data, click handlers and both cards. A bind carrying the selection
 * payload only updates the card's action state. Taps report the object id through the Listener.
 */
package com.mirarel.features.similarobjects.adapter

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.models.data.shows.searchobjects.Specialist
import com.veltario.objectsuiries.card.CardObjectViewRies
import com.veltario.objectsuiries.estate.EstatePreviewUi
import com.veltario.objectsuiries.similarobject.SimilarObjectPreviewUi
import com.veltario.uikit.cards.people.CardPeopleView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.AvatarParams
import com.mirarel.R

class SimilarObjectDelegate(
    private val listener: Listener
) : EasyDelegate<SimilarObjectPreviewUi, SimilarObjectPreviewUi, SimilarObjectHolder>() {

    /**
     * Accepts every item, so this delegate renders all rows of the list it is attached to.
     */
    override fun isForViewType(item: SimilarObjectPreviewUi): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): SimilarObjectHolder =
        parent
            .inflate(R.layout.item_similar_object)
            .run { SimilarObjectHolder(this) }

    override fun onBindViewHolder(item: SimilarObjectPreviewUi, holder: SimilarObjectHolder, payloads: List<Any>) {
        when {
            // The string must stay equal to the one SimilarObjectsAdapter returns, because
            // contains compares by equality. When it matches, only the selection state is updated,
            // and text, listeners and the specialist card keep their earlier binding.
            payloads.contains(SELECTED_PAYLOAD) -> {
                holder.objectView.changeAction(item.objectPreviewUi.isSelectObject)
            }
            else -> {
                setupObjectView(holder, item.objectPreviewUi)
                setupSpecialistView(holder, item.specialist)
            }
        }
    }

    private fun setupObjectView(holder: SimilarObjectHolder, objectInfo: EstatePreviewUi) {
        holder.objectView.apply {
            setData(objectInfo)
            // Card taps and taps on the first action button both report the same object id.
            setOnCardClickListener {
                listener.onClick(objectInfo.id)
            }
            setOnActionFirstClickListener {
                listener.onClick(objectInfo.id)
            }

            // The first action button is visible only when the preview allows selection.
            decorateActionFirstButton {
                setVisible(objectInfo.isShowSelection)
            }
        }
    }

    /**
     * A null specialist hides both the divider and the card, so a recycled row never keeps an
     * earlier item's specialist.
     */
    private fun setupSpecialistView(holder: SimilarObjectHolder, specialist: Specialist?) {
        specialist
            ?.let { showSpecialistCard(holder, it) }
            ?: hideSpecialistCard(holder)
    }

    private fun showSpecialistCard(holder: SimilarObjectHolder, specialist: Specialist) {
        holder.divider.setVisible()
        holder.specialistCard.apply {
            decorateAvatar {
                loadAvatar(AvatarParams.x40(specialist.photo, fio = specialist.fullName))
            }
            decorateFirstText {
                setText(specialist.fullName)
            }
            decorateSecondText {
                // The string is formatted from the specialist id as text, followed by the
                // position.
                setText(resources.getString(
                    R.string.tickets_preview_status,
                    specialist.id.toString(),
                    specialist.position
                ))
            }
            setVisible()
        }
    }

    private fun hideSpecialistCard(holder: SimilarObjectHolder) {
        holder.divider.setGone()
        holder.specialistCard.setGone()
    }

    interface Listener {
        /**
         * The empty default body lets implementers ignore clicks.
         */
        fun onClick(id: Long) {}
    }

    private companion object {
        private const val SELECTED_PAYLOAD = "SELECTED_PAYLOAD"
    }
}
