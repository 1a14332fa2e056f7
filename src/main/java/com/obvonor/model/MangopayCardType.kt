package com.obvonor.model

import androidx.annotation.DrawableRes

sealed class MangopayCardType(val name: String, val regex: Regex, val numberMask: String,
        val cvvMask: String, val cvvHint: String, @DrawableRes val icon: Int) {

    /**
     * Equality and hash use only name, so separate instances of one subclass compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MangopayCardType)
            return false
        if (this.name != other.name)
            return false
        return true
    }

    override fun hashCode(): Int {
        return this.name.hashCode()
    }
}
