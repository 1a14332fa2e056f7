/*
 * Exposes the repository's card list as a StateFlow for the UI and lets it refresh the list or
 * delete a card through the repository.
 */
package com.obvonor.ui.mangopay.cards

import androidx.lifecycle.viewModelScope
import com.obvonor.model.MangopayGetCardsResponse
import com.obvonor.repos.mangopay.MangopayRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MangopayManageCardsViewModel(
    private val mangoRepository: MangopayRepository
) : BaseViewModel() {

    /**
     * Collection starts eagerly when the ViewModel is built, so cards is null until the repository
     * flow emits its first value.
     */
    val cards: StateFlow<MangopayGetCardsResponse?> = mangoRepository.getCards(true)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun refresh(): Job = doOnIoThread { mangoRepository.getCards(true) }

    /**
     * getCards runs in the same coroutine after doCall, so it is only reached once doCall has
     * returned.
     */
    fun deleteCard(cardId: String): Job = viewModelScope.launch {
        doCall { mangoRepository.deleteCard(cardId) }
        mangoRepository.getCards(true)
    }

}
