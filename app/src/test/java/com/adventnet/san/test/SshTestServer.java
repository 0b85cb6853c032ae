package com.adventnet.san.test;

import java.io.IOException;
import java.nio.file.Files;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellFactory;

/** A device's SSH server for tests on 127.0.0.1 (a free port): one user, and a shell that runs the given /bin/sh script. */
public final class SshTestServer {

    private SshTestServer() {
    }

    public static SshServer start(String user, String password, String shell) throws IOException {
        return start("127.0.0.1", 0, user, password, shell);
    }

    /** The same on that address and port, for a client that connects to a fixed port. */
    public static SshServer start(String host, int port, String user, String password, String shell) throws IOException {
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost(host);
        server.setPort(port);
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(Files.createTempFile("hostkey", ".ser")));
        server.setPasswordAuthenticator((u, p, session) -> user.equals(u) && password.equals(p));
        server.setShellFactory(new ProcessShellFactory(shell, "/bin/sh", "-c", shell));
        server.start();
        return server;
    }
}
