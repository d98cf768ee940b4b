/*
 * Shows the user's delivery addresses in a list, or an empty-state panel when there are none. When
 * the layout is ready it asks AddressManager for delivery addresses. The result arrives later as
 * DELIVERY_LOADED_EVENT, which calls refreshUI to read the manager's cached list and switch
 * between the two views. The adapter is made in assignObjects and attached in prepareUI, so
 * assignObjects must run first or the lateinit access throws. The add button leaves it to
 * AddressManager to open the map.
 */
package com.almedex.ceptesok.controller.fragment.address

import android.view.View
import app.actions.SimpleBaseFragment
import app.adapter.AddressAdapter
import app.checkout.AddressManager
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.FragmentDeliveryAddressBinding

class DeliveryAddressFragment : SimpleBaseFragment<FragmentDeliveryAddressBinding>(), View.OnClickListener {

    override fun assignObjects() {
        super.assignObjects()
        mAdapter = AddressAdapter()
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnAddAddress.setOnClick(this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        AddressManager.getInstance()
            .requestDeliveryAddresses(
                true
            )
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnAddAddress -> {
                AddressManager.getInstance().openMap()
            }
        }
    }

    private lateinit var mAdapter: AddressAdapter

    override fun prepareUI() {
        super.prepareUI()
        binding.emptyViewLayout.setTitle(getString(R.string.address_title))
        binding.emptyViewLayout.setDescription(getString(R.string.address_empty_view_text))
        binding.emptyViewLayout.setImage(com.almedex.ceptesok.R.drawable.bg_map_address)

        binding.recyclerView.adapter = mAdapter
        // With no item animator, lists from submitList show up without change animations.
        binding.recyclerView.itemAnimator = null
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        if (eventId == AddressManager.DELIVERY_LOADED_EVENT) {
            refreshUI()
        }
    }

    private fun refreshUI() = with(binding) {

        // The let here is not a safe call, so the block also runs when deliveryAddresses or its
        // content is null; isNullOrEmpty then sends null and empty lists alike to the empty view.
        AddressManager.getInstance().deliveryAddresses?.content.let {
            if (it.isNullOrEmpty()) {
                binding.emptyViewLayout.setVisible()
                binding.recyclerView.setGone()
            } else {
                binding.emptyViewLayout.setGone()
                binding.recyclerView.setVisible()
                // The adapter is given the list read again from the manager, not the value just
                // checked in it.
                mAdapter.submitList(
                    AddressManager.getInstance().deliveryAddresses?.content
                )
            }
        }
    }
}
