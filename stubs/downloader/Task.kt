// Stand-in for the background_downloader plugin's Task: its JSON object, with the fields read here
package downloader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class Task(val json: JsonObject) {
    val url: String get() = json.getValue("url").jsonPrimitive.content
    val headers: Map<String, String> get() = json["headers"]?.jsonObject?.mapValues { it.value.jsonPrimitive.content } ?: emptyMap()
    val options: TaskOptions? get() = (json["options"] as? JsonObject)?.let(::TaskOptions)
    val taskId: String get() = json.getValue("taskId").jsonPrimitive.content

    // taskId, updates, retriesRemaining, notification config (none is kept with a task here)
    val a: String get() = taskId
    val o: app.sync2.F2_2 get() = app.sync2.F2_2.values()[json["updates"]?.jsonPrimitive?.content?.toInt() ?: 0]
    val r: Int get() = json["retriesRemaining"]?.jsonPrimitive?.content?.toInt() ?: 0
    val x: app.sync2.U1_2? get() = null

    override fun equals(other: Any?): Boolean = other is Task && other.taskId == taskId

    override fun hashCode(): Int = taskId.hashCode()

    fun copy(url: String = this.url, headers: Map<String, String> = this.headers): Task =
        Task(JsonObject(json + mapOf("url" to JsonPrimitive(url), "headers" to JsonObject(headers.mapValues { JsonPrimitive(it.value) }))))

    companion object {
        fun serializer(): KSerializer<Task> = object : KSerializer<Task> {
            override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor
            override fun serialize(encoder: Encoder, value: Task) = JsonObject.serializer().serialize(encoder, value.json)
            // Any JSON object is accepted here, and a missing url throws only when url is read;
            // the plugin's generated serializer rejects a task without url while decoding.
            override fun deserialize(decoder: Decoder) = Task(JsonObject.serializer().deserialize(decoder))
        }
    }
}
