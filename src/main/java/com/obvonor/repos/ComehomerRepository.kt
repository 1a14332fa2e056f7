/*
 * Wraps calls to ComehomerApi in wrapApiCall and turns their results into plain lists or passes
 * the Result through. Network search and chat contacts are each a paged list held in a StateFlow.
 * updateNetwork or updateChat reloads page 1 for a term and stores that page and term. The getMore
 * methods then request the stored page plus one with the stored term and append any non-empty
 * page. Without a prior update call, they use page 1 and an empty term.
 */
package com.obvonor.repos

import com.obvonor.model.BaseComehomer
import com.obvonor.model.Experience
import com.obvonor.model.comehomer_profile.ComehomerProfile
import com.obvonor.network.BaseService
import com.obvonor.network.DataSuccess
import com.obvonor.network.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.Response

class ComehomerRepository(internal val api: ComehomerApi): BaseService() {

	private val _network = MutableStateFlow<List<BaseComehomer>>(arrayListOf())
	val network: StateFlow<List<BaseComehomer>> = _network
	/**
	 * Advances only when a later page returns items, so after an empty page the same page number
	 * is requested again.
	 */
	internal var networkPage = 1
	internal var networkTerm = ""

	private val _chatContacts = MutableStateFlow<List<BaseComehomer>>(arrayListOf())
	val chatContacts: StateFlow<List<BaseComehomer>> = _chatContacts
	private var chatPage = 1
	private var chatTerm = ""

	suspend fun getFollowers(page: Int = 1, limit: Int = 10): List<BaseComehomer> {
		// Any result other than DataSuccess, or null data, becomes an empty list, so callers
		// cannot tell a failure from no followers.
		return wrapApiCall { api.getFollowers(page, limit) }.let {
			(it as? DataSuccess<*>)?.data as List<BaseComehomer>? ?: listOf()
		}
	}

	suspend fun getFollowed(page: Int = 1, limit: Int = 10): List<BaseComehomer> {
		return wrapApiCall { api.getFollowed(page, limit) }.let {
			(it as? DataSuccess<*>)?.data as List<BaseComehomer>? ?: listOf()
		}
	}

	suspend fun getMatches(page: Int = 1, limit: Int = 10): List<BaseComehomer> {
		return wrapApiCall { api.getMatches(page, limit) }.let {
			(it as? DataSuccess<*>)?.data as List<BaseComehomer>? ?: listOf()
		}
	}

	suspend fun updateNetwork(term: String = "") {
		// On failure the list is still replaced with an empty one, and the page and term below are
		// still reset.
		_network.value = wrapApiCall { api.networkSearch(term = term) }.let {
			(it as? DataSuccess<*>)?.data as List<BaseComehomer>? ?: arrayListOf()
		}
		networkPage = 1
		networkTerm = term
	}

	suspend fun getMoreNetwork(): Result<Int> {
		// Example: after updateNetwork("a"), this asks for page 2 with term "a". Three items are
		// appended and networkPage becomes 2. An empty page leaves networkPage at 1.
		val res = wrapApiCall { api.networkSearch(networkPage + 1, term = networkTerm) }

		if (res is DataSuccess<*>) {
			val list = res.data as List<BaseComehomer>
			if (list.isNotEmpty()) {
				networkPage++
				_network.value = _network.value + list
			}
			return DataSuccess(list.size)
		}
		// Non-success results are returned through a cast that changes only the type parameter.
		return res as Result<Int>
	}

	suspend fun getChatContacts(page: Int = 1, limit: Int = 10, term: String = ""): Response<List<BaseComehomer>> {
		// Unlike the other methods, this returns the raw Response without wrapApiCall. updateChat
		// and getMoreChat add that wrapping themselves.
		return api.getChatContacts(page, limit, term)
	}

	/** The chat contacts matching term, from their first page; getMoreChat continues from page 2. */
	suspend fun updateChat(term: String = "") {
		_chatContacts.value = wrapApiCall { getChatContacts(term = term) }.let {
			(it as? DataSuccess<*>)?.data as List<BaseComehomer>? ?: arrayListOf()
		}
		chatPage = 1
		chatTerm = term
	}

	/** Appends the next page of chat contacts; returns how many it held. */
	suspend fun getMoreChat(): Result<Int> {
		val res = wrapApiCall { getChatContacts(chatPage + 1, term = chatTerm) }
		if (res is DataSuccess<*>) {
			val list = res.data as List<BaseComehomer>
			if (list.isNotEmpty()) {
				chatPage++
				_chatContacts.value = _chatContacts.value + list
			}
			return DataSuccess(list.size)
		}
		return res as Result<Int>
	}

	suspend fun getComehomer(comehomerId: String): Result<ComehomerProfile> = wrapApiCall { api.getComehomer(comehomerId) }

	suspend fun getUpcomingEvents(organizerId: String): Result<List<Experience>>{
		return wrapApiCall { api.getUpcomingEvents(organizerId) }
	}

	suspend fun getCrewEvents(crewId: String, excludeId: String): Result<List<Experience>>{
		// Passes the fixed string "mobile" as the third argument.
		return wrapApiCall { api.getCrewEvents(crewId, excludeId, "mobile") }
	}
}
