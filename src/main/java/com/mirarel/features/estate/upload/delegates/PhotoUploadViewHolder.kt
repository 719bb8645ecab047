/*
 * Keeps the square box for binding, while the recycler treats its wrapping container as the item
 * view.
 */
package com.mirarel.features.estate.upload.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.image.square.SquareBoxView

class PhotoUploadViewHolder(
    val squareBox: SquareBoxView,
    container: ViewGroup
) : RecyclerView.ViewHolder(container)
