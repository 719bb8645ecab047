/*
 * Exposes the actions menu training flag as a Single and marks the training as shown, in both
 * cases through TrainingRepository.
 */
package com.mirarel.business.training

import io.reactivex.Single

class TrainingInteractor(
        private val trainingRepository: TrainingRepository
) {

    /**
     * Single.just reads the flag when this method is called, not when the Single is subscribed.
     */
    fun isShowedActionsMenuTraining(): Single<Boolean> =
            Single.just(trainingRepository.isShowedActionsMenuTraining())

    fun actionsMenuTrainingShowed() = trainingRepository.actionsMenuTrainingShowed()
}
