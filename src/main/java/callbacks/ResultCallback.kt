package callbacks

/** The callback kept by CryptoUtils next to its session id and key; no member is called yet. */
interface ResultCallback
