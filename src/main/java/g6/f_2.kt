package g6

import com.google.zxing.Dimension
import com.google.zxing.datamatrix.encoder.SymbolInfo
import com.google.zxing.datamatrix.encoder.SymbolShapeHint

/** A Data Matrix symbol size (the served SymbolInfo) under the short names the encoder uses. */
class f_2(private val info: SymbolInfo) {
    /** Data codewords. */
    @JvmField val b = info.dataCapacity
    /** Error codewords. */
    @JvmField val c = info.errorCodewords
    /** Width of one data region. */
    @JvmField val d = info.matrixWidth
    /** Height of one data region. */
    @JvmField val e = info.matrixHeight
    /** Error codewords of each interleaved block. */
    @JvmField val h = info.getErrorLengthForInterleavedBlock(1)

    /** Data codewords of the interleaved block (1-based). */
    fun a(index: Int): Int = info.getDataLengthForInterleavedBlock(index)

    /** Data regions across. */
    fun b(): Int = info.symbolDataWidth / info.matrixWidth

    /** Interleaved blocks. */
    fun c(): Int = info.interleavedBlockCount

    /** Symbol width in modules. */
    fun d(): Int = info.symbolWidth

    /** Data regions down. */
    fun e(): Int = info.symbolDataHeight / info.matrixHeight

    companion object {
        /** The smallest symbol for the codeword count within the shape and size limits. */
        @JvmStatic
        fun f(dataCodewords: Int, shape: SymbolShapeHint, minSize: Dimension?, maxSize: Dimension?): f_2 =
            f_2(SymbolInfo.lookup(dataCodewords, shape, minSize, maxSize, true))
    }
}
