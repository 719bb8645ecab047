/*
 * Builds a full-width, content-height promo banner in the PromoBanner7 style, with a gradient
 * first layer, the title as the first text and the description as the second text. It also sets a
 * fixed smartphone icon tinted with a color resource.
 */
package com.veltario.uikit.promobanner

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R

/**
 * All setup runs inside the build block, so the returned view is already filled.
 */
fun createObjectStoriesBanner(context: Context, title: String, description: String): PromoBannerView =
        PromoBannerView.Builder(context, MATCH_PARENT, WRAP_CONTENT, R.style.PromoBanner7)
            .build {
                setFirstLayerDrawable(DrawableDesc.Resource(R.drawable.gradient_1))
                decorateFirstText {
                    setText(title)
                }
                decorateSecondText {
                    setText(description)
                    setTwoTextUnitLayoutParams()
                }
                setIconDrawable(
                    DrawableDesc.Resource(R.drawable.ic_hand_graving_smartphone),
                    DrawableDesc.ColorResource(ColorDesc.uiHiddenStroke)
                )
            }
