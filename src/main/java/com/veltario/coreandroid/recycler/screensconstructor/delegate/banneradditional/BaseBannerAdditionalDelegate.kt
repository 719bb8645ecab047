/*
 * Renders a banner in a fixed style chosen by the subclass. The view is made once per holder with
 * that style, and each bind sets the title, text and icon from the element.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.banneradditional

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.BannerAdditionalElement
import com.veltario.uikit.banner.banneradditional.BannerAdditionalStyle
import com.veltario.uikit.banner.banneradditional.BannerAdditionalView

/**
 * Shows one kind of BannerAdditionalElement in the banner style of that kind: its title, its text
 * and its icon.
 */
abstract class BaseBannerAdditionalDelegate<T : BannerAdditionalElement>(
    private val style: BannerAdditionalStyle
) : EasyDelegate<Any, T, BaseBannerAdditionalDelegate.BannerHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): BannerHolder =
        BannerHolder(BannerAdditionalView.make(parent.context, style))

    override fun onBindViewHolder(item: T, holder: BannerHolder, payloads: List<Any>) {
        holder.view.apply {
            // A null title or text is passed on as null; texts that are present are resolved with
            // the view's own context.
            setTitle(item.title?.getText(context))
            setText(item.text?.getText(context))
            // The icon and its tint are applied together to the banner's icon view.
            decorateIcon { it.setDrawable(item.icon, item.iconTint) }
        }
    }

    class BannerHolder(val view: BannerAdditionalView) : RecyclerView.ViewHolder(view)
}
