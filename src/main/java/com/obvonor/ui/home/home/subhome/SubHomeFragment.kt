/*
 * Shows a paged list of items for the navigation query under a collapsing header built from an
 * optional image, title and HTML message. The view model is created with the query. It reloads one
 * second after creation and on swipe-to-refresh, and each emission of its items LiveData replaces
 * the adapter contents. Scrolling to the end asks the view model for the next page at the
 * adapter's offset and appends the result. The flags isItemLoading and isLastPage are shared by
 * the loading callbacks and the scroll listener to decide when another page may be requested, and
 * item taps are routed through HomeActivity, which must host this fragment.
 */
package com.obvonor.ui.home.home.subhome

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.FragmentSubhomeBinding
import com.obvonor.model.EventCard
import com.obvonor.model.EventCardItem
import com.obvonor.model.PressRelease
import com.obvonor.model.Tip
import com.obvonor.model.User
import com.obvonor.network.ObvonorObserver
import com.obvonor.network.DataSuccess
import com.obvonor.network.Failure
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.handleUrlClicks
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.ItemsListAdapter
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

private const val TAG = "SubHomeFragment"

class SubHomeFragment: ObvonorFragment() {

    lateinit var binding: FragmentSubhomeBinding
    private val args: SubHomeFragmentArgs by navArgs()
    /**
     * Set when a page request returns no items and cleared on every items emission, so a refresh
     * turns paging back on.
     */
    var isLastPage = false
    /**
     * True while the main load or a page load is running; the scroll listener requests no page
     * while it is set.
     */
    var isItemLoading = false
    /**
     * The query argument is handed to the view model as its construction parameter.
     */
    private val viewModel: SubHomeViewModel by viewModel { parametersOf(args.query) }
    /**
     * Built on first access, which needs an attached fragment because requireContext throws
     * otherwise.
     */
    private val itemsListAdapter by lazy {
        // Follow taps go to onFollowOrUnfollowEvent; item taps are dispatched by item type, and
        // any other type is ignored.
        ItemsListAdapter(requireContext(), this, viewModel, { onFollowOrUnfollowEvent(it) }, {
            when(it) {
                is EventCardItem -> {
                    (requireActivity() as HomeActivity).toEventDetailGenderAgeCheck(it.descriptor.eventId)
                }
                is PressRelease -> {
                    (requireActivity() as HomeActivity).router(it.descriptor.cta.target)
                }
                is Tip -> {
                    // A tip with no target does nothing when tapped.
                    it.descriptor.target?.let { target -> (requireActivity() as HomeActivity).router(target, false, it.descriptor.targetData) }
                }
                else -> {}
            }
        }) {
        }
    }
    private var user: User? = null

    /**
     * Keeps the adapter's loading row, the paging guard and the refresh spinner in step.
     */
    override val isLoading: (Boolean) -> Unit = {
        itemsListAdapter.loading = it
        isItemLoading = it
        binding.swipeRefresh.isRefreshing = it
    }

    /**
     * Stops the spinner before the base error handling runs.
     */
    override val onError: (Failure) -> Unit = {
        binding.swipeRefresh.isRefreshing = false
        super.onError(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first load runs one second after creation, posted on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ viewModel.updateItems() }, 1000)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubhomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A pending item update is applied once and then cleared, so a recreated view does not
        // apply it again.
        viewModel.toBeRefreshed?.let {
            itemsListAdapter.refreshItem(it.first, it.second)
            viewModel.toBeRefreshed = null
        }

        binding.backButton.setOnClickListener  {
            activity?.onBackPressed()
        }

        // Fade the header out and the toolbar background in as the app bar collapses
        binding.appBar.addOnOffsetChangedListener { appBarLayout, offset ->
            val range = appBarLayout.totalScrollRange + offset - binding.toolbarTop.measuredHeight
            Log.i("range", range.toString())

            // With toolbar height 100 and scroll range 300: offset -150 gives range 50 and alpha
            // 0.5, and offset -250 gives range -50, clamped to 0, so the header is hidden for the
            // last toolbar height of collapse.
            val alpha = abs(max(0.0, range.toDouble()) / binding.toolbarTop.measuredHeight)
            // Offset is negative while collapsing: with height 100, offset -100 gives 127.5 and
            // offset -200 gives 255. Larger values are capped by the min on the next line.
            val percentage = 255 * max(0.0, -(offset/(binding.toolbarTop.measuredHeight.toDouble() * 2)))
            Log.i("percentage", percentage.toString())

            binding.headerLayout.alpha = alpha.toFloat()
            binding.toolbarTop.background = ColorDrawable(ColorUtils.setAlphaComponent(binding.root.context.getColor(R.color.onboarding_background), min(255.0, percentage).toInt()))
        }

