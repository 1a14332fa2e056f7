/*
 * Declares an empty interface, usable only as a shared marker type.
 */
package com.obvonor.model

interface ReviewStep
