package j0

/** Extra values handed to a view-model factory when it creates a model. */
abstract class b_2
