/*
 * A singleton Result instance that declares no members of its own.
 */
package app.dispatch4

import app.integration.Result

object NoOpMetadataDecoder : Result()
