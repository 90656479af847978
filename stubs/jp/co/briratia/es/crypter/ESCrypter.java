// Replacement for the maker's ESCrypter library: AES-256-CBC with a key derived (SHA-256) from the configured key string and a random IV; encrypt gives the Base64 cipher text as secretKey and the Base64 IV as iv.
package jp.co.briratia.es.crypter;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ESCrypter {
    private static final ESCrypter INSTANCE = new ESCrypter();

    private final SecureRandom random = new SecureRandom();

    private SecretKeySpec key;

    private ESCrypter() {
    }

    public static ESCrypter getInstance() {
        return INSTANCE;
    }

    public synchronized void configure(String keyString) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(keyString.getBytes(StandardCharsets.UTF_8));
            key = new SecretKeySpec(digest, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized Encrypted encrypt(String plainText) {
        if (key == null) {
            throw new IllegalStateException("ESCrypter is not configured");
        }
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return new Encrypted(Base64.encodeToString(cipherText, Base64.NO_WRAP),
                    Base64.encodeToString(iv, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The result of encrypt: the cipher text and the IV, both Base64. */
    public static class Encrypted {
        private final String secretKey;

        private final String iv;

        Encrypted(String secretKey, String iv) {
            this.secretKey = secretKey;
            this.iv = iv;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public String getIv() {
            return iv;
        }
    }
}
