/*
 * Extends the Sendbird UIKit message list adapter to show a role badge next to the sender's
 * nickname in bound message rows. After the base binding it pads the nickname, then finds or
 * creates a tagged TextView that is constrained to the end of the nickname. It reads the sender's
 * id from the metadata or from the profile image URL and asks chatRoleProvider for that user's
 * role. The badge appears only for a non-null role other than Member, and only while the nickname
 * is visible.
 */
package com.obvonor.ui.home.chat

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.paris.utils.getFont
import com.obvonor.R
import com.obvonor.model.crew.CrewRole
import com.obvonor.widgets.toPx
import com.sendbird.uikit.activities.adapter.MessageListAdapter
import com.sendbird.uikit.activities.viewholder.MessageViewHolder

class CHMessageListAdapter(useMessageGroupUI: Boolean) :
    MessageListAdapter(useMessageGroupUI) {

  /**
   * When this is null, userRole is never called, role stays null and the badge stays hidden.
   */
  var chatRoleProvider: ChatRoleProvider? = null

  override fun onBindViewHolder(holder: MessageViewHolder, position: Int, payloads: MutableList<Any>) {
    // The base binding runs first, so the nickname visibility read at the end is the one that
    // binding set.
    super.onBindViewHolder(holder, position, payloads)
    val context = holder.itemView.context

    val nicknameTextView =
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvNickname)
    // Rows without a nickname view get no badge handling at all.
    if (nicknameTextView != null) {
      val leftPx = 50.toPx
      val rightPx = 6.toPx
      val bottomPx = 8.toPx
      nicknameTextView.setPadding(leftPx, 0, rightPx, bottomPx)

      val root = holder.itemView.findViewById<ConstraintLayout>(R.id.root)

      // Rows are recycled, so the badge is looked up by tag to reuse the one made on an earlier
      // bind instead of adding a second.
      var roleTextView =
          holder.itemView.findViewWithTag<TextView>("otherUserRole")

      if (roleTextView == null) {
        roleTextView = TextView(context).apply {
          setPadding(8.toPx, 2.toPx, 8.toPx, 2.toPx)
          translationY = -4.toPx.toFloat()
          layoutParams = ConstraintLayout.LayoutParams(
              ConstraintLayout.LayoutParams.WRAP_CONTENT,
              ConstraintLayout.LayoutParams.WRAP_CONTENT
          ).apply {
            startToEnd = nicknameTextView.id
            topToTop = nicknameTextView.id
            bottomToBottom = nicknameTextView.id
          }

          setTextColor(context.resources.getColor(R.color.new_user, null))
          background = ContextCompat.getDrawable(context, R.drawable.new_ghost_view)
          setTextAppearance(R.style.SDmSansPrimaryXXs)
          typeface = context.getFont(R.font.dm_sans_bold)
          tag = "otherUserRole"
          // The badge gets a fresh view id so that it has an id of its own inside the
          // ConstraintLayout.
          id = View.generateViewId()
        }
        root.addView(roleTextView)
      }

      val baseMessage = getItem(position)
      // With no sender, the badge is hidden and this returns before the badge text is updated.
      val sender = baseMessage.sender ?: run {
        roleTextView!!.isVisible = false
        return
      }

      // The metadata value wins, and a missing or non-String value falls back to the profile URL.
      val otherUserId = sender.metaData.get("external_user_id") as? String
          ?: extractUUID(sender.profileUrl)
      Log.i("external_user_id", otherUserId ?: "none")

      val role = chatRoleProvider?.userRole(otherUserId)

      // For example, a Member role or a null role hides the badge, and any other role shows it.
      roleTextView!!.isVisible = role != null && role != CrewRole.Member

      // A null role yields empty text, which clears any label left on a recycled row.
      val roleText = role?.title?.let { context.getString(it) } ?: ""
      roleTextView.text = roleText.uppercase()

      // This check runs last, so a hidden nickname overrides any visibility the role set.
      if (nicknameTextView.visibility != View.VISIBLE) {
        roleTextView.isVisible = false
      }
    }
  }

  /** Returns the first 24-character path segment of the profile image URL, used as the user id. */
  private fun extractUUID(imageUrl: String?): String? {
    if (imageUrl.isNullOrEmpty()) return null

    val uri = Uri.parse(imageUrl) ?: return null

    // For example, path segments of lengths 6 and 24 yield the 24-character one, and no such
    // segment yields null.
    return uri.pathSegments
        ?.firstOrNull { it.length == 24 }
  }
}
