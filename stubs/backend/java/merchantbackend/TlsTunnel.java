// Stand-in for the https side of the merchant backend's hosts: an HTTPS proxy (CONNECT) on 127.0.0.1 that ends TLS with a
// certificate made on this machine for the hosts the app names, and hands the plain request on to the backend stand-in.
package merchantbackend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/** 隧道：收 CONNECT 后回 200，以本机证书结束 TLS，明文转给商户后台替身的端口 */
public class TlsTunnel {
    /** 应用以 https 访问的主机 */
    static final String[] HOSTS = {"admin.merchant.example", "admin.shop-backend.example", "admin.example", "merchant.example",
            "m.shop.example", "admin.merchant-upload.example", "admin.merchant-shop.example", "admin.merchant-portal.example",
            "api.weixin.qq.com"};
    public static final String PASSWORD = "standin";
    private static File keyStore;

    private final int backendPort;
    private ServerSocket server;

    TlsTunnel(int backendPort) {
        this.backendPort = backendPort;
    }

    /** 本机证书库（密钥与自签证书），每个进程生成一次；也作信任库交给应用所在的 JVM */
    public static synchronized File keyStore() throws IOException {
        if (keyStore == null) {
            File file = File.createTempFile("standin", ".p12");
            file.delete();
            StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
            for (String host : HOSTS) {
                san.append(",dns:").append(host);
            }
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "standin",
                    "-keyalg", "EC", "-dname", "CN=" + HOSTS[0], "-ext", san.toString(), "-validity", "3650",
                    "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", PASSWORD)
                    .redirectErrorStream(true).start();
            readAll(p.getInputStream());
            try {
                if (p.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            file.deleteOnExit();
            keyStore = file;
        }
        return keyStore;
    }

    int start() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore())) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        final SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        final ServerSocket listening = server;
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!listening.isClosed()) {
                    try {
                        final Socket client = listening.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                tunnel(context, client);
                            }
                        }).start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "tls-tunnel");
        accept.setDaemon(true);
        accept.start();
        return server.getLocalPort();
    }

    void stop() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
    }

    private void tunnel(SSLContext context, Socket client) {
        try {
            InputStream in = client.getInputStream();
            String head = readHead(in);
            // Only the host from the CONNECT line is kept, and it serves as the TLS peer name. The
            // port it names is dropped, whereas a real HTTPS proxy opens a connection to the
            // requested host and port.
            String host = head.split(" ")[1].split(":")[0];
            OutputStream out = client.getOutputStream();
            // Every request gets 200, whatever its method or target. A real proxy accepts only
            // CONNECT here and reports an error when the target cannot be reached.
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            SSLSocket tls = (SSLSocket) context.getSocketFactory().createSocket(client, host, client.getPort(), true);
            tls.setUseClientMode(false);
            // The decrypted bytes always go to the local backend port, whereas a CONNECT proxy
            // relays the still-encrypted bytes to the named host without ending TLS.
            Socket backend = new Socket("127.0.0.1", backendPort);
            pipe(backend.getInputStream(), tls.getOutputStream(), tls);
            pipe(tls.getInputStream(), backend.getOutputStream(), backend);
        } catch (Exception e) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void pipe(final InputStream from, final OutputStream to, final Socket closeAfter) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[8192];
                try {
                    int n;
                    while ((n = from.read(buf)) > 0) {
                        to.write(buf, 0, n);
                        to.flush();
                    }
                } catch (IOException ignored) {
                }
                try {
                    closeAfter.close();
                } catch (IOException ignored) {
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            head.write(c);
            String s = head.toString("ISO-8859-1");
            if (s.endsWith("\r\n\r\n")) {
                return s;
            }
        }
        throw new IOException("no CONNECT");
    }

    private static void readAll(InputStream in) throws IOException {
        byte[] buf = new byte[1024];
        while (in.read(buf) > 0) {
            // keytool 的输出不用
        }
    }
}
