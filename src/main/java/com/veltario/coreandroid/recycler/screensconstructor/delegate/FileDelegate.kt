/*
 * Shows each FileElement as a square preview with an optional one-line file name below it, and
 * passes taps on the preview's close icon to an optional Listener as the element's id.
 * onCreateViewHolder places a SquareBox80x80-styled box and a centred name text in a vertical
 * container and wraps them in FileHolder. On each bind, the box either loads the element's uri as
 * an image or shows its file extension. The close icon and the name visibility are also set again
 * on every bind.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.file.FileExtensions
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.FileElement
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.extensions.updateLayoutParams
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.text.ProximaTextView

class FileDelegate(
    val listener: Listener?
) : EasyDelegate<Any, FileElement, FileHolder>() {
    override fun isForViewType(item: Any): Boolean {
        return item is FileElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): FileHolder {
        val squareBox = SquareBoxView.make(parent.context, R.style.SquareBox80x80)
        val name = ProximaTextView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // A long file name is cut to one line and ends with an ellipsis.
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_HORIZONTAL
            applyTextAppearance(R.style.Tiny)
        }
        val container = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            addView(squareBox)
            addView(name)
        }
        // A top margin of spacing_l separates the name from the box above it.
        name.updateLayoutParams<LinearLayout.LayoutParams> {
            name.applyMargins(top = R.dimen.spacing_l)
        }
        val size16 = R.dimen.spacing_l
        // The padding is on the right side only, so the space comes after each item and not before
        // it.
        container.applyPadding(right = size16)
        return FileHolder(squareBox, name, container)
    }

    override fun onBindViewHolder(item: FileElement, holder: FileHolder, payloads: List<Any>) {
        holder.squareBox.apply {
            // A missing or empty extension, or one in FileExtensions.IMAGE, loads the uri as a
            // picture. Any other extension is shown as a label through setFileExtension.
            if (item.fileExtension.isNullOrEmpty() || FileExtensions.IMAGE.contains(item.fileExtension)) {
                loadImage(item.uri)
            } else {
                setFileExtension(item.fileExtension)
            }
            decorateTopRightIcon {
                setDrawable(R.drawable.ic_cancel_filled, ColorDesc.iconWhite)
                // The click handler is rebuilt on every bind, so it carries the id of the element
                // now bound. With a null listener, the tap does nothing.
                setOnClickListener {
                    listener?.onCloseIconClick(item.id)
                }
            }
            setTopRightIconEnabled(true)
        }
        // Both branches run so a recycled holder shows or hides the name to match the current
        // element.
        if (item.showFileName) {
            holder.name.setVisible()
            holder.name.text = item.fileName
        } else {
            holder.name.setGone()
        }
    }

    interface Listener {
        fun onCloseIconClick(id: Int)
    }
}
