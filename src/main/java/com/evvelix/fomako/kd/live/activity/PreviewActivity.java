/*
 * Preview screen for one media item chosen by intent extras. A "type" of 1 shows an image, and 4
 * loops a packaged resource clip. A "type" of 2 plays a video either through the stock VideoView
 * or, for "Vtype" 2 or 3, as a chain of raw H.264 or H.265 segment files on a TextureView. Segment
 * playback collects the file and its numbered siblings into fileList and then drives switching
 * through PreviewHandler messages: 1 and 2 start forward or backward play, and 3 carries a path to
 * play after a stop. switchPlayback prefers the H.264 player over the H.265 one and updates
 * fileLastModified to each file it switches to.
 */
package com.evvelix.fomako.kd.live.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.db.dao.OrmRecordDao;
import com.ralvotec.sdk.tool.play.H264DeCodePlay;
import com.ralvotec.sdk.tool.play.H265DeCodePlay;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.tool.Tools;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PreviewActivity extends BaseActivity {
    public ImageView leftImageView, playImageView, rightImageView, hdmiImageView, replayImageView, collectionImageView;
    public VideoView videoView;
    public TextureView textureView;
    public H264DeCodePlay h264Player;
    public H265DeCodePlay h265Player;
    public ImageView imageView;
    /**
     * onCreate overwrites filePath from the "path" extra and turns a missing or "null" thumbnail
     * path into "".
     */
    public String filePath = "",thumbPath="";
    public String status;
    public String mediaType = "";
    public OrmRecordDao recordDao;
    public boolean replayFlag = false;
    public int playSpeed = 1;
    public TextView backTextView, nextTextView;
    public TextView playTimeTextView;
    /**
     * Ordered segment paths: index 0 is filePath, followed by its "_1", "_2" and later siblings.
     * startSegmentPlayback fills it only while it is empty.
     */
    public ArrayList<String> fileList=new ArrayList<String>();
    /** The segment shown, counted from 1. */
    public int pageIndex = 1;
    public LinearLayout playerLayout;
    public TextView pageTextView;
    public SeekBar playSeekBar;
    /**
     * Stays 0 until a file is found. It then holds the last-modified time, in milliseconds, of the
     * file shown or last switched to.
     */
    public long fileLastModified = 0;

    /**
     * 停止当前播放（稍后通过消息切换到指定文件），或直接播放指定文件
     */
    public static void switchPlayback(PreviewActivity activity, String path, boolean stop) {
        // The H.264 player takes precedence, and the H.265 player is used only when there is no
        // H.264 player. With neither player, the call returns without a toast or message.
        H264DeCodePlay h264 = activity.h264Player;
        if (h264 != null) {
            if (stop) {
                h264.stop();
            } else {
                h264.replay(path);
                activity.fileLastModified = new File(path).lastModified();
            }
        } else {
            H265DeCodePlay h265 = activity.h265Player;
            if (h265 == null) {
                return;
            }
            if (stop) {
                h265.stopPlay();
            } else {
                h265.startPlay(activity.textureView, true, path);
                activity.fileLastModified = new File(path).lastModified();
            }
        }
        // A stop does not switch at once: it shows a toast and posts message 3 carrying the path,
        // which arrives 2000 ms later.
        if (stop) {
            ToastUtils.showShort(R.string.Switch);
            Message message = new Message();
            message.what = 3;
            message.obj = path;
            activity.messageHandler.sendMessageDelayed(message, 2000);
        }
    }

    public final void startSegmentPlayback(boolean forward) {
        playerLayout.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        textureView.setVisibility(View.VISIBLE);
        playSeekBar.setVisibility(View.VISIBLE);
        // Builds the list only once. It relies on filePath having a parent directory.
        if (fileList.size() <= 0) {
            fileList=new ArrayList<String>();
            fileList.add(filePath);
            File currFile = new File(filePath);
            String dirPath=currFile.getParentFile().getAbsolutePath();
            String fileName=currFile.getName();
            String fileMiddleName = "", fileEndName = "";
            if (fileName.endsWith(".h264")) {
                fileEndName = ".h264";
                fileMiddleName = fileName.replace(".h264", "");
            } else if (fileName.endsWith(".h265")) {
                fileEndName = ".h265";
                fileMiddleName = fileName.replace(".h265", "");
            }
            //收集同名的分段文件
            if (!fileEndName.isEmpty()) {
                for (int i = 1; i < 2000; i++) {
                    String partPath = dirPath + File.separator + fileMiddleName + "_" + i + fileEndName;
                    File tempFile = new File(partPath);
                    if (tempFile.exists()) {
                        fileList.add(tempFile.getAbsolutePath());
                    } else {
                        break;
                    }
                }
            }
        }
        // Message 1 means forward and 2 means backward; both are delivered after 1000 ms.
        if(forward) messageHandler.sendEmptyMessageDelayed(1, 1000);//延时一秒执行
        else messageHandler.sendEmptyMessageDelayed(2, 1000);
    }

    /**
     * Bound to the main looper, so its messages run on the UI thread.
     */
    public final PreviewHandler messageHandler = new PreviewHandler(this, Looper.getMainLooper());

    @Override
    public void onDestroy() {
        super.onDestroy();
        // videoView is set to null after playback stops, so later code sees it as gone.
        playingResource=false;
        if (videoView != null) {
            videoView.stopPlayback();
            videoView =null;
        }
        if (h264Player != null) {
            h264Player.stop();
        }

        if (h265Player != null) {
            h265Player.stopPlay();
        }

    }

    /**
     * True only once playVideoUri has set up the looping resource clip for mediaType "4".
     */
    public boolean playingResource=false;

    public final void playVideoUri(Uri uri) {
        imageView.setVisibility(View.GONE);
        textureView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        // For type 4 the uri argument is not used. A raw resource of this package, addressed by a
        // fixed numeric id, plays in a loop through the prepared and completion listeners.
        if(mediaType.equals("4")){
            String uriPath = "android.resource://" + getPackageName() + "/2131623936";
            Uri resourceUri= Uri.parse(uriPath);
            videoView.setVideoURI(resourceUri);  //播放资源文件
            playingResource=true;
            videoView.setOnPreparedListener(new LoopingPreparedListener());
            videoView.setOnCompletionListener(new LoopCompletionListener(this));
        }else {
            videoView.setVideoURI(uri);
        }

        videoView.start();

    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideStatusBar();
        setContentView(R.layout.activity_preview);
        imageView = findViewById(R.id.imgview);
        videoView = findViewById(R.id.videoView);
        textureView = findViewById(R.id.textureView);
        leftImageView = findViewById(R.id.leftimg);
        playImageView = findViewById(R.id.playimg);
        rightImageView = findViewById(R.id.rightimg);
        hdmiImageView = findViewById(R.id.hdmiimg);
        replayImageView = findViewById(R.id.replayimg);
        playSeekBar = findViewById(R.id.playseekbar);
        pageTextView = findViewById(R.id.pagetv);
        playerLayout = findViewById(R.id.playerlay);
        backTextView = findViewById(R.id.backtv);
        nextTextView = findViewById(R.id.nexttv);
        playTimeTextView = findViewById(R.id.playTime);
        PreviewClickListener previewClickListener = new PreviewClickListener(this);
        leftImageView.setOnClickListener(previewClickListener);
        playImageView.setOnClickListener(previewClickListener);
        rightImageView.setOnClickListener(previewClickListener);
        hdmiImageView.setOnClickListener(previewClickListener);
        replayImageView.setOnClickListener(previewClickListener);
        backTextView.setOnClickListener(previewClickListener);
        nextTextView.setOnClickListener(previewClickListener);

        replayImageView.setVisibility(View.GONE);
        playerLayout.setVisibility(View.GONE);
        playSeekBar.setVisibility(View.GONE);
        Intent requestIntent = getIntent();
        mediaType = requestIntent.getStringExtra("type");
        String videoType = requestIntent.getStringExtra("Vtype");
        filePath = requestIntent.getStringExtra("path");
        status = requestIntent.getStringExtra("status");
        thumbPath=requestIntent.getStringExtra("Thumpath");
        if(TextUtils.isEmpty(thumbPath)||thumbPath.equalsIgnoreCase("null"))thumbPath="";
        recordDao = new OrmRecordDao(this);

        View backLayout = findViewById(R.id.back);
        backLayout.setOnClickListener(new PreviewClickListener(this, 0));
        //收藏按钮
        collectionImageView = findViewById(R.id.Collection);
        if (!TextUtils.isEmpty(status) && status.equals("2")) {
            collectionImageView.setImageResource(R.mipmap.liked);
        } else {
            collectionImageView.setImageResource(R.mipmap.like);
        }
        collectionImageView.setOnClickListener(new PreviewLikeListener(this));

        if (!TextUtils.isEmpty(mediaType) && !TextUtils.isEmpty(filePath)) {
            try {
                // Paths of three characters or fewer are not looked up, and any exception while
                // reading the time leaves the label as laid out. The MMdd-HH:mm:ss pattern shows
                // month and day, then 24-hour time.
                if(filePath.length()>3) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        fileLastModified = file.lastModified();
                         String strDateFormat = "MMdd-HH:mm:ss";
                        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
                        String time= sdf.format(new Date(fileLastModified));
                        playTimeTextView.setText(time);
                        playTimeTextView.setVisibility(View.VISIBLE);
                    }
                }
            }catch (Exception ignored){

            }
            if (mediaType.equals("1")) {
                textureView.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                Tools.showImage(imageView, this, filePath);
            } else if (mediaType.equals("2")) {
                // A "Vtype" of 1, or no "Vtype" at all, plays the file with VideoView. Values 2
                // and 3 build the segment list and start forward or backward play, and any other
                // value shows nothing.
                if (!TextUtils.isEmpty(videoType)) {
                    if (videoType.equals("1")) {
                        playVideoUri(Uri.fromFile(new File(filePath)));
                    } else if (videoType.equals("2")) {
                        startSegmentPlayback(true);

                    } else if (videoType.equals("3")) {
                        startSegmentPlayback(false);
                    }
                } else {
                    playVideoUri(Uri.fromFile(new File(filePath)));
                }

            } else if (mediaType.equals("4")) {
                playVideoUri(Uri.fromFile(new File(filePath)));

            }
        }

        TheApplication app=(TheApplication) this.getApplication();
        // Replaces the application's global callback with one bound to this screen.
        app.setGlobalCall(new PreviewKeyListener(this));
    }

    /**
     * Returns false only when the file exists, is over 2000 bytes and its megabyte count, rounded
     * down by the long division, is under 100. For example, 104,857,599 bytes gives size 99 and
     * false, 157,286,400 bytes gives 150 and true, and a 1,000-byte or missing file gives true.
     */
    public static boolean isSizeRejected(PreviewActivity activity, String path) {
        File file=new File(path);
        if(file.exists()){
            long fileSize=file.length();
            double size=fileSize/(1024*1024);
            if(fileSize>2000){
                if(size<100) return false;
            }
        }
        return true;
    }

    /**
     * Applies to the H.264 player when present, otherwise to the H.265 one, and toasts the speed
     * text that player reports. With neither player it does nothing.
     */
    public void setPlaySeepReduce() {
       if(h264Player!=null){
            h264Player.setPlaySeepReduce();
            ToastUtils.showShort(h264Player.getPlaySpeedinfo());
        }else if(h265Player!=null){
            h265Player.setPlaySeepReduce();
            ToastUtils.showShort(h265Player.getPlaySpeedinfo());
        }
    }
}
