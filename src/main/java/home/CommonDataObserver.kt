/*
 * Routes one LiveData value to HomeFragment: kind 0 sends it to showCampaigns, any other kind
 * sends it to showCard, cast to the type that method takes.
 */
package home

import androidx.lifecycle.Observer
import com.bribemex.data.model.GetCardResponse
import com.bribemex.data.model.HomeCommonData
import com.bribemex.ui.home.HomeFragment

/** HomeFragment's observer of 0: the campaign sections (get-home-campaigns); 1: the member's card (GetCard). */
class CommonDataObserver(private val fragment: HomeFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A cast that does not match the kind throws ClassCastException; a null value passes
        // through both casts.
        when (kind) {
            0 -> fragment.showCampaigns(value as HomeCommonData?)
            else -> fragment.showCard(value as GetCardResponse?)
        }
    }
}
