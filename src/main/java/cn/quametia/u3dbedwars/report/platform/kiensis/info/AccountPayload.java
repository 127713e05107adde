/*
 * Holds account and device details for an account event. Setters return this, so a payload is
 * built by chaining from build(), and toString serializes it to JSON with Gson. The JSON keys are
 * the field names as written, so renaming a field changes what is sent.
 */
package cn.quametia.u3dbedwars.report.platform.kiensis.info;

import com.google.gson.Gson;

/**
 * 游戏账号信息
 */
public class AccountPayload {
    /**
     * Gson's default settings leave null String fields out of the JSON, so an address that was
     * never set produces no client_ip key.
     */
    private String client_ip;

    /**
     * 设备id
     */
    private String device_id;

    /**
     * 手机运营商
     */
    private String telecom_oper;

    /**
     * network
     */
    private String network;
    /**
     * Each of these device description strings is sent exactly as the caller supplied it, with no
     * normalization.
     */
    private String brand;
    private String phone_model;
    private String manufactor;
    private String device;
    private String device_model;
    private String board;
    private String cpu;
    /**
     * An int field defaults to 0, and Gson always writes it, so an unset count appears as 0 rather
     * than being left out.
     */
    private int cpu_count;
    private String cpu_hardware;
    private String cpu_frequency;
    /**
     * Like cpu_count, memory is written as 0 when never set, so the JSON cannot tell "unset" from
     * a real zero.
     */
    private int memory;
    /**
     * dpi is a String, unlike the int screen sizes, so it can carry any text the caller formats.
     */
    private String dpi;
    /**
     * Both screen dimensions default to 0 when they are not set.
     */
    private int screen_height;
    private int screen_width;

    /**
     * 手机语言
     */
    private String language_device;

    /**
     * 游戏客户端语言
     */
    private String language_game;

    /**
     * Declared after the language fields, and its accessors come first in the class; field order
     * here may affect Gson's key order.
     */
    private String account_nickname;

    /**
     * Returns a fresh, empty payload as the start of a setter chain.
     */
    public static AccountPayload build() {
        return new AccountPayload();
    }

    public String getAccount_nickname() {
        return account_nickname;
    }

    /**
     * Every setter in this class follows this pattern: assign, then return this for chaining.
     */
    public AccountPayload setAccount_nickname(String account_nickname) {
        this.account_nickname = account_nickname;
        return this;
    }

    public String getClient_ip() {
        return client_ip;
    }

    public AccountPayload setClient_ip(String client_ip) {
        this.client_ip = client_ip;
        return this;
    }

    public String getDevice_id() {
        return device_id;
    }

    public AccountPayload setDevice_id(String device_id) {
        this.device_id = device_id;
        return this;
    }

    public String getTelecom_oper() {
        return telecom_oper;
    }

    public AccountPayload setTelecom_oper(String telecom_oper) {
        this.telecom_oper = telecom_oper;
        return this;
    }

    public String getNetwork() {
        return network;
    }

    public AccountPayload setNetwork(String network) {
        this.network = network;
        return this;
    }

    public String getBrand() {
        return brand;
    }

    public AccountPayload setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public AccountPayload setPhone_model(String phone_model) {
        this.phone_model = phone_model;
        return this;
    }

    public String getManufactor() {
        return manufactor;
    }

    public AccountPayload setManufactor(String manufactor) {
        this.manufactor = manufactor;
        return this;
    }

    public String getDevice() {
        return device;
    }

    public AccountPayload setDevice(String device) {
        this.device = device;
        return this;
    }

    public String getDevice_model() {
        return device_model;
    }

    public AccountPayload setDevice_model(String device_model) {
        this.device_model = device_model;
        return this;
    }

    public String getBoard() {
        return board;
    }

    public AccountPayload setBoard(String board) {
        this.board = board;
        return this;
    }

    public String getCpu() {
        return cpu;
    }

    public AccountPayload setCpu(String cpu) {
        this.cpu = cpu;
        return this;
    }

    public int getCpu_count() {
        return cpu_count;
    }

    public AccountPayload setCpu_count(int cpu_count) {
        this.cpu_count = cpu_count;
        return this;
    }

    public String getCpu_hardware() {
        return cpu_hardware;
    }

    public AccountPayload setCpu_hardware(String cpu_hardware) {
        this.cpu_hardware = cpu_hardware;
        return this;
    }

    public String getCpu_frequency() {
        return cpu_frequency;
    }

    public AccountPayload setCpu_frequency(String cpu_frequency) {
        this.cpu_frequency = cpu_frequency;
        return this;
    }

    public int getMemory() {
        return memory;
    }

    public AccountPayload setMemory(int memory) {
        this.memory = memory;
        return this;
    }

    public String getDpi() {
        return dpi;
    }

    public AccountPayload setDpi(String dpi) {
        this.dpi = dpi;
        return this;
    }

    public int getScreen_height() {
        return screen_height;
    }

    public AccountPayload setScreen_height(int screen_height) {
        this.screen_height = screen_height;
        return this;
    }

    public int getScreen_width() {
        return screen_width;
    }

    public AccountPayload setScreen_width(int screen_width) {
        this.screen_width = screen_width;
        return this;
    }

    public String getLanguage_device() {
        return language_device;
    }

    public AccountPayload setLanguage_device(String language_device) {
        this.language_device = language_device;
        return this;
    }

    public String getLanguage_game() {
        return language_game;
    }

    public AccountPayload setLanguage_game(String language_game) {
        this.language_game = language_game;
        return this;
    }

    @Override
    public String toString() {
        // A new Gson is created on every call, and the resulting JSON string is what the event
        // carries.
        return new Gson().toJson(this);
    }
}
