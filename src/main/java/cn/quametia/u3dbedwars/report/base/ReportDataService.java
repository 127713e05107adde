/*
 * Collects app, game, account, currency-exchange and logout analytics, and passes each one to
 * every registered IReportData adapter. Each public event method builds an EventInfo holding a
 * timestamp, the event id and user and device context. It flattens that with convertJsonObject
 * into one map of common fields, may merge caller params into the map's "params" JSON string, and
 * hands the same map to each adapter's onEvent. Adapters join through registerReportAdapter, which
 * also stores the context that the account payload later reads for the game language. An event
 * sent while no adapter is registered is built and then dropped.
 */
package cn.quametia.u3dbedwars.report.base;

import android.content.Context;
import android.os.Build;

import cn.quametia.u3dbedwars.framework.base.BaseApp;
import cn.quametia.u3dbedwars.framework.entity.AppInfo;
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo;
import cn.quametia.u3dbedwars.framework.entity.DeviceInfo;
import cn.quametia.u3dbedwars.framework.utils.CommonHelper;
import cn.quametia.u3dbedwars.framework.utils.NetworkUtil;
import cn.quametia.u3dbedwars.framework.utils.SystemHelper;
import cn.quametia.u3dbedwars.framework.utils.bean.SandboxDeviceInfo;
import cn.quametia.u3dbedwars.report.platform.kiensis.info.AccountPayload;
import cn.quametia.u3dbedwars.report.platform.kiensis.info.EventContext;
import cn.quametia.u3dbedwars.report.platform.kiensis.info.EventInfo;
import cn.quametia.u3dbedwars.report.platform.kiensis.info.EventMetadata;
import cn.quametia.u3dbedwars.report.platform.kiensis.info.ExchangeItemsPayload;
import cn.quametia.u3dbedwars.report.platform.kiensis.info.LogoutPayload;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager;
import com.quametia.blockmango.report_bridge.bean.ExchangeReportInfo;
import com.quametia.blockmango.report_bridge.service.IReportData;
import com.quametia.blockmango.report_bridge.service.IReportDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * The route path lets ARouter look this service up by the key from ReportServiceManager instead of
 * by class.
 */
@Route(path = ReportServiceManager.ReportDataService)
public class ReportDataService implements IReportDataService {

    /**
     * A CopyOnWriteArraySet ignores a duplicate add, and it lets the event loops walk a snapshot
     * without locking while the synchronized register and unregister methods change it.
     */
    private final Set<IReportData> REPORT_DATA = new CopyOnWriteArraySet<>();

    /**
     * "app" is the type for ordinary events, and it is also used whenever a caller passes a null
     * eventType.
     */
    private String APP_EVENT_TYPE = "app";

    /**
     * Used only by onEventGame.
     */
    private String GAME_EVENT_TYPE = "game";

    /**
     * JSON keys under which the itemKey and first strings are placed in the params.
     */
    private String PARAM_LABEL = "label";

    private String PARAM_LABEL1 = "label1";

    /**
     * Overwritten on every registration, so the last registered context wins. It stays null until
     * the first registration, and only the account payload reads it.
     */
    private Context applicationContext = null;

    /**
     * A single Gson instance serializes param maps and parses payload and params strings back into
     * maps.
     */
    private Gson gson = new Gson();

    /**
     * Does nothing; the context is captured in registerReportAdapter instead.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public synchronized void registerReportAdapter(Context context, IReportData reportData) {
        applicationContext = context;
        REPORT_DATA.add(reportData);
        // init runs on every call, even when the set already held this adapter and the add above
        // changed nothing.
        reportData.init(context);
    }

    @Override
    public synchronized void unRegisterReportAdapter(IReportData reportData) {
        REPORT_DATA.remove(reportData);
    }

    @Override
    public synchronized void unRegisterAll() {
        REPORT_DATA.clear();
    }

    /**
     * Gives the simple class name, for example "MainActivity" for that activity, or an empty
     * string for a null context.
     */
    private String getClassName(Context context) {
        if (context != null) {
            return context.getClass().getSimpleName();
        }
        return "";
    }

    @Override
    public void onResume(Context context) {
        // The params JSON becomes, for example, {"label":"MainActivity"}.
        Map times = new HashMap();
        times.put(PARAM_LABEL, getClassName(context));
        Map map = convertJsonObject(APP_EVENT_TYPE, mapToString(times),getGarenaNormalEvent("onResume"));
        for (IReportData reportAdapter : REPORT_DATA) {
            reportAdapter.onEvent("onResume", APP_EVENT_TYPE, map);
        }
    }

