// Stand-in for the AWS SDK's AWSCredentialsProvider (com.amazonaws.auth): aws-android-sdk-core is
// not served. No caller reads credentials: the Kinesis recorder stand-in sends to a local URL.
package com.amazonaws.auth;

/**
 * What signs requests to AWS; here only a type the recorder takes.
 */
public interface AWSCredentialsProvider {
}
