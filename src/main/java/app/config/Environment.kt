package app.config

/**
 * Environment configurations are centralized in this enum and  selected in AppConfig
 * */
enum class Environment{
    /**
     * Production environment
     * */
    PROD,

    /**
     * Test environment
     * */
    TEST,

    /**
     * QA environment
     * */
    QA,

    /**
     * Development environment; it uses the test hosts.
     * */
    DEV,

    /**
     * A backend on this machine (the stand-in the tests start); its URL is AppConfig.localUrl.
     * */
    LOCAL
}
