package V5

/** The served encode hint keys. */
typealias e_2 = com.google.zxing.EncodeHintType
