// Stand-in for NYBus's thread choice (not served): where a subscriber is called.
package com.mindorks.nybus.thread

enum class NYThread { POSTING, MAIN }
