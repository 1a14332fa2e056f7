/*
 * A single shared PositionItem instance that carries no data.
 */
package com.obvonor.model

object UserPositionHeader : PositionItem()
