// Stand-in for the AWS SDK's KinesisRecorderConfig (com.amazonaws.mobileconnectors.kinesis):
// aws-android-sdk-kinesis is not served.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

/**
 * Settings of a KinesisRecorder: how many bytes of records it may keep on disk.
 */
public class KinesisRecorderConfig {

    long maxStorageSize = 5L * 1024 * 1024;

    public KinesisRecorderConfig withMaxStorageSize(long maxStorageSize) {
        this.maxStorageSize = maxStorageSize;
        return this;
    }

}
