// Stand-in for the AWS S3 TransferState (aws-android-sdk-s3): the states the stand-in's transfers pass through.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
