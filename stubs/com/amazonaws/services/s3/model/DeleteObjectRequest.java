// Stand-in for the AWS S3 DeleteObjectRequest (aws-android-sdk-s3): the bucket and key of an object to delete.
package com.amazonaws.services.s3.model;

public class DeleteObjectRequest {
    private final String bucketName;
    private final String key;

    public DeleteObjectRequest(String bucketName, String key) {
        this.bucketName = bucketName;
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
