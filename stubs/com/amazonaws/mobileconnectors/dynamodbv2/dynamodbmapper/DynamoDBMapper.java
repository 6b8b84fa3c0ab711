// Stand-in for the AWS DynamoDB mapper (com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapper, aws-android-sdk-ddb-mapper):
// there is no DynamoDB service here, so a scan fails as an unreachable service does.
package com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient;

public class DynamoDBMapper {
    private final AmazonDynamoDBClient client;

    private DynamoDBMapper(AmazonDynamoDBClient client) {
        this.client = client;
    }

    public static Builder builder() {
        return new Builder();
    }

    public <T> PaginatedScanList<T> scan(Class<T> clazz, DynamoDBScanExpression scanExpression) {
        throw new AmazonClientException("Unable to execute HTTP request: no DynamoDB endpoint is reachable");
    }

    public static class Builder {
        private AmazonDynamoDBClient client;

        public Builder dynamoDBClient(AmazonDynamoDBClient client) {
            this.client = client;
            return this;
        }

        public DynamoDBMapper build() {
            return new DynamoDBMapper(client);
        }
    }
}