    @Override
    public void onPause(Context context) {
        // Same shape as onResume, but sends the "onPause" event.
        Map times = new HashMap();
        times.put(PARAM_LABEL, getClassName(context));
        Map map = convertJsonObject(APP_EVENT_TYPE, mapToString(times),getGarenaNormalEvent("onPause"));
        for (IReportData reportAdapter : REPORT_DATA) {
            reportAdapter.onEvent("onPause", APP_EVENT_TYPE, map);
        }
    }

    /**
     * On a serialization error this prints the trace and returns "". After that, no caller params
     * reach the merged payload, whether parsing "" yields null or throws.
     */
    private String mapToString(Map<Object, Object> map) {
        try {
            return gson.toJson(map);
        } catch (Exception je) {
            je.printStackTrace();
        }
        return "";
    }

    @Override
    public void onEvent(String eventId) {
        // With no caller params, the two-argument convertJsonObject is used, so "params" holds the
        // event's raw payload, which is "" for a normal event.
        Map map = convertJsonObject(APP_EVENT_TYPE,getGarenaNormalEvent(eventId));
        for (IReportData reportAdapter : REPORT_DATA) {
            reportAdapter.onEvent(eventId,APP_EVENT_TYPE,map);
        }
    }

    @Override
    public void onEvent(String eventId, String itemKey) {
        Map times = new HashMap();
        times.put(PARAM_LABEL,itemKey);
        Map map = convertJsonObject(APP_EVENT_TYPE,mapToString(times),getGarenaNormalEvent(eventId));
        for (IReportData reportAdapter : REPORT_DATA) {
            reportAdapter.onEvent(eventId, APP_EVENT_TYPE,map);
        }
    }

    @Override
    public void onEvent(String eventId, String itemKey, String first) {
        // Produces {"label":itemKey,"label1":first} before the merge.
        Map times = new HashMap();
        times.put(PARAM_LABEL,itemKey);
        times.put(PARAM_LABEL1,first);
        Map map = convertJsonObject(APP_EVENT_TYPE,mapToString(times),getGarenaNormalEvent(eventId));
        for (IReportData reportAdapter : REPORT_DATA) {
            reportAdapter.onEvent(eventId, APP_EVENT_TYPE,map);
        }
    }

    @Override
    public void onEvent(String eventId, Map map) {
        // The caller's map is serialized whole, and its keys can overwrite keys parsed from the
        // payload.
        Map mapC = convertJsonObject(APP_EVENT_TYPE, mapToString(map), getGarenaNormalEvent(eventId));
        for (IReportData reportAdapter : REPORT_DATA) {
            reportAdapter.onEvent(eventId, APP_EVENT_TYPE, mapC);
        }
    }

    @Override
    public void onEventGame(Context context, String s, Map map) {
        // The context is not read. Only the event type differs from the app events.
        Map map2 = convertJsonObject(GAME_EVENT_TYPE, mapToString(map),getGarenaNormalEvent(s));
        for (IReportData reportAdapter : REPORT_DATA) {
            reportAdapter.onEvent(s, GAME_EVENT_TYPE,map2);
        }
    }

    @Override
    public void onEvent(String eventId, String itemKey, Map map) {
        Map times = new HashMap();
        times.put(PARAM_LABEL,itemKey);
        // Caller entries are put after the label, so a "label" key in map replaces itemKey. A null
        // map throws NullPointerException here.
        times.putAll(map);
        Map map2 = convertJsonObject(APP_EVENT_TYPE,mapToString(times),getGarenaNormalEvent(eventId));
        for (IReportData reportAdapter : REPORT_DATA) {
            reportAdapter.onEvent(eventId, APP_EVENT_TYPE,map2);
        }
    }

    @Override
    public void onError(Context context, Throwable t) {
        Map param = new HashMap();
        // The Throwable object itself is the map key. A null t throws at t.toString().
        param.put(t,t.toString());
        Map map = convertJsonObject(APP_EVENT_TYPE,mapToString(param),getGarenaNormalEvent("app_onError"));
        for (IReportData reportAdapter : REPORT_DATA) {
            reportAdapter.onEvent("app_onError", APP_EVENT_TYPE,map);
        }
    }

    @Override
    public void onAccountEvent(String eventId, String eventType) {
        // A null eventType falls back to "app" for both the map and the adapter call. The account
        // payload string goes into "params" unchanged.
        Map map = convertJsonObject(eventType !=null?eventType : APP_EVENT_TYPE,getGarenaAccountEvent(eventId));
        for (IReportData reportAdapter : REPORT_DATA) {
            reportAdapter.onEvent(eventId, eventType != null ? eventType : APP_EVENT_TYPE,map);
        }
    }

