/*
 * Fills a BannerView in the Info style for each InfoBannerElement. Bind resolves the title and
 * text resource ids to strings, and passes null for any id that is missing. The avatar icon is
 * tinted with ColorDesc.iconNormal and is visible only when the element has an iconRes.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.element.InfoBannerElement
import com.veltario.uikit.banner.BannerStyle
import com.veltario.uikit.banner.BannerView

class InfoBannerDelegate : EasyDelegate<Any, InfoBannerElement, InfoBannerDelegate.Holder>() {
    override fun isForViewType(item: Any): Boolean {
        return item is InfoBannerElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        return Holder(BannerView.make(parent.context, BannerStyle.Info))
    }

    override fun onBindViewHolder(item: InfoBannerElement, holder: Holder, payloads: List<Any>) {
        holder.banner.apply {
            // A null titleRes or textRes becomes a null string rather than a lookup of a missing
            // resource.
            setTitle(item.titleRes?.let { context.getString(it) })
            setText(item.textRes?.let { context.getString(it) })

            decorateAvatar {
                setDrawable(item.iconRes, ColorDesc.iconNormal)
                // Visibility is set on every bind, so a banner without an icon hides one left from
                // a recycled holder.
                setVisible(item.iconRes != null)
            }
        }
    }

    class Holder(val banner: BannerView) : RecyclerView.ViewHolder(banner)
}
