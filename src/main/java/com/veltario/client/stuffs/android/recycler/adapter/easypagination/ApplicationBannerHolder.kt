/*
 * Wraps an ApplicationBannerView so a RecyclerView adapter can bind and recycle it as a row.
 */
package com.veltario.client.stuffs.android.recycler.adapter.easypagination

import androidx.recyclerview.widget.RecyclerView

import com.veltario.uikit.banner.ApplicationBannerView

class ApplicationBannerHolder(val view: ApplicationBannerView) : RecyclerView.ViewHolder(view)
