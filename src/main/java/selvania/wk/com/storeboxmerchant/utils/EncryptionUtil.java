/*
 * Wraps request parameters in a signed, encrypted envelope and unwraps responses. encryptall turns
 * the map into JSON, encrypt builds the entity, and the entity is then itself written out as JSON.
 * decryptall checks the signature before touching the ciphertext, and reports any failure as an
 * error JSON string instead of throwing.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;

/**
 * 接口报文加解密。请求与返回都是EncryptionEntity：{"encrypt","timestamp","nonce","sign"}。
 * 明文：请求参数Map的JSON（返回为含errcode/errmsg/data的JSON），UTF-8编码。
 * encrypt = Base64(标准字母表，带填充，不换行)( IV(16字节随机) + AES-128/CBC/PKCS5Padding(明文) )，
 * 密钥为APP_KEY的UTF-8字节（16字节）。timestamp = 当前Unix时间(秒)，nonce = 16位随机字母数字。
 * sign = MD5小写十六进制( encrypt + timestamp(十进制) + nonce + APP_KEY )。
 * 请求的multipart部分"data"为该实体的JSON文本；解密时先校验sign。
 */
public class EncryptionUtil {
    public static final String APP_KEY = "Sba9jWgbd4qw8Iyk";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * One SecureRandom is shared by all calls to supply the IVs.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 加密请求参数，返回报文JSON
     */
    public String encryptall(Map<String, Object> maps) {
        return JsonUtil.bean2Json(encrypt(JsonUtil.bean2Json(maps)));
    }

    /**
     * 明文加密为报文
     */
    private EncryptionEntity encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            // A fresh IV for each message makes identical parameters encrypt to different
            // ciphertext each time. Prepending the IV lets the receiver read it back from the
            // first 16 bytes.
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(APP_KEY.getBytes(UTF8), "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(UTF8));
            byte[] all = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(body, 0, all, iv.length, body.length);
            EncryptionEntity entity = new EncryptionEntity();
            entity.setEncrypt(Base64.encodeToString(all, Base64.NO_WRAP));
            // The int cast holds seconds only up to 2147483647.
            entity.setTimestamp((int) (System.currentTimeMillis() / 1000));
            entity.setNonce(RandomUtils.generateString(16));
            // The sign is computed last because it covers encrypt, timestamp and nonce, which must
            // already be set.
            entity.setSign(sign(entity));
            return entity;
        } catch (Exception e) {
            // Any cipher or encoding failure reaches the caller of encryptall as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 校验签名并解密返回报文；报文无效时返回errcode为-1的JSON
     */
    public String decryptall(EncryptionEntity entity) {
        try {
            // entity is null-checked before sign is called. A missing or mismatched signature
            // returns the error JSON without attempting to decrypt.
            if (entity == null || entity.getEncrypt() == null || !sign(entity).equals(entity.getSign())) {
                return error("数据校验失败");
            }
            byte[] all = Base64.decode(entity.getEncrypt(), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(APP_KEY.getBytes(UTF8), "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(all, 0, 16)));
            // Decryption starts after the 16 IV bytes. Input shorter than that, or with bad
            // padding, throws and falls through to the catch below.
            return new String(cipher.doFinal(all, 16, all.length - 16), UTF8);
        } catch (Exception e) {
            return error("数据解析失败");
        }
    }

    private static String sign(EncryptionEntity entity) {
        return MD5Util.getMD5(entity.getEncrypt() + entity.getTimestamp() + entity.getNonce() + APP_KEY);
    }

    private static String error(String message) {
        // The message is inserted without JSON escaping, so it must contain no quotes; both
        // callers pass fixed text.
        return "{\"errcode\":-1,\"errmsg\":\"" + message + "\",\"data\":\"\"}";
    }
}
