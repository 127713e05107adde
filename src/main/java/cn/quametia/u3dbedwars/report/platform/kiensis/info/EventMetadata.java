/*
 * Holds the server id and version for an event's metadata, set through chained setters and written
 * out by Gson in toString.
 */
package cn.quametia.u3dbedwars.report.platform.kiensis.info;

import com.google.gson.Gson;

public class EventMetadata {

    private String server_id;
    private String server_version;

    public static EventMetadata build(){
        return new EventMetadata();
    }

    public String getServer_id() {
        return server_id;
    }

    public EventMetadata setServer_id(String server_id) {
        this.server_id = server_id;
        return this;
    }

    public String getServer_version() {
        return server_version;
    }

    public EventMetadata setServer_version(String server_version) {
        this.server_version = server_version;
        return this;
    }

    @Override
    public String toString() {
        // Unset fields are null, and Gson's default settings leave them out.
        return new Gson().toJson(this);
    }
}
