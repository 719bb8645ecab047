/*
 * Implements ViewedObjectsInteractor with no members and no constructor dependencies.
 */
package com.mirarel.business.viewedobjects

import com.quararo.objects.viewed.ViewedObjectsInteractor

class ViewedObjectsInteractorImpl : ViewedObjectsInteractor
