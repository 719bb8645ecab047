/*
 * Marker interface for virtual layout training storage that declares no members.
 */
package com.quararo.objects.training.virtuallayout

interface VirtualLayoutTrainingRepository
