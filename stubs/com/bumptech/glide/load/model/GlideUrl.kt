// Stand-in for Glide's GlideUrl and LazyHeaders (Glide not served): a URL with the request
// headers the stand-in sends with it.
package com.bumptech.glide.load.model

class GlideUrl(private val url: String, internal val headers: Map<String, String> = emptyMap()) {
    constructor(url: String, headers: LazyHeaders) : this(url, headers.values)

    fun toStringUrl(): String = url
    override fun toString(): String = url
}

class LazyHeaders internal constructor(internal val values: Map<String, String>) {
    class Builder {
        private val values = LinkedHashMap<String, String>()
        fun addHeader(key: String, value: String): Builder = also { values[key] = value }
        fun build(): LazyHeaders = LazyHeaders(values.toMap())
    }
}
