/*
 * Lets the user attach identity documents, picked as files or taken with the camera, shows a
 * preview of each and saves them through the view model. Picker and camera results go to
 * viewModel.onNewFile, and each emission of viewModel.pages redraws the three document sections
 * and hides the add button once MANGOPAY_KYC_MAX_DOCUMENTS are attached. A PDF is previewed by
 * rendering its first page; the renderer and page stay open per slot until replaced or until
 * onDestroy. When saveComplete emits, a "kycResult" fragment result is posted and the screen pops;
 * back navigation is ignored while loading.
 */
package com.obvonor.ui.mangopay.kyc

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.obvonor.MyApplication
import com.obvonor.databinding.FragmentMangopayKycBinding
import com.obvonor.databinding.LayoutMangopayKycSingleDocumentBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.getFileNameFromUri
import com.obvonor.ui.mangopayKycGuidelinesUrl
import com.obvonor.ui.openPicSourceBottomSheet
import com.obvonor.ui.home.HomeActivity
import com.google.android.exoplayer2.util.MimeTypes
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import java.io.File

class MangopayKycFragment : ObvonorFragment() {

    private val viewModel: MangopayKycViewModel by viewModel()
    private val args by navArgs<MangopayKycFragmentArgs>()

    private lateinit var binding: FragmentMangopayKycBinding
    /**
     * Holds the Uri given to the camera app, because the TakePicture callback only reports
     * success. It is saved in the instance state so that a result arriving after recreation still
     * finds its file.
     */
    private var latestCameraUri: Uri? = null
    /**
     * One slot per document section, indexed by docNumber 0 to 2. Slots are closed when a new PDF
     * replaces them, or in onDestroy.
     */
    private val pdfRenderers = arrayOfNulls<PdfRenderer>(MANGOPAY_KYC_MAX_DOCUMENTS)
    /**
     * Open first page per slot, kept beside its renderer so the page can be closed before the
     * renderer.
     */
    private val pdfPages = arrayOfNulls<PdfRenderer.Page>(MANGOPAY_KYC_MAX_DOCUMENTS)

    override val isLoading: (Boolean) -> Unit = {
        binding.saveButton.setLoading(it)
    }

