/*
 * Maps a SitesUpload to the display model, with formatted text, and to the basic settings model,
 * which copies values unchanged.
 */
package com.mirarel.data.ads.domain

import com.core.models.data.ads.AdsPlatformUi
import com.core.models.data.ads.settings.SiteBasicData
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.mirarel.R
import kotlin.math.roundToInt

/**
 * A null or zero price leaves both price arguments null; 149.6f gives the label "150" and the
 * value 149.6. A null period gives an empty period string.
 */
fun SitesUpload.toSubmitUi(resourceManager: ResourceManager, text: String?): AdsPlatformUi =
    AdsPlatformUi(
        this.uploadId,
        this.uploadName.orEmpty(),
        this.period?.let { resourceManager.getQuantityString(R.plurals.plural_x_days, it.toInt(), it) }.orEmpty(),
        false,
        this.uploadPrice?.takeIf { it != 0f }?.let { it.toDouble().roundToInt().toString() },
        this.uploadPrice?.takeIf { it != 0f}?.let { it.toDouble() },
        this.uploadMaxlen,
        this.uploadPhotosLimit,
        text,
        this.period
    )

fun SitesUpload.toBasicSiteData(): SiteBasicData =
    SiteBasicData(
        this.uploadId,
        this.period,
        this.uploadMaxlen,
        this.uploadPhotosLimit
    )
