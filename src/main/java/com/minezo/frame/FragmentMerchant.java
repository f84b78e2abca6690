/*
 * Shows the merchant's own profile screen and handles its actions: push on/off, opening the bar,
 * promotion and security pages, logging out, and changing the avatar. On each resume it reloads
 * the merchant info from the server ("token.userInfo"), caches it, and shows the level, name and
 * avatar. Changing the avatar is a chain of steps that share the fields headUri, cropUri, headPic
 * and uploadModel: camera (request 107) or gallery (108), then crop (109), then a multipart upload
 * in uploadFile, then HeadUploadCallBack, then uploadFilepath, which records the uploaded image on
 * the account. Each step starts only after the one before it succeeds.
 */
package com.minezo.frame;

import permissions.dispatcher.PermissionRequest;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.baijindai.LoginActivity;
import com.minezo.baijindai.MerchantSafeActivity;
import com.minezo.baijindai.R;
import com.minezo.model.FileUploadModel;
import com.minezo.model.MPMerResultModel;
import com.minezo.model.MerchantInfo;
import com.minezo.model.ResultModel;
import com.minezo.util.CameraPhotoUtil;
import com.minezo.util.FilesUtil;
import com.minezo.util.HttpUtil;
import com.minezo.util.NetWorkUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.SwitchButton;
import com.minezo.views.YSDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class FragmentMerchant extends BaseFragment {

    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_popular)
    TextView tvPopular;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    @BindView(R.id.ll_my_bar)
    LinearLayout llMyBar;
    @BindView(R.id.ll_popular)
    LinearLayout llPopular;
    @BindView(R.id.ll_safe)
    LinearLayout llSafe;
    @BindView(R.id.sw_push)
    SwitchButton swPush;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.iv_head)
    SimpleDraweeView ivHead;

    /**
     * Last merchant record loaded by loadData; it is also written to SetUtil so other screens can
     * read it.
     */
    MPMerResultModel.MPMerDataModel dataModel;

    /**
     * Source image for cropping: the camera's output file, or the content URI picked from the
     * gallery.
     */
    private Uri headUri;
    /**
     * Target file the crop activity writes to; it is read back when the crop result gives no data
     * URI.
     */
    private Uri cropUri;
    /**
     * Local file path of the image in progress: first the camera output, checked after capture,
     * then the cropped file that uploadFile sends.
     */
    private String headPic;
    /**
     * Server reply to the file upload, set in HeadUploadCallBack and then sent on by
     * uploadFilepath to "accountnew.imageUpdate".
     */
    FileUploadModel uploadModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            // If inflation or binding throws, the error is logged and a null view is returned.
            view = inflater.inflate(R.layout.fragment_merchant, container, false);
            ButterKnife.bind(this, view);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The switch's new state is saved as the string "true" or "false" under the key "true";
        // onResume reads it back from there.
        swPush.setOnChangeListener(new SwitchButton.OnChangeListener() {
            @Override
            public void onChange(SwitchButton sb, boolean state) {
                String open = "false";
                if (state) {
                    open = "true";
                }
                SetUtil.storeNetConfig(getContext(), "true", open);
                // JPush is resumed or stopped only when its current state differs from the switch,
                // so the same state is never requested twice.
                if (state) {
                    //消息接收开启
                    if (JPushInterface.isPushStopped(getActivity().getApplicationContext())) {
                        JPushInterface.resumePush(getActivity().getApplicationContext());
                    }
                } else {
                    //消息接收关闭
                    if (!JPushInterface.isPushStopped(getActivity().getApplicationContext())) {
                        JPushInterface.stopPush(getActivity().getApplicationContext());
                    }
                }
            }
        });
        llHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The negative button takes a photo and the positive button opens the gallery;
                // both go through FragmentMerchantPermissionsDispatcher and reach takePhoto or
                // selectPhoto.
                new AlertDialog.Builder(getActivity()).setIcon(android.R.drawable.ic_dialog_info).setTitle("提示").setMessage("请头像方式").setNegativeButton("拍照上传", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FragmentMerchantPermissionsDispatcher.takePhotoWithCheck(FragmentMerchant.this);
                    }
                }).setPositiveButton("相册中选择", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FragmentMerchantPermissionsDispatcher.selectPhotoWithCheck(FragmentMerchant.this);
                    }
                }).show();
            }
        });
        llMyBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(new FragmentMerBar(), true);
            }
        });
        llPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(new FragmentPromotion(), true);
            }
        });
        llSafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(MerchantSafeActivity.class);
            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity()).setTitle(getResources().getString(R.string.title_alert)).setIcon(android.R.drawable.ic_dialog_info).setMessage(getResources().getString(R.string.title_exit)).setPositiveButton(getResources().getString(R.string.title_exit_comfirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Local login and merchant info are cleared before the network check, so
                        // the user is logged out on this device even when offline or when the
                        // server call fails; whether the user was logged in is read first.
                        JPushInterface.setAliasAndTags(getActivity().getApplicationContext(), "", null, null);
                        boolean wasLoggedIn = SetUtil.isUserLogIn(getContext());
                        SetUtil.storeLogin(getContext(), new MerchantInfo());
                        SetUtil.storeMerInfo(getContext(), null);
                        if (!NetWorkUtil.isNetworkConnected(getActivity())) {
                            openActivity(LoginActivity.class);
                            return;
                        }
                        // The server is asked to end the token ("token.exit") only when the user
                        // was logged in. Otherwise the login screen opens at once.
                        if (!wasLoggedIn) {
                            openActivity(LoginActivity.class);
                            return;
                        } else {
                            // The logout request runs with a "正在退出" progress message, and the
                            // login screen opens only on success.
                            new GetDataAsyncTask(getActivity(), "正在退出", new GetDataAsyncTask.LoadResult() {
                                @Override
                                public void doInbackGround() {
                                }

                                @Override
                                public void doSuccess(ResultModel result) {
                                    // On success the login is cleared a second time before the
                                    // login screen opens; the merchant info was already cleared
                                    // above.
                                    SetUtil.storeLogin(getContext(), new MerchantInfo());
                                    openActivity(LoginActivity.class);
                                }

                                @Override
                                public void doFail(ResultModel result) {
                                    // On failure the local session is already cleared, but the app
                                    // stays on this screen and errorDeal handles the result.
                                    errorDeal(result);
                                }
                            }).execute("token.exit");
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.title_no_exit_comfirm), null).show();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBackNaviBtn();
        initTitle("我的信息");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from MerchantSafeActivity or the camera, before
        // the profile is reloaded.
        showGestureLogin();
        try {
            String rawData = SetUtil.getStoredNetConfig(getContext(), "true");
            // A missing or empty setting counts as "true", so push is on by default; a stored
            // "false" turns the switch off.
            rawData = StringUtils.isNull(rawData) ? "true" : rawData;
            boolean b = "true".equals(rawData);
            swPush.setFlage(b);
            // Reloading on every resume keeps the name, level and avatar current after they change
            // elsewhere.
            loadData();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
    }

    private void loadData() {
        new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {
            }

            @Override
            public void doSuccess(ResultModel result) {
                // If the result cannot be parsed or has no data, the views and the cache are left
                // unchanged.
                MPMerResultModel resultModel = result.getResult(MPMerResultModel.class);
                if (resultModel != null && resultModel.getData() != null) {
                    dataModel = resultModel.getData();
                    SetUtil.storeMerInfo(getContext(), dataModel);
                    // The level is shown with a "V" prefix, so a level of 3 shows as "V3".
                    tvPopular.setText("V" + dataModel.getLv());
                    tvUserName.setText(dataModel.getName());
                    //加载头像
                    Uri uri = Uri.parse(HttpUtil.ImageUrl + dataModel.getPhoto());
                    ivHead.setImageURI(uri);
                }
            }

            @Override
            public void doFail(ResultModel result) {
                errorDeal(result);
            }
        }).execute("token.userInfo");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to the dispatcher so the camera and gallery requests made
        // from the avatar dialog can go on.
        FragmentMerchantPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void takePhoto() {
        try {
            // Gets a new output file URI; if it is null the camera is not started and a storage
            // error is shown instead.
            headUri = CameraPhotoUtil.getOutputMediaFileUri();
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            if (headUri != null) {
                // The file path is kept before the camera opens, so that the 107 result can check
                // that the photo file was really written.
                headPic = CameraPhotoUtil.getPath(getActivity(), headUri);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, headUri);
                //打开相机
                startActivityForResult(intent, 107);
            } else {
                Toast.makeText(getActivity(), "存储设备异常，无法生成图片", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
            Toast.makeText(getActivity(), "存储设备异常，无法生成图片", Toast.LENGTH_SHORT).show();
        }

    }

    public void showRationaleForCamera(final PermissionRequest request) {
        // The request is passed to showRationaleDialog, so the user can go on with the permission
        // request or cancel it.
        showRationaleDialog("百金贷需要调用摄像头拍照，是否允许", request);
    }

    public void showDeniedForCamera() {
        Toast.makeText(getActivity(), "拍照权限被拒绝", Toast.LENGTH_SHORT).show();
    }

    public void showNeverAskForCamera() {
        Toast.makeText(getActivity(), "百金贷没有拍照权限，请在软件管家或者应用管理中分配拍照权限", Toast.LENGTH_SHORT).show();
    }

    public void selectPhoto() {
        try {
            // Opens any app that can return an openable image; the result comes back as request
            // 108.
            final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, 108);
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A cancelled or failed camera, gallery or crop result ends the chain here, and
            // nothing is uploaded.
            if (resultCode != Activity.RESULT_OK) return;
            // Camera result: the Intent carries no data because EXTRA_OUTPUT was set, so success
            // is judged only by whether the headPic file exists.
            if (requestCode == 107) {
                //拍照
                if (FilesUtil.isExists(headPic)) {
                    cropImg(headUri);
                } else {
                    Toast.makeText(getContext(), "存储设备异常，拍照失败", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 108) {
                if (data == null || data.getData() == null) {
                    return;
                }
                if (data.getData() != null) {
                    headUri = data.getData();
                    cropImg(data.getData());
                }
            } else if (requestCode == 109) {
                //剪切
                if (data == null || data.getData() == null) {
                    headPic = CameraPhotoUtil.getPath(getActivity(), cropUri);
                } else {
                    headPic = CameraPhotoUtil.getPath(getActivity(), data.getData());
                }
                // An empty path means the cropped image cannot be found, so the upload is skipped
                // and the user is told.
                if (!StringUtils.isNull(headPic)) {
                    uploadFile();
                } else {
                    Toast.makeText(getContext(), "图片剪切保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "照片处理失败", Toast.LENGTH_SHORT).show();
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
    }

    private void cropImg(Uri mOriginUri) {
        // Asks a crop activity for a square 200 by 200 JPEG (aspect 1:1), written to a new
        // cropUri; the result comes back as request 109.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(mOriginUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // A new file is made for each crop, so the source image is never overwritten, even when it
        // came from the camera.
        cropUri = CameraPhotoUtil.getOutputMediaFileUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        startActivityForResult(intent, 109);
    }

    /**
     * Sends the file at headPic as multipart field "file" with the name "head.jpg";
     * HeadUploadCallBack handles the reply.
     */
    private void uploadFile() {
        //异步
        OkHttpUtils.getInstance();
        OkHttpUtils.post()
                .addFile("file", "head.jpg", new File(headPic))
                .url(HttpUtil.uploadURLServer)
                .build()
                .execute(new HeadUploadCallBack());
    }

    /**
     * Second step of the avatar change: sends the upload reply to "accountnew.imageUpdate"; it
     * must run only after uploadModel is set.
     */
    final void uploadFilepath() {
        new GetDataAsyncTask(getActivity(), "上传中", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {

            }

            @Override
            public void doSuccess(ResultModel result) {
                Toast.makeText(getActivity(), "头像修改完成", Toast.LENGTH_SHORT).show();
                // The new avatar is built from the image path the upload returned, not from the
                // local file.
                Uri uri = Uri.parse(HttpUtil.ImageUrl + uploadModel.getContent());
                ivHead.setImageURI(uri);
            }

            @Override
            public void doFail(ResultModel result) {
                errorDeal(result);
            }
        }).execute("accountnew.imageUpdate", uploadModel);
    }

    /**
     * Callback for the raw file upload; it parses the JSON reply into FileUploadModel and, on
     * success, starts uploadFilepath.
     */
    class HeadUploadCallBack extends Callback<FileUploadModel> {
        /**
         * Made the first time onBefore runs; uploadFile creates a new callback each time, so each
         * upload has its own dialog.
         */
        private YSDialog ysDialog;

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            if (ysDialog == null) {
                ysDialog = new YSDialog(getActivity());
            }
            ysDialog.show();
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            // Dismisses the progress dialog after both success and error, and only if it is still
            // showing.
            if (ysDialog != null && ysDialog.isShowing()) {
                ysDialog.cancel();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onResponse(FileUploadModel response, int id) {
            // Success needs code 1 and a non-empty content, which is the server path of the image;
            // a null parse result from parseNetworkResponse shows the failure toast.
            if (response != null && response.getCode() == 1 && !StringUtils.isNull(response.getContent())) {
                uploadModel = response;
                // The returned content is copied into imageName before the model is sent to the
                // account update.
                uploadModel.setImageName(response.getContent());//URL部分
                uploadFilepath();
            } else {
                Toast.makeText(getContext(), "头像上传失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public FileUploadModel parseNetworkResponse(Response response, int id) {
            try {
                //使用GSON 做回调
                String str = response.body().string();
                // Also assigns uploadModel here, so a failed parse returns null, while the field
                // may still hold an earlier reply.
                uploadModel = new Gson().fromJson(str, FileUploadModel.class);
            } catch (Exception e) {
                YSLog.printStackTrack(getClass(), e.getMessage());
                return null;
            }
            return uploadModel;
        }
    }
}
