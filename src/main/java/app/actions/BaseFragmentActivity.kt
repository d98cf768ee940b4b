/*
 * Manages a stack of content fragments inside one activity, where each content fragment's
 * rootFragment can carry its own stack of nested fragments, and keeps currentFragment pointing at
 * the fragment on top. Navigation requests go through showFragmentInternal, which reads the flag
 * bits, hides, removes or reorders entries in the chosen stack, and then runs fragment
 * transactions through the companion's static actions wrapped in invokeForegroundAction.
 * finishCurrentFragment and onBackPressed pop those stacks in reverse, falling back from a nested
 * stack to the activity stack. Each change of currentFragment is broadcast to the activity, its
 * fragments, its layouts and every BaseManager.
 */
package app.actions

import androidx.viewbinding.ViewBinding
import app.permission.BaseManager
import app.logging.error
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

@Suppress("UNCHECKED_CAST")
open class BaseFragmentActivity<T : ViewBinding> : ApiFragment<T>() {

    /**
     * Top of whichever stack is active, nested or activity-level; only this class reassigns it,
     * and every transition ends by setting it before listeners are told.
     */
    var currentFragment: SimpleBaseFragment<*>? = null
        private set

    /**
     * The id of this view is the container that every add transaction targets, so an override must
     * return a view that has an id.
     */
    open fun getFragmentContainer(): View
        = binding.root

    /**
     * Animations are used only when this returns exactly four entries; indices 0 and 1 animate
     * pushes and hides, and indices 2 and 3 animate pops and removals. Any other size, or null,
     * disables them all.
     */
    open fun getFragmentTransitionAnims(): Array<Int>?
        = null

    /**
     * If the current root's nested stack holds two or more entries, the second-to-last nested
     * entry is returned; with exactly one nested entry, the last activity-level fragment is
     * returned; otherwise the second-to-last activity-level entry, or null. Example: activity
     * stack [A], A's nested stack [B, C], current C gives B.
     */
    val previousFragment : SimpleBaseFragment<*>?
        get() {
            currentFragment?.apply { //A -> B -> C
                return if (rootFragment.fragmentStack.size > 0) {
                    if (rootFragment.fragmentStack.size > 1) {
                        rootFragment.fragmentStack[rootFragment.fragmentStack.size - 2] as SimpleBaseFragment<*>
                    } else if (mFragmentStack.size > 0) {
                        mFragmentStack[mFragmentStack.size - 1] as SimpleBaseFragment<*>
                    } else {
                        null
                    }
                } else if (mFragmentStack.size > 1) {
                    mFragmentStack[mFragmentStack.size - 2] as SimpleBaseFragment<*>
                } else {
                    null
                }
            }
            return null
        }

    /**
     * Created in onCreated, so touching it earlier, including through previousFragment or the
     * companion actions, throws for an uninitialized lateinit property.
     */
    private lateinit var mFragmentStack : ArrayList<SimpleBaseFragment<*>>
    private var mTransitionAnimations : Array<Int>? = null
    /**
     * Debounce flag set by onBackPressed and cleared 200 ms later through resetBackPressLock.
     */
    private var mIsOnBackPressDisabledForAWhile = false
    /**
     * Cached in onCreated so the companion actions can test it without re-checking the array size.
     */
    private var mIsTransitionAnimationEnabled : Boolean = false

