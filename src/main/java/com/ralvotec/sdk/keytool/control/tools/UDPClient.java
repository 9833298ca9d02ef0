/*
 * Sends queued byte commands as UDP datagrams to serverIp:serverPort and reads no replies. The
 * constructor creates the queue and a single-thread executor that runs TaskRunner(10, this).
 * openSocket resolves the address and opens a local socket, which turns running on. send loops
 * while running, taking one message at a time with a 5 ms gap, and reopens the socket if it is
 * null. close turns running off and drops pending messages, which ends the loop.
 */
package com.ralvotec.sdk.keytool.control.tools;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.easydarwin.video.R;

import app.tasks.TaskRunner;

public class UDPClient {


    public String serverIp="";
    public int serverPort=5678;
    public DatagramSocket socket=null;
    public InetAddress address;
    /**
     * Volatile, so close called from another thread is seen by the send loop on its next check.
     */
    public volatile boolean running=false; //保证不执行死循环 (被停止了)

    //消息队列
    public final ConcurrentLinkedQueue sendQueue;
    //单线程池（保证命令和回复的有序执行）
    public ExecutorService executor;


    //构造
    public UDPClient(Context context, String ip, int port) {
        serverIp=ip;
        serverPort=port;

        // 1 创建消息队列
        sendQueue = new ConcurrentLinkedQueue<>();

        // 2 创建线程池 （SingleThread 能保证队列的成员顺序）
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new TaskRunner(10,this));
    }

    //只负责发送消息，不负责接收回调消息
    public final void openSocket() {
        try {

            //创建 udp连接
            address = InetAddress.getByName(serverIp);
            // Bound to a free local port chosen by the system.
            socket = new DatagramSocket();
            socket.setSoTimeout(2000);
            // Set only after the socket is open. If opening fails, running keeps its previous
            // value, which is false after close.
            running = true;

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    // 关闭socket
    public void close() {

        running = false;
        if(sendQueue != null){
            sendQueue.clear() ;
        }
        if (socket != null) {
            socket.close();
            socket = null;
            LogUtils.d("UdpClient", "socket关闭");
        }
    }


    // 1 推消息进队列
    public void push(byte[] request) {
        if (request  == null) return;
        //往队列里放数据
        sendQueue.offer(request);

        // Pushing the 101st item discards the whole queue, including that item.
        if (sendQueue.size() > 100) {
            sendQueue.clear(); //超过队列长度阈值就清除
            LogUtils.d("UdpClient", "send udp: overflow clear");
        }
    }

    // 2 执行发送
    public void send() {

        while (running) { // 循环发送

            try {

                //保持连接
                if (socket != null) {

                    //执行发送（必须不为空）
                    if (sendQueue == null || sendQueue.isEmpty()) {
                        // An empty queue makes the loop go around again at once, with no pause.
                        continue;
                    }

                    // 从队列中取出消息发送
                    byte[] msg = (byte[]) sendQueue.poll(); //一条消息
                    if(msg == null){
                        continue;
                    }

                    //创建数据包
                    DatagramPacket packet = new DatagramPacket(msg, msg.length, address, serverPort);
                    //发送数据包
                    socket.send(packet);
                    //发送间隔卡口
                    Thread.sleep(5); //5ms

                } else {

                    LogUtils.d("UdpClient", "---SOCKET 已断开---");

                    // close sets running to false and openSocket sets it back only on success, so
                    // a failed reopen ends the loop.
                    close();
                    openSocket();
                }


            } catch (Exception e) {

                e.printStackTrace();

                // A timeout shows a toast and reopens the socket. No route or a refused connection
                // closes the socket, and because running is then false the loop ends.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showShort(R.string.time_out);
                    close();
                    openSocket();
                } else if (e instanceof NoRouteToHostException) {
                    ToastUtils.showShort(R.string.addr_invalid);
                    close();

                } else if (e instanceof ConnectException) {
                    ToastUtils.showShort(R.string.abnormal_connection);
                    close();

                }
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
