// Stand-in for Glide's DiskCacheStrategy (Glide not served). The stand-in keeps no disk cache,
// so the chosen strategy is only recorded.
package com.bumptech.glide.load.engine

enum class DiskCacheStrategy { ALL, NONE, DATA, RESOURCE, AUTOMATIC }
