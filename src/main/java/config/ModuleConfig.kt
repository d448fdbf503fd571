package config

/**
 * Which payment channels are registered: bit n set for channel id n.
 */
class ModuleConfig {
    /**
     * A value of 0 means no channel; for example, 5 (binary 101) registers channels 0 and 2.
     */
    var moduleMask: Int = 0
}
