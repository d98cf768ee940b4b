/*
 * Lets callers subscribe to and unsubscribe from picture-in-picture mode changes, each delivered
 * as a PictureInPictureModeInfo.
 */
package app.window

import androidx.core.util.Consumer

interface PictureInPictureListenerRegistry {
    fun addOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureModeInfo>)

    fun removeOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureModeInfo>)
}