        viewModel.user.observe(viewLifecycleOwner) { user = it }


        Glide.with(binding.root).load(args.image).into(binding.imageView3)

        // The image and message views are hidden when their argument is null or empty.
        binding.imageContainer.visibility = if (args.image.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.subMessage.visibility = if(args.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.subMessage.text = HtmlCompat.fromHtml(layoutText(args.title, args.message), FROM_HTML_MODE_LEGACY)
        binding.subMessage.handleUrlClicks {
            (requireActivity() as HomeActivity).router(Uri.parse(it))
        }
        // The title argument is shown only when there is no message; otherwise a fixed string
        // resource is used.
        binding.titleView.text = if (args.message == null) args.title else getString(R.string.walkthrough_window_buttons_proceed)

        binding.swipeRefresh.setOnRefreshListener { viewModel.updateItems() }
        binding.swipeRefresh.setColorSchemeResources(R.color.primary, R.color.light_blue, R.color.green, R.color.yellow)

        viewModel.items.observe(viewLifecycleOwner, getObserver {
            binding.swipeRefresh.isRefreshing = false
            Log.d("SubHomeFragment","Results size: ${it.size}")
            // An empty result still goes through setItems below; the end marker is posted so it is
            // added after that update.
            if (it.isEmpty()) binding.items.post { itemsListAdapter.showLastItem() }

            isLastPage = false
            itemsListAdapter.setItems(it.toMutableList())
        })


        binding.items.run {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = itemsListAdapter
        }

        // Removes any listener already attached, so only this one triggers page loads.
        binding.items.clearOnScrollListeners()
        binding.items.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val manager = binding.items.layoutManager as LinearLayoutManager

                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount
                val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()

                // Example: 5 visible rows starting at position 15 out of 20 gives 20 >= 20, so a
                // page is requested; position -1 (no rows laid out) never triggers.
                val shouldLoadMore = !isItemLoading && !isLastPage && (visibleItemCount + firstVisibleItemPosition >= totalItemCount) && firstVisibleItemPosition >= 0

                if (shouldLoadMore) {
                    Log.d("SubHomeFragment", "End reached, should load more")
                    // Each trigger observes a new LiveData with the view's lifecycle, requesting
                    // from the adapter's current offset.
                    viewModel.loadMore(itemsListAdapter.offset).observe(viewLifecycleOwner, ObvonorObserver(
                        isLoading = {
                            isItemLoading = it
                            binding.items.post { itemsListAdapter.loading = it };
                            if (!it) binding.swipeRefresh.isRefreshing = false
                        },
                        onDataSuccess = {
                            Log.d("SubHomeFragment", "${it.size} new items")
                            if (it.isEmpty()) {
                                isLastPage = true
                                binding.items.post { itemsListAdapter.showLastItem() }
                            }
                            else {
                                ((viewModel.items.value as? DataSuccess)?.data as? MutableList<com.obvonor.model.Item>)?.addAll(it)
                                itemsListAdapter.addItems(it)
                            }
                        }
                    ))
                }
            }
        })
    }

    /**
     * If either part is null or empty, the non-null parts are joined with " - ", e.g. ("News",
     * null) gives "News". Otherwise the title is bolded on its own line. For ("News", "News -
     * today") the result is "<b>News</b><br>today", since a repeated title prefix is removed.
     */
    private fun layoutText(title: String?, subtitle: String?): String {
        return if(title.isNullOrEmpty() || subtitle.isNullOrEmpty()) listOf(title, subtitle).filterNotNull().joinToString(" - ") else {
            if (subtitle.startsWith(title)) subtitle.replace("$title - ", "<b>$title</b><br>") else "<b>$title</b><br>$subtitle"
        }
    }

    /**
     * Calls unfollowEvent when following is false and followEvent when it is true, so the flag is
     * treated as the state to reach.
     */
    private fun onFollowOrUnfollowEvent(event: EventCard) = lifecycleScope.launch {
        if(!event.following) viewModel.unfollowEvent(event.eventId)
        else viewModel.followEvent(event.eventId)
    }
}
