/*
 * Checks that OpStorSSLUtil.installCertificate, pointed at a TLS server, saves the server's own
 * certificate into the cacerts file under java.home. keytool builds a PKCS12 store holding a host
 * certificate signed by a separate CA, and a local SSLServerSocket presents it. java.home is
 * switched to a temporary directory with an empty cacerts, so the real store is not written.
 * Afterwards the store must hold one entry, equal to the host certificate and not the CA, that
 * lets a trust manager accept the chain. java.home is restored in finally.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;

/** The certificate step of the ESX discovery: the host's certificate goes into the JVM's cacerts. */
public class OpStorSSLUtilTest {

    @Test
    public void aHostWithACaSignedCertificateHasItsOwnCertificateAddedAndNotTheCa() throws Exception {
        File dir = Files.createTempDirectory("esx-cert").toFile();
        File device = new File(dir, "device.p12");
        // The host's key and a certificate that its own CA signed
        keytool("-genkeypair", "-keystore", device.getPath(), "-alias", "ca", "-dname", "CN=esx-ca", "-keyalg", "RSA", "-ext", "bc:c");
        keytool("-genkeypair", "-keystore", device.getPath(), "-alias", "esx", "-dname", "CN=esx", "-keyalg", "RSA");
        keytool("-certreq", "-keystore", device.getPath(), "-alias", "esx", "-file", new File(dir, "esx.csr").getPath());
        keytool("-gencert", "-keystore", device.getPath(), "-alias", "ca", "-infile", new File(dir, "esx.csr").getPath(), "-outfile", new File(dir, "esx.cer").getPath());
        keytool("-importcert", "-noprompt", "-keystore", device.getPath(), "-alias", "esx", "-file", new File(dir, "esx.cer").getPath());
        // With the CA entry deleted, only the esx entry remains; its chain from the imported reply
        // starts with the host certificate.
        keytool("-delete", "-keystore", device.getPath(), "-alias", "ca");
        KeyStore deviceKeys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(device)) {
            deviceKeys.load(in, OpStorSSLUtil.password);
        }
        // Copies the chain into a two-element X509Certificate array; chain[0], the host
        // certificate, is what the store must end up holding.
        X509Certificate[] chain = Arrays.copyOf(deviceKeys.getCertificateChain("esx"), 2, X509Certificate[].class);

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(deviceKeys, OpStorSSLUtil.password);
        SSLContext context = SSLContext.getInstance("TLS");
        // Only a key manager is needed: the server presents its certificate and never checks
        // clients.
        context.init(kmf.getKeyManagers(), null, null);
        final SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        // Accepts until the socket is closed. Each handshake fails when the client rejects the
        // unknown certificate, and the exception is swallowed so the loop goes on.
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try (SSLSocket socket = (SSLSocket) server.accept()) {
                    socket.startHandshake();
                } catch (Exception refusedOrClosed) {
                    // the discovery refuses the unknown certificate
                }
            }
        });
        // Daemon, so a thread blocked in accept does not keep the JVM running.
        accept.setDaemon(true);
        accept.start();

        // The JVM's cacerts, empty, in a java.home of this test
        File cacerts = new File(dir, "lib" + File.separator + "security" + File.separator + "cacerts");
        cacerts.getParentFile().mkdirs();
        KeyStore empty = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) makes an empty store, saved with the password that the later load uses.
        empty.load(null, null);
        try (FileOutputStream out = new FileOutputStream(cacerts)) {
            empty.store(out, OpStorSSLUtil.password);
        }
        String javaHome = System.getProperty("java.home");
        System.setProperty("java.home", dir.getPath());
        try {
            assertTrue(OpStorSSLUtil.installCertificate("127.0.0.1", server.getLocalPort()));
        } finally {
            System.setProperty("java.home", javaHome);
            // Closing the server makes accept throw and ends the loop.
            server.close();
        }

        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        try (FileInputStream in = new FileInputStream(cacerts)) {
            trusted.load(in, OpStorSSLUtil.password);
        }
        // The store holds exactly one alias, the host address followed by "-1".
        assertEquals(Arrays.asList("127.0.0.1-1"), Collections.list(trusted.aliases()));
        assertArrayEquals(chain[0].getEncoded(), trusted.getCertificate("127.0.0.1-1").getEncoded());
        // The host's own certificate is enough for the next connections to the host
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // checkServerTrusted throws if the chain is not trusted, so returning normally is the
        // assertion.
        tmf.init(trusted);
        ((X509TrustManager) tmf.getTrustManagers()[0]).checkServerTrusted(chain, "RSA");
    }

    /**
     * Runs keytool from the current java.home with the given arguments plus -storepass set to
     * OpStorSSLUtil.password.
     */
    private static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 3];
        command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        System.arraycopy(args, 0, command, 1, args.length);
        command[args.length + 1] = "-storepass";
        command[args.length + 2] = new String(OpStorSSLUtil.password);
        // Error output is merged into standard output and read to the end before waitFor, so
        // keytool cannot block on a full pipe. That text is the failure message if keytool exits
        // non-zero.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), "UTF-8");
        assertEquals(output, 0, p.waitFor());
    }
}
