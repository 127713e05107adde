/*
 * The envelope for one event: the name, a timestamp, an id, a nested EventMetadata and
 * EventContext, and the payload as a String. Unlike the other info classes it has no toString, so
 * it is serialized by whoever calls Gson on it.
 */
package cn.quametia.u3dbedwars.report.platform.kiensis.info;

/**
 * kensis 事件编码包体
 */
public class EventInfo {
    private String event;
    private long ts;
    private String id;
    private EventMetadata metadata;
    private EventContext context;
    /**
     * The payload is a String, so a payload object's toString JSON is embedded as an escaped
     * string, not as a nested object.
     */
    private String payload;

    public static EventInfo build() {
        return new EventInfo();
    }

    public String getEvent() {
        return event;
    }

    public EventInfo setEvent(String event) {
        this.event = event;
        return this;
    }

    public long getTs() {
        return ts;
    }

    public EventInfo setTs(long ts) {
        this.ts = ts;
        return this;
    }

    public String getId() {
        return id;
    }

    public EventInfo setId(String id) {
        this.id = id;
        return this;
    }

    public EventMetadata getMetadata() {
        return metadata;
    }

    public EventInfo setMetadata(EventMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    public EventContext getContext() {
        return context;
    }

    public EventInfo setContext(EventContext context) {
        this.context = context;
        return this;
    }

    public String getPayload() {
        return payload;
    }

    public EventInfo setPayload(String payload) {
        this.payload = payload;
        return this;
    }
}
