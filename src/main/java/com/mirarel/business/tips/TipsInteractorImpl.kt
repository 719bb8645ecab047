/*
 * Decides whether a tip should be shown by loading the recorded actions for the tip's screen type
 * and letting the tip type judge that list.
 */
package com.mirarel.business.tips

import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.models.data.screenaction.ActionType
import com.veltario.models.data.tips.TipType

import io.reactivex.Single

class TipsInteractorImpl(
        private val screenActionInteractor: ScreenActionInteractor
) : TipsInteractor {

    /**
     * The actions list and the optional actionType, null included, are handed to needShow as they
     * are.
     */
    override fun needShowTip(tipType: TipType, actionType: ActionType?): Single<Boolean> {
        return screenActionInteractor.getActionsByScreen(tipType.screenType)
                .map { tipType.needShow(it, actionType) }
    }
}
