/*
 * Subclasses MediatorLiveData without adding members; T still admits nullable types.
 */
package com.obvonor.network

import androidx.lifecycle.MediatorLiveData

class NonNullMediatorLiveData<T: Any?> : MediatorLiveData<T>()
