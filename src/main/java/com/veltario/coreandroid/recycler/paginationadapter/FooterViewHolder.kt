/*
 * Holder exposing its root view publicly for footer row binding.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class FooterViewHolder(val view: View) : RecyclerView.ViewHolder(view)
