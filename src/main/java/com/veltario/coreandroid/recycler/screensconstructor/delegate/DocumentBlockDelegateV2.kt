/*
 * Shows one documents block as a header cell above a horizontal list of loaded documents. The
 * delegate accepts only DocumentsBlockElement items and inflates a layout whose root animates
 * children that appear. On each bind it builds a new DocumentAdapter, attaches it with the shared
 * view pool and a spacing decoration, and sets up the header. It then shows or hides the list
 * according to isLoaded and fills the adapter with the element's documents. The holder looks up
 * its views once, when it is created.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.animation.LayoutTransition
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.ticket.documents.LoadedDocumentUi
import com.core.stuffs.android.recycler.EasyAdapter
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.docsslider.DocumentAdapter
import com.veltario.coreandroid.recycler.screensconstructor.PositionAdapter
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.concatWithRequired
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration

class DocumentBlockDelegateV2(
    private val recycledViewPool: RecyclerView.RecycledViewPool?,
    private val listener: Listener?
) : EasyDelegate<Any, DocumentsBlockElement, DocumentBlockDelegateV2.DocumentSectionViewHolder>() {

    override fun isForViewType(item: Any) = item is DocumentsBlockElement

    override fun onCreateViewHolder(parent: ViewGroup): DocumentSectionViewHolder =
        DocumentSectionViewHolder(parent.inflate(R.layout.item_documents_block)).apply {
            // Enabling APPEARING and CHANGE_APPEARING for 300 ms animates the document list when
            // it turns visible, instead of letting it jump into place.
            root.layoutTransition = LayoutTransition().apply {
                enableTransitionType(LayoutTransition.APPEARING)
                enableTransitionType(LayoutTransition.CHANGE_APPEARING)
                setDuration(300)
            }
        }

    override fun onBindViewHolder(
        item: DocumentsBlockElement,
        holder: DocumentSectionViewHolder,
        payloads: List<Any>
    ) {
        // A new adapter is made on every bind and set on the list, so no document items carry over
        // when this holder is rebound to another block.
        val adapter: EasyAdapter<LoadedDocumentUi> = DocumentAdapter(null)
        holder.recycler.apply {
            // Passing the constructor's pool lets inner document views be reused across the block
            // rows that this delegate binds.
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
            repeat(itemDecorationCount) {
                removeItemDecorationAt(it)
            }
            // The spacing is built from the new adapter's viewTypes, so the decoration matches the
            // adapter created in this same bind.
            addItemDecoration(SpacingItemDecoration(holder.itemView.context,
                adapter.viewTypes,
                R.dimen.spacing_m,
                R.dimen.spacing_h,
                R.dimen.spacing_empty,
                R.dimen.spacing_h,
                R.dimen.spacing_h
            ))
        }
        holder.blockHeader.apply {
            // The required marker is added only when both flags are true; a required block that is
            // not mortgage-online shows the plain title.
            decorateTextFirst { setText(if (item.isRequired && item.isMortgageOnline) item.title.concatWithRequired(holder.itemView.context) else item.title) }
            // The right side shows only the add icon in the first slot: the counter decorator and
            // the second item are both set to None.
            decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) { CellV2Item.None }
            itemRightSecond = CellV2Item.None
            itemRightFirst = CellV2Item.IconRes(R.drawable.ic_add, ColorDesc.iconNormal)
            // Clicks closer than 450 ms to the previous one are ignored
            setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 450L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })
        }
        // The header always shows, but the list is gone until the element is loaded; the documents
        // are still passed to the adapter in both cases.
        if (item.isLoaded) {
            holder.recycler.setVisible()
        } else {
            holder.recycler.setGone()
        }
        adapter.replaceItems(item.documents)
    }

    /**
     * The root is cast to LinearLayout, so the layout must have a LinearLayout root or holder
     * creation throws.
     */
    class DocumentSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view as LinearLayout
        val blockHeader = view.findViewById<CellViewV2>(R.id.blockHeader)
        val recycler = view.findViewById<RecyclerView>(R.id.documentsBlockRecycler)
    }

    companion object

    interface Listener : PositionAdapter
}