    @Override
    public void onAccountEvent(String eventId, String eventType, String params) {
        // Here the account payload JSON is parsed and the caller params are merged over it, so the
        // caller wins on duplicate keys.
        Map map = convertJsonObject(eventType !=null?eventType : APP_EVENT_TYPE,params,getGarenaAccountEvent(eventId));
        for (IReportData reportAdapter : REPORT_DATA) {
            reportAdapter.onEvent(eventId, eventType != null ? eventType : APP_EVENT_TYPE,map);
        }
    }

    @Override
    public void onExchangeEvent(String eventId, String eventType, List<ExchangeReportInfo> currencyChangeInfos) {
        // Builds one EventInfo for each exchange record. Each adapter then gets one onEvent per
        // record, so 3 records and 2 adapters give 6 calls. A null or empty list sends nothing.
        List<EventInfo> exchangeEvents = getGarenaExchangeEvent(eventId,currencyChangeInfos);
        for (EventInfo eventInfo : exchangeEvents){
            Map map = convertJsonObject(eventType !=null?eventType : APP_EVENT_TYPE,eventInfo);
            for (IReportData reportAdapter : REPORT_DATA) {
                reportAdapter.onEvent(eventId, eventType != null ? eventType : APP_EVENT_TYPE,map);
            }
        }
    }

    @Override
    public void onExchangeEvent(String eventId, String eventType, String params, List<ExchangeReportInfo> currencyChangeInfos) {
        List<EventInfo> exchangeEvents = getGarenaExchangeEvent(eventId,currencyChangeInfos);
        for (EventInfo eventInfo : exchangeEvents) {
            // The same params string is merged into every record's payload.
            Map map = convertJsonObject(eventType !=null?eventType : APP_EVENT_TYPE, params, eventInfo);
            for (IReportData reportAdapter : REPORT_DATA) {
                reportAdapter.onEvent(eventId, eventType != null ? eventType : APP_EVENT_TYPE,map);
            }
        }
    }

    @Override
    public void onLogoutEvent(String eventId, String eventType) {
        // The logout payload string goes into "params" unchanged, with no merge.
        Map map = convertJsonObject(eventType !=null?eventType : APP_EVENT_TYPE,getGarenaLogoutEvent(eventId));
        for (IReportData reportAdapter : REPORT_DATA) {
            reportAdapter.onEvent(eventId, eventType != null ? eventType : APP_EVENT_TYPE,map);
        }
    }

    @Override
    public void onLogoutEvent(String eventId, String eventType, String params) {
        // The caller params are merged over the parsed logout payload.
        Map map = convertJsonObject(eventType !=null?eventType : APP_EVENT_TYPE,params,getGarenaLogoutEvent(eventId));
        for (IReportData reportAdapter : REPORT_DATA) {
            reportAdapter.onEvent(eventId, eventType != null ? eventType : APP_EVENT_TYPE,map);
        }
    }
    /**
     * Builds the base event that every other builder starts from. The ts field and
     * event_local_time each read the clock separately, so they can differ by a second. The server
     * id and version are empty, and the payload starts as "".
     */
    private EventInfo getGarenaNormalEvent(String eventId) {
        return EventInfo.build().setEvent(eventId)
                .setTs(getUTCInSecond())
                .setId(SystemHelper.getEventId(BaseApp.Companion.getAppContext()))
                .setMetadata(EventMetadata.build()
                .setServer_id("")
                .setServer_version(""))
                .setContext(EventContext.build()
                .setAccount_id(CurUserInfo.INSTANCE.getUserId() + "")
                .setDevice_id(DeviceInfo.INSTANCE.getDeviceId())
                .setEvent_local_time(getUTCInSecond() + "")
                .setOpen_id(CurUserInfo.INSTANCE.getOpenId())                    //用户所属应用下的唯一ID
                .setOpen_id_type(SandboxDeviceInfo.getInfo().getOpen_id_type())  // openID 类型
                .setRegion(CurUserInfo.INSTANCE.getRegion())                     // 用于区分不同服务器的参数
                .setIp_region(SandboxDeviceInfo.getInfo().getIpRegion(DeviceInfo.INSTANCE.getCountry()))    // IP归属国家
                .setUid_register_ts(CurUserInfo.INSTANCE.getRegisterTime())     // 注册时间
                .setDevice_register_ts(CurUserInfo.INSTANCE.getDeviceRegisterTime())//设备注册时间
                .setAndroid_advertising_id(DeviceInfo.INSTANCE.getAaid()))// google广告ID，即AAID
                .setPayload("");
    }

