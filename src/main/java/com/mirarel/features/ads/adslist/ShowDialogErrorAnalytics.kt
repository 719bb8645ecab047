/*
 * Fills four analytics arguments for the upload error dialog from the failed platforms, the total
 * platform count and the error types.
 */
package com.mirarel.features.ads.adslist

import com.talmetec.ArgsBuilder
import com.veltario.models.data.ads.create.CreatedAdvert
import com.veltario.models.data.errors.SpaceErrorType

/**
 * Fills analytic arguments for the upload error dialog.
 */
class ShowDialogErrorAnalytics(
    val platformsWithError: List<CreatedAdvert>,
    val allPlatformsCount: Int,
    val errors: List<SpaceErrorType>,
    val presenter: AdsListPresenter
) : (ArgsBuilder) -> Unit {
    override fun invoke(builder: ArgsBuilder) {
        builder.to("errorsCount", platformsWithError.size)
        // The success count is derived rather than passed in. For example, 5 platforms with 2
        // failures records 3.
        builder.to("successCount", allPlatformsCount - platformsWithError.size)
        // Joined with the default comma-and-space separator, so codes 4 and 7 give "4, 7".
        builder.to("errorCodes", errors.joinToString(transform = ErrorCode))
        // Each name is resolved through the presenter's ResourceManager, in the same order as the
        // codes.
        builder.to("errorNames", errors.joinToString(transform = ErrorName(presenter)))
    }
}