    companion object {

        /**
         * Replaces a fragment with a fresh instance of the same class, created by reflection and
         * therefore needing a public no-argument constructor. The new instance gets the old
         * arguments and the same fragmentStack list object, so nested entries survive the swap. It
         * is re-added to the container only when the old one was current; in either case it takes
         * the old one's slot in the activity stack or, failing that, in its root's nested stack.
         */
        @JvmStatic fun restartFragmentAction(activity: BaseFragmentActivity<*>, fragment: SimpleBaseFragment<*>) {
            activity.apply {
                with(supportFragmentManager.beginTransaction()) {
                    remove(fragment)
                    commitAllowingStateLoss()
                }
                val containerId = getFragmentContainer().id
                val restartFragment = fragment::javaClass.get().newInstance()
                restartFragment.arguments = fragment.arguments
                restartFragment.fragmentStack = fragment.fragmentStack
                if (fragment.isNestedFragment) {
                    restartFragment.rootFragment = fragment.rootFragment
                }
                if (fragment == currentFragment) {
                    with(supportFragmentManager.beginTransaction()) {
                        add(containerId, restartFragment)
                        commitAllowingStateLoss()
                    }
                    currentFragment = restartFragment
                }
                var replaced = false
                mFragmentStack.forEachIndexed { index, _fragment ->
                    if (fragment == _fragment) {
                        mFragmentStack[index] = restartFragment
                        replaced = true
                    }
                }
                if (!replaced) {
                    fragment.rootFragment.fragmentStack.forEachIndexed { index, _fragment ->
                        if (fragment == _fragment) {
                            fragment.rootFragment.fragmentStack[index] = restartFragment
                        }
                    }
                }
                // Both commits above are flushed together here, so the old fragment is gone and
                // the new one attached when this returns.
                with(supportFragmentManager) {
                    executePendingTransactions()
                }
            }
        }

        /**
         * Adds a fragment to the container and flushes the transaction immediately, so it is
         * attached by the time the caller records it as current.
         */
        @JvmStatic fun addFragmentAction(activity: BaseFragmentActivity<*>, fragment: Fragment) {
            activity.apply {
                with(supportFragmentManager) {
                    beginTransaction().apply {
                        if (mIsTransitionAnimationEnabled) {
                            setCustomAnimations(mTransitionAnimations!![0], mTransitionAnimations!![1], 0, 0)
                        }
                        add(getFragmentContainer().id, fragment)
                        commitAllowingStateLoss()
                    }
                    executePendingTransactions()
                }
            }
        }

        /**
         * pop selects the reverse animation pair. A fragment already added is only shown, and its
         * onResume is invoked directly; a fragment not yet added is attached instead.
         */
        @JvmStatic fun showFragmentAction(activity: BaseFragmentActivity<*>, pop: Boolean, fragment: Fragment) {
            activity.apply {
                with(supportFragmentManager) {
                    beginTransaction().apply {
                        if (mIsTransitionAnimationEnabled) {
                            if (!pop) {
                                setCustomAnimations(mTransitionAnimations!![0], mTransitionAnimations!![1], 0, 0)
                            } else {
                                setCustomAnimations(mTransitionAnimations!![2], mTransitionAnimations!![3], 0, 0)
                            }
                        }
                        if (fragment.isAdded) {
                            show(fragment)
                            fragment.onResume()
                        } else {
                            add(getFragmentContainer().id, fragment)
                        }
                        commitAllowingStateLoss()
                    }
                    executePendingTransactions()
                }
            }
        }

        /**
         * Hiding uses the forward animation pair because it happens when another fragment is
         * pushed on top.
         */
        @JvmStatic fun hideFragmentAction(activity: BaseFragmentActivity<*>, fragment: Fragment) {
            activity.apply {
                with(supportFragmentManager) {
                    beginTransaction().apply {
                        if (mIsTransitionAnimationEnabled) {
                            setCustomAnimations(mTransitionAnimations!![0], mTransitionAnimations!![1], 0, 0)
                        }
                        hide(fragment)
                        commitAllowingStateLoss()
                    }
                    executePendingTransactions()
                }
            }
        }

        /**
         * With animations enabled, the fragment is first hidden in its own transaction so the pop
         * exit animation plays, and then removed in a second one; one executePendingTransactions
         * at the end flushes both.
         */
        @JvmStatic fun removeFragmentAction(activity: BaseFragmentActivity<*>, fragment: Fragment) {
            activity.apply {
                if (mIsTransitionAnimationEnabled) {
                    with(supportFragmentManager) {
                        beginTransaction().apply {
                            setCustomAnimations(mTransitionAnimations!![2], mTransitionAnimations!![3], 0, 0)
                            hide(fragment)
                            commitAllowingStateLoss()
                        }
                    }
                }
                with(supportFragmentManager) {
                    beginTransaction().apply {
                        remove(fragment)
                        commitAllowingStateLoss()
                    }
                    executePendingTransactions()
                }
            }
        }

        /**
         * Runs as the delayed action scheduled by onBackPressed.
         */
        @JvmStatic fun resetBackPressLock(activity: BaseFragmentActivity<*>) {
            activity.mIsOnBackPressDisabledForAWhile = false
        }

        /**
         * Bit values: 1, 16, 256, 4096 and 65536. Callers pass them OR-ed together as the
         * flags argument.
         */
        const val FLAG_FRAGMENT_CLEAR_STACK            = 1
        /**
         * Each flag is tested as (flags and FLAG) == FLAG, so bits combine freely; FINISH_STACKED
         * is bit 12, declared after bit 16.
         */
        const val FLAG_FRAGMENT_REORDER_TO_FRONT       = 1 shl 4
        const val FLAG_FRAGMENT_FINISH_CURRENT         = 1 shl 8
        const val FLAG_FRAGMENT_CLEAR_NESTED_STACK     = 1 shl 16
        const val FLAG_FRAGMENT_FINISH_STACKED         = 1 shl 12

        fun <T : SimpleBaseFragment<*>> showActivityFragment(activity: BaseFragmentActivity<*>, fragmentClass: Class<T>, bundle: Bundle? = null, flags: Int = 0) =
            activity.showActivityFragment(fragmentClass, bundle, flags)

        fun <T : SimpleBaseFragment<*>> showNestedFragment(activity: BaseFragmentActivity<*>, fragmentClass: Class<T>, bundle: Bundle? = null, flags: Int = 0) =
            activity.showNestedFragment(fragmentClass, bundle, flags)

    }