    /**
     * Starts from the flat map, then parses the payload and the params as JSON objects and merges
     * them, with params winning. For example, a payload {"a":1} and params {"a":2,"b":3} give
     * {"a":2.0,"b":3.0}, because Gson reads numbers into a Map as Double. If the payload fails to
     * parse, the params are skipped too, since the exception leaves the try block first.
     */
    private Map<Object,Object> convertJsonObject(String eventType,String params,EventInfo eventInfo){
        Map objectMap =convertJsonObject(eventType,eventInfo);
        Map<String,Object> map1=new HashMap<>();
        try{
            Map<String,Object> map2=gson.fromJson(eventInfo.getPayload(),Map.class);
            Map<String,Object> map0=gson.fromJson(params,Map.class);
            if(map2!=null){
                map1.putAll(map2);

            }
            if(map0!=null){
                map1.putAll(map0);
            }
        }catch (Exception e){
            e.printStackTrace();

        }
        JSONObject obj=new JSONObject(map1);
        // Replaces the raw payload that the two-argument version stored under "params".
        objectMap.put("params",obj.toString());
        return objectMap;
    }

    /**
     * Flattens app, device, user and EventInfo context fields into one map, with "params" holding
     * the raw payload string. event_time is a fresh clock read, separate from the EventInfo's ts.
     */
    private Map<Object,Object> convertJsonObject(String eventType,EventInfo eventInfo){
        Map map = new HashMap();
        map.put("event",eventInfo.getEvent());
        map.put("event_type",eventType );
        map.put("user_id", CurUserInfo.INSTANCE.getUserId()+"");
        map.put("event_time",getUTCInSecond());
        map.put("os_platform", "android");
        map.put("app_version", SandboxDeviceInfo.getInfo().getAppVersion());    ///游戏版本号
        map.put("version_code",SandboxDeviceInfo.getInfo().getAppVersionCode());   /// 平台内部游戏版本号
        map.put("package_name", SandboxDeviceInfo.getInfo().getPackageName());
        map.put("language", SandboxDeviceInfo.getInfo().getLanguage());   //设备语言
        map.put("os_version", SandboxDeviceInfo.getInfo().getVersion());  //系统版本号
        map.put("country", DeviceInfo.INSTANCE.getCountry());    //设备国家
        map.put("ram_memory", SandboxDeviceInfo.getInfo().getRam());
        map.put("rom_memory", SandboxDeviceInfo.getInfo().getRom());
        map.put("manufacturer", SandboxDeviceInfo.getInfo().getName());     //手机生产厂商
        map.put("device_id",SandboxDeviceInfo.getInfo().getDeviceId());
        map.put("network_type",SandboxDeviceInfo.getInfo().getNetworkType());
        map.put("channel",AppInfo.INSTANCE.getChannelId());     //渠道id
        map.put("env", AppInfo.INSTANCE.getEnv());
        map.put("app_type", "mobile");
        map.put("platform", "android");

        map.put("id", eventInfo.getId());
        map.put("server_id", eventInfo.getMetadata().getServer_id());                       // 服ID
        map.put("server_version", eventInfo.getMetadata().getServer_version());

        map.put("open_id", eventInfo.getContext().getOpen_id());
        map.put("open_id_type", eventInfo.getContext().getOpen_id_type());
        map.put("account_type", eventInfo.getContext().getAccount_type());
        map.put("region", eventInfo.getContext().getRegion());                      //Server ID
        map.put("ip_region", eventInfo.getContext().getIp_region());
        map.put("event_local_time", eventInfo.getContext().getEvent_local_time());
        map.put("uid_register_ts", eventInfo.getContext().getUid_register_ts());                   //uid注册时间
        map.put("device_register_ts", eventInfo.getContext().getDevice_register_ts());                //设备的注册时间
        map.put("android_advertising_id", eventInfo.getContext().getAndroid_advertising_id());
        // Carries the same value as android_advertising_id under a second key.
        map.put("apps_flyer_gaid", eventInfo.getContext().getAndroid_advertising_id());

        map.put("params", eventInfo.getPayload());   //该事件的详细内容，以json字符对存储

        map.put("vip_level_players",  CurUserInfo.INSTANCE.getVipLv());
        // Records whether a network connection exists when the event is built.
        map.put("network_available", NetworkUtil.isNetworkConnected(BaseApp.Companion.getAppContext()));
        return map;
    }

