// Stand-in for the Adjust attribution / ad-measurement SDK (com.adjust.sdk:adjust-android: no version
// is served by the registry this build reaches). It is a measurement host: events are kept in
// process, nothing is sent.
package com.adjust.sdk;

public enum LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS }
