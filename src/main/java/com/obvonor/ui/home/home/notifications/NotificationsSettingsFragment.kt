/*
 * Shows the notification-settings screen as a toolbar above a vertical list of fixed category
 * labels. onCreateView inflates the view binding into the lateinit field. onViewCreated reads that
 * field, so it depends on onCreateView having run first. It then installs the toolbar, wires back
 * navigation and feeds the labels to an inner adapter, which inflates one option row per label and
 * writes the label into it.
 */
package com.obvonor.ui.home.home.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.databinding.FragmentNotificationsSettingsBinding
import com.obvonor.databinding.LayoutNotificationOptionBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.home.HomeActivity

class NotificationsSettingsFragment : ObvonorFragment() {

    private lateinit var binding: FragmentNotificationsSettingsBinding
    /**
     * The adapter is created once per fragment instance. Each onViewCreated attaches it to the new
     * RecyclerView and passes the label list to setItems again.
     */
    private val adapter = NotificationSettingsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNotificationsSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This local copy reads the lateinit property once for the rest of the method. The cast
        // below throws ClassCastException if the fragment is hosted by anything other than
        // HomeActivity.
        val binding = binding
        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { popBackStack() }

        // The layout manager is set explicitly to vertical orientation before the adapter is
        // attached.
        binding.rvSettings.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvSettings.adapter = adapter
        // The three labels are hard-coded strings, and rows appear in this order.
        adapter.setItems(listOf("Eventi", "Host che segui", "Promozioni"))
    }

    /**
     * The adapter's item type is String and its row binding is LayoutNotificationOptionBinding.
     * MyRvAdapter calls inflater to build a row and bindView to fill it.
     */
    private inner class NotificationSettingsAdapter :
        MyRvAdapter<String, LayoutNotificationOptionBinding>() {

        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater,
        ): LayoutNotificationOptionBinding {
            // The attachToParent flag is passed through exactly as MyRvAdapter supplies it.
            return LayoutNotificationOptionBinding.inflate(layoutInflater, parent, attachToParent)
        }

        override fun bindView(
            item: String,
            viewBinding: LayoutNotificationOptionBinding,
        ) {
            // Only the category text is bound from the item; nothing else in the row is set here.
            viewBinding.category.text = item
        }
    }
}
