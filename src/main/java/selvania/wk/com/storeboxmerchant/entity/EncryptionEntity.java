/*
 * Carries the encrypt, timestamp, nonce and sign fields both when a request is sent and when a
 * reply comes back. Setters let request code fill it, and getters let reply code read it.
 */
package selvania.wk.com.storeboxmerchant.entity;

/**
 * 加密报文：请求的data部分与接口的返回都是这个结构，明文JSON由EncryptionUtil加解密
 */
public class EncryptionEntity {

    /**
     * encrypt : 密文(Base64)
     * timestamp : 时间戳(秒)
     * nonce : 随机串
     * sign : 签名
     */

    private String encrypt;
    /**
     * Stored as an int, so it must hold seconds; a millisecond count would overflow an int.
     */
    private int timestamp;
    private String nonce;
    /**
     * Kept as text next to encrypt, timestamp and nonce.
     */
    private String sign;

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
