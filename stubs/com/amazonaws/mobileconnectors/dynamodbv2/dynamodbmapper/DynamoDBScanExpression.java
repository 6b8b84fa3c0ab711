// Stand-in for the AWS DynamoDB mapper (DynamoDBScanExpression): a scan without filter.
package com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper;

public class DynamoDBScanExpression {
}