    /**
     * The stack and the animation settings are ready before super.onCreated runs, so code reached
     * from there can navigate.
     */
    override fun onCreated() {
        mFragmentStack = ArrayList()
        this.mTransitionAnimations = getFragmentTransitionAnims()
        mIsTransitionAnimationEnabled = mTransitionAnimations?.size == 4
        super.onCreated()
    }

    /****************************************************************************************
     *                                      FRAGMENT                                         *
     ****************************************************************************************/

    private fun <T : SimpleBaseFragment<*>> getFragmentFromStack(fragmentStack : ArrayList<SimpleBaseFragment<*>>, fragmentClass: Class<T>): SimpleBaseFragment<*>? {
        // Scans from the top down, so the most recently pushed match wins; matching uses
        // isAssignableFrom, so subclasses of fragmentClass count too.
        for (i in fragmentStack.size - 1 downTo 0) {
            val frag = fragmentStack[i]
            if (fragmentClass.isAssignableFrom(frag.javaClass)) {
                return frag
            }
        }
        return null
    }

    private fun addFragmentSafely(fragment: Fragment, bundle: Bundle?) {
        // A null bundle leaves any existing arguments in place, which lets re-shown fragments keep
        // their old arguments.
        bundle?.let { it -> fragment.arguments = it }
        invokeForegroundAction { addFragmentAction(this@BaseFragmentActivity, fragment) }
    }

    private fun showFragmentSafely(fragment: Fragment, bundle: Bundle?, pop: Boolean) {
        bundle?.let { it -> fragment.arguments = it }
        invokeForegroundAction { showFragmentAction(this@BaseFragmentActivity, pop, fragment) }
    }

    private fun hideFragmentSafely(fragment: Fragment) {
        invokeForegroundAction { hideFragmentAction(this@BaseFragmentActivity, fragment) }
    }

    private fun removeFragmentSafely(fragment: Fragment) {
        invokeForegroundAction { removeFragmentAction(this@BaseFragmentActivity, fragment) }
    }

    /**
     * The instance is pushed onto the stack before its add transaction is requested, so the stack
     * records it even if invokeForegroundAction runs the action later.
     */
    private fun <T : SimpleBaseFragment<*>> createFragmentNewInstanceAndAddToStack(fragmentStack : ArrayList<SimpleBaseFragment<*>>, fragmentClass: Class<T>, bundle: Bundle?) : SimpleBaseFragment<*> {
        val _fragment = fragmentClass.newInstance()
        fragmentStack.add(_fragment)
        addFragmentSafely(_fragment, bundle)
        return _fragment
    }

    /**
     * remove drops only the first occurrence; then the fragment is appended so it becomes the top
     * entry before being shown with forward animations.
     */
    private fun showStackedFragment(fragmentStack: ArrayList<SimpleBaseFragment<*>>, fragment: SimpleBaseFragment<*>, bundle: Bundle?) {
        //Move the fragment to the top of the stack
        fragmentStack.remove(fragment)
        fragmentStack.add(fragment)
        //Show the fragment
        showFragmentSafely(fragment, bundle, false)
    }

