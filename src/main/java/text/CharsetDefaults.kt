/*
 * Supplies the UTF-8 default charset that AppConfig.defaultCharset reuses.
 */
package text

import java.nio.charset.Charset

object CharsetDefaults {
    @JvmField
    val charset: Charset = Charsets.UTF_8
}
