/*
 * Encrypts and decrypts short strings with an RSA key pair held in the Android Keystore under one
 * fixed alias. A lazily created singleton loads the keystore once. On the first encrypt or
 * decrypt, the key getters find no entry and generate a pair, which the keystore stores under the
 * alias; every later call reuses it. encrypt returns Base64 text of the RSA ciphertext made with
 * the public key, and decrypt turns that text back into a string with the private key. Both catch
 * their exceptions, log them and return null instead of throwing.
 */
package jp.co.bravoro.alligatorxx.common

import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.security.auth.x500.X500Principal
import jp.co.bravoro.alligatorxx.App

// 公開鍵、秘密鍵の生成
class Crypto private constructor() {
    private val tag = Crypto::class.java.name
    private val keyProvider = "AndroidKeyStore"
    /**
     * Name of the single keystore entry; key lookup, generation and the generation spec all use
     * it, so changing it orphans existing ciphertext.
     */
    private val keyStoreAlias = "9monsters"
    /**
     * The padding here must match the one allowed in createKeyGenParameterSpec, or the keystore
     * refuses to decrypt with the private key.
     */
    private val cipherAlgorithm = "RSA/ECB/PKCS1Padding"
    /**
     * Lateinit: if loading fails in init, later use throws, and encrypt and decrypt catch that and
     * return null.
     */
    private lateinit var keyStore:KeyStore

    companion object {
        private var crypto: Crypto? = null

        @JvmStatic
        val instance: Crypto
            get() {
                // The first access creates the instance, which loads the keystore; later accesses
                // return the cached instance.
                if (crypto == null) {
                    crypto = Crypto()
                }
                return crypto!!

            }
    }

    init {
        try {
            keyStore = KeyStore.getInstance(keyProvider)
            // A null stream is how the Android Keystore is opened; the keystore cannot be queried
            // until load has been called.
            keyStore.load(null)
        } catch (e:Exception) { e.printStackTrace() }
    }

    // キー生成
    private fun createKeyPair():KeyPair{
        val keyPairGenerator:KeyPairGenerator
        try {
            keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, keyProvider)
            keyPairGenerator.initialize(createKeyGenParameterSpec())
        } catch (e:Exception) {
            e.printStackTrace()
            throw RuntimeException()
        }
        // Because the generator comes from the AndroidKeyStore provider, the new pair is saved
        // under the alias, so containsAlias finds it next time.
        return keyPairGenerator.generateKeyPair(); // 公開鍵と秘密鍵の生成
    }

    // 公開鍵取得
    private fun getPublicKey():PublicKey{
        try {
            return if(keyStore.containsAlias(keyStoreAlias)) {
                // The public key is read from the certificate the keystore stores with the pair.
                keyStore.getCertificate(keyStoreAlias).publicKey
            } else {
                createKeyPair().public
            }
        } catch (e:GeneralSecurityException) {
            e.printStackTrace()
            throw RuntimeException("Unable Public Key.")
        }
    }

    // 秘密鍵取得
    private fun getPrivateKey():PrivateKey{
        try {
            return if(keyStore.containsAlias(keyStoreAlias)) {
                 // Keystore entries take no password, hence null; the returned key refers to
                 // material kept inside the keystore.
                 keyStore.getKey(keyStoreAlias, null) as PrivateKey
            } else {
                createKeyPair().private
            }
        } catch (e:GeneralSecurityException) {
            e.printStackTrace()
            throw RuntimeException("Unable Private Key.")
        }
    }

    // 鍵の詳細設定
    private fun createKeyGenParameterSpec():KeyGenParameterSpec{
        // Allows only decryption with the private key and only PKCS#1 padding, matching
        // cipherAlgorithm.
        return KeyGenParameterSpec.Builder(keyStoreAlias, KeyProperties.PURPOSE_DECRYPT).apply {
            setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
        }.build()
    }

    private fun createKeyPairGeneratorSpec():KeyPairGeneratorSpec{
        val end:Calendar   = Calendar.getInstance()
        end.add(Calendar.YEAR, 100)
        val ctx = App.getInstance().applicationContext
        val builder = KeyPairGeneratorSpec.Builder(ctx).apply {
            setAlias(keyStoreAlias)
            setSubject(X500Principal(String.format("CN=%s", keyStoreAlias)))
            setSerialNumber(BigInteger.valueOf(1000000))
            setStartDate(Calendar.getInstance().time)
            setEndDate(end.time)
        }
        return builder.build()
    }

    // 暗号化
    fun encrypt(plainText:String ):String? {
        var result:String? = null
        var cipherOutputStream:CipherOutputStream? = null
        var byteArrayOutputStream :ByteArrayOutputStream? = null
        try {
            // Fetching the public key may generate the pair, so the first encrypt also creates the
            // keys.
            val cipher		  = Cipher.getInstance(cipherAlgorithm).apply { init(Cipher.ENCRYPT_MODE, getPublicKey()) }
            byteArrayOutputStream = ByteArrayOutputStream()
            cipherOutputStream    = CipherOutputStream(byteArrayOutputStream, cipher)

            // 暗号化
            cipherOutputStream.write(plainText.toByteArray(StandardCharsets.UTF_8))
        } catch (e: Exception) {
            Log.e(tag, e.toString())
        } finally {
            try {
                // Closing the cipher stream runs the final cipher step and writes the ciphertext,
                // so it must happen before the buffer is read below.
                cipherOutputStream?.close()
                if (byteArrayOutputStream!=null) {
                    byteArrayOutputStream .close()
                    // Base64.DEFAULT inserts line breaks, which Base64.decode in decrypt accepts.
                    result = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    // 復号化
    fun decrypt(value:String?):String? {
        var result:String? = null
        var byteArrayOutputStream:ByteArrayOutputStream? = null
        var cipherInputStream :CipherInputStream? = null
        try {
            val cipher		  = Cipher.getInstance(cipherAlgorithm).apply { init(Cipher.DECRYPT_MODE, getPrivateKey()) }
            // Reverses the Base64 step in encrypt before the bytes are fed to the cipher.
            val encryptedData = Base64.decode(value, Base64.DEFAULT)
            val textInputStream = ByteArrayInputStream(encryptedData)
            cipherInputStream = CipherInputStream(textInputStream, cipher)

            // 復号化
            var nextByte:Int	 = 0
            byteArrayOutputStream = ByteArrayOutputStream()
            while (true){
                // Reads decrypted bytes one at a time until the stream reports -1 at the end.
                nextByte = cipherInputStream.read()
                if (nextByte==-1) break

                byteArrayOutputStream.write(nextByte)
            }
        } catch (e: Exception) {
            Log.e(tag, e.toString())
            // Dropping the buffer after a failure makes the finally block return null instead of
            // partial plaintext.
            byteArrayOutputStream = null
        } finally {
            try {
                cipherInputStream?.close()
                byteArrayOutputStream?.also{
                    it.close()
                    // Decodes with the platform default charset, which on Android is UTF-8,
                    // matching the UTF-8 encoding used in encrypt.
                    result = it.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }
}
