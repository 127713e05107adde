/*
 * Encrypts UTF-8 text with an RSA public key given as encoded X.509 data and returns the encoded
 * ciphertext. The plaintext is cut into chunks of up to 117 bytes, and each chunk is encrypted on
 * its own with PKCS#1 v1.5 padding. The cipher blocks are concatenated and passed through the
 * package's Base64 helper. Any failure is printed and yields null.
 */
package cn.quametia.u3dbedwars.framework.utils.rsa;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * RSA 加密工具
 */
public class RSAUtils {
    private static String RSA = "RSA/ECB/PKCS1Padding";     //加密方式

    /**
     * 加密
     */
    public static String encrypt(String publicKey,
                                 String content) {
        try {
            Cipher cipher = Cipher.getInstance(RSA);
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKey(publicKey));
            byte[] byteContent = content.getBytes("UTF-8");
            ByteArrayInputStream in = new ByteArrayInputStream(byteContent);
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            // 117 is the PKCS#1 v1.5 limit for a 1024-bit key (128 bytes minus 11 for padding).
            // For example, 300 bytes of text become chunks of 117, 117 and 66 bytes, giving 384
            // output bytes.
            int blockSize = 117;    //每次加密的字节数，不同秘钥长度所能加密的明文长度不同
            byte[] cache = new byte[blockSize];
            int len = 0;
            // Empty content never enters the loop, so the helper encodes zero bytes.
            while ((len = in.read(cache)) != -1) {
                if (blockSize == len) {
                    out.write(cipher.doFinal(cache));
                } else {
                    // The short final chunk is copied out so leftover bytes from the previous read
                    // are not encrypted.
                    byte[] lastBytes = new byte[len];
                    for (int i = 0; i < len; i++) {
                        lastBytes[i] = cache[i];
                    }
                    out.write(cipher.doFinal(lastBytes));
                }
            }
            return Base64.encode(out.toByteArray());
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 得到公钥
     */
    public static PublicKey getPublicKey(String RSAPublicKey) throws Exception{
        // The decoded bytes must form a DER SubjectPublicKeyInfo structure, the form
        // X509EncodedKeySpec expects.
        byte[] buffer = Base64.decode(RSAPublicKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        return keyFactory.generatePublic(keySpec);
    }
}
