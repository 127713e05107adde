package cn.quametia.u3dbedwars.framework.utils.rsa;

/**
 * Base64 text to bytes and back (standard alphabet, no line breaks), on top of {@link Base64}.
 */
public class Base64Utils {
    public static String encode(byte[] data) {
        return Base64.encode(data);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text);
    }
}
