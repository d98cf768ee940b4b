/*
 * Supplies an ActionMode.Callback that returns false from onCreateActionMode, which cancels the
 * action mode, so no contextual action menu is shown.
 */
package com.almedex.ceptesok.view.widget

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

internal class EmptyActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) = Unit
}
