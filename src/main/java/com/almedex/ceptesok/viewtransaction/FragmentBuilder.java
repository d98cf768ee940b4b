/*
 * Collects the settings for one fragment transaction through chained setters: the container id, a
 * normal or dialog fragment, REPLACE or ADD, an animation, back-stack flags, the FragmentManager
 * and shared-element views. It runs no transaction itself and only returns the values through
 * getters. Defaults are REPLACE, ENTER_FROM_RIGHT, no back-stack entry and no clearing.
 */
package com.almedex.ceptesok.viewtransaction;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.almedex.ceptesok.base.BaseDialogFragment;
import com.almedex.ceptesok.base.BaseFragment;

import java.io.Serializable;
import java.util.HashMap;

public class FragmentBuilder implements Serializable {

    public enum FragmentTransactionType {
        REPLACE,
        ADD
    }

    public enum TransactionAnimation {
        NO_ANIM,
        ENTER_FROM_LEFT,
        ENTER_FROM_RIGHT,
        ENTER_FROM_BOTTOM,
        ENTER_WITH_ALPHA,
        ENTER_FROM_RIGHT_STACK,
        ENTER_FROM_RIGHT_NO_ENTRANCE
    }

    public enum FragmentType {
        NORMAL,
        DIALOG,
        MAP
    }

    private BaseFragment fragment;
    /**
     * Filled only by the dialog overload of setFragment, which is separate from fragment.
     */
    private BaseDialogFragment DialogFragment;

    private int containerId;
    /**
     * Stays null until one of the setFragment overloads runs. In this class those are the only
     * writers, so MAP is never assigned here.
     */
    private FragmentType fragmentType;


    private FragmentTransactionType transactionType = FragmentTransactionType.REPLACE;
    private boolean addToBackStack = false;
    private TransactionAnimation transactionAnimation = TransactionAnimation.ENTER_FROM_RIGHT;
    private FragmentManager fragmentManager;
    private boolean clearBackStack = false;
    /**
     * Shared-element views keyed by string, stored as given and read back unchanged.
     */
    private HashMap<String, ? extends View> sharedElementData;

    public FragmentBuilder(int containerId) {
        this.containerId = containerId;
    }

    public FragmentBuilder setSharedElementData(HashMap<String, ? extends View> sharedElementData) {
        this.sharedElementData = sharedElementData;
        return this;
    }

    /**
     * Each setFragment overload sets its own field and the type. After calling both, both
     * fragments are kept, but the type follows the last call.
     */
    public FragmentBuilder setFragment(BaseFragment fragment) {
        this.fragment = fragment;
        this.fragmentType = FragmentType.NORMAL;
        return this;
    }

    public FragmentBuilder setFragment(BaseDialogFragment DialogFragment) {
        this.DialogFragment = DialogFragment;
        this.fragmentType = FragmentType.DIALOG;
        return this;
    }

    public FragmentBuilder setAddToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }

    public FragmentBuilder setTransactionType(FragmentTransactionType transactionType) {
        this.transactionType = transactionType;
        return this;
    }

    public FragmentBuilder setTransactionAnimation(TransactionAnimation transactionAnimation) {
        this.transactionAnimation = transactionAnimation;
        return this;
    }

    public FragmentBuilder setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }


    /**
     * Returns void unlike the other setters, so it cannot sit inside a chain.
     */
    public void setClearBackStack(boolean clearBackStack) {
        this.clearBackStack = clearBackStack;
    }

    public boolean isClearBackStack() {
        return clearBackStack;
    }

    //Getters

    public boolean isSettedFragment() {
        // Checks only the normal fragment, so a builder holding just a dialog fragment reports
        // false.
        return fragment != null;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public int getContainerId() {
        return containerId;
    }

    public FragmentTransactionType getTransactionType() {
        return transactionType;
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }

    public TransactionAnimation getTransactionAnimation() {
        return transactionAnimation;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public FragmentType getFragmentType() {
        return fragmentType;
    }

    public BaseDialogFragment getDialogFragment() {
        return DialogFragment;
    }

    public HashMap<String, ? extends View> getSharedElementData() {
        return sharedElementData;
    }
}
