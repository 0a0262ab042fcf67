/*
 * STAND-IN for the Opera (Presto) browser, which can't be had here. It is not Opera: it renders
 * nothing, and plays only Opera's side of the scope protocol (STP/1) that operadriver 0.18 speaks,
 * so that a driver made with OperaSettings.autostart(false) starts, lists its services, sees its
 * window finish loading and quits. Like Opera, it connects to the driver listening on
 * 127.0.0.1:7001, and serves one driver after another until it is stopped.
 *
 * Run: java -cp "target/lib/*" stubs/OperaStandIn.java
 */
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Message;
import com.opera.core.systems.scope.protos.CoreProtos.BrowserInformation;
import com.opera.core.systems.scope.protos.DesktopUtilsProtos.DesktopPath;
import com.opera.core.systems.scope.protos.EcmascriptProtos.EvalResult;
import com.opera.core.systems.scope.protos.EcmascriptProtos.Value;
import com.opera.core.systems.scope.protos.ExecProtos.ActionInfoList;
import com.opera.core.systems.scope.protos.PrefsProtos.Pref;
import com.opera.core.systems.scope.protos.PrefsProtos.PrefList;
import com.opera.core.systems.scope.protos.ScopeProtos.HostInfo;
import com.opera.core.systems.scope.protos.ScopeProtos.Service;
import com.opera.core.systems.scope.protos.ScopeProtos.ServiceResult;
import com.opera.core.systems.scope.protos.ScopeProtos.ServiceSelection;
import com.opera.core.systems.scope.protos.UmsProtos.Command;
import com.opera.core.systems.scope.protos.UmsProtos.Response;
import com.opera.core.systems.scope.protos.WmProtos.WindowID;
import com.opera.core.systems.scope.protos.WmProtos.WindowInfo;
import com.opera.core.systems.scope.protos.WmProtos.WindowList;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Plays the browser side of the scope connection and answers every command with a fixed reply.
 * serve first sends the service list built from SERVICES, skips the driver's 32-byte enable
 * request, and switches to STP/1 framing. It then loops: it reads each framed message and answers
 * only those of type 1. Each answer is a type-2 Response that echoes the command's service,
 * command ID and tag, and carries the payload that reply builds from the service name and command
 * ID.
 */
public class OperaStandIn {
    static final String[][] SERVICES = {{"scope", "1.1"}, {"core", "1.2"}, {"window-manager", "2.0"},
            {"exec", "2.0.1"}, {"prefs", "1.0"}, {"ecmascript", "1.0"}, {"desktop-utils", "2.0"}};
    static final String USER_AGENT = "Opera/9.80 (X11; Linux x86_64) Presto/2.12 Version/12.0 (stand-in)";

    public static void main(String[] args) throws InterruptedException {
        System.out.println("Opera stand-in: connecting to the driver on 127.0.0.1:7001");
        while (true) {
            try (Socket socket = new Socket("127.0.0.1", 7001)) {
                System.out.println("driver connected");
                serve(socket.getInputStream(), socket.getOutputStream());
            } catch (IOException e) {
                // No driver listening yet, or the last one has quit: try again shortly.
            }
            Thread.sleep(500);
        }
    }

    static void serve(InputStream in, OutputStream out) throws IOException {
        StringBuilder names = new StringBuilder("stp-1");
        for (String[] service : SERVICES) {
            names.append(',').append(service[0]);
        }
        String rest = "service-list " + names;
        out.write(("*" + rest.length() + " " + rest).getBytes(StandardCharsets.UTF_16BE));
        out.flush();
        in.readNBytes(32); // "13 *enable stp-1" in UTF-16BE
        out.write("STP/1\n".getBytes(StandardCharsets.US_ASCII));
        out.flush();
        while (true) {
            byte[] prefix = in.readNBytes(4);
            if (prefix.length < 4) {
                System.out.println("driver closed the connection");
                return;
            }
            int length = CodedInputStream.readRawVarint32(in.read(), in);
            int type = in.read();
            Command command = Command.parseFrom(in.readNBytes(length - 1));
            if (type != 1) {
                continue;
            }
            Message reply = reply(command);
            byte[] payload = reply == null ? new byte[0] : reply.toByteArray();
            byte[] response = Response.newBuilder().setService(command.getService())
                    .setCommandID(command.getCommandID()).setFormat(0).setTag(command.getTag())
                    .setPayload(ByteString.copyFrom(payload)).build().toByteArray();
            out.write(new byte[] {'S', 'T', 'P', 1});
            CodedOutputStream header = CodedOutputStream.newInstance(out);
            header.writeRawVarint32(response.length + 1);
            header.writeRawByte(2);
            header.flush();
            out.write(response);
            out.flush();
        }
    }

    /** The reply message of a command; null for the commands answered with an empty message. */
    static Message reply(Command command) throws IOException {
        String call = command.getService() + " " + command.getCommandID();
        switch (call) {
            case "scope 10":
                HostInfo.Builder host = HostInfo.newBuilder().setStpVersion(1).setCoreVersion("2.12")
                        .setPlatform("linux").setOperatingSystem("Linux").setUserAgent(USER_AGENT);
                for (String[] service : SERVICES) {
                    host.addServiceList(Service.newBuilder().setName(service[0]).setVersion(service[1]));
                }
                return host.build();
            case "scope 5":
                return ServiceResult.newBuilder()
                        .setName(ServiceSelection.parseFrom(command.getPayload()).getName()).build();
            case "core 3":
                return BrowserInformation.newBuilder().setProduct("desktop").setUserAgent(USER_AGENT)
                        .setCoreVersion("2.12").setOperatingSystem("Linux").setBinaryPath("").build();
            case "window-manager 2":
                return WindowList.newBuilder().addWindowList(WindowInfo.newBuilder().setWindowID(1).setTitle("")
                        .setWindowType("normal").setOpenerID(0)).build();
            case "window-manager 1":
                return WindowID.newBuilder().setWindowID(1).build();
            case "exec 2":
                return ActionInfoList.newBuilder().build();
            case "prefs 2":
                return PrefList.newBuilder()
                        .addPrefList(pref("Ignore Unrequested Popups"))
                        .addPrefList(pref("Allow Autofocus Form Element")).build();
            case "desktop-utils 2":
                return DesktopPath.newBuilder().setPath("").build();
            case "desktop-utils 3":
            case "desktop-utils 4":
            case "desktop-utils 5":
                return DesktopPath.newBuilder().setPath(System.getProperty("java.io.tmpdir")).build();
            case "ecmascript 2":
                // The driver asks for document.readyState: the window has always finished loading.
                return EvalResult.newBuilder().setStatus(EvalResult.Status.SUCCESS)
                        .setValue(Value.newBuilder().setType(Value.Type.STRING).setStr("complete")).build();
            default:
                return null;
        }
    }

    static Pref.Builder pref(String key) {
        return Pref.newBuilder().setSection("User Prefs").setKey(key).setType(Pref.Type.BOOLEAN).setValue("0");
    }
}
