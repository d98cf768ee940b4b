/*
 * Implements a Data Matrix barcode writer and a broad set of static helpers in one class. The
 * method b checks its input, then drives one shared g6.d_2 context through six encoder objects
 * picked by array index. Two of those encoders are instances of this class, with mode 27 and mode
 * 28, and their c method fills in codewords. b then pads the codewords, appends error correction,
 * places the bits into a module grid and scales that grid to at least 200 by 200. The same class
 * also works as a ViewModel factory that calls no-argument constructors, and it sends one binder
 * transaction in m. The companion object holds analytics parameter builders for Bundles, maps and
 * Adjust events, Facebook SDK instrument cache files, precondition checks, ASCII case helpers and
 * a compact chained hash table whose bucket array comes from createCompactArray.
 */
package app.analytics

import J0.D_2
import J0.I_2
import com.facebook.FacebookSdk
import N4.l_2
import R.K_2
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcherOwner as t_2
import androidx.lifecycle.ViewModel as M
import androidx.lifecycle.O_2
import androidx.lifecycle.a
import androidx.lifecycle.m_2
import b3.x_2
import com.adjust.sdk.AdjustEvent
import com.facebook.GraphRequest
import com.almedex.ceptesok.controller.fragment.NotificationsFragment
import com.almedex.ceptesok.model.entity.BagAnalytics
import com.almedex.ceptesok.model.response.SkuOffer
import f9.f_2
import i9.e_2
import i9.u0_2
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.math.BigDecimal
import java.util.EnumMap
import java.util.concurrent.atomic.AtomicBoolean
import heap.o_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
class AnalyticsUtils(@JvmField val mode: Int) : E5.g_2, J0.p_2, O_2, M3.n_2, V5.p_2, g6.c_2 {

    /**
     * The client argument is not read; mode 25 sends c down the four-value branch.
     */
    constructor(client: d4.b_2) : this(25)

    /**
     * Appends the value sequence for one character in the three-values-per-two-codewords scheme
     * and returns how many values it added, so c can later remove exactly that many. Space becomes
     * 3, digits become 4 to 13 ('0' is 48, minus 44 gives 4) and capital letters become 14 to 39
     * ('A' is 65, minus 51 gives 14). Every other character costs a shift value (0, 1 or 2) plus
     * an index into that shift's set.
     */
    fun appendCharValues(c: Char, sb: StringBuilder): Int {
        if (c == ' ') {
            sb.append('\u0003')
            return 1
        }
        if (c in '0'..'9') {
            sb.append(c - 44)
            return 1
        }
        if (c in 'A'..'Z') {
            sb.append(c - 51)
            return 1
        }
        // Control characters go through shift 0 with their code unchanged, so a tab (9) becomes 0,
        // 9.
        if (c < ' ') {
            sb.append('\u0000')
            sb.append(c)
            return 2
        }
        // Punctuation is split into three runs under shift 1 so that their indices follow on from
        // one another: '!' to '/' give 0 to 14, ':' to '@' give 15 to 21 and '[' to '_' give 22 to
        // 26.
        if (c in '!'..'/') {
            sb.append('\u0001')
            sb.append(c - 33)
            return 2
        }
        if (c in ':'..'@') {
            sb.append('\u0001')
            sb.append(c - 43)
            return 2
        }
        if (c in '['..'_') {
            sb.append('\u0001')
            sb.append(c - 69)
            return 2
        }
        // Lowercase letters and the remaining codes up to 127 use shift 2 with index c minus 96,
        // so 'a' becomes 2, 1.
        if (c in '`'..'\u007f') {
            sb.append('\u0002')
            sb.append(c - 96)
            return 2
        }
        // Characters from 128 upward recurse on the code minus 128 and add 2 to the count that the
        // recursion returns.
        sb.append("")
        return appendCharValues(c - 128, sb) + 2
    }

    /**
     * 1 matches this instance's slot in the encoder array built in b, where index 1 is
     * AnalyticsUtils(27). c therefore stays in this mode for as long as the lookahead from
     * d3.b_2.t returns the same number.
     */
    fun getEncodingMode(): Int {
        return 1
    }

    /**
     * Finishes a mode-27 run by flushing the buffered values as two-codeword triples and settling
     * the tail against the free space. Free space is d.h.b minus the codewords already in d.e plus
     * two per full triple. For example, 7 buffered values with 10 codewords in d.e give
     * tripletCount 2, remaining 1 and pos 14, so free is d.h.b minus 14.
     */
    fun flushEncoded(d: g6.d_2, sb: StringBuilder) {
        var tripletCount = sb.length / 3
        var remaining = sb.length % 3
        val pos = (2 * tripletCount) + d.e.length
        d.c(pos)
        val free = d.h.b - pos
        when {
            // Two leftover values are padded with a 0 to make a full triple, and 254 is written
            // afterwards only when d.b() still holds.
            remaining == 2 -> {
                sb.append('\u0000')
                while (sb.length >= 3) {
                    encodeTriple(d, sb)
                }
                if (d.b()) {
                    d.d(0xFE.toChar())
                }
            }
            // With one leftover value and exactly one free codeword, the last character is not
            // encoded here. Decrementing d.f hands it back, so it is read again after d.g is set
            // to 0.
            free == 1 && remaining == 1 -> {
                while (sb.length >= 3) {
                    encodeTriple(d, sb)
                }
                if (d.b()) {
                    d.d(0xFE.toChar())
                }
                d.f--
            }
            // An exact multiple of three flushes completely, and 254 is added if any codeword is
            // free or d.b() still holds. Any other combination, such as one leftover value with
            // two free codewords, reaches the else branch and throws IllegalStateException.
            remaining == 0 -> {
                while (sb.length >= 3) {
                    encodeTriple(d, sb)
                }
                if (free > 0 || d.b()) {
                    d.d(0xFE.toChar())
                }
            }
            else -> throw IllegalStateException("Unexpected case. Please report!")
        }
        // Setting d.g to 0 makes b's dispatch loop switch to the encoder at index 0 on its next
        // pass.
        d.g = 0
    }