    private fun hideCurrentFragment() {
        currentFragment?.let { hideFragmentSafely(it) }
    }

    /**
     * Pops the top entry of the given stack without checking that it is currentFragment, so
     * callers rely on the current fragment being on top of that stack.
     */
    private fun removeCurrentFragment(fragmentStack : ArrayList<SimpleBaseFragment<*>>) {
        currentFragment?.apply {
            if (fragmentStack.isNotEmpty()) fragmentStack.removeAt(fragmentStack.size - 1)
            removeFragmentSafely(this)
        }
    }

    private fun printFragmentStack() {}

    /**
     * Deferred through invokeForegroundAction like the other transactions.
     */
    fun restartFragment(fragment: SimpleBaseFragment<*>) {
        invokeForegroundAction { restartFragmentAction(this@BaseFragmentActivity, fragment) }
    }

    open fun <T : SimpleBaseFragment<*>> showActivityFragment(fragmentClass: Class<T>, bundle: Bundle? = null, flags : Int = 0) {
        showFragmentInternal(null, mFragmentStack, fragmentClass, bundle, flags)
    }

    /**
     * Nested fragments are pushed onto the current fragment's rootFragment stack, so nesting
     * always targets the root, even when the current fragment is itself nested; with no current
     * fragment, only an error is logged.
     */
    open fun <T : SimpleBaseFragment<*>> showNestedFragment(fragmentClass: Class<T>, bundle: Bundle? = null, flags : Int = 0) {
        currentFragment?.apply {
            rootFragment.apply {
                showFragmentInternal(this, fragmentStack, fragmentClass, bundle, flags)
            }
        } ?: run {
            "BaseFragmentActivity.showNestedFragment error: ${javaClass.simpleName} has no currentFragment".error()
        }
    }

