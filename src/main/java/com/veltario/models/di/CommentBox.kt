/*
 * Injection qualifier that picks this binding among same-typed dependencies.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class CommentBox
