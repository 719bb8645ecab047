/*
 * Renders an attachment that bundles several objects. For each object id it adds a mini card and
 * asks the listener to load that object, showing a loader, an error or the loaded object. A card
 * becomes clickable only once its object has loaded. Then it shows the optional comment below the
 * cards. The holder keeps every load subscription, and each bind disposes the previous set before
 * building new cards.
 */
package com.veltario.uikit.bubble.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.R
import com.veltario.uikit.bubble.MessageAdapter
import com.veltario.uikit.bubble.delegates.CompilationAttachmentDelegate.CompilationAttachmentHolder
import com.veltario.uikit.bubble.elements.FileElement
import com.veltario.uikit.bubble.elements.MessageCompilationElement
import com.veltario.uikit.cards.objectmini.CardObjectMiniUi
import com.veltario.uikit.cards.objectmini.CardObjectMiniView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.text.ProximaTextView
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class CompilationAttachmentDelegate(
    private val listener: MessageAdapter.Listener?
) : EasyDelegate<FileElement, MessageCompilationElement, CompilationAttachmentHolder>() {

    override fun isForViewType(item: FileElement) = item is MessageCompilationElement

    override fun onCreateViewHolder(parent: ViewGroup) = CompilationAttachmentHolder(
        parent.inflate(R.layout.item_message_compilation)
    )

    override fun onBindViewHolder(
        item: MessageCompilationElement,
        holder: CompilationAttachmentHolder,
        payloads: List<Any>
    ) {
        // Holders are recycled, so old cards are removed and pending loads cancelled first.
        // Otherwise cards would pile up and late results from a previous item would still reach
        // detached cards.
        holder.cardObjectContainer.removeAllViews()
        holder.disposable?.dispose()
        // With no listener nothing can be loaded, so the container stays empty and only the
        // comment is bound.
        listener?.let { listener ->
            val disposables = CompositeDisposable().also { holder.disposable = it }
            item.objectIds.forEach { objectId ->
                val cardObjectView = CardObjectMiniView.make(holder.cardObjectContainer.context, R.style.CardObjectMini)
                    .also {
                        holder.cardObjectContainer.addView(it)
                        it.applyMargins(bottom = R.dimen.spacing_l)
                    }

                // doOnSubscribe shows the loader before the request runs. The click handler is set
                // only on success, so loading or failed cards have no click action from this bind.
                listener.loadObjectById(objectId)
                    .doOnSubscribe { cardObjectView.showLoader() }
                    .subscribeBy(
                        onError = { cardObjectView.showError() },
                        onSuccess = { objectMini ->
                            cardObjectView.setObject(objectMini)
                            cardObjectView.setOnClickListener { listener.onCardObjectClick(objectId) }
                        }
                    ).also { disposables.add(it) }
            }
        }

        // An empty comment hides the text view; the elvis branch runs only in that case, because
        // the let block returns Unit rather than null.
        item.comment.takeIf { it.isNotEmpty() }?.let { text ->
            holder.compilationComment.setVisible()
            holder.compilationComment.text = text
        } ?: holder.compilationComment.setGone()

    }

    class CompilationAttachmentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardObjectContainer: ViewGroup = view.findViewById(R.id.cardObjectContainer)
        val compilationComment: ProximaTextView = view.findViewById(R.id.compilationComment)

        /**
         * Holds the subscriptions from the most recent bind that had a listener; it stays null
         * until then.
         */
        var disposable: Disposable? = null
    }

    /**
     * loadObjectById is called once per object id on every bind, so rebinding the same item
     * requests each object again.
     */
    interface MessageCompilationListener {
        fun onCardObjectClick(objectId: Long)
        fun loadObjectById(objectId: Long): Single<CardObjectMiniUi>
    }

}
