/*
 * Callback that writes the arguments of an error dialog about ad platforms into an ArgsBuilder. It
 * reports how many platforms failed and how many succeeded, plus the error codes and localized
 * names. The names come from the presenter's resourceManager.
 */
package com.mirarel.features.ads.addsubmiting

import com.talmetec.ArgsBuilder
import com.veltario.models.data.ads.create.CreatedAdvert
import com.veltario.models.data.errors.SpaceErrorType

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class AddSubmitPresenterShowDialogError2(private val platformsWithError: List<CreatedAdvert>,
                                                 private val allPlatformsCount: Int,
                                                 private val errors: List<SpaceErrorType>,
                                                 private val presenter: AddSubmitPresenter) : Lambda(1), Function1<ArgsBuilder, Unit> {
    override fun invoke(args: ArgsBuilder) {
        args.to("errorsCount", platformsWithError.size)
        // The success count is the total minus the failures; for example, 5 platforms with 2
        // failed give errorsCount 2 and successCount 3.
        args.to("successCount", allPlatformsCount - platformsWithError.size)
        // joinToString uses its default ", " separator, so codes 1 and 7 become "1, 7".
        args.to("errorCodes", errors.joinToString { "${it.code}" })
        args.to("errorNames", errors.joinToString { 
            presenter.resourceManager.getString(it.messageRes)
        })
    }
}
