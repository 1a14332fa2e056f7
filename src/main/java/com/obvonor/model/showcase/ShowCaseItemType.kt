/*
 * Names the eight kinds of showcase item, each with its string value, and maps each kind to a
 * fixed integer index and back.
 */
package com.obvonor.model.showcase

import com.obvonor.network.EnumValueString

/**
 * The specific type of a showcase item.
 */

enum class ShowCaseItemType(override val value: String) : EnumValueString {

    explore("explore"), wizard("wizard"), info("info"), comehomers("comehomers"),
    special("special"), shortcuts("shortcuts"), divider("divider"), suggested("suggested");

    /**
     * Index order differs from declaration order: info is 1 and wizard is 2.
     */
    fun getIndex(): Int{
        return when(this){
            explore -> 0
            info -> 1
            wizard -> 2
            comehomers -> 3
            special -> 4
            shortcuts -> 5
            divider -> 6
            suggested -> 7
        }
    }

    companion object{

        /**
         * Inverse of getIndex. Index 6 and any unknown index, such as 8, give divider, so
         * type(t.getIndex()) returns t for all eight.
         */
        fun type(index: Int): ShowCaseItemType{
            return when(index){
                0 -> explore
                1 -> info
                2 -> wizard
                3 -> comehomers
                4 -> special
                5 -> shortcuts
                7 -> suggested
                else -> divider
            }
        }

    }

}
