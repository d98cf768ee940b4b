package datamatrix

/**
 * One data matrix encodation mode: encodes the message from the segment's current position and
 * either moves the position on or asks for another mode through nextMode.
 */
interface CharEncoder {
    fun encodeSegment(segment: EncodingState)
}
