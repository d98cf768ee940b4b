/*
 * An empty class with no fields or constructor, so the type itself is the whole message.
 */
package com.almedex.ceptesok.event;

public class StoreSelectionEvent
{}
