// Stand-in for the AWS SDK's Regions (com.amazonaws.regions): aws-android-sdk-core is not served.
package com.amazonaws.regions;

/**
 * AWS regions the program names.
 */
public enum Regions {
    US_EAST_1
}
