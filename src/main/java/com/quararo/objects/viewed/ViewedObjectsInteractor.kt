/*
 * Interface for viewed objects that declares no members.
 */
package com.quararo.objects.viewed

interface ViewedObjectsInteractor
