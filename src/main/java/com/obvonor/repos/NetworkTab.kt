/*
 * Lists four network tabs, each paired with a fixed label string.
 */
package com.obvonor.repos

enum class NetworkTab(val label: String) {
    followed("Followed"),
    followers("Followers"),
    matches("Matches"),
    all("All")
}
