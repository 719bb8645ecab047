/*
 * Decides whether a tip should be shown by loading the actions recorded for the tip's screen and
 * letting the TipType judge them.
 */
package com.mirarel.business.tips

import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.models.data.tips.TipType
import io.reactivex.Single

class TipsInteractor(
    private val screenActionInteractor: ScreenActionInteractor
) {
    fun needShowTip(tipType: TipType): Single<Boolean> =
        screenActionInteractor.getActionsByScreen(tipType.screenType).map { tipType.needShow(it, null) }
}