    /**
     * rootFragment is null for activity-level calls and the parent root for nested calls, and
     * fragmentStack is the list being modified. Example: flags = FLAG_FRAGMENT_REORDER_TO_FRONT or
     * FLAG_FRAGMENT_FINISH_CURRENT with stack [A, B] and B current, asking for A, removes B, moves
     * A to the top and shows it, leaving [A].
     */
    private fun <T : SimpleBaseFragment<*>> showFragmentInternal(rootFragment: SimpleBaseFragment<*>?, fragmentStack: ArrayList<SimpleBaseFragment<*>>, fragmentClass: Class<T>, bundle: Bundle?, flags: Int) {
        val prevFragment = currentFragment
        val clearStackFlag = (flags and FLAG_FRAGMENT_CLEAR_STACK) == FLAG_FRAGMENT_CLEAR_STACK
        val clearNestedStack = (flags and FLAG_FRAGMENT_CLEAR_NESTED_STACK) == FLAG_FRAGMENT_CLEAR_NESTED_STACK
        val reorderToFront = (flags and FLAG_FRAGMENT_REORDER_TO_FRONT) == FLAG_FRAGMENT_REORDER_TO_FRONT
        val finishCurrent = (flags and FLAG_FRAGMENT_FINISH_CURRENT) == FLAG_FRAGMENT_FINISH_CURRENT
        val finishStacked = (flags and FLAG_FRAGMENT_FINISH_STACKED) == FLAG_FRAGMENT_FINISH_STACKED

        val newFragment = when {

            //Case1: Content Fragment (reorder) is already showing
            reorderToFront && prevFragment?.javaClass == fragmentClass -> {
                // The class comparison is exact, not isAssignableFrom, and in this branch the
                // bundle is ignored and nothing is shown again.
                currentFragment!!
            }

            //Case2: Content Fragment (reorder) is NOT showing
            reorderToFront -> {
                // The outgoing fragment is either removed and popped, or hidden and paused by a
                // direct onPause call, which is paired with the direct onResume in
                // showFragmentAction.
                if (finishCurrent) {
                    removeCurrentFragment(fragmentStack)
                } else {
                    hideCurrentFragment()
                    currentFragment?.onPause()
                }
                var existingFragment = getFragmentFromStack(fragmentStack, fragmentClass)
                if (existingFragment != null) { //Case1-A: Existing Content Fragment
                    // If the reordered content fragment has nested children, the visible result is
                    // its top nested child rather than the fragment itself, unless the nested
                    // stack is to be cleared.
                    val rootFragmentStack = existingFragment.rootFragment.fragmentStack
                    if (clearNestedStack) {
                        showStackedFragment(fragmentStack, existingFragment, bundle)
                    } else if (rootFragmentStack.size > 0) {
                        //Move the existing fragment to the top and show the top-most nested fragment
                        fragmentStack.remove(existingFragment)
                        fragmentStack.add(existingFragment)
                        existingFragment = rootFragmentStack[rootFragmentStack.size - 1]
                        showStackedFragment(rootFragmentStack, existingFragment, bundle)
                    } else {
                        showStackedFragment(fragmentStack, existingFragment, bundle)
                    }
                    existingFragment
                } else { //Case2-A: New Content Fragment
                    // No existing instance matched, so reorder falls back to creating one.
                    createFragmentNewInstanceAndAddToStack(fragmentStack, fragmentClass, bundle)
                }
            }

            //Case3: Finish Stacked Content Fragment first (Previously shown to create a new instance)
            else -> {
                //Case3-A: Finish the previously added Content Fragment
                if (finishStacked) {
                    // Only the most recent instance of the class is removed before a fresh one is
                    // created.
                    getFragmentFromStack(fragmentStack, fragmentClass)?.let {
                        removeFragmentSafely(it)
                        fragmentStack.remove(it)
                    }
                }
                //Case3-B: Finish the current Fragment
                if (finishCurrent) {
                    removeCurrentFragment(fragmentStack)
                } else {
                    hideCurrentFragment()
                    currentFragment?.onPause()
                }
                //Case3-C: Create a new Content Fragment
                createFragmentNewInstanceAndAddToStack(fragmentStack, fragmentClass, bundle)
            }
        }
        // Set before the clear-stack steps because they keep currentFragment as the single
        // survivor.
        currentFragment = newFragment
        if (!newFragment.isNestedFragment) {
            // For activity-level calls rootFragment is null, so nothing is assigned here.
            rootFragment?.let { newFragment.rootFragment = it }
        }
        if (clearStackFlag) {
            // Compared with ==, which on ArrayList compares contents; an equal nested list would
            // also pass this test.
            if (fragmentStack == mFragmentStack) {
                //Remove all nested fragments before removing all content fragments
                mFragmentStack.forEach { root -> root.fragmentStack.forEach { nested -> removeFragmentSafely(nested) }; root.fragmentStack.clear() }
            }
            //Filter all Content Fragments
            fragmentStack.forEach { fragment ->
                if (fragment != currentFragment) removeFragmentSafely(fragment)
            }
            // Example: stack [A, B, C] with C current ends as [C], and every nested stack under A,
            // B and C is emptied first.
            fragmentStack.clear()
            fragmentStack.add(currentFragment!!)
        }
        // Applies only to non-nested results; the nested stack reached through the new fragment's
        // rootFragment has every entry removed from the container and cleared.
        if (clearNestedStack && !newFragment.isNestedFragment) {
            val rootFragmentStack = newFragment.rootFragment.fragmentStack
            if (rootFragmentStack.isNotEmpty()) {
                rootFragmentStack.forEach { fragment -> removeFragmentSafely(fragment) }
                rootFragmentStack.clear()
            }
        }
        // Listeners run only when the current fragment actually changed, so reordering to the
        // fragment already on top notifies nobody.
        if (prevFragment != currentFragment) {
            triggerOnCurrentFragmentChange(prevFragment)
            printFragmentStack()
        }
    }

