/*
 * Adds nothing beyond BaseSimilarObjectsView for the doubles screen.
 */
package com.mirarel.features.similarobjects.createobject

import com.mirarel.features.similarobjects.base.BaseSimilarObjectsView

interface ObjectDoublesView : BaseSimilarObjectsView
