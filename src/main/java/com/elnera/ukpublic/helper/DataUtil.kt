/*
 * Removes repeated entries from a JSON object's purchase_goods array and writes the shorter array
 * back into that same object. Each entry is taken as a JSONObject or parsed from a JSON string. It
 * is then keyed by its trimmed, lowercased name passed through removeWhitespace, plus digit-only
 * amount and price. The first entry with a given key is kept.
 */
package com.elnera.ukpublic.helper

import com.elnera.common.extensions.removeWhitespace
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

@Instrumented
object DataUtil {

    // Drops purchase_goods entries that share a normalized name, amount and price.
    fun dedupePurchaseGoods(raw: JSONObject): JSONObject {
        val arr = raw.optJSONArray("purchase_goods") ?: return raw
        // Fewer than two entries cannot repeat, so the object comes back untouched.
        if (arr.length() <= 1) return raw

        val out = JSONArray()
        val seen = HashSet<String>(arr.length())

        for (i in 0..<arr.length()) {
            val any = arr.opt(i)
            val obj: JSONObject? = when (any) {
                is JSONObject -> any
                is String -> runCatching { JSONObject(any) }.getOrNull()
                else -> null
            }
            // Entries that are neither objects nor parseable strings are dropped, which also
            // shortens out.
            if (obj == null) continue

            val name = obj.optString("purchase_goods_name")
            val amt = digitsOnly(obj.optString("purchase_goods_amount"))
            val price = digitsOnly(obj.optString("purchase_goods_price"))

            // For example, name "Rice " with amount "2 kg" and name "rice" with amount "2", both
            // with the same price, both give the key "rice|2|…".
            val key = "${name.trim().lowercase().removeWhitespace()}|$amt|$price"
            if (seen.add(key)) out.put(obj)
        }

        // The array is replaced only when something was dropped.
        if (out.length() != arr.length()) {
            Timber.i("Deduped purchase_goods from ${arr.length()} to ${out.length()}")
            raw.put("purchase_goods", out)
        }
        return raw
    }

    private fun digitsOnly(s: String?): String {
        val v = s.orEmpty().replace("[^0-9]".toRegex(), "")
        // No digits gives "0", so a missing amount and "0" share a key.
        return v.ifEmpty { "0" }
    }

}
