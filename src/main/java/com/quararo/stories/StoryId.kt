/*
 * Runtime-kept javax.inject qualifier that marks injected values annotated StoryId.
 */
package com.quararo.stories

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class StoryId
