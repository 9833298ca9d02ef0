/*
 * Serial-port keyboard test screen. onCreateView opens a ReadKeyHandle on devPath and registers
 * this fragment as its callback. onCallback appends each received message to a scrolling text view
 * through runOnUiThread. The send button writes a fixed five-byte frame and echoes it to the same
 * view. setDevPath must be called before onCreateView, because the handle and the title are built
 * from devPath there; onDestroy unbinds the views and disconnects the handle.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android_serialport_api.ReadKeyHandle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralvotec.sdk.db.bean.SerialKeyBean;
import com.ralvotec.sdk.keytool.KeyboardToolHandle;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.databinding.FragmentTtlTestViewBinding;

/**
 * 键盘串口调试信息显示界面
 */
public class TTLSTestFragment extends BaseFragment implements View.OnClickListener, KeyboardToolHandle.SerialPortCallback{

    public FragmentTtlTestViewBinding binding;
    /**
     * "/dev/ttyS4" is labelled RS232 and any other non-empty path RS485. A null or empty path
     * leaves the title unchanged.
     */
    public String devPath;
    public ReadKeyHandle keyHandle;
    public void setDevPath(String devPath) {
        this.devPath = devPath;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ttl_test_view, container, false);
        binding.cleartv.setOnClickListener(this);
        binding.input.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The handle is created even when devPath is null or empty.
        keyHandle=new ReadKeyHandle(getActivity(), devPath);
        keyHandle.setmCallback(this);
        binding.sendbt.setOnClickListener(this);
        String devName="";
        if(!TextUtils.isEmpty(devPath)){
            if(devPath.equals("/dev/ttyS4")){
                devName="RS232";
            }else{
                devName="RS485";
            }
            binding.titltv.setText(devPath+"  "+devName);
        }
        return binding.getRoot();
    }

    @Override
    public void onCallback(int state, String errorMsg, SerialKeyBean serialKeyBean) {
        // The condition reduces to: the activity exists and is not destroyed. Callbacks after that
        // are dropped.
        if ((null != getActivity()) && !(null != getActivity() && getActivity().isDestroyed())) {
            getActivity().runOnUiThread(() -> {
                // Only errorMsg is shown; state and serialKeyBean are ignored.
                binding.input.append("recvice："+errorMsg+"\n");
                scrollInputToBottom();
            });
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.systemUpdateTitle.sysFragTitleImg.setVisibility(View.INVISIBLE);
        binding.systemUpdateTitle.sysFragTitleTv.setText(getString(R.string.Testkeyboard));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cleartv:
                binding.input.setText("");
                break;
            case R.id.sendbt:
                if(keyHandle!=null) {
                    // The echoed text matches the bytes written on the next line.
                    binding.input.append("send: "+ "F1 00 01 02 FF" + "\n");
                    scrollInputToBottom();
                    keyHandle.sendData(new byte[]{(byte) 0xf1, 0x00, 0x01, 0x02, (byte) 0xff});
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
        if(keyHandle!=null) {
            // The handle is disconnected after unbinding, and only if onCreateView created it.
            keyHandle.disConnect();
        }
    }
    /**
     * totalHeight is the top of the line past the last one, which is the bottom of the text, plus
     * the vertical compound paddings. For example, 300 px of content in a 200 px view scrolls to
     * 100; 150 px of content gives -50, which is clamped to 0. getLayout must be non-null, so this
     * needs the text to have been laid out.
     */
    public final void scrollInputToBottom() {
        // 计算 TextView 内容总高度
        int totalHeight = binding.input.getLayout().getLineTop(binding.input.getLineCount())
                + binding.input.getCompoundPaddingTop()
                + binding.input.getCompoundPaddingBottom();
        // 计算 TextView 可视高度
        int visibleHeight = binding.input.getHeight();

        // 如果内容高度大于可视高度，则向下滚动至最底部
        int scrollY = totalHeight - visibleHeight;
        if (scrollY < 0) {
            scrollY = 0;
        }
        binding.input.scrollTo(0, scrollY);
    }
}
