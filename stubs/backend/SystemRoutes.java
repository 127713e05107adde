// Stand-in for the game's backend: the system endpoints of the start (notice, app version,
// remote config). Their answers come from the backend's state, which a run may change.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class SystemRoutes {
    private SystemRoutes() {
    }

    static void install(LocalBackend backend) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("title", "Notice");
        notice.put("content", "Welcome back!");
        notice.put("noticeType", 0);
        notice.put("showButton", 0);
        backend.state.put("notice", notice);

        Map<String, Object> version = new LinkedHashMap<>();
        version.put("newVersionCode", 0);
        backend.state.put("latestVersion", version);

        backend.state.put("appConfig", new LinkedHashMap<String, Object>());

        backend.route("GET", "/notice/api/v1/server-notice/config", r -> backend.state.get("notice"));
        backend.route("GET", "/config/files/indiegame-new-bed-war-check-version", r -> backend.state.get("latestVersion"));
        backend.route("GET", "/config/files/new-bedwar-config", r -> backend.state.get("appConfig"));
    }
}
