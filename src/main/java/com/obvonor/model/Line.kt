package com.obvonor.model

/**
 * Each constant's value repeats its own name.
 */
enum class Line(val value: String) {
  online("online"),
  offline("offline")
}
