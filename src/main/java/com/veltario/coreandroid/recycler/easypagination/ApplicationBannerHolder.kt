/*
 * View holder exposing its ApplicationBannerView as a typed view property for binding.
 */
package com.veltario.coreandroid.recycler.easypagination

import androidx.recyclerview.widget.RecyclerView

import com.veltario.uikit.banner.ApplicationBannerView

class ApplicationBannerHolder(val view: ApplicationBannerView) : RecyclerView.ViewHolder(view)
