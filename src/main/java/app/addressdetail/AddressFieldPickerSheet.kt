/*
 * Shows a full-height bottom sheet that lists AddressFieldItem values, narrows them by a
 * case-insensitive name search and passes the tapped item to selectionListener. The caller sets
 * title, allItems and selectionListener before the UI is built. assignObjects creates the adapter,
 * prepareUI binds it and submits the whole list, and setListeners attaches the close click and the
 * search watcher. Each search edit filters allItems again from the start, so results never narrow
 * an earlier filtered list.
 */
package app.addressdetail

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.actions.BottomSheetFragment
import app.adapter.AddressFieldAdapter
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.BottomSheetG2mAddressFieldPickerBinding
import com.almedex.ceptesok.model.entity.AddressFieldItem

/**
 * A bottom sheet that lets the customer pick an address field value from a searchable list.
 */
class AddressFieldPickerSheet : BottomSheetFragment<BottomSheetG2mAddressFieldPickerBinding>(), View.OnClickListener {

    var title = ""
    var allItems: ArrayList<AddressFieldItem>? = arrayListOf()
    var selectionListener: ((AddressFieldItem) -> Unit)? = null
    var adapter: AddressFieldAdapter? = null
    var filteredItems: List<AddressFieldItem> = arrayListOf()

    override fun assignObjects() {
        super.assignObjects()

        adapter = AddressFieldAdapter().apply {
            selectedId = null
            // The sheet is dismissed before selectionListener runs, so the listener sees a closing
            // sheet.
            onItemClick = { item ->
                dismiss()
                selectionListener?.invoke(item)
            }
        }
    }

    override fun getBottomSheetHeightRatio(): Float? = 1.0f

    override fun onClick(view: View?) {
        when {
            view == binding.ivClose -> dismiss()
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.tvTitle.setText(title)
        binding.rvItemPicker.adapter = adapter
        binding.rvItemPicker.itemAnimator = null
        // A null allItems shows an empty list instead of failing.
        filteredItems = allItems ?: emptyList()
        adapter?.submitList(filteredItems)
    }

    override fun setListeners() {
        super.setListeners()

        binding.ivClose.setOnClick(this)
        binding.etSearch.addTextChangedListener(searchWatcher)
    }

    val searchWatcher = object : TextWatcher {

        override fun afterTextChanged(editable: Editable?) {
            // The query is trimmed, so a whitespace-only query counts as empty and shows every
            // item.
            val query = (editable?.toString() ?: "").trim()
            // Items with a null name never match a non-empty query; for example, "ank" keeps both
            // "Ankara" and "ANKARA".
            val filtered = if (query.isEmpty()) {
                allItems ?: emptyList()
            } else {
                (allItems ?: emptyList()).filter { item ->
                    item.name?.let { name -> name.contains(query, ignoreCase = true) } == true
                }
            }

            filteredItems = filtered
            adapter?.submitList(filteredItems)
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
}
