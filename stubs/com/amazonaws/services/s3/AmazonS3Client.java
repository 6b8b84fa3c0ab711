// Stand-in for the AWS S3 client (com.amazonaws.services.s3.AmazonS3Client, aws-android-sdk-s3): there is no
// S3 service here. The app's bucket is the folder given to serveFrom, an object is the file at its key;
// with no folder every request fails as an unreachable service does.
package com.amazonaws.services.s3;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.DeleteObjectRequest;

import java.io.File;

public class AmazonS3Client {
    private static File bucket;

    public AmazonS3Client(AWSCredentialsProvider credentialsProvider) {
    }

    /** The folder that stands for the bucket; null for none. */
    public static void serveFrom(File folder) {
        bucket = folder;
    }

    public void setRegion(Region region) {
    }

    public void deleteObject(DeleteObjectRequest request) {
        localObject(request.getKey()).delete();
    }

    /** The file that holds the object at this key. */
    public File localObject(String key) {
        if (bucket == null) {
            throw new AmazonClientException("Unable to execute HTTP request: no S3 endpoint is reachable");
        }
        return new File(bucket, key);
    }
}
