/*
 * Drives the Mangopay checkout screen. It binds a view model keyed by the transaction token and
 * renders the event, total, receipt, billing data and chosen payment method from that view model's
 * flows, sending taps back to it. Results from other screens arrive through fragment result
 * listeners registered in onCreate: a new card id, the add-card choice from the payment method
 * sheet, and the 3DS result. Google Pay is launched through AutoResolveHelper, and its outcome
 * returns through onActivityResult. While no browser info is stored, a hidden WebView loads a
 * bundled page and hands the value of its getBrowserInfo() call to the view model.
 */
package com.obvonor.ui.mangopay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obvonor.R
import com.obvonor.databinding.FragmentMangopayCheckoutBinding
import com.obvonor.model.Line
import com.obvonor.model.MangopayCard
import com.obvonor.model.MangopayCheckoutInfoEvent
import com.obvonor.model.MangopayExternalPaymentMethod
import com.obvonor.model.getType
import com.obvonor.model.icon
import com.obvonor.model.name
import com.obvonor.network.Failure
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.InfoBottomSheet
import com.obvonor.ui.formatEventDate
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.mangopay.cards.MangopaySelectPaymentMethodBottomSheet
import com.obvonor.ui.mangopay.receipt.ReceiptBottomSheet
import com.obvonor.utils.services.AnalyticsService
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.BufferedReader
import java.io.InputStreamReader

class MangopayCheckoutFragment : ObvonorFragment() {
    private lateinit var binding: FragmentMangopayCheckoutBinding

    private val args by navArgs<MangopayCheckoutFragmentArgs>()
    /**
     * The view model is created lazily on first access, with args.transactionToken passed as its
     * Koin parameter, so it must not be touched before the navigation arguments are attached.
     */
    private val viewModel by viewModel<MangopayCheckoutViewModel>(parameters = { parametersOf(args.transactionToken) })

