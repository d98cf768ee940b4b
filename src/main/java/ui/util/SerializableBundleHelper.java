/*
 * Static helpers for Android's class-checked Bundle.getSerializable(String, Class), plus a helper
 * that registers a back callback; both APIs exist only from Android 13 (API 33).
 */
package ui.util;

import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import android.window.OnBackInvokedCallback;

import com.almedex.ceptesok.controller.dialog.ChangeEmailBottomSheet;
import com.almedex.ceptesok.manager.ProductListFilterManager;
import com.almedex.ceptesok.model.entity.Address;
import com.almedex.ceptesok.model.entity.CategoryTrees;
import com.almedex.ceptesok.model.entity.ReviewButton;

import g2m.model.entity.G2MAddressDisplayItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds only static methods; each getter differs solely in the class it checks against.
 */
public final class SerializableBundleHelper {

    /**
     * Returns null when the key is absent; the result is typed only as Serializable, so callers
     * still cast.
     */
    public static Serializable getSerializableAddress(
            Bundle bundle, String key) {
        return  bundle.getSerializable(key,
                Address.class);
    }

    public static Serializable getSerializableArrayList(
            Bundle bundle, String key) {
        // Checks only that the value is an ArrayList; the element types are not checked.
        return  bundle.getSerializable(key,
                ArrayList.class);
    }

    public static Serializable getSerializableCategoryTrees(
            Bundle bundle, String key) {
        return  bundle.getSerializable(key,
                CategoryTrees.class);
    }

    public static Serializable getSerializableEmailPageType(
            Bundle bundle, String key) {
        return  bundle.getSerializable(key,
                ChangeEmailBottomSheet.EmailPageType.class);
    }

    public static Serializable getSerializableProductListFilterManager(
            Bundle bundle, String key) {
        return  bundle.getSerializable(key,
                ProductListFilterManager.class);
    }

    public static Serializable getSerializableG2MAddressDisplayItem(
            Bundle bundle, String key) {
        return  bundle.getSerializable(key,
                G2MAddressDisplayItem.class);
    }

    public static Serializable getSerializableReviewButton(
            Bundle bundle, String key) {
        return  bundle.getSerializable(key,
                ReviewButton.class);
    }

    /**
     * Overlay priority puts this callback ahead of default-priority ones, and it stays registered
     * until it is removed from the same dispatcher.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher,
                                            OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                callback);
    }
}
