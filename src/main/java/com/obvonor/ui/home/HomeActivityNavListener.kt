/*
 * Bridges a plain Kotlin function type to the NavController destination listener interface,
 * forwarding the controller, destination and arguments of each change unchanged.
 */
package com.obvonor.ui.home

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a lambda to OnDestinationChangedListener; wrappers of the same lambda compare equal
internal class HomeActivityNavListener(
    private val function: (NavController, NavDestination, Bundle?) -> Unit
) : NavController.OnDestinationChangedListener, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal only to another listener that is also a FunctionAdapter with an equal delegate;
     * hashCode uses the same delegate, so equal wrappers hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is NavController.OnDestinationChangedListener && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) = function.invoke(controller, destination, arguments)
}
