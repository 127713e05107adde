/*
 * Holds the identity and timing context attached to an event, built by chaining setters from
 * build() and serialized by Gson in toString. It does one derivation: setting open_id_type also
 * sets account_type by looking up SandboxDeviceInfo.accountTypes.
 */
package cn.quametia.u3dbedwars.report.platform.kiensis.info;

import android.text.TextUtils;

import cn.quametia.u3dbedwars.framework.utils.bean.SandboxDeviceInfo;

import com.google.gson.Gson;

public class EventContext
{
    private String account_id;
    private String open_id;

    /**
     * 第三方渠道类型，用于确定 account_type
     */
    private int open_id_type;
    /**
     * Normally filled by setOpen_id_type, but setAccount_type can also set it directly, and
     * whichever setter runs last wins.
     */
    private String account_type;
    private String device_id;
    private String region;
    private String ip_region;
    private String event_local_time;
    /**
     * Both timestamps are long and default to 0, which Gson writes as 0 when they are not set.
     */
    private long uid_register_ts;
    private long device_register_ts;
    private String android_advertising_id;

    public static EventContext build() {
        return new EventContext();
    }

    public String getAccount_id() {
        return account_id;
    }

    public EventContext setAccount_id(String account_id) {
        this.account_id = account_id;
        return this;
    }

    public String getOpen_id() {
        return open_id;
    }

    public EventContext setOpen_id(String open_id) {
        this.open_id = open_id;
        return this;
    }

    public int getOpen_id_type() {
        return open_id_type;
    }

    /**
     * Example: if the type has a non-empty entry in accountTypes, account_type takes that text. A
     * missing or empty entry gives "", never null, so the key is still emitted.
     */
    public EventContext setOpen_id_type(int open_id_type) {
        this.open_id_type = open_id_type;
        // The lookup is keyed by the int type, so two types that map to the same text produce the
        // same account_type.
        String accountType = SandboxDeviceInfo.accountTypes.get(open_id_type);
        if (!TextUtils.isEmpty(accountType))
            setAccount_type(accountType);
        else
            setAccount_type("");
        return this;
    }

    public String getDevice_id() {
        return device_id;
    }

    public EventContext setDevice_id(String device_id) {
        this.device_id = device_id;
        return this;
    }

    public String getRegion() {
        return region;
    }

    public EventContext setRegion(String region) {
        this.region = region;
        return this;
    }

    public String getIp_region() {
        return ip_region;
    }

    public EventContext setIp_region(String ip_region) {
        this.ip_region = ip_region;
        return this;
    }

    public String getEvent_local_time() {
        return event_local_time;
    }

    public EventContext setEvent_local_time(String event_local_time) {
        this.event_local_time = event_local_time;
        return this;
    }

    public long getUid_register_ts() {
        return uid_register_ts;
    }

    public EventContext setUid_register_ts(long uid_register_ts) {
        this.uid_register_ts = uid_register_ts;
        return this;
    }

    public long getDevice_register_ts() {
        return device_register_ts;
    }

    public EventContext setDevice_register_ts(long device_register_ts) {
        this.device_register_ts = device_register_ts;
        return this;
    }

    public String getAndroid_advertising_id() {
        return android_advertising_id;
    }

    public EventContext setAndroid_advertising_id(String android_advertising_id) {
        this.android_advertising_id = android_advertising_id;
        return this;
    }

    public String getAccount_type() {
        return account_type;
    }

    /**
     * A later call to setOpen_id_type will overwrite the value set here.
     */
    public EventContext setAccount_type(String account_type) {
        this.account_type = account_type;
        return this;
    }

    @Override
    public String toString() {
        // Returns this context as a JSON string; EventInfo holds the object itself, not this text.
        return new Gson().toJson(this);
    }
}
