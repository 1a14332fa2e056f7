/*
 * Gives bottom sheets shared analytics logging, with screen enter logged on creation and exit on
 * dismissal. It also routes a BaseViewModel's loading and error flows to overridable handlers.
 * Flows are collected on the view lifecycle only while STARTED, and collectLatest cancels a
 * handler still running when a newer value arrives. The setup helpers therefore need an existing
 * view, because viewLifecycleOwner throws before the view is created.
 */
package com.obvonor.utils

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.obvonor.network.Failure
import com.obvonor.ui.AnalyticsFragmentLogger
import com.obvonor.ui.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), AnalyticsFragmentLogger {
    override val analyticsScreenName = null
    override val logThisFragmentScreenView = true
    /**
     * Takes the runtime subclass name, not this base class's.
     */
    override val analyticsScreenClass = this::class.java.simpleName

    /**
     * Returns the Job so a caller can stop collection early; it also ends when the view is
     * destroyed.
     */
    protected fun <T> collectWhenStarted(flow: Flow<T>, collector: suspend (T) -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collectLatest(collector)
            }
        }

    open val isLoading: (Boolean) -> Unit = {
        Log.d(tag, "Loading $it")
    }
    /**
     * Shows a generic text when the failure carries no description.
     */
    open val onError: (Failure) -> Unit = { failure ->
        Toast.makeText(requireContext(), failure.error.description ?: "Error", Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenEnter()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        logScreenExit()
    }

    protected fun setupLoadingWithBaseViewModel(baseViewModel: BaseViewModel) =
        collectWhenStarted(baseViewModel.loading) {
            isLoading.invoke(it)
        }

    protected fun setupErrorWithBaseViewModel(baseViewModel: BaseViewModel) =
        collectWhenStarted(baseViewModel.error) {
            onError.invoke(it)
        }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, "javaClass")
    }
}
