package buffer

import java.io.EOFException
import okio.Buffer
import okio.Options
import okio.Segment

/** Lowercase hexadecimal digits as UTF-8 bytes. */
@JvmField
val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Compares [bytes] from index 1 up to [bytesLimit] with the data starting at [segmentPos] in
 * [segment], following the segment chain when a segment runs out.
 */
fun rangeEquals(
    segment: Segment,
    segmentPos: Int,
    bytes: ByteArray,
    bytesLimit: Int
): Boolean {
    var segment = segment
    var segmentPos = segmentPos
    var segmentLimit = segment.limit
    var data = segment.data
    // bytes[0] is never compared. segmentPos must already point at the byte that should match
    // bytes[1].
    var i = 1
    while (i < bytesLimit) {
        // The current segment is used up. next!! assumes the chain still holds enough bytes.
        if (segmentPos == segmentLimit) {
            segment = segment.next!!
            data = segment.data
            segmentPos = segment.pos
            segmentLimit = segment.limit
        }
        if (data[segmentPos] != bytes[i]) {
            return false
        }
        i++
        segmentPos++
    }
    return true
}

/**
 * Reads a UTF-8 line whose line break starts at [newline] and consumes the break, which is either
 * "\n" or "\r\n".
 */
@Throws(EOFException::class)
fun Buffer.readUtf8Line(newline: Long): String {
    // newline == 0 is an empty line with no earlier byte to check for '\r'.
    if (newline > 0L) {
        val beforeNewline = newline - 1L
        if (this[beforeNewline] == '\r'.code.toByte()) {
            val line = readString(beforeNewline, Charsets.UTF_8)
            // Consumes "\r\n". Example: for "ab\r\ncd" with newline 3, this returns "ab" and
            // leaves "cd".
            skip(2L)
            return line
        }
    }
    val line = readString(newline, Charsets.UTF_8)
    skip(1L)
    return line
}

/**
 * Walks the trie of [options] over the bytes of this buffer without consuming them.
 *
 * Returns the index of the matching option, or the longest option matched so far when the trie
 * rejects the next byte (-1 if there is none). If the buffer runs out before the trie can decide,
 * returns -2 when [selectTruncated] is true and the longest match so far otherwise.
 */
fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean): Int {
    // With an empty buffer nothing can match.
    val head = this.head ?: return if (selectTruncated) -2 else -1

    var s: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.trie
    var triePos = 0
    var prefixIndex = -1

    trieSearch@ while (true) {
        // Each node starts with two ints: the scan length (negative) or select count, then the
        // option index ending here, or -1.
        val scanOrSelect = trie[triePos++]
        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        // No more data to compare against this node.
        if (s == null) {
            break@trieSearch
        }

        val nextStep: Int
        if (scanOrSelect < 0) {
            // A run of bytes that must all match.
            val scanEnd = triePos + -scanOrSelect
            while (true) {
                // Masked to 0..255 to compare with the unsigned values stored in the trie.
                val bufferByte = data[pos++].toInt() and 0xff
                if (bufferByte != trie[triePos++]) return prefixIndex
                val isLastCheck = triePos == scanEnd

                if (pos == limit) {
                    s = s!!.next!!
                    pos = s.pos
                    data = s.data
                    limit = s.limit
                    // Segments form a ring, so coming back to head means every byte has been read.
                    if (s === head) {
                        // The buffer ended in the middle of the run.
                        if (!isLastCheck) break@trieSearch
                        // Data ended exactly at the end of the run. The next pass records this
                        // node's prefix and then stops.
                        s = null
                    }
                }

                if (isLastCheck) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // One byte picks one of several branches.
            val bufferByte = data[pos++].toInt() and 0xff
            // A select node lists scanOrSelect bytes, then the same number of next steps, which is
            // why the step sits at triePos + scanOrSelect.
            val selectEnd = triePos + scanOrSelect
            while (true) {
                if (triePos == selectEnd) return prefixIndex
                if (bufferByte == trie[triePos]) {
                    nextStep = trie[triePos + scanOrSelect]
                    break
                }
                triePos++
            }

            if (pos == limit) {
                s = s!!.next!!
                pos = s.pos
                data = s.data
                limit = s.limit
                if (s === head) {
                    s = null
                }
            }
        }

        // Non-negative values are option indexes, negative ones point to the next trie node.
        if (nextStep >= 0) return nextStep
        // Negating the step gives the trie position of the next node.
        triePos = -nextStep
    }

    // Reached only when the data ran out before the trie decided.
    return if (selectTruncated) -2 else prefixIndex
}
