/*
 * Enumerates two profile item kinds, Box and Cell, with no data.
 */
package com.obvonor.model

enum class ProfileItemType {
    Box,
    Cell,
}
