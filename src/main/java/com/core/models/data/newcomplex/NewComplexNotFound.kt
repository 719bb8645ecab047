/*
 * Plain exception with no message or cause, giving the not-found case its own type.
 */
package com.core.models.data.newcomplex

class NewComplexNotFound : Exception()
