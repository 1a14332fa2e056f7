/*
 * Shows one avatar row in several shapes (host, compact host, crew with its host, crew heading or
 * crew founder), each drawn by one layout overload into the same inflated binding. The constructor
 * inflates the binding, adds its root and applies the large and tint XML attributes to the name
 * text. Every overload loads the avatar with Glide as a circle-cropped image over a placeholder,
 * then sets texts and toggles sections such as rating bar, badge, header, spacer, crew details and
 * member count. Sections an overload leaves untouched keep the state from the previous call or
 * from the XML.
 */
package com.obvonor.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.OrganizerViewBinding
import com.obvonor.model.CompactOrganizer
import com.obvonor.model.CrewMemberResponse
import com.obvonor.model.CrewResponseBase
import com.obvonor.model.EventOrganizer
import com.obvonor.ui.extensions.total
import com.obvonor.widgets.rating_bars.StaticRatingBar

class OrganizerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  /**
   * Filled in the constructor; binding throws IllegalStateException if read while this is still
   * null.
   */
  private var _binding: OrganizerViewBinding? = null
  private val binding get() = checkNotNull(_binding)

  init {
    val inflater = LayoutInflater.from(context)
    // Inflated without attaching, so the root is added by hand on the next line.
    _binding = OrganizerViewBinding.inflate(inflater, this, false)
    with(binding) {
      addView(root)
      // initialize self from custom attributes
      val attributes =
        context.theme.obtainStyledAttributes(attrs, R.styleable.OrganizerView, 0, 0)
      try {
        // Only attributes set in XML or a style are visited, so an absent large or tint leaves the
        // text size and color from the inflated layout.
        for (i in 0 until attributes.indexCount) {
          val attr = attributes.getIndex(i)
          when (attr) {
            R.styleable.OrganizerView_large ->
              if (attributes.getBoolean(attr, false)) {
                hostName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
              } else {
                hostName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.8f)
              }
            R.styleable.OrganizerView_tint -> hostName.setTextColor(
              attributes.getColor(
                attr,
                Color.WHITE
              )
            )
          }
        }
      } finally {
        // In finally so the TypedArray is recycled even if applying an attribute throws.
        attributes.recycle()
      }
    }
  }

  fun layout(host: EventOrganizer, minimalLayout:Boolean = false) {
    binding.apply {
      Glide
        .with(rootView)
        .load(host.avatar)
        .placeholder(R.mipmap.user_placeholder)
        .circleCrop()
        .into(avatar)

      hostName.text = host.display_name

      StaticRatingBar.setRating(ratingBar,host.rating.average)

      // Superhosts get the badge and role header; everyone else has both hidden.
      badge.visibility = if (host.status.superhost) View.VISIBLE else View.GONE
      badge.setImageResource(R.mipmap.verified_badge)
      ratingBar.visibility = View.VISIBLE
      crewDetailsContainer.visibility = View.GONE
      hostHeader.visibility = if (host.status.superhost) View.VISIBLE else View.GONE
      hostHeader.text = context.getString(R.string.common_labels_user_role_superhost)

      // The spacer takes the header's place, so exactly one of the two is visible before the
      // minimalLayout check.
      noHeaderSpace.visibility = if (hostHeader.visibility == View.VISIBLE) View.GONE else View.VISIBLE

      crewMembersLabel.visibility = View.GONE

      // Runs after the spacer was chosen, so a minimal superhost ends with header, badge and
      // spacer all GONE, while a non-superhost is unchanged.
      if (minimalLayout){
        badge.visibility = View.GONE
        hostHeader.visibility = View.GONE
      }

    }

  }

  fun layout(host: CompactOrganizer) {
    binding.apply {
      Glide
        .with(rootView)
        .load(host.avatar)
        .placeholder(R.mipmap.user_placeholder)
        .circleCrop()
        .into(avatar)

      hostName.text = host.display_name

      StaticRatingBar.setRating(ratingBar,host.rating)

      badge.visibility = if (host.status.superhost) View.VISIBLE else View.GONE
      badge.setImageResource(R.mipmap.verified_badge)
      ratingBar.visibility = View.VISIBLE
      crewDetailsContainer.visibility = View.GONE
      // The compact host never shows the superhost header, so the spacer always fills its place.
      hostHeader.visibility = View.GONE
      noHeaderSpace.visibility = View.VISIBLE
      crewMembersLabel.visibility = View.GONE

    }

  }

  fun layout(crew: CrewResponseBase, host: CompactOrganizer) {

    binding.apply {
      Glide
        .with(rootView)
        .load(crew.image_url)
        .placeholder(R.mipmap.user_placeholder)
        .circleCrop()
        .into(avatar)

      hostName.text = crew.title
      ratingBar.visibility = View.GONE
      badge.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.crew_badge))
      crewDetailsContainer.visibility = View.VISIBLE
      // The host's name sits under the crew title with a dash prefix, e.g. display_name "X" shows
      // as "- X".
      crewHostName.text = "- ${host.display_name}"
      hostHeader.visibility = View.GONE
      // hostHeader was set GONE just above, so this always makes the spacer visible.
      noHeaderSpace.visibility = if (hostHeader.visibility == View.VISIBLE) View.GONE else View.VISIBLE
      crewMembersLabel.visibility = View.GONE
    }

  }

  fun layout(crew: CrewResponseBase, isGreenLayout: Boolean = false) {

    binding.apply {

      Glide
        .with(rootView)
        .load(crew.image_url)
        .placeholder(R.mipmap.user_placeholder)
        .circleCrop()
        .into(avatar)

      badge.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.crew_badge))
      // Header color is grey35 for the green layout and primary otherwise.
      hostHeader.setTextColor(if (isGreenLayout) context.getColor(R.color.grey35) else context.getColor(R.color.primary))
      ratingBar.visibility = View.GONE
      hostHeader.visibility = View.VISIBLE
      noHeaderSpace.visibility = View.GONE
      hostHeader.text = context.getString(R.string.crew_chat_label)
      hostName.text = crew.title

      crewDetailsContainer.visibility = View.GONE

      val kpis = crew.kpis
      // Shown only for a positive total; e.g. a total of 3 shows the label, while 0 or missing
      // kpis hides it.
      crewMembersLabel.visibility =
        if (kpis != null && kpis.total > 0) View.VISIBLE else View.GONE
      val kpisForLabel = crew.kpis
      // The text is set whenever kpis exist, even for a zero total where the label stays hidden;
      // the total is both the plural selector and the format argument.
      if (kpisForLabel != null) {
        crewMembersLabel.text = rootView.resources.getQuantityString(
          R.plurals.members,
          kpisForLabel.total,
          kpisForLabel.total
        )
      }
    }

  }

  fun layout(crewMember: CrewMemberResponse) {
    binding.apply {
      Glide
        .with(rootView)
        .load(crewMember.avatar)
        .placeholder(R.mipmap.user_placeholder)
        .circleCrop()
        .into(avatar)
      badge.visibility = View.GONE
      // This padding, color, background and upward shift of hostHeader are applied only in this
      // overload.
      hostHeader.setPadding(6.toPx, 2.toPx, 6.toPx, 2.toPx)
      hostHeader.setTextColor(context.getColor(R.color.tertiary))
      hostHeader.setBackgroundResource(R.drawable.new_ghost_view)
      hostHeader.translationY = (-1).toPx.toFloat()
      ratingBar.visibility = View.GONE
      hostHeader.visibility = View.VISIBLE
      noHeaderSpace.visibility = View.VISIBLE
      hostHeader.text = context.getString(R.string.crew_founders_title)
      hostName.text = crewMember.display_name
      crewDetailsContainer.visibility = View.GONE
      crewMembersLabel.visibility = View.GONE
    }
  }
}
