/*
 * Parses the event server's JSON, turning each array element into an EventData.
 */
package patchdata

import org.json.JSONObject

/**
 * 이벤트 서버가 준 이벤트 목록: {"events": [EventData, ...]}.
 */
class EventCollection(val events: List<EventData>?) {
    companion object {
        fun fromJson(json: JSONObject): EventCollection {
            // A missing or non-array "events" gives a null list, not an empty one.
            val array = json.optJSONArray("events") ?: return EventCollection(null)
            return EventCollection(List(array.length()) { EventData.fromJson(array.getJSONObject(it)) })
        }
    }
}
