/*
 * Extends the AWS KinesisRecorder so events are written to local storage on a background IO pool
 * and uploaded in batches. On construction it replays records held by RecordCache. Each new JSON
 * event goes through RecordCache.putRecord, and every non-empty record it returns is written as
 * one newline-terminated UTF-8 line. After each write, if the free space is below 2 MB, all stored
 * records are submitted on that same thread. Every entry point prints exceptions and does not
 * rethrow them, so callers never see a failure.
 */
package cn.quametia.u3dbedwars.report.platform.kiensis;

import android.content.Context;
import android.text.TextUtils;

import cn.quametia.u3dbedwars.framework.power.Power;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorderConfig;
import com.amazonaws.regions.Regions;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class KinesisRecordAgent extends KinesisRecorder {

    public KinesisRecordAgent(File directory, Regions region, AWSCredentialsProvider credentialsProvider) {
        // 1024 * 1024 * 2 = 2,097,152 bytes is the storage cap handed to the recorder.
        super(directory, region, credentialsProvider, new KinesisRecorderConfig().withMaxStorageSize(1024 * 1024 * 2));
        // The replay runs on the IO pool, so the constructor returns without waiting for
        // RecordCache to read its records.
        Power.INSTANCE.getThreadPool().getIoPool().execute(() -> {
            try {
                List<String> recordCache = RecordCache.INSTANCE.loadRecord();
                for (String record : recordCache) {
                    if (!TextUtils.isEmpty(record)) {
                        // This two-argument call resolves to the inherited recorder method, so
                        // replayed records skip RecordCache.putRecord, the newline suffix and the
                        // free-space check.
                        saveRecord(record, "BlockmanGoEventStream");
                    }
                }
            } catch (Throwable t) {
                // An exception ends the loop, so the remaining cached records are not replayed in
                // this pass.
                t.printStackTrace();
            }
        });
    }

    /**
     * The caller returns at once, and the write happens later on the IO pool.
     */
    public void saveRecordAsync(final Context context, final String eventInfoJson, final String streamName) {
        Power.INSTANCE.getThreadPool().getIoPool().execute(() -> {
            try {
                saveRecord(context, eventInfoJson, streamName);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void submitAllRecordsAsync(final Context context) {
        Power.INSTANCE.getThreadPool().getIoPool().execute(() -> {
            try {
                submitAllRecords(context);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * putRecord may return no records, one, or several for a single event. Each non-empty one
     * becomes bytes with a trailing newline, for example {"a":1} is stored as {"a":1}\n.
     */
    private void saveRecord(Context context, String eventInfoJson, final String streamName) {
        List<String> records = RecordCache.INSTANCE.putRecord(eventInfoJson);
        for (String r : records) {
            Power.INSTANCE.getLogger().i("RecordCache", "record:" + r);
            if (!TextUtils.isEmpty(r)) {
                saveRecord(context, (r + "\n").getBytes(StandardCharsets.UTF_8), streamName);
            }
        }
    }

    /**
     * Saves a record to local storage and submits all stored records
     * once less than 2 MB of the disk limit remains free.
     *
     * @param data       A byte array to send to Kinesis.
     * @param streamName The name of the stream to send the data.
     */
    public void saveRecord(Context context, byte[] data, String streamName) {
        try {
            super.saveRecord(data, streamName);
            // Example: with a limit of 10 MB and 8.5 MB used, 1.5 MB is free, which is under
            // 2,097,152 bytes, so the upload runs inline here.
            if (getDiskByteLimit() - getDiskBytesUsed() < 1024 * 1024 * 2) {
                submitAllRecords(context);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The Context is not used; this only keeps a failed upload from escaping to the pool thread.
     */
    private void submitAllRecords(Context context) {
        try {
            submitAllRecords();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
