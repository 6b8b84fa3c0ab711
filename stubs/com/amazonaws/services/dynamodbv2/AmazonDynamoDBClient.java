// Stand-in for the AWS DynamoDB client (com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient, aws-android-sdk-ddb): holds credentials and region; no endpoint is reachable here.
package com.amazonaws.services.dynamodbv2;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;

public class AmazonDynamoDBClient {
    private final AWSCredentialsProvider credentialsProvider;
    private Region region;

    public AmazonDynamoDBClient(AWSCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public Region getRegion() {
        return region;
    }
}
