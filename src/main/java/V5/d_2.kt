package V5

/** The served symbol size (width x height). */
typealias d_2 = com.google.zxing.Dimension
