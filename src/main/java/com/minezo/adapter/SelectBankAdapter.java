/*
 * Shows a grid or list of bank logos, choosing a drawable for each row by name from the bank code.
 * getView inflates a row and keeps its ImageView in a holder tag for reuse. The inflater is set
 * only by the two-argument constructor or by setInflater.
 */
package com.minezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.minezo.R;
import com.minezo.database.Bank;
import com.minezo.util.SetUtil;
import com.minezo.util.YSLog;

import java.util.List;

public class SelectBankAdapter extends BaseAdapter {

    private List<Bank> lists;
    private Context context;
    private LayoutInflater inflater;

    public SelectBankAdapter() {
    }

    public SelectBankAdapter(List<Bank> lists, Context context) {
        this.lists = lists;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<Bank> getLists() {
        return lists;
    }

    public void setLists(List<Bank> lists) {
        this.lists = lists;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position past the end gives null.
        return lists != null && lists.size() > position ? lists.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        try {
            // Any non-null convertView is cast without a type check; a tag of another type throws
            // and is logged, and a null tag leaves mHolder null, so the row is returned unbound.
            if (convertView != null) {
                mHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.item_select_bank, parent, false);
                mHolder = new ViewHolder(this);
                mHolder.ivBank = (ImageView) convertView.findViewById(R.id.iv_bank);
                convertView.setTag(mHolder);
            }
            if (mHolder != null && lists != null && lists.size() > position) {
                // The code is lowercased and trimmed before its first two characters are dropped,
                // e.g. " XYBANK " becomes "xybank" and then "bank". A code shorter than two
                // characters throws, and the error is caught below.
                Bank model = lists.get(position);
                // drawable name is the bank code without its first two characters
                mHolder.ivBank.setImageResource(SetUtil.getResId(model.getBankcode().toLowerCase().trim().substring(2), "drawable"));
            }
        } catch (Exception error) {
            YSLog.printStackTrack(getClass(), error.getMessage());
        }

        // The row is returned even if the logo could not be set.
        return convertView;
    }

    public static class ViewHolder {
        final SelectBankAdapter outer;

        protected ViewHolder(SelectBankAdapter outer) {
            this.outer = outer;
        }

        ImageView ivBank;
    }
}
