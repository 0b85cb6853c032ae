/*
 * Adds a server's certificate to the running JRE's cacerts keystore when a TLS handshake with that
 * server does not succeed, and offers a helper that makes an HttpsURLConnection accept any host
 * name. installCertificate loads cacerts with the shared password and connects through a trust
 * manager that wraps the default one and records the chain the server sends. If the handshake
 * throws an SSLException or times out and a chain was recorded, it stores the chain's first
 * certificate and writes the keystore back. It then sets the opstor.ssl.certificate.added system
 * property to "true", which OpStorSSLSocketFactory reads to rebuild its socket factory. That
 * factory also reads the password field.
 */
package com.adventnet.san.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.logging.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

//Util class for SSL related functions
public class OpStorSSLUtil 
{                
    /*
     * The password for the keystore. The keystore is
     * <java-home>lib/security/cacerts
     */
    public static final char[] password="changeit".toCharArray();
    
    /*
     * File separator
     */
    private static final char SEP = File.separatorChar;
    
    //Logger instance
    private static Logger out = Logger.getLogger(OpStorSSLUtil.class.getName());
    
    //Method to install the certificate
    public static boolean installCertificate(String host,int port) throws Exception
    {
        // True when the handshake already succeeds or a certificate was stored; false when no
        // chain was captured or any step ends in the outer catch.
        boolean isInstalled = false;
        
        //Find the keystore file.
        File securityDir = null;
        File cacerts = null;
        
        InputStream is = null;
        OutputStream os = null;
        
        KeyStore ks=null;
        try
        {
            // The same file OpStorSSLSocketFactory loads, so an entry written here reaches it
            // after its rebuild.
            securityDir=new File(System.getProperty("java.home")+SEP+"lib"+SEP+"security");
            cacerts=new File(securityDir,"cacerts");
            
            //Load the keystore.
            is=new FileInputStream(cacerts);
            ks=KeyStore.getInstance(KeyStore.getDefaultType());
            // A missing file or wrong password throws into the outer catch, and the method returns
            // false.
            ks.load(is,password);
            
            /*
             * Create the SSl context
             */
            if(ks != null)
            {
                SSLContext context=SSLContext.getInstance("TLS");
                TrustManagerFactory tmf=TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(ks);
                // Casts the first default trust manager; if it is not an X509TrustManager, the
                // ClassCastException ends in the outer catch.
                X509TrustManager defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
                // The wrapper records the chain before delegating, so the chain is still readable
                // after verification fails.
                OpStorTrustManager tm=new OpStorTrustManager(defaultTrustManager);
                // With no key managers no client certificate is offered; a null SecureRandom lets
                // the context pick its default source.
                context.init(null, new TrustManager[]{tm}, null);                
                SSLSocketFactory factory=context.getSocketFactory();
                // Connecting happens here; an unreachable host throws an IOException into the
                // outer catch, giving false.
                SSLSocket socket=(SSLSocket) factory.createSocket(host,port);
                
                //Set the timeout
                int timeout = 2*60*1000;               
                // 2*60*1000 = 120000 ms caps each blocking read during the handshake.
                socket.setSoTimeout(timeout);
                
                try
                {
                    //Start the handshake
                    socket.startHandshake();
                    out.info("[ OpStorSSLUtil - installCertificate ] No problem connecting to the server using HTTPS.");
                    isInstalled = true;
                    // Returning early skips any keystore write; the finally blocks still close the
                    // socket and the input stream.
                    return isInstalled;
                }
                catch(SSLException exp)
                {
                    // Usual path for a certificate missing from cacerts: the default manager
                    // rejected the chain after the wrapper stored it.
                    out.warning("[ OpStorSSLUtil - installCertificate ] SSLException while handshaking with the Host = "+host+" :: Port = "+port+" using HTTPS. Hence going to add that certificate");
                }
                catch(SocketTimeoutException expp)
                {
                    // A timeout does not end the method; the code still checks whether a chain was
                    // recorded before it occurred.
                    out.warning("[ OpStorSSLUtil - installCertificate ] Socket timeout exception for "+timeout+" ms. Message = "+expp.getMessage());
                    expp.printStackTrace();
                }
                finally
                {
                    socket.close();
                }
                
                // Null when the handshake failed before the server's certificates were checked, so
                // nothing is stored.
                X509Certificate[] chain = tm.chain;
                out.info("[ OpStorSSLUtil - installCertificate ] Certificate Chain = "+chain);
                //The certificate could not be verified
                if(chain != null)
                {
                    // Because of the break, only i = 1 is used; for host "nas01" the alias is
                    // always "nas01-1", and a rerun replaces it.
                    int i=1;
                    for(X509Certificate cert : chain)
                    {
                        //Add that certificate
                        String alias = host+"-"+i;                            
                        
                        try
                        {
                             // Clears any earlier entry under this alias; a failure here is only
                             // logged and storing still goes ahead.
                             ks.deleteEntry(alias);
                        }
                        catch(Exception expp)
                        {
                           out.warning("[ OpStorSSLUtil - installCertificate ] Exception while deleting the alias = "+alias+". Message = "+expp.getMessage());
                        }
                        
                        // Stores chain[0], the first certificate the server sent, as a trusted
                        // certificate entry.
                        ks.setCertificateEntry(alias, cert);
                        i++;
                        //The server's own certificate only: the rest of the chain was not verified,
                        //and a CA certificate added here would be trusted for every host it signs
                        break;
                    }
                                            
                    //Output stream
                    os = new FileOutputStream(cacerts);
                    // Writing needs permission on the JRE's security directory; if opening fails,
                    // the outer catch logs it, the flag is not set and the result is false.
                    if(os!=null)
                    {
                        ks.store(os, password);
                    }
                    
                    // Makes OpStorSSLSocketFactory.create rebuild its factory on its next call.
                    System.setProperty("opstor.ssl.certificate.added", "true");
                    isInstalled = true;
                }
                else
                {
                    out.warning("[ OpStorSSLUtil - installCertificate ] Unable to get the certificate chain for the host = "+host+". Port = "+port);
                }
            }
            else
            {
                out.warning("[ OpStorSSLUtil - installCertificate ] KeyStore is null");
            }            
        }
        catch(Exception exp)
        {
            out.warning("[ OpStorSSLUtil - installCertificate ] Exception while loading the KeyStore. Message = "+exp.getMessage());
            exp.printStackTrace();            
        }
        finally
        {
            if(is!=null)
            {
                try
                {
                    is.close();
                }
                catch(Exception exp)
                {
                    out.warning("[ OpStorSSLUtil - installCertificate ] Exception while closing the InputStream . Stream = "+is+". Message = "+exp.getMessage());
                    exp.printStackTrace();
                }
            }
            
            if(os!=null)
            {
                try
                {
                    os.close();
                }
                catch(Exception exp)
                {
                    out.warning("[ OpStorSSLUtil - installCertificate ] Exception while closing the OutputStream . Stream = "+os+". Message = "+exp.getMessage());
                    exp.printStackTrace();
                }
            }
        }        
        return isInstalled;
    }
    
