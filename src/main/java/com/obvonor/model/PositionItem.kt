/*
 * An empty sealed base type; Kotlin keeps its subclasses within this package and module.
 */
package com.obvonor.model

sealed class PositionItem
