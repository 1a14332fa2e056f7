/*
 * Asks for access to the device contacts, collects their email addresses and phone numbers, and
 * sends them to the shared SuggestedViewModel to find matching people. A non-empty contact match
 * moves the flow to step 2. An empty match, a denied permission or a tap on Not now requests
 * community suggestions instead, which lead to step 3 or close the activity when there are none.
 * While a contacts request is pending the share button is disabled; the result or onError clears
 * that state.
 */
package com.obvonor.ui.suggested

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat
import com.obvonor.R
import com.obvonor.databinding.FragmentSuggestedStep1Binding
import com.obvonor.network.Failure
import com.obvonor.ui.ObvonorFragment
import org.koin.android.viewmodel.ext.android.getSharedViewModel

class SuggestedStep1 : ObvonorFragment() {

    /**
     * The view model is shared with the host activity, so the later steps read the same suggestion
     * results this step requests.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<SuggestedViewModel>()
    }

    /**
     * Loading is cleared before the default error handling, so a failed request re-enables the
     * share button.
     */
    override val onError: (Failure) -> Unit = {
        setLoading(false)
        super.onError.invoke(it)
    }

    /**
     * Request code sent with the permission request and matched in onRequestPermissionsResult.
     */
    private val permissionId = 42

    // -----------------------------------------------------------------------------------------------------------------
    // ---------------------------------------- Views -------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------

    private lateinit var binding: FragmentSuggestedStep1Binding

    // -----------------------------------------------------------------------------------------------------------------
    // ---------------------------------------- Life Cycle ---------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSuggestedStep1Binding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.text.text = HtmlCompat.fromHtml(getString(R.string.request_contacts_message_label), HtmlCompat.FROM_HTML_MODE_LEGACY)


        // With permission already granted, contacts are read and sent at once. Otherwise the
        // system dialog is shown and its answer handled in onRequestPermissionsResult.
        binding.btnShare.setOnClickListener {
            if(checkPermissions()){
                setLoading(true)
                viewModel.getContactsSuggested(getEmails().toList(), getNumbers().toList())
            }else{
                requestPermissions(permissionId)
            }
        }

        binding.notNow.setOnClickListener {
            // The observer is registered before the request so that the community result, once
            // delivered, decides between step 3 and closing the flow.
            viewModel.communitySuggested.observe(viewLifecycleOwner, getObserver {
                if(it.isEmpty()){
                    (requireActivity() as SuggestedActivity).closeSuccestedActivity()
                }else{
                    navigate(SuggestedStep1Directions.step1ToStep3())
                }
            })
            viewModel.getCommunitySuggested("step3")
        }

        // Empty contact matches still fetch community suggestions for step 3 before navigating
        // there.
        viewModel.contactsSuggested.observe(viewLifecycleOwner, getObserver {
            setLoading(false)
            if (it.isNotEmpty()){
                navigate(SuggestedStep1Directions.step1ToStep2())
            } else {
               viewModel.getCommunitySuggested("step3")
                navigate(SuggestedStep1Directions.step1ToStep3())
            }

        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if(requestCode == permissionId){
            // Only READ_CONTACTS is requested, so the first result is its answer. Anything else,
            // including an empty result from a cancelled dialog, takes the same path as Not now.
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                setLoading(true)
                viewModel.getContactsSuggested(getEmails().toList(), getNumbers().toList())
            }else{
                viewModel.communitySuggested.observe(viewLifecycleOwner, getObserver {
                    if(it.isEmpty()){
                        (requireActivity() as SuggestedActivity).closeSuccestedActivity()
                    }else{
                        navigate(SuggestedStep1Directions.step1ToStep3())
                    }
                })
                viewModel.getCommunitySuggested("step3")
            }

        }
    }




    // -------------------------------------------------------------------------------------------------
    // --------------------------------------- Utilities -----------------------------------------------
    // -------------------------------------------------------------------------------------------------

    fun setLoading(loading: Boolean) {
        // The button is disabled and its text blanked while the progress indicator is visible.
        binding.btnShare.isEnabled = !loading
        binding.btnShare.text =
            if (loading) "" else getString(R.string.request_contacts_button_title_label)
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    // -------------------------------------------------------------------------------------------------
    // --------------------------------------- Builders ------------------------------------------------
    // -------------------------------------------------------------------------------------------------

    private fun getEmails(): Set<String>{
        // A set drops repeated addresses. A null cursor skips the loop and yields an empty set.
        val emails = mutableSetOf<String>()
        val uri = ContactsContract.CommonDataKinds.Email.CONTENT_URI
        requireContext().contentResolver.query(uri, null, null, null, null)?.use {
            while(it.moveToNext()){
                val mail = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
                emails.add(mail)
            }
        }
        return emails
    }

    private fun getNumbers(): Set<String>{
        val numbers = mutableSetOf<String>()
        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        requireContext().contentResolver.query(uri, null, null, null, null)?.use {
            while (it.moveToNext()){
                val n = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                // Whitespace is stripped, so "+39 333 123 4567" becomes "+393331234567". Numbers
                // of five characters or fewer are skipped. A bare number is also skipped when the
                // same digits were already stored with a +39 or +34 prefix: with "+393331234567"
                // stored, a later "3331234567" is not added.
                val number = n.replace("\\s".toRegex(), "")
                if(number.length > 5 &&
                    !numbers.contains(number) &&
                    !numbers.contains("+39$number") &&
                    !numbers.contains("+34$number")){
                    numbers.add(number)
                }
            }
        }

        return numbers
    }

    // -------------------------------------------------------------------------------------------------
    // ---------------------------------------- Permission ---------------------------------------------
    // -------------------------------------------------------------------------------------------------

    private fun requestPermissions(requestCode: Int) {
        // Calls the fragment's own requestPermissions overload, so the answer comes back to
        // onRequestPermissionsResult.
        requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), requestCode)
    }

    private fun checkPermissions() =
        ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

}

private const val TAG = "SuggestedStep1Fragment"
