package d4

/** The SMS retriever API client. */
abstract class b_2
