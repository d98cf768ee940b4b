package J0

/** A descriptor given to J0.p_2.l. */
interface D_2