    /**
     * Listeners are registered here rather than in onViewCreated, so results sent by the add-card
     * screen, the payment method sheet and the 3DS screen are caught once the user comes back. The
     * card and 3DS keys listen on the parent fragment manager. The add-card choice listens on the
     * child manager because the sheet is shown there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // listen for card creation
        this.setFragmentResultListener("MANGOPAY_CARD_ADDED_REQUEST_CODE") { _, bundle ->
            bundle.getString("MANGOPAY_CARD_ADDED_RESULT_CARD_ID")?.let(viewModel::onNewCard)
        }

        // listen for add card selection
        childFragmentManager.setFragmentResultListener(
            "MANGOPAY_SELECT_PAYMENT_METHOD_ADD_CARD_REQUEST_CODE",
            this
        ) { _, _ -> toAddCard() }

        // listen for 3DS result
        this.setFragmentResultListener("3dsResult") { requestKey, bundle ->
            if (requestKey == "3dsResult") {
                val scaResult = bundle.getString("3dsResultData")!!
                // The 3DS result string is handed to the view model as received, without being
                // parsed here.
                viewModel.listenForResult(scaResult)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMangopayCheckoutBinding.inflate(layoutInflater, container, false)
        // Lets the data-bound layout observe view model state for as long as the view lives; the
        // view model itself is attached to the binding in onViewCreated.
        binding.lifecycleOwner = viewLifecycleOwner

        // Bound to viewLifecycleOwner, so the callback is dropped together with the view. A system
        // back logs a buying-canceled event before leaving, whereas the toolbar arrow set in
        // onViewCreated pops without logging.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AnalyticsService.logBuyingCanceled()
                    findNavController().popBackStack()
                }
            })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the screen to be hosted in HomeActivity; any other host throws
        // ClassCastException here.
        val homeActivity = requireActivity() as HomeActivity
        homeActivity.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }

        setupErrorWithBaseViewModel(viewModel)
        binding.viewModel = viewModel

        // Null emissions are dropped, and each later emission rebinds the receipt button, so the
        // sheet always shows the latest receipt.
        collectWhenStarted(viewModel.checkoutInfo.filterNotNull()) { data ->
            val info = data.checkoutInfo

            binding.totalLabel.text = getString(R.string.mango_payment_event_total_title, info.currency)
            // The total is converted to Float before it is formatted for display.
            binding.total.text = info.formatValuePost(info.total.toFloat(), true)

            binding.receiptButton.setOnClickListener {
                ReceiptBottomSheet(info.receipt).show(
                    childFragmentManager,
                    ReceiptBottomSheet::class.java.toString()
                )
            }

            populateEventInfo(data.event)
        }

        //
        // PAYMENT METHOD
        //

        binding.addPaymentMethod.subType.visibility = View.GONE
        binding.addPaymentMethod.name.text =
            getString(R.string.mango_payment_methods_select_method)
        binding.addPaymentMethod.icon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_card_provider_generic
            )
        )

        // A null method hides the method row and shows the "select a method" row. A card shows its
        // alias plus its type's name and icon. An external method shows only its name and icon,
        // with the subtype line hidden.
        collectWhenStarted(viewModel.selectedPaymentMethod) { method ->
            binding.paymentMethodContainer.visibility =
                if (method != null) View.VISIBLE else View.GONE
            binding.selectPaymentMethodContainer.visibility =
                if (method != null) View.GONE else View.VISIBLE

            if (method is MangopayCard) {
                binding.paymentMethod.subType.visibility = View.VISIBLE
                binding.paymentMethod.name.text = method.alias
                binding.paymentMethod.subType.text = method.getType().name
                binding.paymentMethod.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        method.getType().icon
                    )
                )
            } else if (method is MangopayExternalPaymentMethod) {
                binding.paymentMethod.subType.visibility = View.GONE
                binding.paymentMethod.name.text = method.name()
                binding.paymentMethod.icon.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), method.icon())
                )
            }
        }

        collectWhenStarted(viewModel.paymentLoading) {
            // Mirrors the view model's payment progress on the pay button.
            binding.payButton.setLoading(it)
        }

        // GOOGLE PAY

        collectWhenStarted(viewModel.launchGooglePayPayment) { (paymentRequest, paymentsClient) ->
            AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(paymentRequest),
                requireActivity(),
                GOOGLE_PAY_REQUEST_CODE
            )
        }

        //
        // 3DS
        //

        collectWhenStarted(viewModel.show3DS) { redirectUrl ->
            navigate(MangopayCheckoutFragmentDirections.to3DS(redirectUrl))
        }

        // PAYMENT COMPLETE

        collectWhenStarted(viewModel.paymentComplete) {
            // justBought = true tells event detail the payment went through. The event id comes
            // from this screen's args.
            navigate(
                MangopayCheckoutFragmentDirections.toEventDetail(
                    eventId = args.eventId,
                    justBought = true
                )
            )
        }

        // BILLING DATA

        collectWhenStarted(viewModel.billingData.filterNotNull()) { data ->
            binding.billingSubject.text = getString(
                R.string.mango_billing_subject_formatter,
                data.firstName,
                data.lastName
            )
            binding.billingAddress.text = getString(
                R.string.mango_billing_address_formatter,
                data.address?.line1,
                data.address?.postalCode,
                data.address?.city,
                data.address?.country
            )
        }

        // BROWSER INFO
        collectWhenStarted(viewModel.browserInfo.filterNot { it != null }) {
            // filterNot { it != null } lets only null values through, so the hidden WebView is
            // loaded only while no browser info has been saved; saveBrowserInfo fills it in later.
            initWebviewToGetBrowserInfo()
        }

        //
        // SELECT PAYMENT METHOD
        //

        val toSelectPaymentMethod = {
            MangopaySelectPaymentMethodBottomSheet().show(childFragmentManager)
        }

        // Both the edit button and the empty-state row open the same sheet. Its add-card choice
        // comes back through the child fragment result listener set in onCreate, which navigates
        // via toAddCard.
        binding.editPaymentMethod.setOnClickListener { toSelectPaymentMethod() }
        binding.selectPaymentMethodContainer.setOnClickListener { toSelectPaymentMethod() }

        //
        // EDIT BILLING DATA
        //

        val toBillingData = { navigate(MangopayCheckoutFragmentDirections.toBillingData()) }

        // Editing and first entry of billing data lead to the same destination.
        binding.editBillingData.setOnClickListener { toBillingData() }
        binding.addBillingData.setOnClickListener { toBillingData() }

        //
        // PAY
        //

        binding.payButton.setOnClickListener {
            // This screen sees the payment's progress only through the collectors above: loading
            // state, Google Pay launch, 3DS redirect and completion.
            viewModel.pay()
        }
    }

    /**
     * Shows a warning sheet with the error's description. When the error has no description, the
     * generic message plus the status code is shown instead, e.g. a 500 becomes the generic text
     * followed by ": 500".
     */
    override val onError: (Failure) -> Unit = {
        InfoBottomSheet(
            getString(R.string.common_labels_warning),
            it.error.description
                ?: (getString(R.string.generic_error_message) + ": " + it.statusCode)
        ).show(childFragmentManager)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the Google Pay request code is handled; other request codes, and result codes other
        // than the three below, fall through silently.
        when (requestCode) {
            GOOGLE_PAY_REQUEST_CODE -> {
                // value passed in AutoResolveHelper
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // If data is null or holds no PaymentData, nothing is forwarded and the
                        // view model is not told.
                        data?.let { PaymentData.getFromIntent(it) }
                            ?.let(viewModel::onGooglePayAuthorized)
                    }
                    Activity.RESULT_CANCELED -> {
                        // A user cancel is reported without a status, while the error branch below
                        // passes the Status read from the intent, if there is one.
                        viewModel.onGooglePayFailed()
                    }
                    AutoResolveHelper.RESULT_ERROR -> {
                        AutoResolveHelper.getStatusFromIntent(data)
                            ?.let(viewModel::onGooglePayFailed)
                    }
                }
            }
        }
    }

    private fun toAddCard() {
        navigate(MangopayCheckoutFragmentDirections.toAddCard())
    }

    /**
     * Fills the event header; the event's line is passed to the date formatter and also decides
     * the location text.
     */
    private fun populateEventInfo(event: MangopayCheckoutInfoEvent) {
        // Event date
        binding.eventDateTime.text = requireContext().formatEventDate(
            event.dates.start,
            event.dates.end,
            event.line
        )

        // Event title
        binding.eventTitle.text = event.title

        // Online events show the fixed online label; all others put the zone into the zone label.
        binding.eventLocation.text = if (event.line == Line.online) {
            getString(R.string.event_window_labels_online)
        } else {
            getString(R.string.event_window_labels_zone, event.zone)
        }
    }

    /**
     * Loads the bundled browser-info page into the hidden WebView. Once the page has loaded, it
     * runs the page's getBrowserInfo() function and stores the result in the view model.
     */
    private fun initWebviewToGetBrowserInfo() {
        // making webview invisible
        binding.webview.visibility = View.INVISIBLE

        // Applies the same WebView settings that the 3DS screen uses.
        Mangopay3DSFragment.setWebviewSettings(binding.webview)
        // The client is set before loadData so that onPageFinished fires for this page.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // The callback receives the script's return value as a JSON-encoded string. Only a
                // non-null value is saved, after which the WebView is removed from layout.
                view?.evaluateJavascript("getBrowserInfo()") { info ->
                    if (info != null) {
                        viewModel.saveBrowserInfo(info)
                        binding.webview.visibility = View.GONE
                    }
                }
            }
        }
        var javaScriptToScrapeBrowserData = ""
        val inputStream = resources.openRawResource(R.raw.mangopay_browser_info_script)
        // use closes the reader and the raw resource stream even if reading fails; each line is
        // re-joined with a trailing newline.
        BufferedReader(InputStreamReader(inputStream)).use {
            var line: String? = it.readLine()
            val sb = StringBuilder()
            while (line != null) {
                sb.append(line).append("\n")
                line = it.readLine()
            }
            javaScriptToScrapeBrowserData = sb.toString()
        }
        // The resource text is loaded as an HTML page, so it must define getBrowserInfo() at
        // global scope for the call in onPageFinished to work.
        binding.webview.loadData(javaScriptToScrapeBrowserData, "text/html; charset=utf-8", "UTF-8")
    }
}
