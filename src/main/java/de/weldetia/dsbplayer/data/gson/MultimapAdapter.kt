/*
 * Gson serializer and deserializer that represent a Guava Multimap as a JSON map from each key to
 * an array of its values. Both directions go through the multimap's asMap view. The declared
 * multimap type is resolved to the matching Map<K, Collection<V>> type, and Gson's context handles
 * the actual keys and values. Deserialized results are always ArrayListMultimap instances.
 */
package de.weldetia.dsbplayer.data.gson

import com.google.common.base.Throwables
import com.google.common.collect.ArrayListMultimap
import com.google.common.collect.Multimap
import com.google.common.reflect.TypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.lang.reflect.Type

class MultimapAdapter<K, V> : JsonSerializer<Multimap<K, V>>, JsonDeserializer<Multimap<K, V>> {
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(MultimapAdapter::class.java)

        // Generic return type of Multimap.asMap(), resolved against concrete multimap types below
        private val asMapReturnType: Type = try {
            Multimap::class.java.getDeclaredMethod("asMap").genericReturnType
        } catch (e: NoSuchMethodException) {
            throw AssertionError(e)
        }
        /**
         * Resolves asMap's type variables against the given type, so Multimap<String, Integer>
         * yields Map<String, Collection<Integer>> for Gson to use.
         */
        private fun asMapType(multimapType: Type): Type = TypeToken.of(multimapType).resolveType(asMapReturnType).type
    }

    override fun serialize(src: Multimap<K, V>, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? = try {
        context.serialize(src.asMap(), asMapType(typeOfSrc))
    } catch (t: Throwable) {
        LOG.error(Throwables.getStackTraceAsString(t))
        null
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Multimap<K, V> {
        val validatedTypeOfT = typeOfT

        val multimap = ArrayListMultimap.create<K, V>()

        // Build up multimap from JSON map
        try {
            val rawMap = context.deserialize<Map<K, Collection<V>>>(json, asMapType(validatedTypeOfT))
            rawMap.forEach { (k, vs) -> multimap.putAll(k, vs) }
        } catch (ex: JsonParseException) {
            LOG.error(Throwables.getStackTraceAsString(ex))
        } catch (ex: Exception) {
            LOG.error(Throwables.getStackTraceAsString(ex))
        }

        return multimap
    }
}
