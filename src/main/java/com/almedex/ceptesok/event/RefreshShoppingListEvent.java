/*
 * Holds no data, so only its type sets it apart from other events.
 */
package com.almedex.ceptesok.event;

public class RefreshShoppingListEvent
{
	public RefreshShoppingListEvent()
	{
	}
}
