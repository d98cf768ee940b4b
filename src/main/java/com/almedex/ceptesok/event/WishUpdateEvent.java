/*
 * Has no data, so its class is its only content.
 */
package com.almedex.ceptesok.event;

public class WishUpdateEvent
{
     public WishUpdateEvent()
     {
     }
}
