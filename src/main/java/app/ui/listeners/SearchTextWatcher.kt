/*
 * Keeps the map search box's clear and search icons in step with its text, and debounces searching
 * so a search starts only after typing pauses.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.almedex.ceptesok.view.layout.map.MapAddressSearchLayout

class SearchTextWatcher(@JvmField val mapLayout: MapAddressSearchLayout) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        with(mapLayout) {
            // Exactly one icon is visible: clear when there is non-blank text, search when the
            // text is blank.
            binding.ivClear.visibility =
                if (!editable.toString().isBlank()) View.VISIBLE else View.GONE
            binding.ivSearch.visibility =
                if (editable.toString().isBlank()) View.VISIBLE else View.GONE

            // debounce: drop the pending search and schedule a new one
            removeCallbacks(searchRunnable)
            // Each edit cancels the pending search and restarts a 1000 ms timer. Typing "abc"
            // quickly therefore runs one search, one second after the last key.
            postDelayed(searchRunnable, 1000L)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
