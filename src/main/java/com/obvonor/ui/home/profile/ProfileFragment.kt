/*
 * Renders the profile screen from an activity-scoped ProfileViewModel. The profile LiveData fills
 * the header, avatar, credits, status label, gallery strip and the host-only review stats, while
 * profileBlockListFlow is collected into the list below through ProfileBlocksCollector. Taps on
 * list blocks arrive in elementClicked, which maps each ProfileItem to a navigation target, web
 * view, custom tab or external intent. A new avatar arrives through onImageReceived: it is
 * previewed at once, then encoded off the main thread and sent with patchUser while a loading
 * overlay is shown, and jobUploadAvatar holds that work so the cancel button can stop it. The app
 * bar's scroll offset drives the header MotionLayout and the appBarCollapsed flag, which
 * onViewCreated reads to restore a collapsed bar.
 */
package com.obvonor.ui.home.profile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.ItemProfileGalleryItemBinding
import com.obvonor.databinding.ProfileFragmentBinding
import com.obvonor.model.PatchUser
import com.obvonor.model.PayoutAccountType
import com.obvonor.model.Profile
import com.obvonor.model.ProfileGalleryItem
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.network.Failure
import com.obvonor.repos.accessToken
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.GetImageDialog
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.ParcelFileDescriptorRepresentation
import com.obvonor.ui.home.ImageReceiverFragment
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock
import com.obvonor.ui.home.profile.credits.PayoutAccountOption
import com.obvonor.ui.home.profile.credits.payoutOptions
import com.obvonor.ui.home.profile.jwt.JWTChanger
import com.obvonor.ui.home.profile.jwt.JwtBottomSheet
import com.obvonor.ui.profile.gallery.generateNullItemsForProfileGallery
import com.obvonor.ui.openFaqs
import com.obvonor.ui.logout
import com.obvonor.ui.shareProfile
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileFragment : ObvonorFragment(),
    ImageReceiverFragment {

    /**
     * Kept on the fragment rather than the view, so it outlives a destroyed view; when the view is
     * rebuilt, onViewCreated collapses the bar again if this is true.
     */
    private var appBarCollapsed: Boolean = false
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the profile and photoPath are
     * shared with other fragments of that activity.
     */
    internal val viewModel: ProfileViewModel by sharedViewModel()
    /**
     * Lazy, so the view model is not resolved until a click handler first needs the repository.
     */
    private val userRepository: UserRepository by lazy {
        viewModel.userRepository
    }
    lateinit var dataBinding: ProfileFragmentBinding

    /**
     * Non-null only after an avatar upload has started; the cancel button does nothing while it is
     * null.
     */
    private var jobUploadAvatar: Job? = null
    /**
     * Holds the collection of profileBlockListFlow so onStop can cancel it and onStart can tell
     * whether it must be relaunched.
     */
    private var updateListJob: Job? = null

    /**
     * One builder per fragment; toBrowserTabListener sets the same options on it before each
     * build.
     */
    private val customTabsIntentBuilder: CustomTabsIntent.Builder by lazy {
        CustomTabsIntent.Builder()
    }

    private val pref: SharedPreferences by inject()

    // Adapter for the profile photo gallery
    private var galleryAdapter: ProfileGalleryAdapter = ProfileGalleryAdapter {
        // Empty gallery slots call back here and open the gallery editor.
        goToGallery()
    }

    /**
     * Upload and request failures hide the upload overlay and show the server's description, or
     * the generic message when the description is null.
     */
    override val onError: (Failure) -> Unit = {
        hideBlock(dataBinding.loadBg, dataBinding.loadCard)
        Snackbar.make(requireActivity().findViewById(android.R.id.content), it.error.description?: getString(R.string.generic_error_message), Snackbar.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener already exists before any child sheet posts its
        // result; the request key must match the one the sender uses.
        childFragmentManager.setFragmentResultListener(
            "SELECT_PAYOUT_METHOD_REQUEST_CODE",
            this
        ) { _, bundle ->
            val resultKey =
                "SELECT_PAYOUT_METHOD_RESULT_KEY"

            // From API 33 the typed getSerializable is used; older versions fall back to the
            // deprecated call with a safe cast, so a missing or mistyped value yields null and
            // nothing navigates.
            val result = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(resultKey, PayoutAccountOption::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(resultKey) as? PayoutAccountOption
            }
            result?.let { selectedPayoutAccountOption ->
                findNavController().navigate(
                    ProfileFragmentDirections.toPayoutMethod(selectedPayoutAccountOption, false)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner lets data-binding expressions observe LiveData only while the
        // view lifecycle is active.
        dataBinding = ProfileFragmentBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // Must run after the binding is inflated, because it attaches a listener to
        // dataBinding.appBar.
        coordinateMotion()
        return dataBinding.root
    }

    override fun onResume() {
        super.onResume()

        // The short delay lets layout settle before the view bounds are measured.
        lifecycleScope.launch {
            // Once the layout has settled, collapse the app bar if the header is scrolled out of view.
            delay(30)
            val scrollViewRect = Rect()
            dataBinding.nestedScrollView.getGlobalVisibleRect(scrollViewRect)
            val topRect = Rect()
            dataBinding.top.getGlobalVisibleRect(topRect)
            // Example: if the scroll view's visible top is at 200 px and the header's is at 150
            // px, the header sits above the viewport and the bar is collapsed.
            if (topRect.top < scrollViewRect.top) {
                dataBinding.appBar.setExpanded(false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Restores the default status bar colour, so the host colour set in the profile observer
        // does not carry over to other screens.
        setStatusBarColor(resources.getColor(R.color.onboarding_background, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.appVersion.text = "app version 7.1.0.607"

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Runs the state block only while at least STARTED and cancels it when the view
            // drops below.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { refreshProfile(this@ProfileFragment) }
        }

        // Applies the state that coordinateMotion recorded before the previous view was destroyed.
        if (appBarCollapsed) {
            dataBinding.appBar.setExpanded(false)
        }

        dataBinding.recyclerProfile.layoutManager = LinearLayoutManager(requireContext())

        // Collects on the fragment's lifecycleScope; onStop cancels this job and onStart
        // relaunches it when it is no longer active.
        updateListJob = lifecycleScope.launchWhenStarted {
            viewModel.profileBlockListFlow.collect(ProfileBlocksCollector(this@ProfileFragment))
        }

        dataBinding.gallery.adapter = galleryAdapter
        dataBinding.gallery.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Only the second argument is non-zero, set to the margin_small dimension converted to
        // whole pixels.
        dataBinding.gallery.addItemDecoration(MarginItemDecoration(
            0,
            resources.getDimension(R.dimen.margin_small).toInt(),
            0,
            0
        ))


        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; a
        // null profile leaves the screen unchanged.
        viewModel.profile.observe(viewLifecycleOwner) { user ->
            user?.let {
                dataBinding.user = it
                // Hosts get the primary status bar colour, and everyone else the onboarding
                // background.
                if (it.isHost()) {
                    setStatusBarColor(resources.getColor(R.color.primary, null))
                } else {
                    setStatusBarColor(resources.getColor(R.color.onboarding_background, null))
                }


                hideBlock(dataBinding.loading, dataBinding.loadingBg)
                
                // Null entries in the list render as add tiles in ProfileGalleryAdapter, and
                // non-null ones as photos.
                galleryAdapter.setItems(generateNullItemsForProfileGallery(it.gallery))

                // Listeners are rebound on each emission so that the lambdas capture the latest
                // profile, such as its id for sharing.
                setupClickListeners(dataBinding, it)


                Glide.with(dataBinding.root).load(it.avatar).placeholder(R.mipmap.user_placeholder).circleCrop().into(dataBinding.avatar)

                // A non-blank status string wins; a null status or a blank string falls back to
                // the created_at date, formatted as day, full month name and year in the default
                // locale.
                it.status?.statusString(requireContext())?.takeIf { it.isNotBlank() }?.let {
                    dataBinding.createdAtLabel.text = it

                } ?: run {
                    val dfYear = SimpleDateFormat("dd MMMM yyyy")
                    dataBinding.createdAtLabel.text = getString(R.string.profile_window_labels_subscribed, dfYear.format(it.created_at))

                }

                // Bonus and paid credits are summed before formatting; for example, bonus 5 and
                // paid 10 pass 15.
                dataBinding.credits.text = it.formatValuePost(it.credits.bonus + it.credits.paid, true)


                // Host views are hidden first and shown again only for hosts, so a profile that is
                // no longer a host does not keep them visible.
                hideBlock(hostViews())

                if (it.isHost()) {

                    showBlock(hostViews())

                    // Without a rating, the stats view is shown but neither initialised nor made
                    // clickable.
                    it.rating?.let { stats ->
                        Log.d(
                            "ProfileFragment",
                            "Stats: $stats"
                        )

                        dataBinding.reviewsStats.init(stats.average, stats.distribution)
                        // The click lambda names its parameter _, so the it inside still refers to
                        // the profile, and its id selects the reviews list.
                        dataBinding.reviewsStats.setOnClickListener { _ ->
                            navigate(HomeNavGraphDirections.toReviewsList(it.id))
                        }
                    }
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // The != true check relaunches both when no job exists and when the previous one was
        // cancelled or finished.
        if (updateListJob?.isActive != true) {
            updateListJob = lifecycleScope.launchWhenStarted {
                viewModel.profileBlockListFlow.collect(ProfileBlocksCollector(this@ProfileFragment))
            }
        }
    }

    override fun onStop() {
        // Stops list collection while stopped. It is relaunched from onViewCreated and onStart.
        updateListJob?.cancel()
        super.onStop()
    }

    /**
     * Passes the current gallery to the edit screen as an array argument.
     */
    fun goToGallery() {
        navigate(ProfileFragmentDirections.toEditGallery(
                viewModel.profile.value?.gallery!!.toTypedArray()
        ))
    }

    private fun setupClickListeners(dataBinding : ProfileFragmentBinding, user : Profile) {
        dataBinding.editButton.setOnClickListener { navigate(ProfileFragmentDirections.toEditProfileFragment()) }
        dataBinding.shareButton.setOnClickListener { shareProfile(requireContext(), user.id) }
        // The picker dialog is shown on childFragmentManager, under the tag "javaClass".
        dataBinding.avatar.setOnClickListener { GetImageDialog().show(childFragmentManager, "javaClass") }

        dataBinding.galleryEditButton.setOnClickListener {  goToGallery() }
        dataBinding.galleryPreviewButton.setOnClickListener { navigate(ProfileFragmentDirections.toComehomerProfile(user.id, true)) }


        // Each count and its label share one lazy listener, so both open the same destination.
        dataBinding.credits.setOnClickListener(creditsClickListener)
        dataBinding.followingCount.setOnClickListener(followingClickListener)
        dataBinding.followingLabel.setOnClickListener(followingClickListener)
        dataBinding.followersCount.setOnClickListener(followersClickListener)
        dataBinding.followersLabel.setOnClickListener(followersClickListener)
        dataBinding.match.setOnClickListener(matchClickListener)
        dataBinding.loadBg.setOnClickListener {
            // Swallows clicks on the loading overlay
            Log.d("ProfileFragment", "Blank")
        }
        // Cancels only an upload that was actually started, then hides the overlay.
        dataBinding.cancelUpload.setOnClickListener {
            jobUploadAvatar?.let { job ->
                job.cancel()
                hideBlock(dataBinding.loadBg, dataBinding.loadCard)
            }
        }
    }

    /**
     * Each of these listeners is created once per fragment; the following, followers and matches
     * listeners differ only in the string passed to toNetworkFragment.
     */
    private val followingClickListener by lazy {
        View.OnClickListener {
            navigate(HomeNavGraphDirections.toNetworkFragment("following"))
        }
    }

    private val followersClickListener by lazy {
        View.OnClickListener {
            navigate(HomeNavGraphDirections.toNetworkFragment("followers"))
        }
    }

    private val matchClickListener by lazy {
        View.OnClickListener {
            navigate(HomeNavGraphDirections.toNetworkFragment("matches"))
        }
    }

    private val creditsClickListener by lazy {
        View.OnClickListener {
            navigate(ProfileFragmentDirections.toCreditsFragment())
        }
    }

    fun elementClicked(profileItem: ProfileBlock) {
        // A GroupSection row and an Image card both carry their item; other blocks yield null and
        // fall through to the empty else.
        when ((profileItem as? ProfileBlock.GroupSection)?.profileItem ?: (profileItem as? ProfileBlock.Image)?.profileItem) {
            ProfileItem.Logout -> {
                logout(userRepository, requireActivity())
            }

            ProfileItem.PrivacySettings -> {
                navigate(ProfileFragmentDirections.profileToPrivacyFragment())
            }

            // When no billing method is stored, or its type is PayoutAccountType.revolut, the
            // selection sheet is shown; otherwise the screen opens for the payoutOptions entry of
            // that type, and first throws if payoutOptions has no such entry.
            ProfileItem.PayoutData -> { 
                // Runs on the view lifecycle scope, so the lookup is cancelled if the view is
                // destroyed before it returns.
                viewLifecycleOwner.lifecycleScope.launch {
                    val showPayoutMethodsBottomSheet = OpenBottomSheetAction(this@ProfileFragment)
                    viewModel.getBillingMethod()?.let { methodFromOrganizer ->
                        if(methodFromOrganizer.account_type == PayoutAccountType.revolut) {
                            showPayoutMethodsBottomSheet()
                        } else {    
                            payoutOptions.first { methodFromOrganizer.account_type == it.type }.let {
                                navigate(ProfileFragmentDirections.toPayoutMethod(it, false))
                            }
                        }
                    } ?: run {
                        showPayoutMethodsBottomSheet()
                    }
                }
            }
            
            ProfileItem.Faq -> {
                requireContext().openFaqs(false)
            }

            // The title and the URL both come from string resources and are passed to the in-app
            // web view as bundle keys.
            ProfileItem.HowItWorks -> {
                navController.navigate(
                    R.id.webViewFragment,
                    bundleOf(
                        "webViewTitleKey" to requireContext().getString(R.string.menu_window_labels_how_it_works),
                        "webViewUriKey" to getString(R.string.url_how_it_works)
                    ),
                    defaultNavOptions
                )
            }

            // Opens a fixed support page in the in-app web view, titled with the support label.
            ProfileItem.Support -> navigateToWebView("https://help.service.example/support/tickets/new", getString(R.string.menu_window_labels_support))
            ProfileItem.MyCredits -> navigate(ProfileFragmentDirections.toCreditsFragment())
            ProfileItem.PendingReviews -> navigate(HomeNavGraphDirections.toPendingReviewsFragment())
            ProfileItem.MetPeople -> navigate(HomeNavGraphDirections.toPeopleMetFragment())
            ProfileItem.PaymentMethods -> navigate(ProfileFragmentDirections.toMangopayManageCards())
            ProfileItem.DeleteAccount -> navigate(HomeNavGraphDirections.toDeleteAccount())
            ProfileItem.Community -> {
                // A null group address from the repository means nothing is opened; otherwise the
                // address is handed to any app that handles ACTION_VIEW.
                lifecycleScope.launch {
                    userRepository.getFbGroup()?.let {
                        startActivity(Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(it)
                        })
                    }
                }
            }
            ProfileItem.Jwt -> {
                JWTChanger.create(requireContext())
                // The sheet goes on parentFragmentManager, not on this fragment's child manager.
                JwtBottomSheet().show(parentFragmentManager, "JwtBottomSheet")
            }

            ProfileItem.Organize -> {
                // Builds the frontendUrl Koin property plus the organize path, with the stored
                // access token, the device language code and the platform as query parameters; for
                // example, a German locale adds language=de.
                val url = getKoin().getProperty<String>("frontendUrl") + "/app/hosts/events/organize?agent=app&auth=${pref.accessToken}&language=${
                    Locale.getDefault().language}&platform=android"
                navController.navigate(
                    R.id.webViewFragment,
                    bundleOf(
                        "webViewTitleKey" to requireContext().getString(R.string.profile_window_labels_cards_organize_title),
                        "webViewUriKey" to url
                    ),
                    defaultNavOptions
                )
            }

            ProfileItem.MyNetwork -> navigate(HomeNavGraphDirections.toNetworkFragment("following"))

            ProfileItem.Tos -> {
                // The Tos item must come from a GroupSection.Dynamic block whose data is a String,
                // because both casts throw otherwise; label becomes the tab title and data the
                // URL.
                with (profileItem as ProfileBlock.GroupSection.Dynamic) {
                    toBrowserTabListener(label, data as String)
                }
            }

            // Users who are not yet hosts are sent to the global menu.
            ProfileItem.BecomeHost -> {
                navigate(HomeNavGraphDirections.toMenuGlobal())
            }

            else -> {}
        }

    }

    /**
     * The camera is launched only when some activity resolves the capture intent and the temporary
     * file could be created; otherwise the call does nothing.
     */
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(requireContext().packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    Firebase.crashlytics.recordException(ex)
                    ex.printStackTrace()
                    Log.d("ProfileFragment", ex.localizedMessage)
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority must match a FileProvider declared in the manifest, or
                    // getUriForFile throws.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        "com.obvonor.provider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // REQUEST_IMAGE_CAPTURE tags the result, and the camera writes the image to
                    // photoURI rather than returning it.
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    /**
     * createTempFile appends random characters to the timestamped prefix, so two calls in the same
     * second still get distinct files.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // The absolute path is stored on the shared view model so the captured file can be
            // found after the camera returns.
            viewModel.photoPath = absolutePath
        }
    }

    /**
     * Maps the app bar offset linearly onto MotionLayout progress: offset 0 gives 0, and with a
     * scroll range of 400 an offset of -100 gives 0.25.
     */
    private fun coordinateMotion() {
        val motionLayout = dataBinding.userMotionLayout
        val appBarListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val progress = -verticalOffset.toFloat() / appBarLayout.totalScrollRange
            motionLayout.setProgress(progress)

            // Counts as collapsed only at exactly full progress, when the offset equals minus the
            // total scroll range.
            appBarCollapsed = (progress == 1f)
        }
        dataBinding.appBar.addOnOffsetChangedListener(appBarListener)
    }

    /**
     * Views shown only to hosts; the profile observer hides this whole list before showing it for
     * a host.
     */
    private fun hostViews(): List<View> {
        return listOf(
            dataBinding.reviewsStats
        )
    }

    /**
     * Opens the URL in a Custom Tab with a title, sharing and a hiding URL bar; if no activity can
     * handle the tab, the in-app web view shows it instead.
     */
    private fun toBrowserTabListener(title: String, url: String) {
        try {
            customTabsIntentBuilder.apply {
                setShowTitle(true)
                setShareState(CustomTabsIntent.SHARE_STATE_ON)
                setUrlBarHidingEnabled(true)
            }.build()
                .launchUrl(requireContext(), Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            navController.navigate(
                R.id.webViewFragment,
                bundleOf(
                    "webViewTitleKey" to title,
                    "webViewUriKey" to url
                ),
                defaultNavOptions
            )
        }
    }

    /**
     * Shows the thumbnail in newAvatar at once, before the upload finishes.
     */
    override fun onImageReceived(parcelFileDescriptor: ParcelFileDescriptorRepresentation) {
        Glide.with(dataBinding.root)
            .load(parcelFileDescriptor.getFileDescriptor().getImageThumbnail().retrieveImage())
            .placeholder(R.mipmap.user_placeholder)
            .circleCrop()
            .into(dataBinding.newAvatar)
        // Launched on the fragment's lifecycleScope and stored in jobUploadAvatar, so the cancel
        // button stops it; the timer starts and the overlay appears before encoding begins.
        jobUploadAvatar = lifecycleScope.launch {
            val timeoutTimer =  TimeoutTimer(this@ProfileFragment)
            timeoutTimer.start()
            showBlock(dataBinding.loadBg, dataBinding.loadCard)
            // Encoding runs on the Default dispatcher so the main thread stays free while the
            // overlay is visible.
            val encoded = withContext(Dispatchers.Default) {
                parcelFileDescriptor.encodedAvatar
            }
            // The patch result is observed with the view lifecycle owner, and the callback
            // receives the running timer.
            viewModel.patchUser(PatchUser(avatar = encoded)).observe(viewLifecycleOwner, getObserver(ImageReceivedCallback(timeoutTimer, this@ProfileFragment)))
        }
    }

    /**
     * Items are nullable: null slots render as add tiles and non-null slots render the photo at
     * item.url.
     */
    private inner class ProfileGalleryAdapter(private val onAdd : () -> Unit) : MyRvAdapter<ProfileGalleryItem?, ItemProfileGalleryItemBinding>() {
        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ): ItemProfileGalleryItemBinding {
            return ItemProfileGalleryItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun bindView(
            item: ProfileGalleryItem?,
            viewBinding: ItemProfileGalleryItemBinding
        ) {
            // Both branches reset every property they touch, because recycled holders carry over
            // the state of their previous item.
            if (item != null) {
                viewBinding.add.visibility = View.GONE
                // Clears the listener and clickability so a recycled add tile does not keep
                // opening the editor.
                viewBinding.root.setOnClickListener(null)
                viewBinding.root.isClickable = false
                Glide.with(viewBinding.root.context).load(item.url).into(viewBinding.photo)
            } else {
                viewBinding.add.visibility = View.VISIBLE
                viewBinding.root.isClickable = true
                viewBinding.add.setOnClickListener { onAdd() }
                viewBinding.root.setOnClickListener { onAdd() }
                // Clears the image so a recycled photo tile does not keep showing its previous
                // photo.
                viewBinding.photo.setImageDrawable(null)
            }
        }
    }
}

private const val TAG = "ProfileFragment"

/**
 * Request codes must differ from one another so activity results can be told apart;
 * REQUEST_IMAGE_CAPTURE tags the camera launch.
 */
private const val CAMERA_PERMISSION = 33
private const val REQUEST_GALLERY = 31
private const val REQUEST_IMAGE_CAPTURE = 32

/**
 * 1MB
 */
const val MEGA_BYTE = 1048576L

/**
 * the timer length
 */
private const val TIMER_LENGHT = 3000L
private const val TIMER_STEP = 30L
private const val IMAGE_SIZE = 1024f
