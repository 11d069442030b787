// The stand-ins' TLS key, for their ends on this machine's loopback that the app reaches by a host name over TLS
// (AwsIotStub and KinesisVideoStub; the stub API server's HTTPS end, stubserver.ApiStubServer, for the hosts that the
// app's calls name in absolute URLs): one certificate, self-signed by the JDK's keytool, for the host names that the
// test JVM's hosts file (`hosts` beside this file) maps to loopback and for their addresses, made once a JVM, when a
// stand-in first asks for it (the stub API server only where its HTTPS end starts). A test trusts it through trustStore
// (javax.net.ssl.trustStore) and clientContext.
package awsiot

import java.io.File
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import stubserver.ApiStubServer

object StubTls {
    const val PASSWORD = "awsiot-stub"
    private val dir = File("target/stub-tls")
    private val keyStore = File(dir, "stub-tls.p12")
    /** The certificate alone, for the clients' trust (PKCS12, PASSWORD). */
    val trustStore = File(dir, "stub-tls-trust.p12")
    val serverContext: SSLContext
    /** A TLS context that trusts the stand-ins alone. */
    val clientContext: SSLContext

    init {
        dir.mkdirs()
        keyStore.delete()
        val names = (listOf(AwsIotStub.HOST) + ApiStubServer.HOSTS).joinToString("") { "dns:$it," }
        val keytool = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "stub",
            "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=${AwsIotStub.HOST}",
            "-ext", "SAN=${names}ip:127.0.0.1,ip:${ApiStubServer.HOSTS_ADDRESS}", "-keystore", keyStore.path,
            "-storetype", "PKCS12", "-storepass", PASSWORD,
        ).inheritIO().start()
        check(keytool.waitFor() == 0) { "keytool failed" }
        val keys = KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val trust = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("stub", keys.getCertificate("stub"))
        }
        trustStore.outputStream().use { trust.store(it, PASSWORD.toCharArray()) }
        serverContext = SSLContext.getInstance("TLS", "SunJSSE").apply {
            init(KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(keys, PASSWORD.toCharArray()) }.keyManagers, null, null)
        }
        clientContext = SSLContext.getInstance("TLS", "SunJSSE").apply {
            init(null, TrustManagerFactory.getInstance("PKIX", "SunJSSE").apply { init(trust) }.trustManagers, null)
        }
    }
}
