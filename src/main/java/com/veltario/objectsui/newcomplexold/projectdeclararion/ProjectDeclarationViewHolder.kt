package com.veltario.objectsui.newcomplexold.projectdeclararion

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

/**
 * Holds one document row of the project declaration list.
 */
internal class ProjectDeclarationViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
