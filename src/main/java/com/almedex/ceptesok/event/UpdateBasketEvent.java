/*
 * Carries one basket payload, set in the constructor and only read afterwards. A null payload is
 * stored as given.
 */
package com.almedex.ceptesok.event;

import com.almedex.ceptesok.network.model.response.BasketResponse;

public class UpdateBasketEvent
{
	private BasketResponse.BasketPayload basketPayload;

	public UpdateBasketEvent(BasketResponse.BasketPayload basketPayload)
	{
		this.basketPayload = basketPayload;
	}

	public BasketResponse.BasketPayload getBasketPayload()
	{
		return basketPayload;
	}
}
