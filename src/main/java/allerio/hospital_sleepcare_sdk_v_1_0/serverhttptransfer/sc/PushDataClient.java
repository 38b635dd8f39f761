/*
 * Keeps one TCP connection to the push server, logs in on it and hands decoded push messages to an
 * SCCallback. The constructor opens the socket; login() sends a signed JSON login packet and
 * blocks until a reply carrying a code arrives. It then starts a listener thread that reassembles
 * $begin$...$end$ frames and dispatches them by datatype or answers heartbeats, and a reconnect
 * thread that every 20 seconds probes the socket and, when it is gone, opens a new one, logs in
 * again and starts another listener. The threads share the volatile socket, flags and retry
 * counter; end() clears isOpen and closes the socket, which makes both loops exit.
 */
package allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.sc;

import allerio.hospital_sleepcare_sdk_v_1_0.exception.SCExceptionCodeList;
import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.common.Constants;
import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.common.SCException;
import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.model.SCResult;
import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.util.CheckSumBuilder;
import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.util.Json;
import allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;

public class PushDataClient {
    /**
     * Replaced by the reconnect thread and read by every listener thread, hence volatile; it can
     * be null after a detected drop, a failed heartbeat write or end().
     */
    private volatile Socket socket;
    /**
     * Reassigned by whichever listener thread reads next; sendloginpost uses its own local stream
     * instead.
     */
    private DataInputStream input = null;
    private String loginname = "";
    private SCCallback callback;
    /**
     * Set in the constructor and cleared only by end(); the reconnect loop runs while it is true.
     */
    private volatile boolean isOpen = false;//连接是否开启
    /**
     * Becomes true only when a login reply with code 200 is read, and false when a drop is
     * detected or end() runs.
     */
    private volatile boolean isConnected = false;//是否已登录


    /**
     * Returns whatever socket is current, which may be null or may be replaced by a reconnect
     * after the caller gets it.
     */
    public Socket getSocket(){
        return socket;
    }


    /**
     * The socket is opened here, so an unreachable server makes the constructor throw; a null
     * login name is stored as an empty string so the login JSON always gets a string value.
     */
    public  PushDataClient(SCCallback callback,CutoffSocketListener cutofflistener, String loginname) throws IOException {
        if(loginname != null) {
            this.loginname = loginname;
        } else {
            this.loginname = "";
        }
        this.callback = callback;
        socket = new Socket(Constants.SERVER_IP, Constants.PUSH_SERVER_PORT);
        this.cutofflistener = cutofflistener;
        isOpen = true;
    }

    public boolean getIsOpen(){
        return isOpen;
    }

    public boolean isAlive(){
        return isConnected;
    }


    /**
     * Resets the retry counter before logging in. If the reply has a code other than 200 the
     * SCException propagates and neither background thread is started; if the socket is already
     * closed, no login is sent but both threads still start.
     */
    public void login() throws SCException{
        try {
            if(socket != null && !socket.isClosed()){
                System.out.println("======开启socket连接！即将验证登录=======");
                autoserverconnectTimes = 0;
                sendloginpost();
                isOpen = true;
            }
        } catch (SCException e) {
            throw e;
        }

        StartDataListener();//启动监听
        StartAutoConnect();//启动重连

    }



    /*************************************** 自动重连 ******************************************/

