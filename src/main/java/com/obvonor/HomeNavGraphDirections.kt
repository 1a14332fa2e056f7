/*
 * Builds the NavDirections values used to navigate through a home navigation graph, pairing each
 * action id from R.id with the arguments that action carries. Each companion function either
 * returns an ActionOnlyNavDirections for actions with no arguments, or wraps its parameters in a
 * private data class. That class's arguments getter packs the values into a new Bundle under fixed
 * string keys. The keys and value types must match what the receiving destination reads, so a key
 * renamed here but not there leaves the destination without that value. No state is shared: each
 * getter call builds its Bundle from the immutable constructor values alone.
 */
package com.obvonor

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.model.Comehomer
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker
import java.io.Serializable

/**
 * The constructor is private, so the class is never instantiated; callers go only through the
 * companion functions, and the data classes they return are private, so callers see them only as
 * NavDirections.
 */
class HomeNavGraphDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, and its arguments are an empty Bundle.
     */
    fun toMyProfile(): NavDirections = ActionOnlyNavDirections(R.id.toMyProfile)

    /**
     * Passing nothing stores a null string under onCompletionNavigateToEventId rather than leaving
     * the key out.
     */
    fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        ToChooseGender(onCompletionNavigateToEventId)

    fun toDeleteAccount(): NavDirections = ActionOnlyNavDirections(R.id.toDeleteAccount)

    /**
     * When no picker is given, OpenMangopayKycFragmentWithPicker.None is passed, so the Bundle
     * gets a value whenever that type is Parcelable or Serializable.
     */
    fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections = ToKyc(openWithPicker)

    fun toEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null,
    ): NavDirections = ToEventDetailFragment(eventId, justBought, invitationUri)

    fun toSubHome(
      title: String,
      image: String? = null,
      message: String? = null,
      query: FiltersQuery? = null,
    ): NavDirections = ToSubHome(title, image, message, query)

    /**
     * The default tab text "followers" is repeated as the default in ToNetworkFragment, so
     * changing it in one place only affects callers that reach that place.
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections = ToNetworkFragment(destTab)

    fun toPeopleMetFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_peopleMetFragment)

    /**
     * title is nullable but has no default, so every caller must pass it, even as null.
     */
    fun toProposeReview(event: Experience, title: String?): NavDirections = ToProposeReview(event,
        title)

    fun toPendingReviewsFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_pendingReviewsFragment)

    fun toPeopleMetPostReview(experience: Experience): NavDirections = ToPeopleMetPostReview(experience)

    fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        ToComehomerProfile(comehomerId, isPreview)

    fun globalAuthActivity(): NavDirections = ActionOnlyNavDirections(R.id.global_authActivity)

    fun globalCreditsFragment(): NavDirections = ActionOnlyNavDirections(R.id.global_creditsFragment)

    fun globalInviteFragment(): NavDirections = ActionOnlyNavDirections(R.id.global_inviteFragment)

    /**
     * buyForLoggedUser has no default, while friend defaults to null and is then stored as a null
     * Parcelable or Serializable.
     */
    fun globalPreCheckoutFragment(
      eventId: String,
      buyForLoggedUser: Boolean,
      friend: InvitedFriend? = null,
    ): NavDirections = GlobalPreCheckoutFragment(eventId, buyForLoggedUser, friend)

    fun toReviewsList(comehomerId: String): NavDirections = ToReviewsList(comehomerId)

    /**
     * Takes the same parameters as toEventDetailFragment but builds directions with a different
     * action id.
     */
    fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null,
    ): NavDirections = ToEventDetailFragmentHistory(eventId, justBought, invitationUri)

    /**
     * The array is passed by reference into the directions object and from there into the Bundle.
     */
    fun toMessageOptions(options: IntArray): NavDirections = ToMessageOptions(options)

    fun toCrewChat(channelId: String): NavDirections = ToCrewChat(channelId)

    fun toChatChannelFragment(channelUrl: String): NavDirections = ToChatChannelFragment(channelUrl)

    /**
     * uri is non-null here, unlike invitationUri in the event detail actions.
     */
    fun toHomeGlobal(uri: Uri): NavDirections = ToHomeGlobal(uri)

    fun toChatGlobal(): NavDirections = ActionOnlyNavDirections(R.id.to_chat_global)

    /**
     * endTimeMillis is stored with putLong, so the receiver must read it as a Long under the same
     * key.
     */
    fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long,
    ): NavDirections = ToEventChatFragment(eventId, eventTitle, endTimeMillis)

    fun toMenuGlobal(): NavDirections = ActionOnlyNavDirections(R.id.to_menu_global)

    /**
     * type is required and is stored as Parcelable or Serializable, while title and additionalInfo
     * may be null.
     */
    fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?,
    ): NavDirections = ToCrm(type, title, additionalInfo)

    fun toTos(): NavDirections = ActionOnlyNavDirections(R.id.toTos)

    fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections = ToPhoto(url, gallery)

    /**
     * userId and eventId default to the four-character text "null", not to a Kotlin null, so a
     * caller who omits them sends that string in the Bundle.
     */
    fun actionGlobalComehomerFragment(
      comehomer: Comehomer? = null,
      userId: String? = "null",
      eventId: String? = "null",
    ): NavDirections = ActionGlobalComehomerFragment(comehomer, userId, eventId)

    fun actionGlobalWebViewFragment(title: String, uri: String): NavDirections =
        ActionGlobalWebViewFragment(title, uri)

    fun globalYourInvitationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.global_yourInvitationsFragment)

    fun toEventPartecipantsFragment(eventId: String): NavDirections = ToEventPartecipantsFragment(eventId)

    /**
     * As in actionGlobalComehomerFragment, an omitted userId becomes the text "null", while an
     * omitted comehomer becomes a real null.
     */
    fun toRatingsFragment(comehomer: Comehomer? = null, userId: String? = "null"): NavDirections =
        ToRatingsFragment(comehomer, userId)
  }

  /**
   * Carries an optional Comehomer plus two string ids, whose defaults repeat those of
   * actionGlobalComehomerFragment.
   */
  private data class ActionGlobalComehomerFragment(
    val comehomer: Comehomer? = null,
    val userId: String? = "null",
    val eventId: String? = "null",
  ) : NavDirections {
    /**
     * actionId is stored in each instance and takes part neither in the constructor nor in data
     * class equality.
     */
    override val actionId: Int = R.id.action_global_comehomerFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments, so changes made to a returned Bundle
        // do not reach the directions object.
        val result = Bundle()
        // Unlike the other classes, this class makes no isAssignableFrom check: the cast succeeds
        // for null, but throws ClassCastException at the time arguments is read if a non-null
        // Comehomer is not Parcelable.
        result.putParcelable("comehomer", this.comehomer as Parcelable?)
        result.putString("userId", this.userId)
        result.putString("eventId", this.eventId)
        return result
      }
  }

  /**
   * The keys are the ones WebViewFragment reads.
   */
  private data class ActionGlobalWebViewFragment(
    val title: String,
    val uri: String,
  ) : NavDirections {
    /**
     * This action id is paired with the two web view keys below.
     */
    override val actionId: Int = R.id.action_global_webViewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("webViewTitleKey", this.title)
        result.putString("webViewUriKey", this.uri)
        return result
      }
  }

  private data class ToEventPartecipantsFragment(
    val eventId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.toEventPartecipantsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
      }
  }

  private data class ToRatingsFragment(
    val comehomer: Comehomer? = null,
    val userId: String? = "null",
  ) : NavDirections {
    override val actionId: Int = R.id.toRatingsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same cast pattern as ActionGlobalComehomerFragment: a null comehomer is stored as null,
        // and a non-Parcelable value fails at the cast.
        result.putParcelable("comehomer", this.comehomer as Parcelable?)
        result.putString("userId", this.userId)
        return result
      }
  }

  private data class ToChooseGender(
    val onCompletionNavigateToEventId: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.toChooseGender

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("onCompletionNavigateToEventId", this.onCompletionNavigateToEventId)
        return result
      }
  }

  private data class ToKyc(
    val openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None,
  ) : NavDirections {
    /**
     * The action id does not depend on which picker value is passed.
     */
    override val actionId: Int = R.id.toKyc

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The checks run on the declared class, not on the runtime value, and Parcelable is tried
        // first. If the type were neither Parcelable nor Serializable, neither branch would run
        // and the Bundle would have no openWithPicker key at all.
        if (Parcelable::class.java.isAssignableFrom(OpenMangopayKycFragmentWithPicker::class.java)) {
          result.putParcelable("openWithPicker", this.openWithPicker as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenMangopayKycFragmentWithPicker::class.java)) {
          result.putSerializable("openWithPicker", this.openWithPicker as Serializable)
        }
        return result
      }
  }

  private data class ToEventDetailFragment(
    val eventId: String,
    val justBought: Boolean = false,
    val invitationUri: Uri? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.to_eventDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putBoolean("justBought", this.justBought)
        // android.net.Uri implements Parcelable, so this branch stores the value, and a null
        // invitationUri is stored as a null Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("invitationUri", this.invitationUri)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("invitationUri", this.invitationUri as Serializable?)
        }
        return result
      }
  }

  private data class ToSubHome(
    val title: String,
    val image: String? = null,
    val message: String? = null,
    val query: FiltersQuery? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.toSubHome

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("image", this.image)
        result.putString("message", this.message)
        // query is optional, so a FiltersQuery type that is neither Parcelable nor Serializable
        // leaves the key out instead of throwing, unlike the required arguments in
        // ToProposeReview.
        if (Parcelable::class.java.isAssignableFrom(FiltersQuery::class.java)) {
          result.putParcelable("query", this.query as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FiltersQuery::class.java)) {
          result.putSerializable("query", this.query as Serializable?)
        }
        return result
      }
  }

  private data class ToNetworkFragment(
    val destTab: String = "followers",
  ) : NavDirections {
    override val actionId: Int = R.id.to_networkFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("destTab", this.destTab)
        return result
      }
  }

  private data class ToProposeReview(
    val event: Experience,
    val title: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.toProposeReview

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // event is required, so a type that can be stored neither way throws. Because the checks
        // run inside the getter, the exception comes when arguments is read at navigation time,
        // not when the directions object is built.
        if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
          result.putParcelable("event", this.event as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
          result.putSerializable("event", this.event as Serializable)
        } else {
          // Enums pass the Serializable check because every Java enum is Serializable, which is
          // why the message lists enums as allowed.
          throw UnsupportedOperationException(Experience::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The title is stored after the event, so if the event cannot be stored, the exception
        // above prevents the title from being stored either.
        result.putString("title", this.title)
        return result
      }
  }

  private data class ToPeopleMetPostReview(
    val experience: Experience,
  ) : NavDirections {
    override val actionId: Int = R.id.toPeopleMetPostReview

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same required-argument pattern as ToProposeReview, but the value goes under the key
        // experience instead of event.
        if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
          result.putParcelable("experience", this.experience as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
          result.putSerializable("experience", this.experience as Serializable)
        } else {
          throw UnsupportedOperationException(Experience::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToComehomerProfile(
    val comehomerId: String,
    val isPreview: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.toComehomerProfile

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("comehomerId", this.comehomerId)
        // isPreview is always written, so the receiver gets false when the caller relied on the
        // default.
        result.putBoolean("isPreview", this.isPreview)
        return result
      }
  }

  private data class GlobalPreCheckoutFragment(
    val eventId: String,
    val buyForLoggedUser: Boolean,
    val friend: InvitedFriend? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.global_preCheckoutFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putBoolean("buyForLoggedUser", this.buyForLoggedUser)
        // friend is optional, so a null friend is cast with the nullable cast and stored as null
        // under friend.
        if (Parcelable::class.java.isAssignableFrom(InvitedFriend::class.java)) {
          result.putParcelable("friend", this.friend as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InvitedFriend::class.java)) {
          result.putSerializable("friend", this.friend as Serializable?)
        }
        return result
      }
  }

  private data class ToReviewsList(
    val comehomerId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.toReviewsList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("comehomerId", this.comehomerId)
        return result
      }
  }

  private data class ToEventDetailFragmentHistory(
    val eventId: String,
    val justBought: Boolean = false,
    val invitationUri: Uri? = null,
  ) : NavDirections {
    /**
     * The arguments match ToEventDetailFragment key for key, so only this action id tells the two
     * apart.
     */
    override val actionId: Int = R.id.to_eventDetailFragment_history

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putBoolean("justBought", this.justBought)
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("invitationUri", this.invitationUri)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("invitationUri", this.invitationUri as Serializable?)
        }
        return result
      }
  }

  /**
   * The generated equals compares IntArray fields by reference, so two instances holding equal but
   * distinct arrays are not equal.
   */
  private data class ToMessageOptions(
    val options: IntArray,
  ) : NavDirections {
    override val actionId: Int = R.id.toMessageOptions

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The array is stored by reference, so changes to the caller's array after this call show
        // up in the Bundle.
        result.putIntArray("options", this.options)
        return result
      }
  }

  private data class ToCrewChat(
    val channelId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.toCrewChat

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("channelId", this.channelId)
        return result
      }
  }

  private data class ToChatChannelFragment(
    val channelUrl: String,
  ) : NavDirections {
    override val actionId: Int = R.id.to_chatChannelFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("channelUrl", this.channelUrl)
        return result
      }
  }

  private data class ToHomeGlobal(
    val uri: Uri,
  ) : NavDirections {
    override val actionId: Int = R.id.to_home_global

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // uri is non-null and Uri is Parcelable, so this branch stores it; the throwing branch
        // applies only to a type that is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("uri", this.uri as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("uri", this.uri as Serializable)
        } else {
          throw UnsupportedOperationException(Uri::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToEventChatFragment(
    val eventId: String,
    val eventTitle: String,
    val endTimeMillis: Long,
  ) : NavDirections {
    override val actionId: Int = R.id.toEventChatFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putString("eventTitle", this.eventTitle)
        result.putLong("endTimeMillis", this.endTimeMillis)
        return result
      }
  }

  private data class ToCrm(
    val type: TicketType,
    val title: String?,
    val additionalInfo: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.toCrm

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is required, so if TicketType could be stored neither way, reading arguments
        // would throw instead of leaving the key out.
        if (Parcelable::class.java.isAssignableFrom(TicketType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TicketType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(TicketType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null title or additionalInfo is still written, under its key, as a null string.
        result.putString("title", this.title)
        result.putString("additionalInfo", this.additionalInfo)
        return result
      }
  }

  private data class ToPhoto(
    val url: String,
    val gallery: Array<String>? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.toPhoto

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        // A null gallery is stored as a null string array, so the key is present even when no
        // gallery is given.
        result.putStringArray("gallery", this.gallery)
        return result
      }
  }
}
