/*
 * Plain holder for the inflated loader row. It keeps no fields.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LoaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
