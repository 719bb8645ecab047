/*
 * Binds a CardMoreTextElement onto a CardMoreTextView. The element's state decides how the content
 * is decorated and whether it may collapse; title, content and top margin are then set the same
 * way for every state.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CardMoreTextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CardMoreTextState
import com.veltario.uikit.cards.moretext.CardMoreTextView

class CardMoreTextDelegate : EasyDelegate<Any, CardMoreTextElement, CardMoreTextDelegate.CardMoreTextHolder>() {

    override fun isForViewType(item: Any): Boolean = item is CardMoreTextElement

    override fun onCreateViewHolder(parent: ViewGroup): CardMoreTextHolder {
        return CardMoreTextHolder(parent.inflate(R.layout.view_screen_card_more_text, false))
    }

    override fun onBindViewHolder(
        item: CardMoreTextElement,
        holder: CardMoreTextHolder,
        payloads: List<Any>
    ) {
        with(holder.cardMoreTextView) {
            // In NORMAL, the auto-link mask of 0 clears web links that an earlier WITH_WEB_LINK
            // bind may have left on this recycled view. WITH_WEB_LINK makes web URLs clickable
            // links and forces the text expanded with collapsing off, ignoring the element's
            // collapse flags. Any other state leaves these settings as the previous bind set them.
            when (item.state) {
                CardMoreTextState.NORMAL -> {
                    decorateContent {
                        setAutoLinkMask(0)
                    }
                    setCollapsingEnabled(item.collapsingIsEnabled)
                    setContentCollapsed(item.isCollapsed)
                }
                CardMoreTextState.WITH_WEB_LINK -> {
                    decorateContent {
                        setAutoLinkMask(Linkify.WEB_URLS)
                        setLinksClickable(true)
                        setLinkTextColor(ColorDesc.linksNormal)
                    }

                    setCollapsingEnabled(false)
                    setContentCollapsed(false)
                }
                else -> {}
            }
            // A non-zero titleRes wins over the plain title, so with titleRes null or 0 the title
            // string is shown. The assertion is reached only when an id is set.
            setTitle(if (item.titleRes.isNullOrZero()) item.title else context.getText(item.titleRes!!))

            setContent(item.description)
            updateTopMargin(item.marginTop)
        }
    }


    class CardMoreTextHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardMoreTextView: CardMoreTextView = itemView.findViewById(R.id.cardMoreText)
    }
}
