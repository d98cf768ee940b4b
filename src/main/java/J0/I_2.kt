package J0

/** A handle made by J0.p_2.o. */
interface I_2