    /**
     * The AccountPayload's toString() becomes the payload string, which the params merge later
     * parses with Gson. The game language is looked up with applicationContext, which is still
     * null before the first registration.
     */
    private EventInfo getGarenaAccountEvent(String eventId) {
        return getGarenaNormalEvent(eventId).setPayload(
            AccountPayload.build()
                .setAccount_nickname(CurUserInfo.INSTANCE.getNickName())
                .setLanguage_device(DeviceInfo.INSTANCE.getLanguage())
                .setLanguage_game(CommonHelper.getGameLanguage(applicationContext))
                .setBoard(Build.BOARD + "")                          //主板信息
                .setClient_ip(CurUserInfo.INSTANCE.getClientIP())                               //客户端ip信息
                .setCpu_count(SandboxDeviceInfo.getInfo().getCpu_count())                              //cpu核心数
                .setCpu_hardware(SandboxDeviceInfo.getInfo().getHardware())
                .setCpu_frequency(SandboxDeviceInfo.getInfo().getCpu_frequency())
                .setDevice(Build.DEVICE + "")                   //设备信息
            .setDevice_id(SandboxDeviceInfo.getInfo().getDeviceId())                          //唯一设备ID
            .setDevice_model(Build.MODEL + "")              //设备型号
            .setDpi(SandboxDeviceInfo.getInfo().getDpi() + "")                                   //屏幕dpi
            .setManufactor(SandboxDeviceInfo.getInfo().getName())                        //制造厂商信息
            .setMemory(SandboxDeviceInfo.getInfo().getRamk())                           //内存size
            .setBrand(Build.BRAND + "")                     //品牌信息
            .setPhone_model(Build.MODEL + "")               //电话型号
            .setNetwork(SandboxDeviceInfo.getInfo().getNetworkType())                       //上报网络情况
            .setScreen_height(SandboxDeviceInfo.getInfo().getScreen_height())                           //上报屏幕高度
            .setScreen_width(SandboxDeviceInfo.getInfo().getScreen_width())                           //上报屏幕宽度
            .setTelecom_oper(SandboxDeviceInfo.getInfo().getTelecomOper() + "").toString());//上报运营商
    }

    /**
     * Each record's boxed numbers are unboxed with intValue or longValue, so any null numeric
     * field throws NullPointerException and aborts the whole batch. The reason is always 0.
     */
    private  List<EventInfo> getGarenaExchangeEvent(String eventId,List<ExchangeReportInfo> values) {
         List<EventInfo>  eventInfoList=new ArrayList<>();
         if(values==null){
             return  eventInfoList;
         }
         for (ExchangeReportInfo currencyChangeItemInfo : values){
             eventInfoList.add(getGarenaNormalEvent(eventId).setPayload(
                     ExchangeItemsPayload.build()
                     .setCurrency_change_type(currencyChangeItemInfo.getCurrency_change_type().intValue())
                     .setCurrency_change_num(currencyChangeItemInfo.getCurrency_change_num().longValue())
                     .setCurrency_change_type2(currencyChangeItemInfo.getCurrency_change_type2().intValue())
                     .setCurrency_change_num2(currencyChangeItemInfo.getCurrency_change_num2().longValue())

                     .setCurrency_balance_type(currencyChangeItemInfo.getCurrency_balance_type().intValue())
                     .setCurrency_balance_num(currencyChangeItemInfo.getCurrency_balance_num().longValue())
                     .setCurrency_balance_type2(currencyChangeItemInfo.getCurrency_balance_type2().intValue())
                     .setCurrency_balance_num2(currencyChangeItemInfo.getCurrency_balance_num2().longValue())
                     .setItem_change_item_id2(currencyChangeItemInfo.getItem_change_item_id2())
                     .setItem_change_item_num(currencyChangeItemInfo.getItem_change_item_num().longValue())
                     .setReason(0).toString()
             ));
         }
        return eventInfoList;
    }

    private EventInfo getGarenaLogoutEvent(String eventId) {
        // The online time is always reported as 0.
        return getGarenaNormalEvent(eventId).setPayload(LogoutPayload.build().setOnline_time(0).toString());
    }

    /**
     * Integer division truncates, so 12999 ms gives 12 seconds.
     */
    private long getUTCInSecond() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * trackType 101 selects the account payload and 103 the logout payload; any other value gets a
     * normal event with an empty payload.
     */
    private EventInfo getEventInfo(String eventId, int trackType) {
        switch (trackType){
            case 101: return getGarenaAccountEvent(eventId);                //登陆注册（移动端）
            case 103: return getGarenaLogoutEvent(eventId);                 //登出（移动端）
            default: return getGarenaNormalEvent(eventId);
        }
    }
}
