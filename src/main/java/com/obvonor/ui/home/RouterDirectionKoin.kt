/*
 * Empty class that only gives its instances KoinComponent's Koin accessors.
 */
package com.obvonor.ui.home

import org.koin.core.KoinComponent

class RouterDirectionKoin: KoinComponent
