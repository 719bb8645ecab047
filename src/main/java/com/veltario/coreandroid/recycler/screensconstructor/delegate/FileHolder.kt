package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.text.ProximaTextView

/**
 * Holds a file item's preview box and name view for rebinding, with the container as the item
 * root.
 */
class FileHolder(val squareBox: SquareBoxView, val name: ProximaTextView, container: ViewGroup) : RecyclerView.ViewHolder(container)
