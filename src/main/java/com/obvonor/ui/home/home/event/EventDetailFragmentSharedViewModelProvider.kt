/*
 * Resolves the HomeViewModel through Koin's getSharedViewModel, so the fragment gets the instance
 * scoped to its host activity rather than its own.
 */
package com.obvonor.ui.home.home.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.obvonor.ui.home.home.HomeViewModel
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class EventDetailFragmentSharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The result is typed only as ViewModel, as the () -> ViewModel function type requires.
        return fragment.getSharedViewModel(HomeViewModel::class, qualifier, parameters)
    }
}
