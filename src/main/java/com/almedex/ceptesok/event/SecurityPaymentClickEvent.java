/*
 * Has no fields, so receivers can act only on the event's type.
 */
package com.almedex.ceptesok.event;

public class SecurityPaymentClickEvent
{
     public SecurityPaymentClickEvent()
     {
     }
}
