/*
 * Sorts addresses so the one whose id matches the stored invoice address comes first.
 */
package app.addressdetail

import app.actions.BaseBottomSheetFragment
import com.almedex.ceptesok.model.entity.Address
import app.repository.PreferencesStore

// Orders the invoice address before all other addresses
class AddressComparator(val fragment: BaseBottomSheetFragment<*>) : Comparator<Address> {
  override fun compare(first: Address, second: Address): Int {
    // Arguments are swapped so a match sorts first: if only second matches, compareValues(true,
    // false) is 1.
    return compareValues(second.id == PreferencesStore.getInstance(fragment.activity).getInvoiceAddress()?.id, first.id == PreferencesStore.getInstance(fragment.activity).getInvoiceAddress()?.id)
  }
}