    /**
     * A cancelled picker gives null, which leaves the documents unchanged.
     */
    private val filePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            viewModel.onNewFile(uri)
        }
    }

    /**
     * On failure latestCameraUri is kept, so a later successful capture replaces it in
     * launchPhotoTaker.
     */
    private val photoTaker = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            latestCameraUri?.let { viewModel.onNewFile(it) }
            latestCameraUri = null
        }
    }

    /**
     * Camera capture starts from this callback, which openChooser reaches through
     * askPermissionForCamera.
     */
    private val requestCameraPermissionLauncher = registerForCameraPermissionResult { launchPhotoTaker() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation, so a recreated fragment does not reopen the picker requested by
        // the navigation args.
        if (savedInstanceState == null) {
            when (args.openWithPicker) {
                OpenMangopayKycFragmentWithPicker.None -> {}
                else -> openChooser(args.openWithPicker)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Restored before any pending camera result can reach photoTaker.
        savedInstanceState?.getParcelable<Uri>("latestCameraUri")?.let { latestCameraUri = it }
        binding = FragmentMangopayKycBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("latestCameraUri", latestCameraUri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBack() }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.error.collect {
                    onError(it)
                }
            }
        }

        setupLoadingWithBaseViewModel(viewModel)

        binding.viewModel = viewModel

        binding.guidelinesLink.setOnClickListener {
            (requireActivity() as? HomeActivity)?.router(Uri.parse(mangopayKycGuidelinesUrl()))
        }


        initDocumentSection(binding.document1, 0)
        initDocumentSection(binding.document2, 1)
        initDocumentSection(binding.document3, 2)

        // Every slot is redrawn on each emission: with two Uris, sections 0 and 1 are shown and
        // getOrNull gives null for slot 2, which hides it.
        collectWhenStarted(viewModel.pages) { p ->
            for (i in 0..2) {
                onDocumentChosen(p.getOrNull(i), i)
            }

            binding.selectContainer.visibility = if (p.size < MANGOPAY_KYC_MAX_DOCUMENTS) View.VISIBLE else View.GONE
        }

        binding.selectContainer.setOnClickListener {
            openChooser()
        }

        binding.saveButton.setOnClickListener {
            viewModel.save()
        }

        // Tells the previous screen that the documents were saved, then leaves.
        collectWhenStarted(viewModel.saveComplete) {
            setFragmentResult(
                "kycResult",
                Bundle().apply { putBoolean("kycResultData", true) }
            )
            findNavController().popBackStack()
        }
    }

    /**
     * A null or None argument falls to the bottom sheet, which lets the user choose camera or
     * file.
     */
    private fun openChooser(launch: OpenMangopayKycFragmentWithPicker? = null) {
        when (launch) {
            OpenMangopayKycFragmentWithPicker.File -> launchFilePicker()
            OpenMangopayKycFragmentWithPicker.Camera -> askPermissionForCamera(requestCameraPermissionLauncher)
            else -> {
                openPicSourceBottomSheet(
                    fragment = this@MangopayKycFragment,
                    cameraInput = {
                        askPermissionForCamera(requestCameraPermissionLauncher)
                    },
                    fileInput = {
                        launchFilePicker()
                    },
                )
            }
        }
    }

    /**
     * Deleting only tells the view model the slot index; the section is hidden when pages emits
     * again.
     */
    private fun initDocumentSection(section: LayoutMangopayKycSingleDocumentBinding, docNumber: Int) {
        section.delete.setOnClickListener {
            viewModel.onDocumentDeleted(docNumber)
        }
    }

    private fun onDocumentChosen(uri: Uri?, docNumber: Int) {
        // Any index other than 0 or 1 maps to the third section.
        val section: LayoutMangopayKycSingleDocumentBinding = when (docNumber) {
            0 -> binding.document1
            1 -> binding.document2
            else -> binding.document3
        }

        if (uri != null) {
            section.root.visibility = View.VISIBLE

            // If the type is unknown or is neither an image nor a PDF, no preview is loaded, but
            // the file name is still shown.
            MyApplication.instance.contentResolver.getType(uri)?.let { mimeType ->
                if (MimeTypes.isImage(mimeType)) {
                    Glide
                        .with(requireContext())
                        .load(uri)
                        .into(section.preview)
                } else if (mimeType.contains("pdf")) {
                    showPdfPreview(uri, section.preview, docNumber)
                }
            }
            section.fileName.text = getFileNameFromUri(requireContext(), uri)

        } else {
            section.root.visibility = View.GONE
        }
    }

    /**
     * Renders page 0 of the PDF into the slot's ImageView and keeps its renderer and page open in
     * the slot arrays.
     */
    private fun showPdfPreview(documentUri: Uri, imageView: ImageView, docNumber: Int) {
        // The preview can be requested while the fragment has no context; requireContext would
        // throw then.
        if (context == null) return
        val input = requireContext().contentResolver.openFileDescriptor(documentUri, "r") ?: return
        // The previous page and renderer of this slot are closed first, page before renderer, so
        // replacing a PDF does not leave them open.
        pdfPages[docNumber]?.close()
        pdfPages[docNumber] = null
        pdfRenderers[docNumber]?.close()
        pdfRenderers[docNumber] = null
        pdfRenderers[docNumber] = try {
            PdfRenderer(input)
        } catch (e: Exception) {
            input.close()
            return
        }
        val renderer = pdfRenderers[docNumber] ?: return

        // Only the first page is rendered as the preview
        if (renderer.pageCount <= 0) return

        val page = renderer.openPage(0).also {
            // The page stays open and is stored so that a later replacement or onDestroy closes
            // it.
            pdfPages[docNumber] = it
        }
        // Bitmap size follows the page size, so a 612 by 792 page gives a 612 by 792 bitmap.
        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        imageView.setImageBitmap(bitmap)
    }

    private fun launchFilePicker() {
        // Limits the picker to JPEG, PNG and PDF, the types that onDocumentChosen can preview.
        filePicker.launch(arrayOf("image/jpeg", "image/png", "application/pdf"))
    }

    private fun launchPhotoTaker() {
        // The photo goes to a new file in the cache directory. The provider authority is the
        // package name plus ".provider" and must match the app's FileProvider.
        val file = File.createTempFile("IMG_", ".jpg", requireContext().cacheDir)
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".provider",
            file
        )
        latestCameraUri = uri
        photoTaker.launch(uri)
    }

    private fun onBack() {
        // Back is ignored while a save is loading.
        if (!viewModel.loading.value) popBackStack()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pages are closed before their renderers.
        pdfPages.forEach {
            it?.close()
        }
        pdfRenderers.forEach {
            it?.close()
        }
    }
}

/**
 * These values match the literal keys used in setFragmentResult above.
 */
const val KEY_MANGOPAY_KYC_RESULT_KEY = "kycResult"
const val KEY_MANGOPAY_KYC_RESULT_DATA_KEY = "kycResultData"
