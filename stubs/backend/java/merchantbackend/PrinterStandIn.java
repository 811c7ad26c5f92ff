// Stand-in for a WiFi/Ethernet receipt printer (a device on a socket): listens on this machine and keeps what it is sent.
package merchantbackend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络小票打印机：在本机回环地址的空闲端口上接受连接，一次连接收到的全部字节算作一张小票（App 每打一张都新建连接并在打完后关闭）。
 * tickets() 按 GBK（App 写给打印机的编码）解出已打完的小票，ESC/POS 控制字节原样保留在文本里。
 */
public class PrinterStandIn {
    private final ServerSocket server;
    private final List<byte[]> tickets = new ArrayList<>();

    public PrinterStandIn() throws IOException {
        server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::serve, "printer-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    public String host() {
        return server.getInetAddress().getHostAddress();
    }

    public int port() {
        return server.getLocalPort();
    }

    private void serve() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                new Thread(() -> keep(s), "printer-stand-in-job").start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    /** Reads one connection to its end and keeps what came as one ticket. */
    private void keep(Socket s) {
        try (Socket socket = s; InputStream in = socket.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            synchronized (tickets) {
                tickets.add(out.toByteArray());
            }
        } catch (IOException e) {
            // a client that went away: nothing to keep
        }
    }

    /** The tickets printed so far, oldest first. */
    public List<String> tickets() {
        List<String> out = new ArrayList<>();
        synchronized (tickets) {
            for (byte[] t : tickets) {
                out.add(new String(t, Charset.forName("GBK")));
            }
        }
        return out;
    }

    public void close() throws IOException {
        server.close();
    }
}
