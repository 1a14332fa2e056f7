// Stand-in for Koin 2.1's org.koin.android.viewmodel.ext.android (shared view models of a Fragment), over the androidx build.
package org.koin.android.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel as androidxGetSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as androidxSharedViewModel

inline fun <reified T : ViewModel> Fragment.sharedViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = androidxSharedViewModel(T::class, qualifier, parameters)

fun <T : ViewModel> Fragment.sharedViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<T> = androidxSharedViewModel(clazz, qualifier, parameters)

inline fun <reified T : ViewModel> Fragment.getSharedViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): T = androidxGetSharedViewModel(T::class, qualifier, parameters)

fun <T : ViewModel> Fragment.getSharedViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): T = androidxGetSharedViewModel(clazz, qualifier, parameters)
