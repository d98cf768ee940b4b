package deeplink

/** Base of the parsed deeplink payloads (CepteSokDeeplinkData): the type the routers keep and pass on. */
open class BaseDeeplinkData
