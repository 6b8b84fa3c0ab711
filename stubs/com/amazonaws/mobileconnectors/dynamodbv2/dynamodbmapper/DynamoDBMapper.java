// Stand-in for the AWS DynamoDB mapper (com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapper, aws-android-sdk-ddb-mapper):
// there is no DynamoDB service here. A scan reads the table's rows from <folder>/<class simple name>.json
// (a JSON array of the mapped objects) in the folder given to serveFrom; with no folder the table is empty.
package com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Collections;
import java.util.List;

public class DynamoDBMapper {
    private static File tables;
    private final AmazonDynamoDBClient client;

    private DynamoDBMapper(AmazonDynamoDBClient client) {
        this.client = client;
    }

    /** The folder that stands for the service's tables; null for none. */
    public static void serveFrom(File folder) {
        tables = folder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public <T> PaginatedScanList<T> scan(Class<T> clazz, DynamoDBScanExpression scanExpression) {
        File table = tables == null ? null : new File(tables, clazz.getSimpleName() + ".json");
        if (table == null || !table.exists()) {
            return new PaginatedScanList<>(Collections.<T>emptyList());
        }
        try (Reader reader = new FileReader(table)) {
            List<T> rows = new Gson().fromJson(reader, TypeToken.getParameterized(List.class, clazz).getType());
            return new PaginatedScanList<>(rows);
        } catch (IOException e) {
            throw new AmazonClientException("Unable to read table " + clazz.getSimpleName(), e);
        }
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
