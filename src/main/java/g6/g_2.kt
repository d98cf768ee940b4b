package g6

/** The served Data Matrix symbol shape hint. */
typealias g_2 = com.google.zxing.datamatrix.encoder.SymbolShapeHint
