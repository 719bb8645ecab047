/*
 * Holds a VirtualLayoutTrainingRepository and adds no members of its own.
 */
package com.quararo.objects.training.virtuallayout

class VirtualLayoutTrainingInteractorImpl(
    private val virtualLayoutTrainingRepository: VirtualLayoutTrainingRepository
) : VirtualLayoutTrainingInteractor
