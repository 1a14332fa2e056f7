/*
 * Lets an implementer expose a single CompactEvent as its descriptor.
 */
package com.obvonor.model

interface EventDescriptor {
    val descriptor: CompactEvent
}
