/*
 * Supplies the list delegate that shows the upload-photo button item. It builds a square box with
 * an attach-file icon, wrapped in a full-width frame with an end margin. When tapped, it calls the
 * supplied callback only if the bound item is enabled.
 */
package com.mirarel.features.estate.upload.delegates

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.updateLayoutParams
import com.veltario.uikit.image.square.SquareBoxView
import com.mirarel.R
import com.mirarel.features.estate.upload.EstateItem

class AddEstateItemButtonDelegate(
    private val onAddPhotoClick: () -> Unit,
) : EasyDelegate<Any, EstateItem.UploadPhotoButton, AddPhotoButtonViewHolder>() {

    /**
     * The delegate claims only UploadPhotoButton items, so any other item type is left to other
     * delegates.
     */
    override fun isForViewType(item: Any): Boolean = item is EstateItem.UploadPhotoButton

    override fun onCreateViewHolder(parent: ViewGroup): AddPhotoButtonViewHolder {
        val addPhotoButton = SquareBoxView.make(parent.context, R.style.SquareBox)

        val container = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            addView(addPhotoButton)
        }.apply { applyMargins(end = R.dimen.spacing_m) }

        addPhotoButton.updateLayoutParams<FrameLayout.LayoutParams> {
        }

        return AddPhotoButtonViewHolder(addPhotoButton, container)
    }

    override fun onBindViewHolder(
        item: EstateItem.UploadPhotoButton,
        holder: AddPhotoButtonViewHolder,
        payloads: List<Any>
    ) {
        holder.squareBox.apply {
            setIcon(R.drawable.ic_attach_file)
            setOnClickListener {
                // The item is captured at bind time, so this checks the enabled flag from the
                // latest bind. A disabled button still takes taps but does nothing.
                if (item.isEnabled) {
                    onAddPhotoClick()
                }
            }
        }
    }
}
