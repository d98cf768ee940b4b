/*
 * Binds a SearchFragment to a permission request so the request can be passed around as a Kotlin
 * Function0 and run later. It returns the static helper's result.
 */
package app.campaigns;

import com.almedex.ceptesok.controller.fragment.SearchFragment;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 requests the audio permission; any other value requests the camera permission.
 */
public final class SearchFragmentAction implements Function0 {
  public final int kind;
  /**
   * The fragment handed to the helper on every invoke, held for the life of this object.
   */
  public final SearchFragment fragment;

  public SearchFragmentAction(final SearchFragment fragment, final int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return SearchFragment.requestAudioPermission(fragment);
      default:
        return SearchFragment.requestCameraPermission(fragment);
    }
  }
}
