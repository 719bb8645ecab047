/*
 * Forwards both training-flag calls to the repository, with no logic or caching of its own.
 */
package com.quararo.objects.training.genplan

class GenplanTrainingInteractorImpl(
    private val genplanTrainingRepository: GenplanTrainingRepository
) : GenplanTrainingInteractor {
    override fun isShowed(): Boolean = genplanTrainingRepository.isShowedGenplanTraining()
    override fun trainingShowed() = genplanTrainingRepository.genplanTrainingShowed()
}
