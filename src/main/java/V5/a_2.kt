package V5

/** The served barcode format enum. */
typealias a_2 = com.google.zxing.BarcodeFormat
