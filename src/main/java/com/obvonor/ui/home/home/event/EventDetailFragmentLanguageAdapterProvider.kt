/*
 * Supplies a new LanguageAdapter on each call, usable as a factory function.
 */
package com.obvonor.ui.home.home.event

internal object EventDetailFragmentLanguageAdapterProvider : () -> LanguageAdapter {
    override fun invoke(): LanguageAdapter {
        return LanguageAdapter()
    }
}