    /**
     * Pops from the nested stack of the current root when that is non-empty, otherwise from the
     * activity stack. Example: activity stack [A], A's nested stack [B], current B: B is removed,
     * the nested stack becomes empty, the activity stack is used, A has no nested entries, so A
     * becomes current and is shown with the pop animations.
     */
    fun finishCurrentFragment() {
        currentFragment?.let { //currentFragment is not null
            val prevFragment = currentFragment
            var currentFragmentStack : ArrayList<SimpleBaseFragment<*>>
            var hasFragmentStack = false
            if (it.rootFragment.fragmentStack.size > 0) {
                currentFragmentStack = it.rootFragment.fragmentStack
                hasFragmentStack = true
            } else {
                currentFragmentStack = mFragmentStack
            }
            ///Fragment has not been removed yet:
            if (!it.isDetached) {
                removeFragmentSafely(it)
            }
            // Assumes the current fragment is the top entry and the stack is non-empty; an empty
            // stack makes removeAt throw.
            currentFragmentStack.removeAt(currentFragmentStack.size - 1)
            //Edge-case: if nestedFragmentStack is empty after removing the last item -> show the rootFragment again
            if (hasFragmentStack && currentFragmentStack.size == 0) {
                currentFragmentStack = mFragmentStack
            }
            if (currentFragmentStack.size > 0) {
                val newCurrentFragment = currentFragmentStack[currentFragmentStack.size - 1]
                val commonFragmentStack = newCurrentFragment.rootFragment.fragmentStack
                //Assign new currentFragment to currentFragment property
                if (commonFragmentStack.size > 0) {
                    currentFragment = commonFragmentStack[commonFragmentStack.size - 1] as SimpleBaseFragment<*>?
                } else {
                    currentFragment = newCurrentFragment
                }
                //Show the last fragment in the stack
                showFragmentSafely(currentFragment!!, null, true)
            } else {
                // With nothing left in either stack the activity has no current fragment;
                // listeners are still notified below.
                currentFragment = null
            }
            triggerOnCurrentFragmentChange(prevFragment)
            printFragmentStack()
        }
    }

    /**
     * The collections are copied with toList before iteration, so a listener that adds or removes
     * fragments, layouts or managers does not disturb this loop. The activity hook runs first,
     * then fragments, layouts and managers.
     */
    private fun triggerOnCurrentFragmentChange(prevFragment: SimpleBaseFragment<*>?) {
        onCurrentFragmentChange(prevFragment, currentFragment)
        val fragments = getBaseFragments().toList()
        val layouts = baseLayouts.toList()
        val managers = BaseManager.allManagers
        fragments.forEach { f-> f.onCurrentFragmentChange(prevFragment, currentFragment) }
        layouts.forEach { l-> l.onPairChanged(prevFragment, currentFragment) }
        managers.forEach { m-> m.onPairChanged(prevFragment, currentFragment) }
    }

    open fun onCurrentFragmentChange(prevFragment: SimpleBaseFragment<*>?, currentFragment: SimpleBaseFragment<*>?) {}

    /**
     * A non-current fragment is removed from the container and from both stacks, without changing
     * currentFragment or notifying listeners.
     */
    fun finishFragment(fragment: SimpleBaseFragment<*>) {
        if (fragment.isDetached) { //Removed already
            return
        }
        if (fragment == currentFragment) {
            finishCurrentFragment()
        } else {
            // A fragment that is not current is removed from the activity stack and, when nested,
            // from its root's stack.
            removeFragmentSafely(fragment)
            mFragmentStack.remove(fragment)
            if (fragment.isNestedFragment) fragment.rootFragment.fragmentStack.remove(fragment)
        }
    }

    /**
     * Back presses are routed through onBackPressed whenever a fragment can still be popped,
     * either from a nested stack or because the activity stack holds more than one entry; only
     * otherwise is the base behaviour used.
     */
    override fun triggerBackPress(adjust: Boolean) {
        currentFragment?.let { fragment ->
            if (fragment.rootFragment.fragmentStack.size > 0) { //currentFragment can be handled in its parent Activity
                onBackPressed()
                return
            }
        }
        if (mFragmentStack.size > 1) {
            onBackPressed()
        } else {
            super.triggerBackPress(adjust)
        }
    }

    override fun onBackPressed() {
        if (mIsOnBackPressDisabledForAWhile) {
            return
        }
        //back lock for 200 milliseconds
        mIsOnBackPressDisabledForAWhile = true
        invokeDelayedAction({ resetBackPressLock(this) }, 200L)
        //[1] If currentFragment consumes the backpress -> returns true
        currentFragment?.let {
            if (it.onBackPressed()) return
        }
        when {
            //[2] currentFragment has nestedFragment -> pop currentFragment from nestedFragmentStack
            (currentFragment != null && currentFragment!!.rootFragment.fragmentStack.size > 0) -> finishCurrentFragment()
            //[3] pop currentFragment from mFragmentStack
            (mFragmentStack.size > 1) -> finishCurrentFragment()
            //[4] nestedFragment and mFragment have been performed -> finish Activity
            else -> {
                // Reached when the only content fragment has no nested entries, so the base
                // activity handles the press.
                super.onBackPressed()
            }
        }
    }

}
