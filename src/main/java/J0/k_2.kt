package J0

/** The empty handle. */
class k_2 : I_2
