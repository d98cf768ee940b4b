package app.api2

/**
 * Which backend an endpoint is sent to; AppConfig.getBaseUrl gives the base URL of each.
 */
enum class ApiType {
    REST,
    G2M_REST,
    GRAPHQL
}
