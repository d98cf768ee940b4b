/*
 * Reads and writes an MPText's content: getText returns its raw text through
 * rawText$Masterpass_release, while setText passes the string to setText.
 */
package com.mirovia.turkiye.view;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class MasterPassTextHelper {
   public static final int $stable = 0;

   public final String getText(MPText editText) {
      return editText.rawText$Masterpass_release();
   }

   public final void setText(MPText editText, String text) {
      editText.setText(text);
   }
}
