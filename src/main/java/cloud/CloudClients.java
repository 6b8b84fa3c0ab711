/*
 * Lazily builds and caches one DynamoDB client, one S3 client and one S3 TransferUtility behind a
 * process-wide singleton, all set to the US West 2 region. Each getter creates its object on the
 * first call and returns the cached one afterwards, so the Context passed on later calls is
 * ignored.
 */
package cloud;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient;
import com.amazonaws.services.s3.AmazonS3Client;

public class CloudClients {
  private static CloudClients instance;

  private AmazonDynamoDBClient dynamoClient;
  private AmazonS3Client s3Client;
  private TransferUtility transferUtility;

  /**
   * Created on first call; the instance only holds the lazily filled client fields.
   */
  public static CloudClients getInstance() {
    if (instance == null) instance = new CloudClients();
    return instance;
  }

  public AmazonDynamoDBClient getDynamoDbClient(Context context) {
    if (dynamoClient == null) {
      dynamoClient = new AmazonDynamoDBClient(getCredentialsProvider(context));
      dynamoClient.setRegion(Region.getRegion(Regions.US_WEST_2));
    }
    return dynamoClient;
  }

  public AmazonS3Client getS3Client(Context context) {
    if (s3Client == null) {
      s3Client = new AmazonS3Client(getCredentialsProvider(context));
      s3Client.setRegion(Region.getRegion(Regions.US_WEST_2));
    }
    return s3Client;
  }

  public TransferUtility getTransferUtility(Context context) {
    // Built on top of getS3Client, so transfers and direct S3 calls such as object deletion share
    // one client and its credentials.
    if (transferUtility == null) {
      transferUtility =
          TransferUtility.builder()
              .context(context)
              .s3Client(getS3Client(context))
              .awsConfiguration(new AWSConfiguration(context))
              .build();
    }
    return transferUtility;
  }

  /**
   * Returns a new provider on every call, so the DynamoDB and S3 clients each hold their own
   * provider instance.
   */
  public CognitoCachingCredentialsProvider getCredentialsProvider(Context context) {
    return new CognitoCachingCredentialsProvider(
        context,
        "YOUR_COGNITO_IDENTITY_POOL_ID",
        Regions.US_WEST_2); // Region
  }
}