    // Encodes the contents as a Data Matrix symbol and renders it at no less than 200x200.
    override fun b(s: String, barcodeFormat: V5.a_2, enumMap: EnumMap<*, *>): a6.b_2 {
        // Contents must be non-empty and the format must be DATA_MATRIX, otherwise
        // IllegalArgumentException is thrown before any encoding starts. The hints map is read
        // only for shape, minimum size and maximum size; missing entries leave FORCE_NONE and null
        // sizes.
        if (s.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        if (barcodeFormat != V5.a_2.DATA_MATRIX) {
            throw IllegalArgumentException("Can only encode DATA_MATRIX, but got $barcodeFormat")
        }
        var shape = g6.g_2.FORCE_NONE
        val v = enumMap[V5.e_2.DATA_MATRIX_SHAPE] as g6.g_2?
        if (v != null) shape = v
        val minSize = enumMap[V5.e_2.MIN_SIZE] as V5.d_2?
        val maxSize = enumMap[V5.e_2.MAX_SIZE] as V5.d_2?
        val encoders = arrayOf<g6.c_2>(
            B6.g_2(), AnalyticsUtils(27), g6.h(27), g6.i_2(27), AnalyticsUtils(28), d3.b_2()
        )
        // The same context object is passed to every encoder in the array above. Whatever one
        // encoder writes into it, codewords included, is therefore seen by the next encoder after
        // a mode switch.
        val context = g6.d_2(s)
        context.b = shape
        context.c = minSize
        context.d = maxSize
        if (s.startsWith("") && s.endsWith("")) {
            context.d('\u00ec')
            context.i = 2
            context.f += 7
        } else if (s.startsWith("") && s.endsWith("")) {
            context.d('\u00ed')
            context.i = 2
            context.f += 7
        }
        // Dispatch starts at array index 0. An encoder asks for a switch by writing a non-negative
        // index into context.g; that index is taken here and reset to -1 so the same request is
        // not applied twice. For example, the mode-27 instance ends its run with g set to 0, so
        // the next pass calls the index-0 encoder.
        var encodingMode = 0
        while (context.b()) {
            encoders[encodingMode].c(context)
            val newMode = context.g
            if (newMode >= 0) {
                context.g = -1
                encodingMode = newMode
            }
        }
        val codewords = context.e
        val length = codewords.length
        context.c(codewords.length)
        val capacity = context.h.b
        // If the codeword count is still below the capacity read from context.h.b, and the last
        // mode is not index 0, 4 or 5, the unlatch codeword 254 is written before padding.
        if (length < capacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
            context.d('\u00fe')
        }
        // The first pad codeword is always 129; every later pad is scrambled by its position.
        if (codewords.length < capacity) {
            codewords.append('\u0081')
        }
        while (codewords.length < capacity) {
            // Each pad depends on its 1-based position. With 10 codewords present, 11 times 149 is
            // 1639, modulo 253 gives 121, plus 130 gives 251. With 2 present, 3 times 149 modulo
            // 253 is 194, plus 130 is 324, which is above 254, so 194 minus 124 gives 70.
            val randomized = (codewords.length + 1) * 149 % 253
            var pad = randomized + 130
            if (pad > 254) {
                pad = randomized - 124
            }
            codewords.append(pad.toChar())
        }
        val encoded = codewords.toString()
        // The symbol is chosen again from the final length and the same hints. If its symbol.b
        // differs from that length, IllegalArgumentException is thrown.
        val symbol = g6.f_2.f(encoded.length, shape, minSize, maxSize)
        val dataCount = symbol.b
        if (encoded.length != dataCount) {
            throw IllegalArgumentException("The number of codewords does not match the selected symbol")
        }
        val errorCount = symbol.c
        val builder = StringBuilder(dataCount + errorCount)
        builder.append(encoded)
        val blockCount = symbol.c()
        // With a single block, the error correction from g6.e_2.a is appended directly after the
        // data.
        if (blockCount == 1) {
            builder.append(g6.e_2.a(errorCount, encoded))
        } else {
            // With several blocks, the builder is stretched to its full capacity so that error
            // codewords can be written by index. Data codeword i belongs to block i modulo
            // blockCount, and block b's k-th error codeword lands at dataCount plus b plus k times
            // blockCount. With 2 blocks, block 1 takes data positions 1, 3 and 5 and writes its
            // error codewords at dataCount plus 1, 3 and 5.
            builder.setLength(builder.capacity())
            val dataSizes = IntArray(blockCount)
            val errorSizes = IntArray(blockCount)
            val starts = IntArray(blockCount)
            for (i in 0 until blockCount) {
                dataSizes[i] = symbol.a(i + 1)
                errorSizes[i] = symbol.h
                starts[i] = 0
                if (i > 0) {
                    starts[i] = starts[i - 1] + dataSizes[i]
                }
            }
            for (block in 0 until blockCount) {
                val temp = StringBuilder(dataSizes[block])
                var d = block
                while (d < dataCount) {
                    temp.append(encoded[d])
                    d += blockCount
                }
                val ecc = g6.e_2.a(errorSizes[block], temp.toString())
                var pos = block
                var e = 0
                while (pos < errorSizes[block] * blockCount) {
                    builder.setCharAt(dataCount + pos, ecc[e])
                    pos += blockCount
                    e++
                }
            }
        }
        val fullCodewords = builder.toString()
        val regionWidth = symbol.d
        val regionHeight = symbol.e
        val placement = g6.b_2(fullCodewords, symbol.b() * regionWidth, symbol.e() * regionHeight)
        // Module placement walks the grid along diagonals starting at row 4, column 0, following
        // the Data Matrix codeword layout. pos counts codewords consumed, and each corner case
        // uses one. The sweeps treat bits entries below zero as not yet filled.
        var row = 4
        var pos = 0
        var col = 0
        var numCols = 0
        var numRows = 0
        var rowMinus2 = 0
        var bits = placement.d
        do {
            numCols = placement.c
            numRows = placement.b
            // Corner cases of the module placement
            if (row == numRows && col == 0) {
                val lastRow = numRows - 1
                placement.a(lastRow, 0, pos, 1)
                placement.a(lastRow, 1, pos, 2)
                placement.a(lastRow, 2, pos, 3)
                placement.a(0, numCols - 2, pos, 4)
                val lastCol = numCols - 1
                placement.a(0, lastCol, pos, 5)
                placement.a(1, lastCol, pos, 6)
                placement.a(2, lastCol, pos, 7)
                placement.a(3, lastCol, pos, 8)
                pos++
            }
            rowMinus2 = numRows - 2
            if (row == rowMinus2 && col == 0 && numCols % 4 != 0) {
                placement.a(numRows - 3, 0, pos, 1)
                placement.a(rowMinus2, 0, pos, 2)
                placement.a(numRows - 1, 0, pos, 3)
                placement.a(0, numCols - 4, pos, 4)
                placement.a(0, numCols - 3, pos, 5)
                placement.a(0, numCols - 2, pos, 6)
                val lastCol = numCols - 1
                placement.a(0, lastCol, pos, 7)
                placement.a(1, lastCol, pos, 8)
                pos++
            }
            if (row == rowMinus2 && col == 0 && numCols % 8 == 4) {
                placement.a(numRows - 3, 0, pos, 1)
                placement.a(rowMinus2, 0, pos, 2)
                placement.a(numRows - 1, 0, pos, 3)
                placement.a(0, numCols - 2, pos, 4)
                val lastCol = numCols - 1
                placement.a(0, lastCol, pos, 5)
                placement.a(1, lastCol, pos, 6)
                placement.a(2, lastCol, pos, 7)
                placement.a(3, lastCol, pos, 8)
                pos++
            }
            if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                val lastRow = numRows - 1
                placement.a(lastRow, 0, pos, 1)
                val lastCol = numCols - 1
                placement.a(lastRow, lastCol, pos, 2)
                val colMinus3 = numCols - 3
                placement.a(0, colMinus3, pos, 3)
                val colMinus2 = numCols - 2
                placement.a(0, colMinus2, pos, 4)
                placement.a(0, lastCol, pos, 5)
                placement.a(1, colMinus3, pos, 6)
                placement.a(1, colMinus2, pos, 7)
                placement.a(1, lastCol, pos, 8)
                pos++
            }
            // Sweep upward diagonally
            while (true) {
                bits = placement.d
                // Only cells that are inside the grid and still unfilled take a codeword, so
                // positions off the edge are skipped without consuming pos.
                if (row < numRows && col >= 0 && bits[row * numCols + col] < 0) {
                    placement.b(row, col, pos)
                    pos++
                }
                val nextRow = row - 2
                val nextCol = col + 2
                if (nextRow < 0 || nextCol >= numCols) {
                    break
                }
                row = nextRow
                col = nextCol
            }
            // Moving one row up and five columns right puts the cursor at the start of the
            // downward diagonal. After that sweep, moving five rows down and one column left
            // starts the next upward diagonal.
            row--
            col += 5
            // Sweep downward diagonally
            while (true) {
                if (row >= 0 && col < numCols && bits[row * numCols + col] < 0) {
                    placement.b(row, col, pos)
                    pos++
                }
                val nextRow = row + 2
                val nextCol = col - 2
                if (nextRow >= numRows || nextCol < 0) {
                    break
                }
                row = nextRow
                col = nextCol
            }
            row += 5
            col--
        } while (row < numRows || col < numCols)
        val lastCol = numCols - 1
        val lastRow = numRows - 1
        // If the bottom-right cell is still unfilled after the walk, that cell and the cell two
        // rows up and two columns left are both set to 1. rowMinus2 still holds numRows minus 2
        // from the last loop pass.
        if (bits[lastRow * numCols + lastCol] < 0) {
            val one = 1.toByte()
            bits[lastRow * numCols + lastCol] = one
            bits[rowMinus2 * numCols + (numCols - 2)] = one
        }
        val dataWidth = symbol.b() * regionWidth
        val dataHeight = symbol.e() * regionHeight
        // The matrix is symbol.d() wide. Its height adds two border rows per vertical region
        // (symbol.e() shl 1) to the data height.
        val matrix = a6.c_2(symbol.d(), symbol.e() * regionHeight + (symbol.e() shl 1))
        var matrixY = 0
        for (y in 0 until dataHeight) {
            val rowInRegion = y % regionHeight
            // At the top of each region, a row that alternates true and false, starting true at x
            // 0, is written across the full width.
            if (rowInRegion == 0) {
                var matrixX = 0
                for (x in 0 until symbol.d()) {
                    matrix.e(matrixX, matrixY, x % 2 == 0)
                    matrixX++
                }
                matrixY++
            }
            var matrixX = 0
            for (x in 0 until dataWidth) {
                val colInRegion = x % regionWidth
                // Each region's columns are framed by a solid column on the left and, on the
                // right, a column that alternates with y. matrixX therefore takes one extra step
                // at each edge.
                if (colInRegion == 0) {
                    matrix.e(matrixX, matrixY, true)
                    matrixX++
                }
                matrix.e(matrixX, matrixY, bits[y * numCols + x].toInt() == 1)
                val nextX = matrixX + 1
                if (colInRegion == regionWidth - 1) {
                    matrix.e(nextX, matrixY, y % 2 == 0)
                    matrixX += 2
                } else {
                    matrixX = nextX
                }
            }
            val nextY = matrixY + 1
            // After a region's last row, a solid row is written and matrixY skips past it.
            if (rowInRegion == regionHeight - 1) {
                var borderX = 0
                for (x in 0 until symbol.d()) {
                    matrix.e(borderX, nextY, true)
                    borderX++
                }
                matrixY += 2
            } else {
                matrixY = nextY
            }
        }
        val inputWidth = matrix.b
        // The output is at least 200 by 200, and the module scale is the smaller whole-number
        // ratio, with the leftover split evenly as padding. A 14 by 14 matrix gives multiple 200 /
        // 14 = 14, which fills 196 pixels and leaves padding (200 minus 196) / 2 = 2 on each side.
        val outputWidth = Math.max(200, inputWidth)
        val inputHeight = matrix.c
        val outputHeight = Math.max(200, inputHeight)
        val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
        var leftPadding = (outputWidth - inputWidth * multiple) / 2
        var topPadding = (outputHeight - inputHeight * multiple) / 2
        val output: a6.b_2
        // If either side exceeds 200, the output takes the matrix's own size with no padding. In
        // that case multiple is always 1, because the side above 200 gives a ratio of exactly 1.
        if (200 >= inputHeight && 200 >= inputWidth) {
            output = a6.b_2(200, 200)
        } else {
            output = a6.b_2(inputWidth, inputHeight)
            leftPadding = 0
            topPadding = 0
        }
        val outBits = output.d
        val outSize = outBits.size
        // Every output byte is cleared first, so only modules equal to 1 leave a mark.
        for (k in 0 until outSize) {
            outBits[k] = 0
        }
        var inputY = 0
        while (inputY < inputHeight) {
            var outputX = leftPadding
            var inputX = 0
            while (inputX < inputWidth) {
                // Each module equal to 1 is passed to output.g at the current scaled x and y, with
                // multiple as both extents. x advances by multiple per column and y by multiple
                // per row.
                if (matrix.b(inputX, inputY).toInt() == 1) {
                    output.g(outputX, topPadding, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            topPadding += multiple
        }
        return output
    }

    // Mode 27 packs three values into two codewords; any other mode packs four 6-bit values into three.
    override fun c(d: g6.d_2) {
        // Both branches read input from d until d.b() stops holding or the lookahead from d3.b_2.t
        // names another mode. Both finish with d.g set to 0, so b's loop moves to the index-0
        // encoder.
        when (mode) {
            27 -> {
                val buffer = StringBuilder()
                while (d.b()) {
                    val c = d.a()
                    d.f++
                    var lastCharSize = appendCharValues(c, buffer)
                    // Two codewords per complete triple are counted on top of those already in
                    // d.e. For example, 8 buffered values give 8 / 3 = 2 triples and so 4 pending
                    // codewords.
                    val unwritten = buffer.length / 3 shl 1
                    val codewordCount = d.e.length + unwritten
                    d.c(codewordCount)
                    val available = d.h.b - codewordCount
                    // Once d.b() stops holding after this character, characters are removed from
                    // the end until the buffer's remainder fits the space left. A remainder of 2
                    // is kept only when exactly 2 codewords are free. A remainder of 1 is kept
                    // only when the last character took at most 3 values and exactly 1 codeword is
                    // free. Each removal steps d.f back, clears d.h and recomputes lastCharSize
                    // into a scratch builder, so the next removal deletes the right number of
                    // values.
                    if (!d.b()) {
                        val removed = StringBuilder()
                        if (buffer.length % 3 == 2 && (available < 2 || available > 2)) {
                            val length = buffer.length
                            buffer.delete(length - lastCharSize, length)
                            d.f--
                            lastCharSize = appendCharValues(d.a(), removed)
                            d.h = null
                        }
                        while (buffer.length % 3 == 1 && (lastCharSize <= 3 && available != 1 || lastCharSize > 3)) {
                            val length = buffer.length
                            buffer.delete(length - lastCharSize, length)
                            d.f--
                            lastCharSize = appendCharValues(d.a(), removed)
                            d.h = null
                        }
                        break
                    }
                    // The lookahead is consulted only on a triple boundary, so a mode switch never
                    // leaves a partial group behind.
                    if (buffer.length % 3 != 0) {
                        continue
                    }
                    // If the lookahead for the remaining text names a mode other than 1, this run
                    // stops and flushEncoded writes out the buffer.
                    val newMode = d3.b_2.t(d.a, d.f, getEncodingMode())
                    if (newMode != getEncodingMode()) {
                        d.g = 0
                        break
                    }
                }
                flushEncoded(d, buffer)
            }
            else -> {
                val buffer = StringBuilder()
                while (d.b()) {
                    var c = d.a().code
                    // Values 32 to 63 pass through unchanged and values 64 to 94 drop by 64, so
                    // '0' (48) stays 48 and 'A' (65) becomes 1. Every result fits in 6 bits.
                    if (c in 32..63) {
                        buffer.append(c.toChar())
                    } else {
                        if (c < 64 || c > 94) {
                            d3.b_2.n(c.toChar())
                            throw NullPointerException()
                        }
                        c -= 64
                        buffer.append(c.toChar())
                    }
                    d.f++
                    if (buffer.length < 4) {
                        continue
                    }
                    // Every four values become three codewords through encodeChar. For example,
                    // values 1, 2, 3, 4 pack to 270532, which yields 4, 32 and 196.
                    d.e.append(encodeChar(buffer))
                    buffer.delete(0, 4)
                    // The lookahead is checked only after a full group, and any answer other than
                    // 4 ends the run with d.g set to 0.
                    if (d3.b_2.t(d.a, d.f, 4) != 4) {
                        d.g = 0
                        break
                    }
                }
                val message = d.a
                val codewords = d.e
                var restInAscii = true
                // Value 31 is appended to the leftover values as the end marker, so count is
                // always between 1 and 4.
                buffer.append('\u001f')
                try {
                    val count = buffer.length
                    if (count == 0) {
                        return
                    }
                    // When only the marker is buffered, it is left out entirely if the rest of the
                    // message fits in the free space and that space is at most 2 codewords. Here
                    // remaining is the message length minus d.i and d.f.
                    if (count == 1) {
                        d.c(codewords.length)
                        var available = d.h.b - codewords.length
                        val remaining = message.length - d.i - d.f
                        if (remaining > available) {
                            d.c(codewords.length + 1)
                            available = d.h.b - codewords.length
                        }
                        if (remaining <= available && available <= 2) {
                            return
                        }
                    }
                    if (count > 4) {
                        throw IllegalStateException("Count must not exceed 4")
                    }
                    // restChars counts the leftover input characters, not including the marker.
                    // encodeChar yields one codeword per buffered value up to three, so 2
                    // characters plus the marker give 3 codewords.
                    val restChars = count - 1
                    val encoded = encodeChar(buffer)
                    // The leftovers can be re-read in ASCII only when d.b() no longer holds and at
                    // most 2 characters remain.
                    if (d.b() || restChars > 2) {
                        restInAscii = false
                    }
                    // If at least 3 codewords are still free after counting restChars, the encoded
                    // group is written anyway.
                    if (restChars <= 2) {
                        d.c(codewords.length + restChars)
                        if (d.h.b - codewords.length >= 3) {
                            d.c(codewords.length + encoded.length)
                            restInAscii = false
                        }
                    }
                    // Otherwise d.f steps back by restChars and d.h is cleared, so the index-0
                    // encoder reads those characters again.
                    if (restInAscii) {
                        d.h = null
                        d.f -= restChars
                    } else {
                        codewords.append(encoded)
                    }
                } finally {
                    // Because this sits in finally, the switch to index 0 also happens on the
                    // early returns above.
                    d.g = 0
                }
            }
        }
    }

    /**
     * Returns a new J0.k_2 on each call and ignores both arguments.
     */
    override fun o(present: Int, absent: Int): I_2 {
        return J0.k_2()
    }

    /**
     * l, g0 and f have empty bodies, so calling them has no effect.
     */
    override fun l(d: D_2) {
    }

    override fun g0(b: Boolean) {
    }

    override fun f() {
    }

    override fun P(): Boolean {
        throw NullPointerException()
    }

    override fun h0(z: Boolean) {
        throw NullPointerException()
    }

    override fun J(l: l_2?, f1: Float, f2: Float) {
        throw NullPointerException()
    }

    /**
     * e, d and a form a chain: B6.g_2.r converts the class reference, and a then instantiates it.
     * The factory argument is never read.
     */
    override fun e(modelClass: Y8.d_2, factory: j0.b_2): M {
        return d(B6.g_2.r(modelClass), factory)
    }

    override fun d(c1: Class<*>, factory: j0.b_2): M {
        return a(c1)
    }

    /**
     * The model class needs a no-argument constructor that reflection can reach. A missing
     * constructor, an abstract class or an inaccessible constructor is rethrown as
     * RuntimeException naming the class. An exception thrown inside the constructor arrives as
     * InvocationTargetException, which is not caught here.
     */
    override fun a(c1: Class<*>): M {
        try {
            return c1.getDeclaredConstructor().newInstance() as M
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $c1", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $c1", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $c1", e)
        }
    }

    /**
     * Casts u and t to the helper and callback types, wraps the callback in d4.a_2, and calls
     * transact with code 2 on service.a.
     */
    override fun m(u: Any?, t: Any?) {
        val helper = u as d4.h
        val callback = t as r4.h
        val service = helper.t() as d4.f_2
        val stub = d4.a_2(callback)
        run {
            val data = Parcel.obtain()
            // The parcel carries the interface token, a null string and the callback binder, in
            // that order, and the receiving side must read them in the same order.
            data.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
            data.writeString(null)
            data.writeStrongBinder(stub)
            val reply = Parcel.obtain()
            try {
                service.a.transact(2, data, reply, 0)
                // readException rethrows any exception that the remote side wrote into the reply.
                // The finally block recycles both parcels whether or not transact or readException
                // throws.
                reply.readException()
            } finally {
                data.recycle()
                reply.recycle()
            }
        }
    }

    companion object {
        // Other names callers use for the analytics helpers below.
        @JvmStatic fun putMapValue(params: HashMap<String, in Any>, key: String, value: Any?) { if (value != null) params[key] = value }
        @JvmStatic fun putMapParam(params: HashMap<String, in Any>, key: String, value: Any?) { if (value != null) params[key] = value }
        @JvmStatic fun putBundleValue(key: String, bundle: Bundle, value: Any?) = putEventParam(key, bundle, value)
        @JvmStatic fun putAdjustParam(event: AdjustEvent, key: String, value: Any?) = putPartnerParam(event, key, value)
        @JvmStatic fun addEventParameter(event: AdjustEvent, key: String, value: Any?) = putPartnerParam(event, key, value)
        @JvmStatic fun putEventValue(event: AdjustEvent, key: String, value: Any?) = putPartnerParam(event, key, value)
        @JvmStatic fun addBagAnalytics(items: ArrayList<Bundle>, item: BagAnalytics?) = addBagItem(items, item)
        @JvmStatic fun putBagAnalytics(items: ArrayList<Bundle>, item: BagAnalytics?) = addBagItem(items, item)
        @JvmStatic fun putItemParams(out: Bundle, item: SkuOffer?, price: BigDecimal?) = putOfferBundle(out, item, price)
        @JvmStatic fun toItemIds(items: ArrayList<Bundle>): String? = joinItemIds(items)

        /**
         * Caches the result of isReady; null means it has not been computed yet.
         */
        @JvmField
        var regionFlag: AtomicBoolean? = null

        @JvmField
        var sharedHelper: AnalyticsUtils? = null

        @JvmField
        var altHelper: AnalyticsUtils? = null

        /**
         * Closes receiver if there is one. When a primary failure is given, a failure from close
         * is attached to it as suppressed instead of replacing it. With no primary failure, a
         * close failure propagates.
         */
        @JvmStatic
        fun writeToScope(receiver: Closeable?, push_result: Throwable?) {
            if (receiver != null) {
                if (push_result == null) {
                    receiver.close()
                } else {
                    try {
                        receiver.close()
                    } catch (e: Throwable) {
                        push_result.addSuppressed(e)
                    }
                }
            }
        }

        /**
         * Creates the bucket array for findInHashTable with the narrowest element type: 256 gives
         * a ByteArray, 512 a ShortArray and 131072 an IntArray. Sizes that are not a power of two
         * or fall outside 2 to 2^30, such as 3 or 1, throw IllegalArgumentException.
         */
        @JvmStatic
        fun createCompactArray(size: Int): Any {
            if (size < 2 || size > 0x40000000 || Integer.highestOneBit(size) != size) {
                throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $size")
            }
            return if (size <= 256) {
                ByteArray(size)
            } else if (size <= 65536) {
                ShortArray(size)
            } else {
                IntArray(size)
            }
        }

        /**
         * Does nothing when the cache folder cannot be created or name is null, and ignores the
         * result of delete.
         */
        @JvmStatic
        fun deleteCacheFile(name: String?) {
            val folder = getCacheFolder()
            if (folder != null && name != null) {
                File(folder, name).delete()
            }
        }

        /**
         * Packs up to four 6-bit values from the start of buffer into 24 bits and returns the
         * high-order bytes. One to three values give one byte each, four values give three bytes,
         * and missing values count as 0. Characters after the fourth are ignored, buffer is left
         * unchanged, and an empty buffer throws IllegalStateException.
         */
        @JvmStatic
        fun encodeChar(buffer: StringBuilder): String {
            val length = buffer.length
            if (length == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            val first = buffer[0]
            val second = if (length >= 2) buffer[1] else '\u0000'
            val third = if (length >= 3) buffer[2] else '\u0000'
            val four = if (length >= 4) buffer[3] else '\u0000'
            val value = (first.code shl 18) + (second.code shl 12) + (third.code shl 6) + four.code
            val result = StringBuilder(3)
            result.append((value shr 16 and 0xFF).toChar())
            if (length >= 2) {
                result.append((value shr 8 and 0xFF).toChar())
            }
            if (length >= 3) {
                result.append((value and 0xFF).toChar())
            }
            return result.toString()
        }

        /**
         * Compares two strings of equal length, treating only ASCII letters as case-insensitive;
         * any other differing characters make the result false.
         */
        @JvmStatic
        fun equalsIgnoreCaseAscii(a: String, b: String): Boolean {
            var aPos = 0
            val len = a.length
            if (a === b) return true
            if (len != b.length) return false
            while (aPos < len) {
                val ac = a[aPos]
                val bc = b[aPos]
                if (ac != bc) {
                    // OR with 32 folds uppercase onto lowercase, and subtracting 97 maps 'a' to
                    // 'z' onto 0 to 25. Any other character wraps to a large char or lands at 26
                    // or above. So 'A' and 'a' both give 0 and match, while '@' and '`' both give
                    // -1, read as 65535, and are reported unequal.
                    val diff = ((ac.code or 32) - 97).toChar()
                    if (diff >= '\u001a' || diff != ((bc.code or 32) - 97).toChar()) {
                        return false
                    }
                }
                aPos++
            }
            return true
        }

        /**
         * Searches only below parent: each direct child's findViewById covers that child and its
         * descendants, and parent itself is never matched. A parent that is not a ViewGroup yields
         * null.
         */
        @JvmStatic
        fun findViewByIdRecursive(parent: View, id: Int): View? {
            if (parent !is ViewGroup) {
                return null
            }
            val count = parent.childCount
            var i = 0
            while (i < count) {
                val child = parent.getChildAt(i).findViewById<View?>(id)
                if (child != null) {
                    return child
                }
                i++
            }
            return null
        }

        /**
         * Looks up tintAttr through K4.b_2.a. When that returns a value, a nonzero resourceId is
         * resolved with Context.getColor and a zero one uses the raw data field. When it returns
         * null, fallback is returned.
         */
        @JvmStatic
        fun resolveColorAttr(context: Context, tintAttr: Int, fallback: Int): Int {
            val res_type = K4.b_2.a(context, tintAttr)
            val color = res_type?.let { value ->
                if (value.resourceId != 0) {
                    context.getColor(value.resourceId)
                } else {
                    value.data
                }
            }
            return color ?: fallback
        }

        /**
         * Uses the view's canonical class name in the K4.b_2.c lookup and then resolves the result
         * the same way as resolveColorAttr, but with no null fallback.
         */
        @JvmStatic
        fun resolveColorFromView(view: View, element: Int): Int {
            val ctx = view.context
            val name = view.javaClass.canonicalName
            val res_type = K4.b_2.c(view.context, element, name)
            if (res_type.resourceId != 0) {
                return ctx.getColor(res_type.resourceId)
            }
            return res_type.data
        }

        /**
         * Builds the instrument directory under the cache directory of the Facebook SDK
         * application context. Returns null only when that directory neither exists nor can be
         * created.
         */
        @JvmStatic
        fun getCacheFolder(): File? {
            val ctx = FacebookSdk.getApplicationContext()
            val folder = File(ctx.cacheDir, "instrument")
            if (folder.exists() || folder.mkdirs()) {
                return folder
            }
            return null
        }

        /**
         * Bundles without a string item_id are skipped, and the remaining ids are joined with
         * commas, so ids a and b give a,b. Returns null when no id is found.
         */
        @JvmStatic
        fun joinItemIds(items: ArrayList<Bundle>): String? {
            val list = ArrayList<String>()
            for (b in items) {
                b.getString("item_id")?.let { list.add(it) }
            }
            return if (list.isEmpty()) null else list.joinToString(",")
        }

        /**
         * Returns the scope held in the lifecycle's reference, creating and publishing one on
         * first use.
         */
        @JvmStatic
        fun getLifecycleScope(fragment: NotificationsFragment): androidx.lifecycle.n_2 {
            val lifecycle = fragment.lifecycle
            while (true) {
                val ref = lifecycle.a
                val existing = ref.get() as androidx.lifecycle.n_2?
                if (existing != null) {
                    return existing
                }
                val job = u0_2()
                val context = O8.i_2.a_2.a_3.b(job, o_2.a.c0())
                val scope = androidx.lifecycle.n_2(lifecycle, context)
                // Another thread may publish its scope first; only the winner launches.
                do {
                    // The inner loop repeats the swap only while the reference still reads null.
                    // Once it holds another scope, the outer loop returns that scope and the one
                    // built here is dropped.
                    if (ref.compareAndSet(null, scope)) {
                        e_2.e(scope, o_2.a.c0(), null, m_2(scope, null), 2)
                        return scope
                    }
                } while (ref.get() == null)
            }
        }

        /**
         * The first call computes the flag and stores it in regionFlag; later calls return the
         * stored value without touching B6.g_2 again. B6.g_2.c is filled from B6.g_2.q with the
         * key ro.product.locale.region only when it is null or empty.
         */
        @JvmStatic
        fun isReady(): Boolean {
            val current = regionFlag
            if (current != null) {
                return current.get()
            }
            if (TextUtils.isEmpty(B6.g_2.c)) {
                B6.g_2.c = B6.g_2.q("ro.product.locale.region")
            }
            val matches = "".equals(B6.g_2.c, ignoreCase = true)
            z6.a_2.a()
            val flag = AtomicBoolean(matches)
            regionFlag = flag
            return flag.get()
        }

        /**
         * Returns true when a color's relative luminance is above one half. It converts the sRGB
         * channels to linear light and then to CIE XYZ, and tests only the Y component; alpha is
         * ignored. Color 0 returns false without any work. White gives Y 100, so 1.0 > 0.5 is
         * true, while mid grey 128 linearizes to about 0.216 and returns false.
         */
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            if (color != 0) {
                val cache = I.c_2.a
                // The three-element scratch array is read from I.c_2.a and stored there on first
                // use, so later calls reuse it.
                var xyz = cache.get() as DoubleArray?
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    cache.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // Channel values below 0.04045 are divided by 12.92, and higher values follow the
                // 2.4 power curve of standard sRGB decoding.
                val sr = red / 255.0
                val r = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
                val sg = green / 255.0
                val g = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
                val sb = blue / 255.0
                val b = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
                xyz[0] = (0.1805 * b + (0.3576 * g + 0.4124 * r)) * 100.0
                xyz[1] = (0.0722 * b + (0.7152 * g + 0.2126 * r)) * 100.0
                xyz[2] = (b * 0.9505 + (g * 0.1192 + r * 0.0193)) * 100.0
                if (xyz[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isFacebookFrame(element: StackTraceElement): Boolean {
            return element.className.startsWith("com.facebook") || element.className.startsWith("")
        }

        /**
         * Returns true at the first frame that isFacebookFrame accepts, unless that frame is in
         * the codeless or suggested-events packages. Frames in those packages are skipped when
         * their method name starts with onClick, onItemClick or onTouch; any other method there
         * also returns true. A null stack trace gives false.
         */
        @JvmStatic
        fun hasFacebookFrame(stack: Thread): Boolean {
            val elements = stack.stackTrace
            if (elements != null) {
                for (element in elements) {
                    if (isFacebookFrame(element)) {
                        if (!element.className.startsWith("com.facebook.appevents.codeless") &&
                            !element.className.startsWith("com.facebook.appevents.suggestedevents")
                        ) {
                            return true
                        }
                        if (element.methodName.startsWith("onClick") ||
                            element.methodName.startsWith("onItemClick") ||
                            element.methodName.startsWith("onTouch")
                        ) {
                            continue
                        }
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Scales color's alpha and rounds it to the nearest integer, so alpha 200 at scale 0.5
         * gives 100. It then passes color and that alpha to I.c_2.d and combines the result with
         * background through I.c_2.b.
         */
        @JvmStatic
        fun scaleAlpha(scale: Float, background: Int, color: Int): Int {
            val value = Color.alpha(color)
            val scaled = Math.round(value * scale)
            val newAlpha = scaled + 0
            val layer = I.c_2.d(color, newAlpha)
            return I.c_2.b(layer, background)
        }

        /**
         * Collections.singletonList returns a fixed list of exactly one element, which may be
         * null; add, remove and set throw UnsupportedOperationException.
         */
        @JvmStatic
        fun singleton(item: Any?): List<Any?> {
            return java.util.Collections.singletonList(item)
        }

        /**
         * Takes the bits of b where mask c is set and the bits of a elsewhere, so a 0xAB, b 0x05
         * and c 0x0F give 0xA5. findInHashTable uses this to replace only the next-index bits of
         * an entry.
         */
        @JvmStatic
        fun mergeBits(a: Int, b: Int, c: Int): Int {
            return a and c.inv() or (b and c)
        }

        /**
         * Null values are ignored. The items key accepts only an array and keeps its Bundle
         * elements, so a List or any other value under items is silently dropped. Other keys store
         * String, Int, Long, Double and Float as themselves and BigDecimal as a double; any other
         * type throws IllegalArgumentException.
         */
        @JvmStatic
        fun putEventParam(key: String, bundle: Bundle, value: Any?) {
            if (value != null) {
                when (key) {
                    "items" -> {
                        val array = value as? Array<Any> ?: return
                        val bundles = ArrayList<Bundle>()
                        for (v in array) {
                            if (v is Bundle) {
                                bundles.add(v)
                            }
                        }
                        val arr = bundles.toTypedArray()
                        bundle.putParcelableArray(key, arr)
                    }
                    else -> when (value) {
                        is String -> bundle.putString(key, value)
                        is Int -> bundle.putInt(key, value)
                        is Long -> bundle.putLong(key, value)
                        is Double -> bundle.putDouble(key, value)
                        is Float -> bundle.putFloat(key, value)
                        is BigDecimal -> bundle.putDouble(key, value.toDouble())
                        else -> throw IllegalArgumentException("Unsupported parameter type for key: $key , value: $value")
                    }
                }
            }
        }

        /**
         * Adds up to four category levels from breadCrumbsNameTree. getOrNull leaves out levels
         * past the end of the list, and a null anywhere in the item chain leaves that key out.
         * Unlike putOfferBundle, price keeps the discounted value object as it is.
         */
        @JvmStatic
        fun putOfferParams(params: HashMap<String, Any>, item: SkuOffer?) {
            putIfNotNull(params, "item_id", item?.external?.skuId)
            putIfNotNull(params, "item_name", item?.product?.name)
            putIfNotNull(params, "item_category", item?.sku?.breadCrumbsNameTree?.getOrNull(0))
            putIfNotNull(params, "item_category2", item?.sku?.breadCrumbsNameTree?.getOrNull(1))
            putIfNotNull(params, "item_category3", item?.sku?.breadCrumbsNameTree?.getOrNull(2))
            putIfNotNull(params, "item_category4", item?.sku?.breadCrumbsNameTree?.getOrNull(3))
            putIfNotNull(params, "item_brand", item?.product?.brand?.name)
            putIfNotNull(params, "currency", item?.prices?.discounted?.currency)
            putIfNotNull(params, "price", item?.prices?.discounted?.value)
        }

        /**
         * Reads the named cache file through x_2.H and parses the text as a JSON object. Any
         * exception, such as a missing file or invalid JSON, deletes the file and returns null.
         */
        @JvmStatic
        fun readCacheJson(element: String): JSONObject? {
            val folder = getCacheFolder()
            if (folder != null) {
                val file = File(folder, element)
                try {
                    val text = x_2.H(FileInputStream(file))
                    return JSONObject(text)
                } catch (e: Exception) {
                    deleteCacheFile(element)
                    return null
                }
            }
            return null
        }

        /**
         * Finds and unlinks an entry in a chained hash table. first is the bucket array from
         * createCompactArray, and field2 is the mask. Each item entry packs the hash bits outside
         * the mask together with the 1-based index of the next entry inside it, where 0 ends the
         * chain. A match needs equal high hash bits, an equal key in outer and, when
         * receiver_outer is given, an equal value in it. Returns the 0-based slot removed, or -1.
         */
        @JvmStatic
        fun findInHashTable(
            field: Any?,
            value: Any?,
            field2: Int,
            first: Any,
            item: IntArray,
            outer: Array<Any?>,
            receiver_outer: Array<Any?>?
        ): Int {
            val hash = field.hashCode()
            val index = hash and field2
            // Bucket values are 1-based entry positions, so 0 means the bucket is empty and -1 is
            // returned at once.
            var slot = getPackedValue(index, first)
            if (slot == 0) {
                return -1
            }
            val next = field2.inv()
            val nextHash = hash and next
            var prev = -1
            while (true) {
                // slot is converted to 0-based before indexing. With mask 7 and hash 13, the
                // bucket is 13 and 7 = 5, and the high bits compared are 13 and not 7 = 8.
                slot--
                val packed = item[slot]
                if ((packed and next) == nextHash && field == outer[slot] &&
                    (receiver_outer == null || value == receiver_outer[slot])
                ) {
                    // To unlink a match at the head, the bucket is pointed at the next index.
                    // Otherwise the previous entry's next bits are replaced and its hash bits are
                    // kept.
                    val newIndex = packed and field2
                    if (prev == -1) {
                        setPackedValue(index, newIndex, first)
                    } else {
                        item[prev] = mergeBits(item[prev], newIndex, field2)
                    }
                    return slot
                }
                // prev keeps the 0-based position of the current entry, while slot takes the next
                // 1-based index, which the next iteration decrements.
                val stored = packed and field2
                if (stored == 0) {
                    return -1
                }
                prev = slot
                slot = stored
            }
        }

        /**
         * Rounds halves away from zero by adding plus or minus one half and truncating: 2.5 gives
         * 3, -2.5 gives -3 and 1.4 gives 1.
         */
        @JvmStatic
        fun roundHalfAway(value: Float): Int {
            val sign = if (value >= 0f) 0.5f else -0.5f
            return (value + sign).toInt()
        }

        /**
         * Unlike roundHalfAway, Math.round rounds halves upward, so -2.5 gives -2; NaN is
         * rejected.
         */
        @JvmStatic
        fun roundFloat(value: Float): Int {
            if (java.lang.Float.isNaN(value)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        /**
         * A null value leaves any existing entry under key untouched.
         */
        @JvmStatic
        fun putIfNotNull(params: HashMap<String, Any>, key: String, value: Any?) {
            if (value != null) params[key] = value
        }

        /**
         * An empty reports array sends nothing. The reports are stored as one JSON string under
         * key, followed by every entry of the object from x_2.o(), which overwrites key if it
         * contains the same name. A JSONException drops the whole send. The POST goes to the
         * instruments edge of the SDK's Graph API version, runs asynchronously and reports to
         * callback.
         */
        @JvmStatic
        fun sendInstrumentData(key: String, reports: JSONArray, callback: GraphRequest.Callback?) {
            if (reports.length() != 0) {
                val params = JSONObject()
                try {
                    params.put(key, reports.toString())
                    val info = x_2.o()
                    if (info != null) {
                        val iter = info.keys()
                        while (iter.hasNext()) {
                            val name = iter.next()
                            params.put(name, info.get(name))
                        }
                    }
                } catch (e: JSONException) {
                    return
                }
                GraphRequest.newPostRequest(null, String.format("%s/instruments", FacebookSdk.getGraphApiVersion()), params, callback).executeAsync()
            }
        }

        /**
         * Stores owner as a keyed tag on target under a fixed resource id, so code holding the
         * view can read it back with getTag on the same id.
         */
        @JvmStatic
        fun onBackPressedOwner(target: View, owner: t_2) {
            target.setTag(2131363872, owner)
        }

        // Runs the migrations, then every collected clean-up, rethrowing the first failure.
        @JvmStatic
        suspend fun collectAllSuspending(migrations: List<*>, dataStore: X.h) {
            // cleanUps is passed into X.e_2 and read only after dataStore.a returns. Each entry
            // runs in list order even when earlier ones failed, and later failures are attached as
            // suppressed to the first.
            val cleanUps = ArrayList<suspend () -> Unit>()
            dataStore.a(X.e_2(migrations, cleanUps, null))
            var failure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val current = failure
                    if (current == null) {
                        failure = e
                    } else {
                        current.addSuppressed(e)
                    }
                }
            }
            failure?.let { throw it }
        }

        /**
         * A null item adds nothing, and so does an item whose fields are all null, because empty
         * bundles are not added. price is stored as a double and quantity as a long, and category
         * levels come from the first four entries of categories.
         */
        @JvmStatic
        fun addBagItem(items: ArrayList<Bundle>, item: BagAnalytics?) {
            if (item != null) {
                val bundle = Bundle()
                item.id?.let { bundle.putString("item_id", it) }
                item.name?.let { bundle.putString("item_name", it) }
                item.categories?.getOrNull(0)?.let { bundle.putString("item_category", it) }
                item.categories?.getOrNull(1)?.let { bundle.putString("item_category2", it) }
                item.categories?.getOrNull(2)?.let { bundle.putString("item_category3", it) }
                item.categories?.getOrNull(3)?.let { bundle.putString("item_category4", it) }
                item.brand?.let { bundle.putString("item_brand", it) }
                item.totalPrice?.currency?.let { bundle.putString("currency", it) }
                item.totalPrice?.value?.let { bundle.putDouble("price", it.toDouble()) }
                item.quantity?.let { bundle.putLong("quantity", it.toLong()) }
                if (!bundle.isEmpty) {
                    items.add(bundle)
                }
            }
        }

        /**
         * An explicit price always wins. Only when it is null is the absolute value of the
         * discounted price used, so a discounted value of -12.50 is reported as 12.5. A null item
         * leaves out every key except a passed-in price.
         */
        @JvmStatic
        fun putOfferBundle(out: Bundle, item: SkuOffer?, price: BigDecimal?) {
            var reportedPrice = price?.toDouble()
            if (price == null) {
                val v = item?.prices?.discounted?.value
                reportedPrice = v?.abs()?.toDouble()
            }
            item?.external?.skuId?.let { out.putString("item_id", it) }
            item?.product?.name?.let { out.putString("item_name", it) }
            item?.sku?.breadCrumbsNameTree?.getOrNull(0)?.let { out.putString("item_category", it) }
            item?.sku?.breadCrumbsNameTree?.getOrNull(1)?.let { out.putString("item_category2", it) }
            item?.sku?.breadCrumbsNameTree?.getOrNull(2)?.let { out.putString("item_category3", it) }
            item?.sku?.breadCrumbsNameTree?.getOrNull(3)?.let { out.putString("item_category4", it) }
            item?.product?.brand?.name?.let { out.putString("item_brand", it) }
            item?.prices?.discounted?.currency?.let { out.putString("currency", it) }
            reportedPrice?.let { out.putDouble("price", it) }
        }

        /**
         * Int addition wraps on overflow, so a sum past Int.MAX_VALUE comes back negative; an
         * empty array gives 0.
         */
        @JvmStatic
        fun sumArray(values: IntArray): Int {
            var total = 0
            for (v in values) {
                total += v
            }
            return total
        }

        /**
         * Each value goes through putPartnerParam, so nulls are skipped and price is sent as the
         * decimal's toString text.
         */
        @JvmStatic
        fun addOfferToAdjust(event: AdjustEvent, item: SkuOffer?) {
            putPartnerParam(event, "item_id", item?.external?.skuId)
            putPartnerParam(event, "item_name", item?.product?.name)
            putPartnerParam(event, "item_category", item?.sku?.breadCrumbsNameTree?.getOrNull(0))
            putPartnerParam(event, "item_category2", item?.sku?.breadCrumbsNameTree?.getOrNull(1))
            putPartnerParam(event, "item_category3", item?.sku?.breadCrumbsNameTree?.getOrNull(2))
            putPartnerParam(event, "item_category4", item?.sku?.breadCrumbsNameTree?.getOrNull(3))
            putPartnerParam(event, "item_brand", item?.product?.brand?.name)
            putPartnerParam(event, "currency", item?.prices?.discounted?.currency)
            putPartnerParam(event, "price", item?.prices?.discounted?.value)
        }

        /**
         * Byte and short cells are read unsigned, so a stored byte -1 reads as 255. A table that
         * is neither of those is cast to IntArray, and that cast throws ClassCastException for any
         * other type.
         */
        @JvmStatic
        fun getPackedValue(index: Int, table: Any): Int {
            return when (table) {
                is ByteArray -> table[index].toInt() and 0xFF
                is ShortArray -> table[index].toInt() and 0xFFFF
                else -> (table as IntArray)[index]
            }
        }

        /**
         * Null values are skipped; every other value is sent as its toString text.
         */
        @JvmStatic
        fun putPartnerParam(event: AdjustEvent, key: String, value: Any?) {
            if (value != null) {
                event.addPartnerParameter(key, value.toString())
            }
        }

        /**
         * Values are truncated to the cell width, so 300 stored in a ByteArray becomes 44 (300
         * minus 256).
         */
        @JvmStatic
        fun setPackedValue(index: Int, value: Int, table: Any) {
            when (table) {
                is ByteArray -> table[index] = value.toByte()
                is ShortArray -> table[index] = value.toShort()
                else -> (table as IntArray)[index] = value
            }
        }

        /**
         * Returns the same instance when s has no ASCII capitals. Otherwise it copies once, at the
         * first capital, and lowers every capital from there on, so "abC" becomes "abc"; non-ASCII
         * letters are left as they are.
         */
        @JvmStatic
        fun toLowerAsciiCase(s: String): String {
            val len = s.length
            for (i in 0 until len) {
                val ch = s[i]
                if (ch in 'A'..'Z') {
                    val chars = s.toCharArray()
                    for (j in i until len) {
                        val c = chars[j]
                        if (c in 'A'..'Z') {
                            chars[j] = c + 32
                        }
                    }
                    return String(chars)
                }
            }
            return s
        }

        /**
         * Works like toLowerAsciiCase for a to z, so "Ab1" becomes "AB1", and an all-caps string
         * is returned without copying.
         */
        @JvmStatic
        fun toUpperAsciiCase(s: String): String {
            val len = s.length
            for (i in 0 until len) {
                val ch = s[i]
                if (ch in 'a'..'z') {
                    val chars = s.toCharArray()
                    for (j in i until len) {
                        val c = chars[j]
                        if (c in 'a'..'z') {
                            chars[j] = c - 32
                        }
                    }
                    return String(chars)
                }
            }
            return s
        }

        /**
         * Builds the message for a position check. A negative actual is reported first, a negative
         * expected throws IllegalArgumentException, and otherwise actual is taken to exceed
         * expected. With prefix index, actual 7 and expected 5, it reads index (7) must not be
         * greater than size (5).
         */
        @JvmStatic
        fun checkIndexMessage(actual: Int, expected: Int, prefix: String): String {
            return when {
                actual < 0 -> "$prefix ($actual) must not be negative"
                expected < 0 -> throw IllegalArgumentException("negative size: $expected")
                else -> "$prefix ($actual) must not be greater than size ($expected)"
            }
        }

        /**
         * Writes content as UTF-8 and replaces any earlier file of that name. A null name, null
         * content or missing folder skips the write, and I/O failures are swallowed.
         */
        @JvmStatic
        fun writeCacheFile(name: String?, content: String?) {
            val folder = getCacheFolder()
            if (folder != null && name != null && content != null) {
                val file = File(folder, name)
                try {
                    val out = FileOutputStream(file)
                    val bytes = content.toByteArray(Charsets.UTF_8)
                    out.write(bytes)
                    out.close()
                } catch (e: Exception) {
                    // ignore write failure
                }
            }
        }

        /**
         * Packs the first three values of sb into two codewords as v1 times 1600 plus v2 times 40
         * plus v3 plus 1, then removes them from sb. For 14, 15, 16 the value is 23017, which
         * gives 89 and 233. sb must hold at least three values.
         */
        @JvmStatic
        fun encodeTriple(d: g6.d_2, sb: StringBuilder) {
            val v1 = sb[0]
            val v2 = sb[1]
            val v3 = sb[2]
            val value = (v1.code * 1600) + (v2.code * 40) + v3.code + 1
            val ch1 = (value / 256).toChar()
            val ch2 = (value % 256).toChar()
            val chars = charArrayOf(ch1, ch2)
            val str = String(chars)
            d.e.append(str)
            sb.delete(0, 3)
        }

        /**
         * Visits each view yielded by f_2 over K_2(target, null). A view with no V.b_2 tag under
         * the fixed resource id gets a new one. Then a() is called on the entries of that tag's
         * list, from last to first.
         */
        @JvmStatic
        fun clearViewTags(target: View) {
            val block = K_2(target, null)
            val it = f_2<Any?>()
            it.d = c5.b_2.i(block, it, it)
            while (it.hasNext()) {
                val child = it.next() as View
                var tags = child.getTag(2131363022) as V.b_2?
                if (tags == null) {
                    tags = V.b_2()
                    child.setTag(2131363022, tags)
                }
                val arr_bag = tags.a
                var idx = arr_bag.lastIndex
                while (idx >= 0) {
                    arr_bag[idx].a()
                    idx--
                }
            }
        }

        /**
         * Maps 0, 1 and 2 to 1, 2 and 3; any other input, including 3, returns 1.
         */
        @JvmStatic
        fun nextRotation(rotation: Int): Int {
            for (r in intArrayOf(1, 2, 3)) {
                if (r - 1 == rotation) {
                    return r
                }
            }
            return 1
        }

        /**
         * The message is template followed by the number, so template "bad: " with 5 gives "bad:
         * 5".
         */
        @JvmStatic
        fun checkArgFormat(arg: Long, template: String, value: Boolean) {
            if (!value) {
                throw IllegalArgumentException(template + arg)
            }
        }

        @JvmStatic
        fun checkArg(message: String, value: Boolean) {
            if (!value) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkArg(value: Boolean) {
            if (!value) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Valid indexes run from 0 to size minus 1. A negative index is reported before size is
         * checked, so a negative size raises IllegalArgumentException only when index is at least
         * 0.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                val message = if (index < 0) {
                    "${("index")} ($index) must not be negative"
                } else if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                } else {
                    "${("index")} ($index) must be less than size ($size)"
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        /**
         * Checks only the first count entries and names the first null's position, such as at
         * index 2. A count larger than the array throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun checkNonNullElements(count: Int, items: Array<Any?>) {
            var i = 0
            while (i < count) {
                if (items[i] == null) {
                    throw NullPointerException("at index $i")
                }
                i++
            }
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Unlike checkElementIndex, index may equal size, since a position can sit just after the
         * last element.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(checkIndexMessage(index, size, "index"))
            }
        }

        /**
         * Here index is the start, size is the end and mode is the total size, and the range must
         * satisfy 0 <= start <= end <= total. The message names the first bound that fails: start
         * 5, end 6, total 4 reports the start index, while start 2, end 5, total 4 reports the end
         * index.
         */
        @JvmStatic
        fun checkPositionIndexes(index: Int, size: Int, mode: Int) {
            if (index < 0 || size < index || size > mode) {
                throw IndexOutOfBoundsException(
                    when {
                        index < 0 || index > mode -> checkIndexMessage(index, mode, "start index")
                        size < 0 || size > mode -> checkIndexMessage(size, mode, "end index")
                        else -> "end index ($size) must not be less than start index ($index)"
                    }
                )
            }
        }

        /**
         * state is appended to the message, so "state: " with 3 reads "state: 3"; it is converted
         * to text only when the check fails.
         */
        @JvmStatic
        fun checkStateArg(message: String, state: Any?, value: Boolean) {
            if (!value) {
                throw IllegalStateException(message + state)
            }
        }

        @JvmStatic
        fun checkStateMessage(message: String, value: Boolean) {
            if (!value) {
                throw IllegalStateException(message)
            }
        }
    }
}
