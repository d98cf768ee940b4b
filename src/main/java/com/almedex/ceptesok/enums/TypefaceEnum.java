/*
 * Names four font assets and loads each into a Typeface on first request, keeping it in a static
 * cache shared by all callers. parse turns a stored index back into a constant.
 */
package com.almedex.ceptesok.enums;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public enum TypefaceEnum
{
	TYPEFACE_AVENIR_BLACK(0, "font/Avenir-Black.ttf"),
	TYPEFACE_AVENIR_LIGHT(1, "font/Avenir-Light.ttf"),
	TYPEFACE_AVENIR_MEDIUM(2, "font/Avenir-Medium.ttf"),
	TYPEFACE_AVENIR_ROMAN(3, "font/Avenir-Roman.ttf");

	private String path;
	private int index;

	private static final Hashtable<TypefaceEnum, Typeface> cache = new Hashtable<TypefaceEnum, Typeface>();

	private TypefaceEnum(int index, String path)
	{
		this.index = index;
		this.path = path;
	}

	/**
	 * The check, the load and the read all run under one lock on the cache, so two threads cannot
	 * load the same font twice. A failed load returns null and caches nothing, so the next call
	 * tries again.
	 */
	public static Typeface getTypeface(Context context, TypefaceEnum te){
		synchronized(cache)
		{
			if(!cache.containsKey(te))
			{
				try
				{
					Typeface t = Typeface.createFromAsset(context.getAssets(), te.getPath());
					cache.put(te, t);
				}
				catch(Exception e)
				{
					return null;
				}
			}
			return cache.get(te);
		}
	}

	public String getPath()
	{
		return path;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * An unknown index falls back to TYPEFACE_AVENIR_ROMAN, so parse never returns null.
	 */
	public static TypefaceEnum parse (int index)
	{
		for(TypefaceEnum te: values())
			if(te.getIndex() == index)
				return te;
		return TYPEFACE_AVENIR_ROMAN;
	}
}
