package N4

/** The item a movement callback (E5.g_2.J) is about. */
interface l_2
