package V5

import java.util.EnumMap

/** Encodes the contents as a barcode of the given format, with hints. */
interface p_2 {
    fun b(s: String, barcodeFormat: a_2, enumMap: EnumMap<*, *>): a6.b_2
}
