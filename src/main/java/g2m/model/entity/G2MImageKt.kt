/*
 * Converts an Image into a G2MImage by copying host and path.
 */
@file:JvmName("G2MImageKt")

package g2m.model.entity

import com.almedex.ceptesok.model.entity.Image

fun Image.toG2MImage(): G2MImage {
    return this.let { G2MImage(host = it.host, path = it.path) }
}
