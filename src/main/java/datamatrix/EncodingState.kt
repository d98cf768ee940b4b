package datamatrix

/**
 * The state of one data matrix encoding run: the message, the position of the next char to
 * encode, the codewords written so far and the mode an encoder asks to switch to.
 */
class EncodingState(val message: String) {
    var position = 0

    /** The mode the next encoder should use, or -1 while no encoder has asked for a switch. */
    var nextMode = -1

    val codewords = StringBuilder(message.length)

    fun currentChar(): Char = message[position]

    fun writeCodeword(codeword: Char) {
        codewords.append(codeword)
    }
}
