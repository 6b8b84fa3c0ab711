// Stand-in for the AWS S3 TransferUtility (aws-android-sdk-s3): there is no S3 service here, so a download
// copies the object's file out of the folder that stands for the bucket (AmazonS3Client.serveFrom) and an
// upload copies the file into it; without that folder a transfer fails as an unreachable service does.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;

public class TransferUtility {
    private static int lastId;
    private final AmazonS3Client s3;

    private TransferUtility(AmazonS3Client s3) {
        this.s3 = s3;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TransferObserver download(String key, File file) {
        return new TransferObserver(++lastId, s3, key, file, true);
    }

    public TransferObserver upload(String key, File file) {
        return new TransferObserver(++lastId, s3, key, file, false);
    }

    public static class Builder {
        private AmazonS3Client s3;

        public Builder context(Context context) {
            return this;
        }

        public Builder s3Client(AmazonS3Client s3) {
            this.s3 = s3;
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration configuration) {
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(s3);
        }
    }
}
