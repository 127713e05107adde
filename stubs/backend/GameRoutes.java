// Stand-in for the game's backend: the game endpoints (game auth, resource info on the dispatch
// host, the resource archive). The archive is a zip built here, with a checksums.md5 listing its
// file, as the app checks it; its version comes from the backend's state ("gameResVersion").
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class GameRoutes {
    private GameRoutes() {
    }

    static void install(LocalBackend backend) {
        backend.state.put("gameResVersion", 2);

        backend.route("GET", "/game/api/v2/game/auth", r -> {
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("dispUrl", "http://" + r.header("host") + "/disp");
            token.put("signature", md5(("sign:" + r.query.get("targetId")).getBytes(StandardCharsets.UTF_8)));
            token.put("timestamp", System.currentTimeMillis() / 1000);
            return token;
        });
        backend.route("GET", "/disp/v1/game-res", r -> {
            byte[] zip = archive(backend.state.get("gameResVersion"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("resVersion", backend.state.get("gameResVersion"));
            info.put("durl", "http://" + r.header("host") + "/disp/res.zip");
            info.put("size", zip.length);
            info.put("md5", md5(zip));
            return info;
        });
        backend.route("GET", "/disp/res.zip",
                r -> new LocalBackend.Raw(archive(backend.state.get("gameResVersion")), "application/zip"));
    }

    /** A zip of one resource file and its checksums.md5 line ("<md5> *<name>"). */
    private static byte[] archive(Object version) throws IOException, NoSuchAlgorithmException {
        byte[] file = ("game resources, version " + version).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(entry("res/readme.txt"));
            zip.write(file);
            zip.closeEntry();
            zip.putNextEntry(entry("checksums.md5"));
            zip.write((md5(file) + " *res/readme.txt\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A fixed time, so the same version always gives the same archive and MD5. */
    private static ZipEntry entry(String name) {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(946684800000L);
        return entry;
    }

    private static String md5(byte[] bytes) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
        return String.format("%032x", new BigInteger(1, digest));
    }
}
