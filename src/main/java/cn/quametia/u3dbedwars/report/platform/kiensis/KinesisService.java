/*
 * Registered under the ARouter path ReportServiceManager.KinesisReportService, this service turns
 * event maps into Gson JSON and passes them to a single KinesisRecordAgent. The agent is created
 * lazily on the first onEvent or onSubmitAllRecords call, in the app-private "kinesis" directory,
 * with region US_EAST_1 and credentials from AWSMobileClient. init does no setup, and the agent's
 * work runs asynchronously, so every call returns quickly.
 */
package cn.quametia.u3dbedwars.report.platform.kiensis;

import android.content.Context;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.regions.Regions;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager;
import com.quametia.blockmango.report_bridge.service.IKinesisService;

import java.io.File;
import java.util.Map;

@Route(path = ReportServiceManager.KinesisReportService)
public class KinesisService implements IKinesisService {

    private static final String TAG = "cn.quametia.u3dbedwars.report.platform.kiensis.KinesisService";

    private static final String KINESIS_DIRECTORY = "kinesis";

    /**
     * volatile makes the double-checked creation in getKinesRecord publish a fully constructed
     * agent to other threads.
     */
    private volatile KinesisRecordAgent kinesisRecordAgent;
    private Gson gson = new Gson();
    private Object recordLock = new Object();

    @Override
    public void init(Context context) {

    }

    @Override
    public void onEvent(Context context, Map<Object, Object> eventInfo) {
        onSaveRecord(context, gson.toJson(eventInfo));
    }

    @Override
    public void onSubmitAllRecords(Context context)
    {
        try{
            KinesisRecordAgent kinesisRecordAgent = getKinesRecord(context);
            kinesisRecordAgent.submitAllRecordsAsync(context);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean getEventEnable()
    {
        // Reporting is reported as enabled unconditionally; nothing here can switch it off.
        return true;
    }

    @Override
    public void setLimit(int maxNum,int duration)
    {
        // The interface supplies (maxNum, duration), and RecordCache receives them as duration
        // first, then maxNum.
        RecordCache.INSTANCE.setLimit(duration,maxNum);
    }

    private void onSaveRecord(Context context, String eventInfoJson)
    {
        try{
            KinesisRecordAgent kinesisRecordAgent = getKinesRecord(context);
            kinesisRecordAgent.saveRecordAsync(context, eventInfoJson,"BlockmanGoEventStream");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The Context is only read on the first call, which builds the agent and so also starts its
     * replay of cached records. Later calls return the same instance without locking.
     */
    private KinesisRecordAgent getKinesRecord(Context context) {
        if (null == kinesisRecordAgent) {
            synchronized (recordLock) {
                if (null == kinesisRecordAgent) {
                    // Context.getDir creates the private directory if it does not exist yet.
                    File cacheDir = context.getDir(KINESIS_DIRECTORY, Context.MODE_PRIVATE);
                    kinesisRecordAgent = new KinesisRecordAgent(cacheDir, Regions.US_EAST_1, AWSMobileClient.getInstance());
                }
            }
        }
        return kinesisRecordAgent;
    }
}
