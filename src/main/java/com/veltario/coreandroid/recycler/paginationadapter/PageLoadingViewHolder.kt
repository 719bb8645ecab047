/*
 * Plain holder for the inflated page-loading row. It stores no fields.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PageLoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
