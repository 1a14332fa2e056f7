/*
 * Holds the three utm values read from a campaign link.
 */
package com.obvonor.utils.services

data class Campaign(val source: String, val medium: String, val campaign: String)
