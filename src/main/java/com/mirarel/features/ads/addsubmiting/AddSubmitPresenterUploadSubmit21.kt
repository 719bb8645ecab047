/*
 * Zero-argument callback that runs uploadSubmit on its presenter each time it is invoked.
 */
package com.mirarel.features.ads.addsubmiting

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class AddSubmitPresenterUploadSubmit21(private val presenter: AddSubmitPresenter): Lambda(0),
    Function0<Unit> {
    override fun invoke() {
        presenter.uploadSubmit()
    }
}
