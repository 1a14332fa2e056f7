/*
 * Shows the notification panel as a bottom sheet whose list holds a single mark-all entry. Tapping
 * that entry calls setNotificationReaded with null on the view model shared with the host
 * activity, then closes the sheet. The binding is created in onCreateView, and onViewCreated then
 * attaches the adapter and fills it.
 */
package com.obvonor.ui.home.home.notifications

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.databinding.BottomsheetNotificationsBinding
import com.obvonor.model.NotificationPanelItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

class NotificationPanelBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetNotificationsBinding

    val viewModel by sharedViewModel<NotificationViewModel>()

    /**
     * Makes the container around the sheet's view transparent, so only the inflated layout's own
     * background shows. The cast fails if the view is null or has no parent.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (view?.parent as View).setBackgroundColor(
            Color.TRANSPARENT
        )
    }

    /**
     * Created on first use in onViewCreated; the click lambda reads viewModel only when a row is
     * tapped.
     */
    private val adapter by lazy {
        NotificationPanelAdapter(
            onItemClicked = {
                viewModel.setNotificationReaded(null)

                dismiss()
            }
        )
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = BottomsheetNotificationsBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter

        // Replaces the adapter's list with the single mark-all entry.
        adapter.items = mutableListOf(NotificationPanelItem.MarkAllAsReaded)
    }
}
