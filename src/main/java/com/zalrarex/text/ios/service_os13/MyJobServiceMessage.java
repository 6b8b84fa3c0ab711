/*
 * Runs scheduled jobs by dispatching on the string under "KEY_JOB_SERVICE" in the job extras. One
 * type parses a JSON message and passes its fields to SmsSender to save and send. The other types
 * resend a message or update a message's status, using the SMS id from the same extras. Each job
 * does its work inside onStartJob and returns false, so the scheduler treats the job as finished
 * once the method returns.
 */
package com.zalrarex.text.ios.service_os13;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import app.data.ContactHelper;
import sms.SmsSender;

import org.json.JSONObject;

public class MyJobServiceMessage extends JobService {
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        PersistableBundle bundle = jobParameters.getExtras();
        String typeJobService = bundle.getString("KEY_JOB_SERVICE");
        // If the key is missing, getLong returns 0. The status cases check for that 0.
        long smsId = bundle.getLong("KEY_SMS_ID");
        // When the type is missing, nothing runs. A type that matches no case also does nothing.
        if(typeJobService != null){
            switch (typeJobService){
                case "new_one_message_received":
                    // Any failure here, such as missing data or malformed JSON, is caught and
                    // printed, so the job still ends normally.
                    try {
                        final String str = bundle.getString("key_data_message");
                        final JSONObject jsonObject = new JSONObject(str);
                        final String myNumber = jsonObject.getString("my_number");
                        // required field, its value is not used
                        jsonObject.getString("you_number");
                        final String content = jsonObject.getString("content");
                        final int typeMms = jsonObject.getInt("type_mms");
                        final long date = jsonObject.getLong("date");

                        SmsSender.getInstance().saveAndSend(this, myNumber, content, typeMms, date);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case "not_send_message":
                    // Unlike the status cases, this call is made even when smsId is 0.
                    SmsSender.getInstance().resendMessage(smsId, this);
                    break;
                case "sent_message":
                    if(smsId != 0L){
                        ContactHelper.setMessageStatus(smsId, 2);
                    }
                    break;
                case "confirm_message":
                    if(smsId != 0L){
                        ContactHelper.setMessageStatus(smsId, 6);
                    }
                    break;
            }
        }
        // False means no work continues after this method returns.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks the scheduler not to reschedule a job that was stopped.
        return false;
    }
}
