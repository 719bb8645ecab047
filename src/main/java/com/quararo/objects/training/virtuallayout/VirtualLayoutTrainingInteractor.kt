/*
 * Marker interface for virtual layout training that declares no members.
 */
package com.quararo.objects.training.virtuallayout

interface VirtualLayoutTrainingInteractor
