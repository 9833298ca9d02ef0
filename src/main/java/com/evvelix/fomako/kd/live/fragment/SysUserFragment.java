/*
 * Shows the user settings page: a device count and buttons to change the password and to log out.
 * onViewCreated creates the camera, user and map DAOs, writes the size of
 * cameraDao.getBeanFromAuther() into the device-number label, and registers the fragment as click
 * listener. onClick builds a CommDialog for each button and hands the outcome to
 * LogoutDialogListener or ChangePasswordListener.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.dao.OrmCameraDao;
import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.ralvotec.sdk.db.dao.UserDao;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.databinding.FragmentSettingUserInfoBinding;
import com.evvelix.fomako.kd.live.view.dialog.CommDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息的界面
 */
public class SysUserFragment extends BaseFragment implements View.OnClickListener {


    public OrmCameraDao cameraDao;
    public OrmMapDao mapDao;

    public UserDao userDao;
    /**
     * A raw List, replaced in onViewCreated by the DAO result. If the DAO returns null the field
     * becomes null and the label keeps its layout text.
     */
    public List cameraList=new ArrayList();


    public FragmentSettingUserInfoBinding binding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_user_info, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The DAOs are created against mActivity here, so they exist only after the view has been
        // created.
        cameraDao=new OrmCameraDao(mActivity);
        userDao=new UserDao(mActivity);
        mapDao=new OrmMapDao(mActivity);

        cameraList =  cameraDao.getBeanFromAuther();
        if (cameraList != null) {
                // Example: three entries gives the dev_number string followed by ":3".
                binding.userDevNumber.setText(getString(R.string.dev_number) + ":" + cameraList.size());
        }

        binding.userModifyPwd.setOnClickListener(this);
        binding.logout.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
             case R.id.logout:
                 // Inflated with a null parent, so the root's layout params from XML are not
                 // applied; the dialog sets the size itself.
                 View dialogtipView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_simple_tips, null);
                 ((TextView)dialogtipView.findViewById(R.id.content_tips)).setText(getString(R.string.logout_cur_user));

                 CommDialog dialogTip = new CommDialog(mActivity, dialogtipView);

                 dialogTip.setWindowSize(330, 0)
                         .setDialogTitleVisibility(View.GONE).show();

                 // The listener is attached after show and receives both the fragment and the
                 // dialog.
                 dialogTip.setOnDialogClickListener(new LogoutDialogListener( this,dialogTip));

                 break;
            case R.id.user_modify_pwd:
                // The user name is always the Constant.UserAccountDefaul value; userNameEt only
                // displays it and is not passed to the listener.
                String edUserName=Constant.UserAccountDefaul;
                View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_modify_pwd, null, false);
                final EditText userNameEt = (EditText) dialogView.findViewById(R.id.user_name_et);
                final EditText pwdEt = (EditText) dialogView.findViewById(R.id.pwd_et);
                final EditText pwdNewEt = (EditText) dialogView.findViewById(R.id.pwd_new_et);
                final EditText pwdConfirmEt = (EditText) dialogView.findViewById(R.id.pwd_confirm_et);
                userNameEt.setText(edUserName);

                CommDialog digUse = new CommDialog(getActivity(), dialogView);
                digUse.setWindowSize(390, 0);
                digUse.setTitleStr(getString(R.string.modify_pwd));
                digUse.setTitleLeftImgVisibility(View.VISIBLE);
                digUse.setTitleRightImgVisibility(View.VISIBLE);
                digUse.setTitleLineVisibility(View.VISIBLE);
                digUse.setDialogBottomVisibility(View.GONE);
                // The listener reads the old, new and confirm password fields itself when the
                // dialog is clicked.
                digUse.setOnDialogClickListener( new ChangePasswordListener( this, edUserName, pwdEt, pwdNewEt, pwdConfirmEt,digUse));
                digUse.show();

                // Only the new-password field gets a watcher, attached after the dialog is shown.
                pwdNewEt.addTextChangedListener( new EditTextWatcher( pwdNewEt));
                break;
        }
    }

}
