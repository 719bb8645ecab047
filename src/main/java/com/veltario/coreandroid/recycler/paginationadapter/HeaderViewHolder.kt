/*
 * Holder exposing its root view, which HeaderDelegate treats as a ViewGroup.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view)