    //Disables the host name verification for the given connection only
    public static void verifyHost(HttpsURLConnection connection) throws Exception
    {
        HostnameVerifier hv = 
        new HostnameVerifier() 
        {
            
            public boolean verify(String urlHostName, SSLSession session) 
            {
                // Returning true for every name and session means the certificate's subject is
                // never compared with the URL's host.
                return true;
            }
        };
        connection.setHostnameVerifier(hv);
    }
    
    //Trust manager that remembers the chain presented by the server
    private static class OpStorTrustManager implements X509TrustManager
    {
        /**
         * The default trust manager that makes the real trust decision; this class adds only the
         * recording of the chain.
         */
        private final X509TrustManager tm;
        /**
         * Written on each server check and read by installCertificate after the handshake; each
         * call creates its own instance.
         */
        private X509Certificate[] chain;
        
        OpStorTrustManager(X509TrustManager tm)
        {
            this.tm = tm;
        }

        public X509Certificate[] getAcceptedIssuers() 
        {
            throw new UnsupportedOperationException();
        }


        /**
         * Client chains are not checked here; only server checks are implemented.
         */
        public void checkClientTrusted( X509Certificate[] chain, String authType) throws CertificateException 
        {
            throw new UnsupportedOperationException();
        }

        public void checkServerTrusted(X509Certificate[] chain,String authType) throws CertificateException
        {
            // Stored before delegating so the chain survives even when the delegate throws
            // CertificateException.
            this.chain = chain;
            tm.checkServerTrusted(chain, authType);
        }
    }
}
