// Stand-in for the game's backend: the report endpoints (server time, the log manager's event
// upload, the Kinesis recorder's record submit). What they receive is kept in the backend's state
// ("logEvents", "kinesisRecords") so that a run can show it.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ReportRoutes {
    /** Where the Kinesis recorder stand-in submits (set as its kinesis.endpoint). */
    static final String KINESIS_PATH = "/kinesis/records";

    private ReportRoutes() {
    }

    static void install(LocalBackend backend) {
        List<String> logEvents = Collections.synchronizedList(new ArrayList<>());
        List<String> kinesisRecords = Collections.synchronizedList(new ArrayList<>());
        backend.state.put("logEvents", logEvents);
        backend.state.put("kinesisRecords", kinesisRecords);

        backend.route("GET", "/config/api/v1/server/time", r -> System.currentTimeMillis());
        backend.route("POST", "/api/data/app/events", r -> {
            logEvents.add(r.bodyText());
            return null;
        });
        backend.route("POST", KINESIS_PATH, r -> {
            kinesisRecords.add(r.bodyText());
            return null;
        });
    }
}
