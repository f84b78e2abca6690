/*
 * Shows a bonus image in a cancelable dialog. When the image is tapped, the dialog opens
 * PayActivity with the model's URL and then closes itself. The image can be supplied before or
 * after the layout exists: setBonusBitmap stores it and applies it at once if the view is already
 * bound, and onCreate applies any stored bitmap after binding.
 */
package com.minezo.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.baijindai.PayActivity;
import com.minezo.baijindai.R;
import com.minezo.model.PushBonusModel;

public class PushBonusDialog extends AlertDialog {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    private Bitmap bonusBitmap;
    PushBonusModel.PushBonusDataModel dataModel;

    public PushBonusDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * This constructor applies the dialog theme and sets the model. The theme-id constructor
     * leaves dataModel null until setDataModel is called, and the click handler reads its URL.
     */
    public PushBonusDialog(Context context, PushBonusModel.PushBonusDataModel dataModel) {
        super(context, R.style.BaseDialogTheme);
        this.dataModel = dataModel;
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_bonus_layout);
        ButterKnife.bind(this);
        if (bonusBitmap != null) {
            ivLogo.setImageBitmap(bonusBitmap);
        }

        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PayActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                // PayActivity receives the fixed PayTag value and the BannerURL extra, and the
                // dialog is cancelled only after the activity has been started.
                intent.putExtra("PayTag", 123);
                intent.putExtra("BannerURL", dataModel.getUrl());
                getContext().startActivity(intent);
                cancel();
            }
        });
    }

    public void setBonusBitmap(Bitmap bonusBitmap) {
        this.bonusBitmap = bonusBitmap;
        if (ivLogo != null) {
            ivLogo.setImageBitmap(bonusBitmap);
        }
    }

    public void setDataModel(PushBonusModel.PushBonusDataModel dataModel) {
        this.dataModel = dataModel;
    }
}
