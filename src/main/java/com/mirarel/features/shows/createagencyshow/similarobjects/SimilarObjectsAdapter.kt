/*
 * Shows a list of similar-object previews, each as an object card with an optional specialist card
 * below a divider. The adapter gives EasyAdapter a diff callback and hands row creation and
 * binding to a single delegate. The delegate inflates the row layout into a holder that keeps its
 * three views. When two versions of an item differ only in the selection flag, the diff sends a
 * payload so the bind only toggles the card's action state; any other change rebinds the whole
 * row.
 */
package com.mirarel.features.shows.createagencyshow.similarobjects

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyAdapter
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.objectsuiries.card.CardObjectViewRies
import com.veltario.objectsuiries.similarobject.SimilarObjectPreviewUi
import com.veltario.uikit.cards.people.CardPeopleView
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.AvatarParams
import com.mirarel.R

class SimilarObjectsAdapter(
    listener: SimilarObjectDelegate.Listener,
) : EasyAdapter<SimilarObjectPreviewUi>(
    SimilarObjectDelegate(listener)
) {
    /**
     * Items are matched by the object id, and their contents by full equality of the preview, so
     * any changed field counts as a content change.
     */
    private val diffItemCallback = object : DiffUtil.ItemCallback<SimilarObjectPreviewUi>() {
        override fun areItemsTheSame(
            oldItem: SimilarObjectPreviewUi,
            newItem: SimilarObjectPreviewUi
        ): Boolean {
            return oldItem.objectPreviewUi.id == newItem.objectPreviewUi.id
        }

        override fun areContentsTheSame(
            oldItem: SimilarObjectPreviewUi,
            newItem: SimilarObjectPreviewUi
        ): Boolean = oldItem == newItem

        // The second check compares oldItem with newItem after setSelected is given the old flag.
        // For example, old unselected and new selected with all else equal gives the payload,
        // while a changed selection plus any other changed field fails the equality and falls back
        // to a full rebind.
        override fun getChangePayload(
            oldItem: SimilarObjectPreviewUi,
            newItem: SimilarObjectPreviewUi
        ): Any? {
            // When only the selection flag differs, only this payload is sent, so the bind below
            // updates the action state and leaves the rest of the card as already bound. Otherwise
            // the default payload is used and the row is fully rebound.
            return if (oldItem.objectPreviewUi.isSelectObject != newItem.objectPreviewUi.isSelectObject &&
                oldItem == newItem.setSelected(oldItem.objectPreviewUi.isSelectObject)) SimilarObjectDelegate.SELECTED_PAYLOAD else super.getChangePayload(
                oldItem,
                newItem
            )
        }
    }

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<SimilarObjectPreviewUi> {
        return diffItemCallback
    }

    class SimilarObjectDelegate(
        private val listener: Listener
    ) :
        EasyDelegate<SimilarObjectPreviewUi, SimilarObjectPreviewUi, SimilarObjectHolder>() {

        /**
         * Returns true for every item, so this delegate handles all rows and the adapter has a
         * single view type.
         */
        override fun isForViewType(item: SimilarObjectPreviewUi): Boolean {
            return true
        }

        override fun onCreateViewHolder(parent: ViewGroup): SimilarObjectHolder {
            return SimilarObjectHolder(parent.inflate(R.layout.item_similar_object))
        }

        override fun onBindViewHolder(
            item: SimilarObjectPreviewUi,
            holder: SimilarObjectHolder,
            payloads: List<Any>
        ) {
            with(holder) {
                // A full bind comes with no selection payload. Only the diff's selection payload
                // takes this branch, which leaves the already bound card data and listeners in
                // place.
                if (payloads.contains(SELECTED_PAYLOAD)) {
                    objectView.changeAction(item.objectPreviewUi.isSelectObject)
                } else {
                    with(objectView) {
                        setData(item.objectPreviewUi)
                        // The card click and the first action click send the same id, so the
                        // listener cannot tell them apart.
                        setOnCardClickListener {
                            listener.onClick(item.objectPreviewUi.id)
                        }
                        setOnActionFirstClickListener {
                            listener.onClick(item.objectPreviewUi.id)
                        }
                    }

                    // Holders are recycled, so both branches set the visibility of the divider and
                    // specialist card. Without the else branch, a row with no specialist could
                    // keep showing the previous row's card.
                    item.specialist?.let { specialist ->
                        divider.setVisible()
                        with(specialistCard) {
                            decorateAvatar {
                                loadAvatar(
                                    AvatarParams.x40(
                                        specialist.photo,
                                        fio = specialist.fullName
                                    )
                                )
                            }
                            decorateFirstText {
                                setText(specialist.fullName)
                            }
                            decorateSecondText {
                                // The second line is formatted from the string resource, with the
                                // specialist id and position as its arguments.
                                setText(
                                    resources.getString(
                                        R.string.tickets_preview_status,
                                        specialist.id,
                                        specialist.position
                                    )
                                )
                            }
                            setVisible()
                        }
                    } ?: kotlin.run {
                        divider.setGone()
                        specialistCard.setGone()
                    }
                }

            }
        }

        companion object {
            /**
             * The payload is found with contains, which compares by equality. The value only has
             * to differ from any other payload the adapter might send.
             */
            const val SELECTED_PAYLOAD = "SELECTED_PAYLOAD"
        }

        /**
         * Receives the object id of the preview whose card or first action was clicked.
         */
        interface Listener {
            fun onClick(id: Long)
        }
    }

    class SimilarObjectHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once when the holder is created and reused for every later bind.
         */
        val objectView: CardObjectViewRies = view.findViewById(R.id.objectView)
        val divider: DividerView = view.findViewById(R.id.divider)
        val specialistCard: CardPeopleView = view.findViewById(R.id.specialistCard)
    }
}
