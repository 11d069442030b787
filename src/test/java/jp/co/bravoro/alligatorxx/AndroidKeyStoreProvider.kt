package jp.co.bravoro.alligatorxx

import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap

/**
 * Robolectric host setting: Android's "AndroidKeyStore" JCA provider, which the host JVM lacks (common/Crypto keeps
 * the auth key's RSA pair in it). An in-memory key store: the pairs by alias (as on a device, they outlast one app
 * start), and an RSA pair generator that stores the pair under the alias of the Android spec it is initialised with.
 * The keys and the ciphers are the JDK's. [install] registers it; ProvidersFirstShadowInstrumentation calls it before
 * each application start.
 */
class AndroidKeyStoreProvider : Provider(NAME, "1.0", "In-memory AndroidKeyStore for the Robolectric host") {
    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyPairGenerator.RSA", RsaPairGenerator::class.java.name)
    }

    /** A stored pair: the private key and a certificate of its public key. */
    private class Stored(val privateKey: PrivateKey, val certificate: Certificate, val date: Date)

    /** A certificate that only carries the pair's public key (the key store's own, not signed by anyone). */
    private class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String?) = Unit
        override fun toString() = "PublicKeyCertificate(${key.algorithm})"
        override fun getPublicKey() = key
    }

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
        override fun engineContainsAlias(alias: String) = entries.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.privateKey
        override fun engineGetCertificate(alias: String) = entries[alias]?.certificate
        override fun engineGetCertificateChain(alias: String) = entries[alias]?.let { arrayOf(it.certificate) }
        override fun engineGetCreationDate(alias: String) = entries[alias]?.date
        override fun engineGetCertificateAlias(cert: Certificate) = entries.entries.find { it.value.certificate == cert }?.key
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            entries[alias]?.let { KeyStore.PrivateKeyEntry(it.privateKey, arrayOf(it.certificate)) }
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineSize() = entries.size

        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            if (key !is PrivateKey || chain.isNullOrEmpty()) throw UnsupportedOperationException("only private keys with their certificate")
            entries[alias] = Stored(key, chain[0], Date())
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()

        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    }

    class RsaPairGenerator : KeyPairGeneratorSpi() {
        private var alias: String? = null
        private var keySize = DEFAULT_KEY_SIZE
        private var random: SecureRandom? = null

        override fun initialize(keysize: Int, random: SecureRandom?) =
            throw InvalidAlgorithmParameterException("AndroidKeyStore needs a KeyGenParameterSpec or KeyPairGeneratorSpec")

        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            val (alias, size) = when (params) {
                is KeyGenParameterSpec -> params.keystoreAlias to params.keySize
                is KeyPairGeneratorSpec -> params.keystoreAlias to params.keySize
                else -> throw InvalidAlgorithmParameterException("unsupported spec: $params")
            }
            this.alias = alias
            keySize = if (size > 0) size else DEFAULT_KEY_SIZE
            this.random = random
        }

        override fun generateKeyPair(): KeyPair {
            val alias = alias ?: throw IllegalStateException("not initialised")
            val generator = KeyPairGenerator.getInstance("RSA", Security.getProviders().first { it.name != NAME && it.getService("KeyPairGenerator", "RSA") != null })
            if (random != null) generator.initialize(keySize, random) else generator.initialize(keySize)
            val pair = generator.generateKeyPair()
            entries[alias] = Stored(pair.private, PublicKeyCertificate(pair.public), Date())
            return pair
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private const val DEFAULT_KEY_SIZE = 2048

        /** The pairs by alias; kept for the whole run, as a device's key store outlasts the app. */
        private val entries = ConcurrentHashMap<String, Stored>()

        /**
         * Registers the provider, replacing one registered from another Robolectric sandbox (whose classes, Android's
         * specs among them, are another class loader's).
         */
        @JvmStatic
        fun install() {
            val registered = Security.getProvider(NAME)
            if (registered?.javaClass == AndroidKeyStoreProvider::class.java) return
            if (registered != null) Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
