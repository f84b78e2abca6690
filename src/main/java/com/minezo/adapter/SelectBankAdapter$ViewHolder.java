package com.minezo.adapter;

import android.widget.ImageView;

/**
 * Holds the bank logo view that SelectBankAdapter looks up once per inflated row.
 */
public class SelectBankAdapter$ViewHolder {
    /**
     * Reference back to the owning adapter; the holder lives as long as its row view.
     */
    final SelectBankAdapter outer;

    protected SelectBankAdapter$ViewHolder(SelectBankAdapter outer) {
        this.outer = outer;
    }

    ImageView ivBank;
}
