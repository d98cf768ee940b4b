/*
 * Maps ten background styles to a numeric id and two drawable resources each: one for v21 and one
 * default. The enum only holds the pair, and callers choose which drawable to apply. getTypeById
 * turns a stored int back into a style.
 */
package com.almedex.ceptesok.enums;

import com.almedex.ceptesok.R;

public enum BackgroundSelectorType {
	rounded_white(1, R.drawable.rounded_shape_v_21_white, R.drawable.rounded_shape),
	rounded_yellow(2, R.drawable.rounded_shape_v_21_yellow, R.drawable.rounded_shape_yellow),
	rectangle_white(3, R.drawable.rectangle_shape_v_21_white, R.drawable.rectangle_shape),
	rectangle_yellow(4, R.drawable.rectangle_shape_v_21_yellow, R.drawable.rectangle_shape_yellow),
	rounded_facebook(5, R.drawable.rounded_shape_facebook_v_21, R.drawable.rounded_shape_facebook),
	stroke_black(6, R.drawable.rectangle_shape_v_21_dark, R.drawable.rectangle_shape_stroke_black),
	rounded_accent(7, R.drawable.background_accent, R.drawable.background_btn_rounded),
	stroke_white_transparent_solid(8, R.drawable.rectangle_shape_v_21_white_transparent, R.drawable.rectangle_shape_stroke_white),
	rectangle_dark_gray(9, R.drawable.rectangle_shape_v_21_dark_gray, R.drawable.rectangle_shape_dark_gray),
	rectangle_light_gray(10, R.drawable.rectangle_shape_v_21_light_gray, R.drawable.rectangle_shape_light_gray);


	/**
	 * Id matched by getTypeById. The ids run 1 to 10 with no repeats, so the first match is the
	 * only one.
	 */
	private int value;
	private int v21Selector;
	private int selector;

	private BackgroundSelectorType(int value, int v21Selector, int selector) {
		this.value= value;
		this.v21Selector = v21Selector;
		this.selector = selector;
	}

	public int getValue() {
		return value;
	}

	public int getSelector() {
		return selector;
	}

	public int getV21Selector() {
		return v21Selector;
	}

	/**
	 * Scans values() in order. An unmatched id, such as 0 or 11, falls back to rounded_white, so
	 * this method never returns null.
	 */
	public static BackgroundSelectorType getTypeById(int id) {
		for(BackgroundSelectorType type: values()) {
			if(id == type.getValue())
				return type;
		}

		return BackgroundSelectorType.rounded_white;
	}
}
