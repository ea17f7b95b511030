/*
 * Exposes the About list as LiveData that emits a single list built from the given resources once
 * it is observed.
 */
package com.evmerio.tabatatimer.presentation.about

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

class AboutViewModel(resources: Resources) : ViewModel() {
    val items: LiveData<List<AboutItem>> = liveData {
        emit(AboutItem.fromResources(resources))
    }
}
