// Stand-in for the AWS SDK's KinesisRecorder (com.amazonaws.mobileconnectors.kinesis):
// aws-android-sdk-kinesis is not served, and there is no Kinesis service here. Records are kept in
// a file in the recorder's directory (one line each: stream name, tab, Base64 data), and
// submitAllRecords POSTs them, per stream, as {"StreamName":..,"Records":[{"Data":<Base64>,
// "PartitionKey":..}]} to the URL in the system property "kinesis.endpoint"; without that property
// the records stay stored.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import android.util.Base64;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stores records for Kinesis streams on disk and sends them in one go.
 */
public class KinesisRecorder {

    /** The system property naming the URL that submitAllRecords POSTs to. */
    public static final String ENDPOINT_PROPERTY = "kinesis.endpoint";

    private final File recordFile;
    private final KinesisRecorderConfig config;
    private final Object lock = new Object();

    public KinesisRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider,
                           KinesisRecorderConfig config) {
        if (directory == null) throw new IllegalArgumentException("directory must not be null");
        directory.mkdirs();
        this.recordFile = new File(directory, "kinesis_records");
        this.config = config != null ? config : new KinesisRecorderConfig();
    }

    /** Stores data for streamName; fails when the stored records would pass the disk limit. */
    public void saveRecord(byte[] data, String streamName) {
        if (data == null || streamName == null || streamName.isEmpty()) {
            throw new IllegalArgumentException("data and streamName are required");
        }
        byte[] line = (streamName + "\t" + Base64.encodeToString(data, Base64.NO_WRAP) + "\n")
                .getBytes(StandardCharsets.UTF_8);
        synchronized (lock) {
            if (getDiskBytesUsed() + line.length > getDiskByteLimit()) {
                throw new IllegalStateException("record storage is full: " + getDiskByteLimit() + " bytes");
            }
            recordFile.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(recordFile, true)) {
                out.write(line);
            } catch (IOException e) {
                throw new IllegalStateException("cannot store the record", e);
            }
        }
    }

    public void saveRecord(String data, String streamName) {
        saveRecord(data == null ? null : data.getBytes(StandardCharsets.UTF_8), streamName);
    }

    /**
     * Sends every stored record, one request per stream; the records of a stream whose request
     * fails stay stored and the failure is thrown.
     */
    public void submitAllRecords() {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        if (endpoint == null || endpoint.isEmpty()) return;
        synchronized (lock) {
            if (!recordFile.exists()) return;
            Map<String, List<String>> byStream = new LinkedHashMap<>();
            try {
                for (String line : Files.readAllLines(recordFile.toPath(), StandardCharsets.UTF_8)) {
                    int tab = line.indexOf('\t');
                    if (tab <= 0) continue;
                    String stream = line.substring(0, tab);
                    List<String> records = byStream.get(stream);
                    if (records == null) byStream.put(stream, records = new ArrayList<>());
                    records.add(line.substring(tab + 1));
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read the stored records", e);
            }
            StringBuilder kept = new StringBuilder();
            RuntimeException failure = null;
            for (Map.Entry<String, List<String>> stream : byStream.entrySet()) {
                try {
                    post(endpoint, stream.getKey(), stream.getValue());
                } catch (IOException | JSONException e) {
                    failure = new IllegalStateException("submitting stream " + stream.getKey() + " failed", e);
                    for (String data : stream.getValue()) kept.append(stream.getKey()).append('\t').append(data).append('\n');
                }
            }
            try {
                Files.write(recordFile.toPath(), kept.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("cannot rewrite the stored records", e);
            }
            if (failure != null) throw failure;
        }
    }

    private static void post(String endpoint, String stream, List<String> records) throws IOException, JSONException {
        JSONArray array = new JSONArray();
        for (String data : records) {
            array.put(new JSONObject().put("Data", data).put("PartitionKey", UUID.randomUUID().toString()));
        }
        byte[] body = new JSONObject().put("StreamName", stream).put("Records", array).toString()
                .getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setRequestProperty("Content-Type", "application/x-amz-json-1.1");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code);
        } finally {
            connection.disconnect();
        }
    }

    public long getDiskByteLimit() {
        return config.maxStorageSize;
    }

    public long getDiskBytesUsed() {
        return recordFile.length();
    }
}