    private CutoffSocketListener cutofflistener;
    /**
     * Failed probes counted by the reconnect loop; set back to 0 by login() and by each successful
     * login reply.
     */
    private int  autoserverconnectTimes = 0;
    private void StartAutoConnect(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One cycle every 20 seconds while isOpen holds; end() stops the loop at the next
                // check.
                while (isOpen) {
                    try {
                        // Fetching a public web page checks general network access first; if that
                        // throws UnknownHostException or SocketException the push socket is
                        // dropped and the rest of the cycle is skipped, so the counter does not
                        // grow while the network itself is down.
                        URL url = new URL("http://www.baidu.com/");
                        InputStream spider = url.openStream();
                        spider.close();

                        try {
                            // Sends one byte of TCP urgent data as a probe; a dead connection
                            // makes it throw, and so does a null socket, whose
                            // NullPointerException is caught here too, so every cycle without a
                            // socket counts as a failure.
                            socket.sendUrgentData(0xff);
                        } catch (Exception e) {
                            System.out.println("远程服务器socket连接断开！即将重连");
                            autoserverconnectTimes++;
                            isConnected = false;
                            if(socket != null){
                                try {
                                    socket.getInputStream().close();
                                    socket.close();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                                socket = null;
                            }
                        }

                        if(socket == null || socket.isClosed()){
                            // Trace: ten cycles in a row with no socket or a dead one take the
                            // counter to 10, which exceeds 9; the cut-off listener is called and
                            // then cleared so it fires once, and later cycles keep counting
                            // without reconnecting until login() resets the counter.
                            if(autoserverconnectTimes >9){
                                if(cutofflistener!=null){
                                    cutofflistener.CutoffSocket();
                                    cutofflistener = null;
                                }
                            } else {
                                Socket newSocket = new Socket(Constants.SERVER_IP, Constants.PUSH_SERVER_PORT);
                                socket = newSocket;
                                // end() may have run while the connect was in progress; a socket
                                // opened during end() is then closed again and the loop is left.
                                if (!isOpen) {
                                    newSocket.close();
                                    socket = null;
                                    break;
                                }
                                // A rejected login is only printed here, so a listener is still
                                // started on the new socket while isConnected stays false.
                                try {
                                    sendloginpost();
                                    System.out.println("重连成功！！！");
                                } catch (SCException e) {
                                    e.printStackTrace();
                                }
                                // Like every listener, the new thread reads the socket field, so
                                // it works on whichever socket is current.
                                StartDataListener();
                            }
                        }

                    } catch (UnknownHostException e) {
                        System.out.println("网络连接断开,UnknownHostException");
                        // The probe host could not be resolved, which is treated as no network:
                        // the push socket is closed and cleared, but the counter is left alone.
                        isConnected = false;
                        if(socket != null){
                            try {
                                socket.getInputStream().close();
                                socket.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            socket = null;
                        }
                    } catch (SocketException e) {
                        System.out.println("网络连接断开,SocketException");
                        // Also reached when new Socket above fails with ConnectException, a
                        // SocketException subclass; the counter is unchanged.
                        isConnected = false;
                        if(socket != null){
                            try {
                                socket.getInputStream().close();
                                socket.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            socket = null;
                        }
                    } catch (IOException e) {
                        // Other I/O failures, such as a probe read timeout, are only printed; the
                        // socket is kept and the cycle ends.
                        e.printStackTrace();
                    }

                    try {
                        // The pause also paces reconnects, so the tenth failure comes roughly 200
                        // seconds after the first.
                        Thread.sleep(20000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }).start();

    }

    private void StartDataListener(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Holds bytes that do not yet end in a complete frame, so a frame split across
                // reads is joined before decoding.
                ByteArrayOutputStream pending = new ByteArrayOutputStream();
                //死循环监听
                while (socket != null && !socket.isClosed()) {
                    try {
                        if (socket.getInputStream().available() > 0) {
                            input = new DataInputStream(socket.getInputStream());
                            if (input.available() > 0) {
                                int length = input.available();
                                byte[] data = new byte[length];
                                if (length == 0) continue;
                                int n = input.read(data);
                                if (n <= 0) continue;
                                pending.write(data, 0, n);
                                byte[] buffered = pending.toByteArray();
                                // Everything up to the end of the last "$end$" is decoded now and
                                // the rest is put back. Example: pending holds
                                // "$begin$A$end$$begin$B"; frameEnd is 13, "$begin$A$end$" is
                                // processed and "$begin$B" waits for more bytes.
                                int frameEnd = lastFrameEnd(buffered);
                                if (frameEnd < 0) continue;
                                pending.reset();
                                pending.write(buffered, frameEnd, buffered.length - frameEnd);
                                // Cutting at the ASCII marker keeps multibyte characters whole;
                                // the bytes become text with the platform default charset.
                                String reveiverData = new String(buffered, 0, frameEnd);

                                if (reveiverData.length() > 0) {
                                    // Any text before the first "$begin$" becomes the first piece,
                                    // usually empty, and is skipped unless it contains "$end$".
                                    String[] pushData = reveiverData.split("\\$begin\\$");
                                    for (String pushDatabylist : pushData) {
                                        if (pushDatabylist.contains("$end$")) {
                                            // In a well-formed stream each piece ends with
                                            // "$end$", so dropping the last 5 characters leaves
                                            // the JSON: "{..}$end$" becomes "{..}".
                                            String json = pushDatabylist.substring(0, pushDatabylist.length() - 5);

                                            // The type is found by text search on the raw JSON, so
                                            // the key must appear as "datatype":N with no space;
                                            // data types are tested before the heartbeat check,
                                            // and a message matching none is dropped.
                                            if(json.contains("\"datatype\":1")) {
                                                SCResult.RealtimePushData realtimeData = Json.decode(json, SCResult.RealtimePushData.class);
                                                if(callback != null){
                                                    callback.receiveRealtimePushData(realtimeData);
                                                }
                                            } else if (json.contains("\"datatype\":2")) {
                                                SCResult.EquipmentPushData equipmentData = Json.decode(json, SCResult.EquipmentPushData.class);
                                                if(callback != null){
                                                    callback.receiveEquipmentPushData(equipmentData);
                                                }
                                            } else if (json.contains("\"datatype\":3")) {
                                                SCResult.AlarmPushData alarmData = Json.decode(json, SCResult.AlarmPushData.class);
                                                if(callback != null){
                                                    callback.receiveAlarmPushData(alarmData);
                                                }
                                            } else if (json.contains("\"datatype\":4")) {
                                                SCResult.BedPushData bedData = Json.decode(json, SCResult.BedPushData.class);
                                                if(callback != null){
                                                    callback.receiveBedPushData(bedData);
                                                }
                                            }else if (json.contains("appkey")) {
                                                //心跳
                                                SendHeartbeatResponse();
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    } catch (IOException e) {
                    }catch (Exception e) {
                        // Decode and callback failures are printed and the loop goes on; I/O
                        // errors are ignored silently, so a broken stream only ends the loop once
                        // the socket is seen as closed or null.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Scans backwards from the last index where the 5-byte marker fits and returns the index just
     * past the last match, or -1 if there is none; a buffer shorter than 5 bytes skips the loop.
     * Example: 12 bytes ending in "$end$" match at i = 7 and give 12.
     */
    private static int lastFrameEnd(byte[] buf) {
        byte[] end = "$end$".getBytes();
        for (int i = buf.length - end.length; i >= 0; i--) {
            int j = 0;
            while (j < end.length && buf[i + j] == end[j]) j++;
            if (j == end.length) return i + end.length;
        }
        return -1;
    }

    /**
     * Answers a server heartbeat with code 200, packtype 2 and the current time, written without
     * $begin$/$end$ markers.
     */
    private void SendHeartbeatResponse(){
        String response = "{\"code\":200,\"appkey\":\"" + Constants.APPKEY
                + "\",\"packtype\":2,\"curtime\":\"" + StringUtils.getCurrentTime()
                + "\",\"version\":\"1.0\"}";

        if (socket != null && !socket.isClosed()) {
            try {
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                out.write(response.getBytes(Constants.UTF_8));
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed write drops the socket, which ends the listener loops and makes the
                // next probe count a failure and reconnect.
                if(socket!=null) {
                    try {
                        socket.close();
                    } catch (IOException f) {
                        f.printStackTrace();
                    }
                    socket = null;
                }
            }
        }
    }


    /**
     * Signs the login the same way as the HTTP requests, with a fresh nonce, the current time and
     * a checksum over the app secret, then waits on the same socket for the answer.
     */
    private void sendloginpost() throws SCException {
        String nonce = StringUtils.getRandomNonce();
        String curtime = StringUtils.getCurrentTime();
        String checksum = CheckSumBuilder.getCheckSum(Constants.APPSECRET, nonce, curtime);
        // 转义登录名，避免破坏JSON结构
        String safeLoginname = loginname.replace("\\", "\\\\").replace("\"", "\\\"");
        // Backslashes are escaped before quotes: a"b becomes a\"b, whereas the other order would
        // double the backslash just added and give a\\"b.
        String loginbody = "{\"appkey\":\"" + Constants.APPKEY
                + "\",\"nonce\":\"" + nonce
                + "\",\"curtime\":\"" + curtime
                + "\",\"checksum\":\"" + checksum
                + "\",\"clienttype\":4,\"version\":\"1.0\",\"loginname\":\"" + safeLoginname + "\"}";

        try {
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            byte[] loginbodybyte = loginbody.getBytes(Constants.UTF_8);
            out.write(loginbodybyte);
            out.flush();

            // Busy-waits on available() with no timeout until a complete frame containing "code"
            // arrives; if the socket is closed or nulled meanwhile, e.g. by end(), it returns
            // quietly with isConnected unchanged.
            boolean waitForResponse = true;
            while (waitForResponse) {
                if(socket == null || socket.isClosed()){
                    return;
                }

                DataInputStream input = new DataInputStream(socket.getInputStream());
                byte[] data;
                if (input.available() > 0) {

                    data = new byte[input.available()];

                } else {

                    data = new byte[0];
                }

                if (data.length == 0) continue;
                input.read(data);
                String reveiverData = new String(data);


                // Only what one read returns is examined; unlike the listener there is no
                // carry-over, so a frame split across reads is not recognised.
                if (reveiverData.length() > 0 && reveiverData.contains("code")) {
                    String[] pushData = reveiverData.split("\\$begin\\$");
                    for (String pushDatabylist : pushData) {
                        if (pushDatabylist.contains("$end$")) {
                            String json = pushDatabylist.substring(0, pushDatabylist.length() - 5);
                            if (json.contains("code")) {
                                SCResult.Result result = Json.decode(json, SCResult.Result.class);
                                if (result.code != 200) {//登录失败
                                    // The message is looked up for the returned code; the
                                    // exception ends the wait and reaches login() or the reconnect
                                    // loop's print.
                                    throw new SCException(SCExceptionCodeList.getExceptionMsg(result.code));
                                } else {
                                    isConnected = true;//已连接
                                    autoserverconnectTimes = 0;
                                    waitForResponse = false;
                                    System.out.println("========登录验证socket成功======" );
                                    break;
                                }
                            }
                        }
                    }

                }


            }

        } catch (IOException e) {
            // Write or read failures are rethrown as SCException carrying the original message.
            throw new SCException(e.getMessage());
        }

    }


    /**
     * isOpen is cleared first so the reconnect loop exits, the callback is dropped so no further
     * messages are delivered, and closing the socket ends the listener loops; the cut-off listener
     * is kept.
     */
    public void end() throws SCException {
        try {
            isOpen = false;
            isConnected = false;

            if(callback != null){
                callback = null;
            }
            if (socket != null && !socket.isClosed()) {
                socket.close();
                socket = null;
            }
        } catch (IOException e) {
            throw new SCException(e.getMessage());
        }
    }



}
