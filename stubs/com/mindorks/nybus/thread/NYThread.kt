// Stand-in for NYBus's NYThread (com.mindorks.nybus, not served): where a subscriber is called;
// POSTING on the poster's thread, MAIN on the main thread.
package com.mindorks.nybus.thread

enum class NYThread { POSTING, MAIN }
