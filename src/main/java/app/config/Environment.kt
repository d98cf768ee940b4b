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
    QA
}
