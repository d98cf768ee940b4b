package common

/** Marks an object shared across the app's components. */
interface SharedComponent
