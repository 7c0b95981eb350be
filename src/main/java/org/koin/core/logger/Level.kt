/*
 * Enumerates five logger levels; enum ordinals follow declaration order, DEBUG first.
 */
package org.koin.core.logger

/**
 * Logger Level
 */
enum class Level {
    DEBUG, INFO, WARNING, ERROR, NONE
}
