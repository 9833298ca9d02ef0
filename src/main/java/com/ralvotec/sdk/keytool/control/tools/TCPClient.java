/*
 * Keeps a TCP connection to serverIp:serverPort and writes queued VISCA byte commands to it one at
 * a time. The constructor creates the queue and a single-thread executor that runs TaskRunner(9,
 * this). connect2 connects with a 3 s timeout, starts heartbeatTask on a Timer every 60 s and then
 * enters the send loop on the same thread, so it does not return while the connection is running.
 * push may be called from any thread. close stops the loop, drops pending commands, closes the
 * socket and stops the timer.
 */
package com.ralvotec.sdk.keytool.control.tools;

import android.content.Context;

import android_serialport_api.protocol.Visca;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.easydarwin.video.R;

import app.listeners.BarClickListener;
import app.tasks.TaskRunner;

public class TCPClient {
    public String serverIp="";
    public int serverPort=1259;
    public final Context context;
    public Socket socket=null;
    public volatile boolean running=false;
    //版本查询命令
    public final byte[] versionInqCommand = Visca.versionInq();


    //消息队列
    public final ConcurrentLinkedQueue sendQueue;
    //单线程池（保证命令和回复的有序执行）
    public ExecutorService executor;
    //定时器
    public Timer timer;
    public BarClickListener heartbeatTask;

    //构造
    public TCPClient(Context context, int reconnectionInterval, String ip, int port) {
        this.context=context;
        this.serverIp=ip;
        this.serverPort=port;
        //创建队列
        sendQueue = new ConcurrentLinkedQueue<>();


        //创建线程池 （SingleThread 能保证队列的成员顺序）
        // 如果线程不为空，就关闭
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }

        executor = Executors.newSingleThreadExecutor();
        executor.execute(new TaskRunner(9,this));
    }

    //连接socket
    public final void connect2(){


        // Any failure here, from address lookup to obtaining the stream, closes everything and
        // returns without retrying, leaving running false.
        try {
            //1 设置ip 端口
            InetAddress serverAddress = InetAddress.getByName(serverIp);
            //2 创建socket
            socket = new Socket();

            //3 连接
            socket.connect(new InetSocketAddress(serverAddress, serverPort), 3000);
            // Read timeout of 3 s on this socket.
            socket.setSoTimeout(3 * 1000);//设置超时时间为3秒

            //4 取输出流
            outputStream = socket.getOutputStream();

        } catch (Exception e) {

            e.printStackTrace();

            String err = context.getString(R.string.tcp_link_err);
            close();
            return;
        }

        //5 保持连接(每60秒执行一次定时任务)
        if (socket.isConnected()) {

            LogUtils.d("TcpClient", "---SOCKET 已连接---");
            //循环发送
            running=true;
            // The timer and task are reused while present. close sets both to null because a
            // cancelled TimerTask cannot be scheduled again, so the next connect builds new ones.
            if (timer == null){
                timer = new Timer();
            }
            if(heartbeatTask == null) {
                heartbeatTask = new BarClickListener(this);
            }
            // First run immediately (delay 0), then every 60 s.
            timer.schedule(heartbeatTask, 0, 60 * 1000);
            // Blocks the calling thread in the send loop until running turns false or an exception
            // leaves the loop.
            send();
        }
    }


    /*
     * 关闭socket
     * */
    public void close() {
        // Cleared first so a running send loop leaves at its next check.
        running = false;
        if(sendQueue != null){
            sendQueue.clear();
        }
        try {
            if (outputStream != null) {
                outputStream.close();
            }

            if (socket != null) {
                if (!socket.isClosed()) {
                    socket.shutdownOutput();
                }
                socket.close();
                socket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            LogUtils.d("TcpClient", "socket关闭");
        }
        // The heartbeat task is cancelled before the timer. purge then removes cancelled tasks and
        // cancel ends the timer thread.
        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            heartbeatTask=null;
        }

        if(timer != null) {
            timer.purge();
            timer.cancel();
            timer=null;
        }

    }


    // 推消息进队列（解决命令与回复的顺序）
    public void push(byte[] request) {

        // Null requests are ignored.
        if (request  == null) return;
        sendQueue.offer(request);
        //超过队列长度阈值就清除
        if (sendQueue.size() > 100){
            sendQueue.clear();
            LogUtils.d("TcpClient", "send: overflow clear");
        }
    }

    public OutputStream outputStream;

    // 循环发送队列中的命令
    public void send() {

        //保持不断开连接
        try {
            while (true) {

                if (!running) {
                    return;
                }

                // Local copy, so a concurrent close that sets socket to null cannot change the
                // reference between the check and its use.
                Socket cs = socket;
                if (cs == null || !cs.isConnected()) {
                    LogUtils.d("TcpClient", "---SOCKET 已断开---");
                    String dis = context.getString(R.string.disconnect);

                    // On success, connect2 itself calls send, so the reconnected loop runs nested
                    // inside this call.
                    close();
                    connect2();
                    continue;
                }
                try {
                    // An empty queue makes the loop go around again at once, with no pause.
                    if (sendQueue == null || sendQueue.isEmpty()) {
                        continue;
                    }

                    byte[] msg = (byte[]) sendQueue.poll(); //一条消息

                    if(msg == null){
                        continue;
                    }

                    if (outputStream != null) {
                        outputStream.write(msg);
                        outputStream.flush();
                    }

                    //发送间隔卡口
                    Thread.sleep(5); //5ms
                    LogUtils.d("TcpClient", "---发送成功---");

                } catch (Exception e) {
                    // Rethrown so the outer handler decides whether to reconnect or close.
                    throw e;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            String errMsg = "";
            // A read timeout closes and reconnects. No route or a refused connection only closes.
            // Any other exception closes and ends the loop.
            if (e instanceof SocketTimeoutException) {
                errMsg = context.getString(R.string.time_out);
                close();
                connect2();
            } else if (e instanceof NoRouteToHostException) {
                errMsg = context.getString(R.string.addr_invalid);
                close();
            } else if (e instanceof ConnectException) {
                errMsg = context.getString(R.string.abnormal_connection);
                close();
            } else {
                close();
            }
        }
    }

    public void testSendQFocus() {
        //12-构建查询
        byte[] FI = Visca.focusPosInq();
        //13-加入队列
        push(FI);

        while (true) {
            try {

                LogUtils.d("--read-while---",">>>>>>");
                long startTime =  System.currentTimeMillis();
                throw null;

            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }


    //***********************get****************************
    public String getServerIP(){
        return serverIp;
    }

    public int getServerPort() {
        return serverPort;
    }

    public boolean isRun() {
        return running;
    }
}
